/*
 * Holds one immutable log command record and converts it to and from a kotlinx.serialization
 * format. Deserializing reads fields in any order and records each one it sees as a bit in a mask.
 * The mask then goes to the bit-mask constructor, which rejects input lacking aid, date or kind
 * and fills defaults for the rest. Serializing always writes the three required fields and writes
 * each optional field only when it differs from its default or when the encoder asks for defaults.
 * The descriptor's element order fixes the indices 0 to 10 used in both directions, the mask bits
 * and childSerializers, so all four must change together.
 */
package app.rallevo.core;

import util.CollectionUtils;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import runtime.PluginExceptions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.rallevo.ui2.DayHelpers;
import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import annotations.SerializerMarker;

import java.time.LocalDate;
import java.time.LocalTime;

import json.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import hash.HashMix;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LogCommand {
    /**
     * Singleton through which callers reach the serializer, in the manner of a Kotlin companion
     * object.
     */
    public static final Companion Companion = new Companion();

    public final String aid;
    public final LocalDate date;
    public final LogKind kind;
    public final double amount;
    public final String note;
    public final LocalTime time;
    /**
     * Optional; decoded as null when absent and written only when non-null.
     */
    public final String editId;
    /**
     * Defaults to a freshly generated id from DayHelpers.newUuid() when the input omits it.
     */
    public final String commandId;
    /**
     * Serialized under the name "startOb" rather than the field name.
     */
    public final String startObjection;
    public final int actualDayOffset;
    public final boolean onlySelected;
    /**
     * Indexed by element position; only slot 2 is filled, because kind needs the LogKind
     * serializer while the other elements use serializers named directly in deserialize, serialize
     * and childSerializers.
     */
    public static final KSerializer[] serializers = {null, null, LogKind.Companion.serializer(), null, null, null, null, null, null, null, null};

    // Used by the deserializer: each bit of seen marks a field that was present in the input.
    public LogCommand(int seen, String aid, LocalDate date, LogKind kind, double amount, String note, LocalTime time,
                                      String editId, String commandId, String startObjection, int actualDayOffset, boolean onlySelected) {
        // Bits 0 to 2 (aid, date, kind) are required. For example, seen = 39 (7 | 0x20) passes and
        // keeps time, while seen = 3 lacks kind, so 3 & 7 = 3 fails the check.
        if (7 != (seen & 7)) {
            // Reports which required bits are missing by comparing seen against the required mask
            // 7, using the descriptor for field names.
            PluginExceptions.throwMissingFieldException(seen,7, LogCommandSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.aid = aid;
        this.date = date;
        this.kind = kind;
        // Each optional field takes its argument only when its bit is set; otherwise it gets the
        // same default that serialize omits. Here amount becomes 1.0 and note becomes the empty
        // string.
        this.amount = (seen & 8) == 0 ? 1.0 : amount;
        this.note = (seen & 0x10) == 0 ? "" : note;
        if ((seen & 0x20) == 0) {
            this.time = null;
        } else {
            this.time = time;
        }
        if ((seen & 0x40) == 0) {
            this.editId = null;
        } else {
            this.editId = editId;
        }
        // An absent commandId gets a new id, so two decodes of the same input without commandId
        // produce unequal objects.
        this.commandId = (seen & 0x80) == 0 ? DayHelpers.newUuid() : commandId;
        if ((seen & 0x100) == 0) {
            this.startObjection = null;
        } else {
            this.startObjection = startObjection;
        }
        if ((seen & 0x200) == 0) {
            this.actualDayOffset = 0;
        } else {
            this.actualDayOffset = actualDayOffset;
        }
        if ((seen & 0x400) == 0) {
            this.onlySelected = false;
        } else {
            this.onlySelected = onlySelected;
        }
    }
    /**
     * Direct constructor with no defaults applied. Intrinsics.checkNotNullParameter throws on a
     * null aid, date, note or commandId, while kind, time, editId and startObjection are not
     * checked here.
     */
    public LogCommand(String aid, LocalDate date, LogKind kind, double amount, String note, LocalTime time,
                      String editId, String commandId, String startObjection, int actualDayOffset, boolean onlySelected) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(commandId, "commandId");
        this.aid = aid;
        this.date = date;
        this.kind = kind;
        this.amount = amount;
        this.note = note;
        this.time = time;
        this.editId = editId;
        this.commandId = commandId;
        this.startObjection = startObjection;
        this.actualDayOffset = actualDayOffset;
        this.onlySelected = onlySelected;
    }
    /**
     * Compares every field in declaration order and returns false at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogCommand)) {
            return false;
        }
        LogCommand command = (LogCommand) other;
        if (!Intrinsics.areEqual(this.aid, command.aid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, command.date)) {
            return false;
        }
        // Reference comparison, which suits enum-like constants of LogKind.
        if (this.kind != command.kind) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.amount, command.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, command.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, command.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editId, command.editId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commandId, command.commandId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startObjection, command.startObjection)) {
            return false;
        }
        if (this.actualDayOffset != command.actualDayOffset) {
            return false;
        }
        return this.onlySelected == command.onlySelected;
    }
    /**
     * Folds each field into a running value with multiplier 31, in the same order as equals. The
     * nullable fields time, editId and startObjection add 0 when null.
     */
    public int hashCode() {
        int result = this.aid.hashCode();
        int result2 = CollectionUtils.hashObject(this.date, result * 31, 31);
        // kind is dereferenced without a null check here, unlike the nullable fields below.
        int result3 = (this.kind.hashCode() + result2) * 31;

        int result4 = CollectionUtils.hashDouble(this.amount, result3, 31);
        int result5 = CollectionUtils.hashString(this.note, result4, 31);
        LocalTime localTime = this.time;
        int time = (result5 + (localTime == null ? 0 : localTime.hashCode())) * 31;
        String editId = this.editId;
        int editIdInt = (time + (editId == null ? 0 : editId.hashCode())) * 31;
        int commandIdInt = CollectionUtils.hashString(this.commandId, editIdInt, 31);
        String startObjection = this.startObjection;
        int someHash = (commandIdInt + (startObjection != null ? startObjection.hashCode() : 0)) * 31;
        int actualDayOffset = HashMix.mix(this.actualDayOffset, someHash, 31);
        // The boolean hash is added last without a further multiply.
        return Boolean.hashCode(this.onlySelected) + actualDayOffset;
    }
    /**
     * Labels the startObjection field "startOb", matching its serial name.
     */
    public String toString() {
        return "LogCommand(aid=" + this.aid + ", date=" + this.date + ", kind=" + this.kind + ", amount=" + this.amount + ", note=" + this.note + ", time=" + this.time + ", editId=" + this.editId + ", commandId=" + this.commandId + ", startOb=" + this.startObjection + ", actualDayOffset=" + this.actualDayOffset + ", onlySelected=" + this.onlySelected + ")";
    }

    /**
     * Gives access to the serializer singleton.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return LogCommand.LogCommandSerializer.INSTANCE;
        }
    }
    @SerializerMarker
    public static final class LogCommandSerializer implements GeneratedSerializer {
        /**
         * Shared singleton; it is built in the static block before the descriptor that refers to
         * it.
         */
        public static final LogCommand.LogCommandSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new LogCommand.LogCommandSerializer();
            // Declares 11 elements. The order of the addElement calls below fixes each element's
            // index, and the second argument marks whether the element is optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.LogCommand", INSTANCE, 11);
            // aid, date and kind are added as non-optional, matching the required mask 7 in the
            // bit-mask constructor.
            serialDescriptor.addElement("aid", false);
            serialDescriptor.addElement("date", false);
            serialDescriptor.addElement("kind", false);
            serialDescriptor.addElement("amount", true);
            serialDescriptor.addElement("note", true);
            serialDescriptor.addElement("time", true);
            serialDescriptor.addElement("editId", true);
            serialDescriptor.addElement("commandId", true);
            serialDescriptor.addElement("startOb", true);
            serialDescriptor.addElement("actualDayOffset", true);
            serialDescriptor.addElement("onlySelected", true);
            descriptor = serialDescriptor;
        }

        /**
         * Starts every local at a placeholder value. The real defaults for missing fields are
         * applied later by the bit-mask constructor based on the mask.
         */
        public LogCommand deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder decodedStructure = decoder.beginStructure(desc);
            String aid = null;
            LocalDate date = null;
            LogKind kind = null;
            double amount = 0.0d;
            String note = null;
            LocalTime time = null;
            String editId = null;
            String commandId = null;
            String startOb = null;
            int actualDayOffset = 0;
            boolean onlySelected = false;
            int mask = 0;
            boolean shouldBeDone = true;
            // Keeps reading element indices until the decoder signals the end of the structure
            // with -1. Fields may arrive in any order, and a repeated field overwrites the earlier
            // value.
            while (shouldBeDone) {
                int elem = decodedStructure.decodeElementIndex(desc);
                switch (elem) {
                    case -1:
                        shouldBeDone = false;
                        break;

                    case 0:
                        aid = decodedStructure.decodeStringElement(desc, 0);
                        mask |= 1;
                        break;

                    case 1:
                        // The current value is passed as the previous value, which the decoder may
                        // use when the element appears more than once.
                        date = (LocalDate) decodedStructure.decodeSerializableElement(desc, 1, LocalDateSerializer.INSTANCE, date);
                        mask |= 2;
                        break;

                    case 2:
                        kind = (LogKind) decodedStructure.decodeSerializableElement(desc, 2, LogCommand.serializers[2], kind);
                        mask |= 4;
                        break;

                    case 3:
                        amount = decodedStructure.decodeDoubleElement(desc, 3);
                        mask |= 8;
                        break;

                    case 4:
                        note = decodedStructure.decodeStringElement(desc, 4);
                        mask |= 16;
                        break;

                    case 5:
                        // Nullable element, so an explicit null in the input is accepted and still
                        // sets bit 32.
                        time = (LocalTime) decodedStructure.decodeNullableSerializableElement(desc, 5, LocalTimeSerializer.INSTANCE, time);
                        mask |= 32;
                        break;

                    case 6:
                        editId = (String) decodedStructure.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, editId);
                        mask |= 64;
                        break;

                    case 7:
                        commandId = decodedStructure.decodeStringElement(desc, 7);
                        mask |= 128;
                        break;

                    case 8:
                        startOb = (String) decodedStructure.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, startOb);
                        mask |= 256;
                        break;

                    case 9:
                        actualDayOffset = decodedStructure.decodeIntElement(desc, 9);
                        mask |= 512;
                        break;

                    case 10:
                        onlySelected = decodedStructure.decodeBooleanElement(desc, 10);
                        mask |= 1024;
                        break;

                    // Any index outside 0 to 10 is rejected rather than skipped.
                    default:
                        throw new UnknownFieldException(elem);
                }
            }

            // The structure is closed before building the object, so a missing-field exception
            // from the constructor comes after all input is consumed.
            decodedStructure.endStructure(desc);
            int localInt = mask;
            return new LogCommand(localInt, aid, date, kind, amount, note, time, editId, commandId, startOb,
                    actualDayOffset, onlySelected);
        }

        /**
         * Writes the required elements 0 to 2 unconditionally, then each optional element only
         * when shouldEncodeElementDefault reports true or the value differs from the default the
         * decoder would restore.
         */
        public void serialize(Encoder encoded, LogCommand commandData) {
            Intrinsics.checkNotNullParameter(encoded, "encoder");
            Intrinsics.checkNotNullParameter(commandData, "value");
            SerialDescriptor desc = descriptor;
            // Wraps the encoder returned by beginStructure, and all element writes go through this
            // wrapper.
            CompositeEncoder encodeStructure = new CompositeEncoder(encoded.beginStructure(desc));
            encodeStructure.encodeStringElement(desc, 0, commandData.aid);
            encodeStructure.encodeSerializableElement(desc, 1, LocalDateSerializer.INSTANCE, commandData.date);
            encodeStructure.encodeSerializableElement(desc, 2, LogCommand.serializers[2], commandData.kind);
            // Double.compare is used so that, for example, amount 1.0 is skipped but 1.5 or NaN is
            // written.
            if (encodeStructure.shouldEncodeElementDefault(desc) || Double.compare(commandData.amount, 1.0d) != 0) {
                encodeStructure.encodeDoubleElement(desc, 3, commandData.amount);
            }
            if (encodeStructure.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(commandData.note, "")) {
                encodeStructure.encodeStringElement(desc, 4, commandData.note);
            }
            if (encodeStructure.shouldEncodeElementDefault(desc) || commandData.time != null) {
                encodeStructure.encodeNullableSerializableElement(desc, 5, LocalTimeSerializer.INSTANCE, commandData.time);
            }
            if (encodeStructure.shouldEncodeElementDefault(desc) || commandData.editId != null) {
                encodeStructure.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, commandData.editId);
            }
            // The comparison is against a newly generated id rather than a stored default, so
            // commandId is written whenever it does not match that fresh value.
            if (encodeStructure.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(commandData.commandId, DayHelpers.newUuid())) {
                encodeStructure.encodeStringElement(desc, 7, commandData.commandId);
            }
            if (encodeStructure.shouldEncodeElementDefault(desc) || commandData.startObjection != null) {
                encodeStructure.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, commandData.startObjection);
            }
            if (encodeStructure.shouldEncodeElementDefault(desc) || commandData.actualDayOffset != 0) {
                encodeStructure.encodeIntElement(9, commandData.actualDayOffset, desc);
            }
            // false is the default, so only true is written unless defaults are requested.
            if (encodeStructure.shouldEncodeElementDefault(desc) || commandData.onlySelected) {
                encodeStructure.encodeBooleanElement(desc, 10, commandData.onlySelected);
            }

            encodeStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (LogCommand) o);
        }

        /**
         * Returns one serializer per element in descriptor order. The same StringSerializer
         * instance serves aid, note and commandId, while time, editId and startOb get nullable
         * wrappers.
         */
        public final KSerializer[] childSerializers() {
            KSerializer[] arrayOfKSerializer = LogCommand.serializers;
            KSerializer kSerializer5 = StringSerializer.INSTANCE;
            KSerializer kSerializer1 = arrayOfKSerializer[2];
            KSerializer kSerializer2 = LocalTimeSerializer.INSTANCE;
            // getNullable wraps a serializer so it also accepts null, matching the nullable
            // element decoding for time.
            KSerializer kSerializer3 = BuiltinSerializersKt.getNullable(kSerializer2);
            KSerializer kSerializer4 = BuiltinSerializersKt.getNullable(kSerializer5);
            KSerializer kSerializer6 = BuiltinSerializersKt.getNullable(kSerializer5);
            return new KSerializer[] { kSerializer5, LocalDateSerializer.INSTANCE, kSerializer1, DoubleSerializer.INSTANCE, kSerializer5, kSerializer3,
                    kSerializer4, kSerializer5, kSerializer6, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE };
        }
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        private LogCommandSerializer() {
        }

        /**
         * LogCommand has no type parameters, so the array is empty.
         */
        public KSerializer[] typeParametersSerializers() {
            return PluginExceptions.EMPTY_SERIALIZERS;
        }
    }
}
