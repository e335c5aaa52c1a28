/*
 * Holds an immutable set of filter and sort options for activities and converts it to and from a
 * serial form through kotlinx.serialization. The nested serializer describes seven optional
 * elements in a fixed index order: text, categoryId, type, status, sort, includeArchived and
 * directCategory. deserialize reads whichever elements arrive and records each one in a bit mask.
 * It then hands that mask to a constructor that fills in defaults for the rest. serialize walks
 * the same indices and leaves out values still at their defaults unless the encoder asks for them,
 * and copy$default builds a modified copy from a mask of kept values.
 */
package app.rallevo.core;

import builtins.Builtins;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.SnapshotInfo;

import kotlinx.serialization.UnknownFieldException;
import app.rallevo.serial.UseSerializer;



import app.rallevo.util.HashCombiner;

import json.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

@UseSerializer
@kotlinx.serialization.Serializable
public final class ActivityQuery {
    /**
     * Entry point for getting the serializer; serializer() returns the shared $serializer
     * singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Defaults used when an element is absent: text "", categoryId and activityType null, status
     * ANY, sort DUE, and both booleans false.
     */
    public final boolean directCategory;
    public final boolean includeArchived;
    /**
     * Nullable, and serialized under the name "type" rather than the field name.
     */
    public final ActivityType activityType;
    public final String categoryId;
    public final SortKey sort;
    public final StatusFilter status;
    public final String text;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The one shared instance; the private constructor keeps any other from being made.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer activityQuerySerializer = new $serializer();
            INSTANCE = activityQuerySerializer;
            // The order of the addElement calls below fixes indices 0 to 6, which deserialize,
            // serialize and fieldSerializers all rely on; reordering them would pair values with
            // the wrong fields.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.ActivityQuery", activityQuerySerializer, 7);
            // The true flag marks each element optional, so input lacking it still decodes and the
            // field takes its default.
            pluginGeneratedSerialDescriptor.addElement("text", true);
            pluginGeneratedSerialDescriptor.addElement("categoryId", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.addElement("sort", true);
            pluginGeneratedSerialDescriptor.addElement("includeArchived", true);
            pluginGeneratedSerialDescriptor.addElement("directCategory", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ActivityQuery deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = descriptor;
            kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Only indices 2 to 4 hold serializers here; strings and booleans use the built-in
            // element decoders instead.
            KSerializer[] kSerializerArr = fieldSerializers;
            // Bit mask of elements seen, where bit n stands for descriptor index n; reading only
            // text and sort gives 1 | 16 = 17.
            int i = 0;
            boolean z = false;
            boolean z2 = false;
            String str = null;
            String str2 = null;
            ActivityType activityType = null;
            StatusFilter statusFilter = null;
            SortKey sortKey = null;
            // Loop flag, cleared when the decoder returns -1 to signal that no elements remain.
            int i2 = 1;
            while (i2 != 0) {
                // Elements may come in any order; a repeated element overwrites the earlier value,
                // which is passed back in as the previous value for serializable reads.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        i2 = 0;
                        break;
                    case 0:
                        str = beginStructure.decodeStringElement(descriptor2, 0);
                        i |= 1;
                        break;
                    case 1:
                        str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                        break;
                    case 2:
                        activityType = (ActivityType) beginStructure.decodeNullableSerializableElement(descriptor2, 2, kSerializerArr[2], activityType);
                        i |= 4;
                        break;
                    case 3:
                        // Status and sort are not nullable, so they use the non-null decoding path
                        // with their enum serializers.
                        statusFilter = (StatusFilter) beginStructure.decodeSerializableElement(descriptor2, 3, kSerializerArr[3], statusFilter);
                        i |= 8;
                        break;
                    case 4:
                        sortKey = (SortKey) beginStructure.decodeSerializableElement(descriptor2, 4, kSerializerArr[4], sortKey);
                        i |= 16;
                        break;
                    case 5:
                        // Index 5 lands in z2, which is passed as the includeArchived argument,
                        // and index 6 lands in z for directCategory.
                        z2 = beginStructure.decodeBooleanElement(descriptor2, 5);
                        i |= 32;
                        break;
                    case 6:
                        z = beginStructure.decodeBooleanElement(descriptor2, 6);
                        i |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 stops decoding with an exception rather than
                        // being skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // With an empty structure the mask is 0, so every field takes its default.
            return new ActivityQuery(i, str, str2, activityType, statusFilter, sortKey, z2, z);
        }

        // Elements still holding their default value are written only when the encoder asks for defaults.
        public final void serialize(Encoder encoder, ActivityQuery activityQuery) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(activityQuery, "value");
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = new CompositeEncoder(encoder.beginStructure(descriptor2));
            Companion companion = ActivityQuery.Companion;
            // With defaults not requested, a query whose text is "" skips element 0 entirely,
            // while text "run" is written.
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && Intrinsics.areEqual(activityQuery.text, "")) {
            } else {
                beginStructure.encodeStringElement(descriptor2, 0, activityQuery.text);
            }
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && activityQuery.categoryId == null) {
            } else {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, activityQuery.categoryId);
            }
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && activityQuery.activityType == null) {
            } else {
                beginStructure.encodeNullableSerializableElement(descriptor2, 2, fieldSerializers[2], activityQuery.activityType);
            }
            // Enum defaults are compared by identity, matching the constants the mask constructor
            // assigns.
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && activityQuery.status == StatusFilter.ANY) {
            } else {
                beginStructure.encodeSerializableElement(descriptor2, 3, fieldSerializers[3], activityQuery.status);
            }
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && activityQuery.sort == SortKey.DUE) {
            } else {
                beginStructure.encodeSerializableElement(descriptor2, 4, fieldSerializers[4], activityQuery.sort);
            }
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && !activityQuery.includeArchived) {
            } else {
                beginStructure.encodeBooleanElement(descriptor2, 5, activityQuery.includeArchived);
            }
            if ((!beginStructure.shouldEncodeElementDefault(descriptor2)) && !activityQuery.directCategory) {
            } else {
                beginStructure.encodeBooleanElement(descriptor2, 6, activityQuery.directCategory);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped bridge for the interface; an argument that is not an ActivityQuery fails
            // with ClassCastException.
            serialize(encoder, (ActivityQuery) obj);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = fieldSerializers;
            KSerializer nullable = Builtins.nullable(StringSerializer.INSTANCE);
            // Serializers are listed in descriptor order, with categoryId and type wrapped as
            // nullable to match how deserialize reads them.
            return new KSerializer[]{StringSerializer.INSTANCE, nullable, Builtins.nullable(kSerializerArr[2]), kSerializerArr[3], kSerializerArr[4], BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ActivityQuery has no type parameters, so an empty array is returned.
            return SnapshotInfo.EMPTY_SERIALIZERS;
        }
    }

    /**
     * Indexed by descriptor position, with null slots for the string and boolean elements that use
     * built-in element calls. Status and sort use enum serializers built from the given names and
     * their values() arrays.
     */
    public static final KSerializer[] fieldSerializers = {null, null, ActivityType.Companion.serializer(), SnapshotInfo.createSimpleEnumSerializer("app.rallevo.core.StatusFilter", StatusFilter.values()), SnapshotInfo.createSimpleEnumSerializer("app.rallevo.core.SortKey", SortKey.values()), null, null};

    // Bit n of the mask is set when element n was read; unset elements take their defaults.
    public ActivityQuery(int i, String str, String str2, ActivityType activityType, StatusFilter statusFilter, SortKey sortKey, boolean z, boolean z2) {
        // With mask 9 (1 | 8), the given text and status are kept, while categoryId, activityType,
        // sort and both booleans get their defaults.
        if ((i & 1) == 0) {
            this.text = "";
        } else {
            this.text = str;
        }
        if ((i & 2) == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = str2;
        }
        if ((i & 4) == 0) {
            this.activityType = null;
        } else {
            this.activityType = activityType;
        }
        if ((i & 8) == 0) {
            this.status = StatusFilter.ANY;
        } else {
            this.status = statusFilter;
        }
        if ((i & 16) == 0) {
            this.sort = SortKey.DUE;
        } else {
            this.sort = sortKey;
        }
        if ((i & 32) == 0) {
            this.includeArchived = false;
        } else {
            this.includeArchived = z;
        }
        if ((i & 64) == 0) {
            this.directCategory = false;
        } else {
            this.directCategory = z2;
        }
    }

    /**
     * Bits 2, 8 and 32 of i select the default for categoryId, status and includeArchived. Text is
     * always "", activityType null, sort DUE and directCategory false. For example, i = 8 keeps
     * str and z but uses StatusFilter.ANY.
     */
    public ActivityQuery(String str, StatusFilter statusFilter, boolean z, int i) {
        this("", (i & 2) != 0 ? null : str, null, (i & 8) != 0 ? StatusFilter.ANY : statusFilter, SortKey.DUE, (i & 32) != 0 ? false : z, false);
    }

    /**
     * Text, status and sort must be non-null, while categoryId and activityType may be null.
     */
    public ActivityQuery(String str, String str2, ActivityType activityType, StatusFilter statusFilter, SortKey sortKey, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(statusFilter, "status");
        Intrinsics.checkNotNullParameter(sortKey, "sort");
        this.text = str;
        this.categoryId = str2;
        this.activityType = activityType;
        this.status = statusFilter;
        this.sort = sortKey;
        this.includeArchived = z;
        this.directCategory = z2;
    }

    // A set bit in the mask keeps the corresponding value from the given query.
    public static ActivityQuery copy$default(ActivityQuery activityQuery, String str, String str2, ActivityType activityType, boolean z, int i) {
        String str3;
        String str4;
        // Mask 5 (1 | 4) keeps text and activityType from the query and takes categoryId from
        // str2.
        String str5 = (i & 1) != 0 ? activityQuery.text : str;
        String str6 = (i & 2) != 0 ? activityQuery.categoryId : str2;
        ActivityType activityType2 = (i & 4) != 0 ? activityQuery.activityType : activityType;
        // Status and sort are always copied from the source query, whatever the mask.
        StatusFilter statusFilter = activityQuery.status;
        SortKey sortKey = activityQuery.sort;
        if ((i & 32) != 0) {
            str3 = str6;
            str4 = str5;
            z = activityQuery.includeArchived;
        } else {
            str3 = str6;
            str4 = str5;
        }
        // When bit 64 is clear, directCategory becomes false.
        boolean z2 = (i & 64) != 0 ? activityQuery.directCategory : false;
        // Throws NullPointerException if the source query is null.
        activityQuery.getClass();
        Intrinsics.checkNotNullParameter(str4, "text");
        Intrinsics.checkNotNullParameter(statusFilter, "status");
        Intrinsics.checkNotNullParameter(sortKey, "sort");
        return new ActivityQuery(str4, str3, activityType2, statusFilter, sortKey, z, z2);
    }

    /**
     * Compares all seven fields: the strings with null-safe areEqual, and the enums and booleans
     * by identity or value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityQuery)) {
            return false;
        }
        ActivityQuery activityQuery = (ActivityQuery) obj;
        if (!Intrinsics.areEqual(this.text, activityQuery.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, activityQuery.categoryId)) {
            return false;
        }
        if (this.activityType != activityQuery.activityType) {
            return false;
        }
        if (this.status != activityQuery.status) {
            return false;
        }
        if (this.sort != activityQuery.sort) {
            return false;
        }
        if (this.includeArchived != activityQuery.includeArchived) {
            return false;
        }
        if (this.directCategory != activityQuery.directCategory) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order with multiplier 31, counting a null categoryId or
     * activityType as 0. includeArchived is mixed in through HashCombiner.combine, and
     * directCategory's hash is added last.
     */
    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.text.hashCode() * 31;
        String str = this.categoryId;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = (hashCode + i) * 31;
        ActivityType activityType = this.activityType;
        if (activityType != null) {
            i2 = activityType.hashCode();
        }
        return Boolean.hashCode(this.directCategory) + HashCombiner.combine((this.sort.hashCode() + ((this.status.hashCode() + ((i3 + i2) * 31)) * 31)) * 31, 31, this.includeArchived);
    }

    @Override
    public final String toString() {
        // Prints activityType as "type" to match its serial name; null fields print as "null".
        return "ActivityQuery(text=" + this.text + ", categoryId=" + this.categoryId + ", type=" + this.activityType + ", status=" + this.status + ", sort=" + this.sort + ", includeArchived=" + this.includeArchived + ", directCategory=" + this.directCategory + ")";
    }
}
