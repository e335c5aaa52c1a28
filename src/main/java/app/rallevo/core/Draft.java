/*
 * Holds an immutable value of nineteen fields and reads and writes it through
 * kotlinx.serialization. Four fields are required on input: type, title, startDate and cfg. The
 * nested $serializer owns a descriptor whose element indexes 0 to 18 tie together
 * childSerializers, the decode switch, the write order and the bit positions of an int mask.
 * Decoding records which elements were present as bits and hands them to the mask-taking
 * constructor, which rejects input missing a required bit and fills absent optional fields with
 * defaults; encoding leaves out those same defaults unless output.A(descriptor) is true. equals,
 * hashCode and toString cover every field.
 */
package app.rallevo.core;

import P2.b0_2;

import R2.r_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import common.HashCombiner;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import util.CollectionUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Draft {

    /**
     * Static entry point whose serializer() hands out the single $serializer instance, so callers
     * never construct a serializer themselves.
     */
    public static final Companion Companion = new Companion();
    // Element serializers looked up by field index; null where the field's serializer is used directly
    public static final KSerializer[] serializers = {null, ActivityType.Companion.serializer(), null, null, null, null,
            null, null, null, new P2.c_2(Obligation.$serializer.INSTANCE, 0), null, null, null, null, null, null,
            b0_2.e("app.rallevo.core.Tone", Tone.values()), null, null};
    public final String appearanceIcon;
    /**
     * Nullable; an absent or null value decodes to null and is not written back out.
     */
    public final Tone appearanceColor;
    public final boolean automaticStart;
    public final String categoryId;
    public final Config cfg;
    public final Activity expectedActivity;
    public final String id;
    public final boolean important;
    /**
     * Defaults to 0.0 when absent from the input; encoding compares against 0.0 with
     * Double.compare to decide whether to write it.
     */
    public final double initialAmount;
    public final String notes;
    /**
     * Defaults to Kotlin's EmptyList when absent, so decoded instances never hold null here
     * through the mask constructor.
     */
    public final List obligations;
    /**
     * Not a parameter of the default-filling constructor, which always passes null for it; only
     * the main constructor, copy and decoding can set it.
     */
    public final LocalDate effectiveFrom;
    public final LocalDate endDate;
    public final LocalDate startDate;
    public final LocalDate taskCompletedOn;
    public final LocalTime taskCompletedTime;
    /**
     * Defaults to a freshly built TaskDetails per instance when absent, never a shared one.
     */
    public final TaskDetails task;
    public final String title;
    public final ActivityType type;

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block and returned by getDescriptor; every decode and encode
         * call passes this same descriptor to the composite decoder or encoder.
         */
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // 19 is the element count and must equal the number of addElement calls below.
            // "app.rallevo.core.Draft" is the serial name recorded in the descriptor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.Draft", $serializer, 19);
            // The second argument is the isOptional flag. Only type, title, startDate and cfg pass
            // false, at indexes 1, 2, 6 and 8, which is where the required mask 2 + 4 + 64 + 256 =
            // 326 in the mask constructor comes from.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("notes", true);
            pluginGeneratedSerialDescriptor.addElement("categoryId", true);
            pluginGeneratedSerialDescriptor.addElement("important", true);
            pluginGeneratedSerialDescriptor.addElement("startDate", false);
            pluginGeneratedSerialDescriptor.addElement("endDate", true);
            pluginGeneratedSerialDescriptor.addElement("cfg", false);
            pluginGeneratedSerialDescriptor.addElement("obligations", true);
            pluginGeneratedSerialDescriptor.addElement("initialAmount", true);
            pluginGeneratedSerialDescriptor.addElement("effectiveFrom", true);
            pluginGeneratedSerialDescriptor.addElement("taskCompletedOn", true);
            pluginGeneratedSerialDescriptor.addElement("taskCompletedTime", true);
            pluginGeneratedSerialDescriptor.addElement("task", true);
            pluginGeneratedSerialDescriptor.addElement("appearanceIcon", true);
            pluginGeneratedSerialDescriptor.addElement("appearanceColor", true);
            pluginGeneratedSerialDescriptor.addElement("expectedActivity", true);
            pluginGeneratedSerialDescriptor.addElement("automaticStart", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Private so the static INSTANCE stays the only serializer object.
         */
        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Shared array read once so slots 1, 9 and 16 below refer to the same serializer
            // objects deserialize and serialize use.
            KSerializer[] serializers = Draft.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            // Entries are in element-index order and must line up with the addElement calls and
            // the switch in deserialize. Slots 1, 9 and 16 reuse the shared array. Optional
            // nullable fields go through BuiltinSerializersKt.getNullable. Notes does not, which matches its
            // decodeStringElement.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), serializers[1], stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, localDateSerializer, BuiltinSerializersKt.getNullable(localDateSerializer), Config.$serializer.INSTANCE, serializers[9], DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(localDateSerializer), BuiltinSerializersKt.getNullable(localDateSerializer), BuiltinSerializersKt.getNullable(LocalTimeSerializer.INSTANCE), TaskDetails.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[16]), BuiltinSerializersKt.getNullable(Activity.$serializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        @Override
        public final Draft deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // The structure opened here must be closed with endStructure after the loop, on the
            // same descriptor.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Same shared array as childSerializers, so the element serializers for type,
            // obligations and appearanceColor match on both paths.
            KSerializer[] serializers = Draft.serializers;
            String id = null;
            ActivityType type = null;
            String title = null;
            String notes = null;
            String categoryId = null;
            boolean important = false;
            LocalDate startDate = null;
            LocalDate endDate = null;
            Config config = null;
            List list = null;
            // Primitive locals start at the same values the mask constructor uses as defaults, but
            // those defaults come from the mask, not from these initial values.
            double initialAmount = 0.0d;
            LocalDate effectiveFrom = null;
            LocalDate taskCompletedOn = null;
            LocalTime taskCompletedTime = null;
            TaskDetails taskDetails = null;
            String appearanceIcon = null;
            Tone appearanceColor = null;
            Activity expectedActivity = null;
            boolean automaticStart = false;
            // Bit n is set when element n is read, so mask equals the sum of 1 << n over present
            // indexes; input holding only id, type, title, startDate and cfg gives 1 + 2 + 4 + 64
            // + 256 = 327.
            int mask = 0;
            boolean reading = true;
            // Elements may arrive in any order; a repeated index decodes again, and for object
            // elements the earlier value is passed as the previous value argument.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal and ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Nullable string, so an explicit null in the input still sets bit 1 and
                        // stores null.
                        id = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
                        mask |= 1;
                        break;
                    case 1:
                        type = (ActivityType) input.decodeSerializableElement(serialDescriptor, 1, serializers[1], type);
                        mask |= 2;
                        break;
                    case 2:
                        title = input.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        // Read as a non-null string, unlike id and categoryId; its bit 8 lets the
                        // constructor tell an absent notes (becomes "") from a present empty one.
                        notes = input.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        categoryId = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, categoryId);
                        mask |= 16;
                        break;
                    case 5:
                        important = input.decodeBooleanElement(serialDescriptor, 5);
                        mask |= 32;
                        break;
                    case 6:
                        startDate = (LocalDate) input.decodeSerializableElement(serialDescriptor, 6, LocalDateSerializer.INSTANCE, startDate);
                        mask |= 64;
                        break;
                    case 7:
                        endDate = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 7, LocalDateSerializer.INSTANCE, endDate);
                        mask |= 128;
                        break;
                    case 8:
                        config = (Config) input.decodeSerializableElement(serialDescriptor, 8, Config.$serializer.INSTANCE, config);
                        mask |= 256;
                        break;
                    case 9:
                        list = (List) input.decodeSerializableElement(serialDescriptor, 9, serializers[9], list);
                        mask |= 512;
                        break;
                    case 10:
                        // Primitive double read directly; bit 1024 decides whether the constructor
                        // keeps it or resets to 0.0.
                        initialAmount = input.decodeDoubleElement(serialDescriptor, 10);
                        mask |= 1024;
                        break;
                    case 11:
                        effectiveFrom = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 11, LocalDateSerializer.INSTANCE, effectiveFrom);
                        mask |= 2048;
                        break;
                    case 12:
                        taskCompletedOn = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 12, LocalDateSerializer.INSTANCE, taskCompletedOn);
                        mask |= 4096;
                        break;
                    case 13:
                        taskCompletedTime = (LocalTime) input.decodeNullableSerializableElement(serialDescriptor, 13, LocalTimeSerializer.INSTANCE, taskCompletedTime);
                        mask |= 8192;
                        break;
                    case 14:
                        taskDetails = (TaskDetails) input.decodeSerializableElement(serialDescriptor, 14, TaskDetails.$serializer.INSTANCE, taskDetails);
                        mask |= 16384;
                        break;
                    case 15:
                        appearanceIcon = (String) input.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, appearanceIcon);
                        mask |= 32768;
                        break;
                    case 16:
                        appearanceColor = (Tone) input.decodeNullableSerializableElement(serialDescriptor, 16, serializers[16], appearanceColor);
                        mask |= 65536;
                        break;
                    case 17:
                        expectedActivity = (Activity) input.decodeNullableSerializableElement(serialDescriptor, 17, Activity.$serializer.INSTANCE, expectedActivity);
                        mask |= 131072;
                        break;
                    case 18:
                        automaticStart = input.decodeBooleanElement(serialDescriptor, 18);
                        mask |= 262144;
                        break;
                    // Any index outside 0 to 18 fails the whole decode instead of being skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closing the structure before building the object means a required-field failure in
            // the constructor only happens after the input has been fully read.
            input.endStructure(serialDescriptor);
            // The mask-first constructor checks required bits and substitutes defaults for every
            // optional field whose bit is clear, ignoring the local placeholder values for those
            // fields.
            return new Draft(mask, id, type, title, notes, categoryId, important, startDate, endDate, config, list, initialAmount, effectiveFrom, taskCompletedOn, taskCompletedTime, taskDetails, appearanceIcon, appearanceColor, expectedActivity, automaticStart);
        }

        public final void serialize(Encoder encoder, Draft draft) {
            SerialDescriptor serialDescriptor = descriptor;
            // Wraps the composite encoder from beginStructure; every write below goes through this
            // wrapper in ascending element-index order, matching the descriptor.
            r_2 output = new r_2(encoder.beginStructure(serialDescriptor));
            Companion companion = Draft.Companion;
            // Each optional element follows one pattern: it is written when output.A(descriptor)
            // is true or when its value differs from the default the mask constructor restores on
            // decode, so a skipped default reads back unchanged.
            if (output.A(serialDescriptor) || draft.id != null) {
                output.w(serialDescriptor, 0, StringSerializer.INSTANCE, draft.id);
            }
            KSerializer[] serializers = Draft.serializers;
            // type, title, startDate and cfg are written unconditionally because decoding demands
            // their bits.
            output.x(serialDescriptor, 1, serializers[1], draft.type);
            output.y(serialDescriptor, 2, draft.title);
            // The default compared here is "", the same value the mask constructor assigns when
            // bit 8 is missing.
            if (output.A(serialDescriptor) || !Intrinsics.areEqual(draft.notes, "")) {
                output.y(serialDescriptor, 3, draft.notes);
            }
            if (output.A(serialDescriptor) || draft.categoryId != null) {
                output.w(serialDescriptor, 4, StringSerializer.INSTANCE, draft.categoryId);
            }
            if (output.A(serialDescriptor) || draft.important) {
                output.q(serialDescriptor, 5, draft.important);
            }
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            output.x(serialDescriptor, 6, localDateSerializer, draft.startDate);
            if (output.A(serialDescriptor) || draft.endDate != null) {
                output.w(serialDescriptor, 7, localDateSerializer, draft.endDate);
            }
            output.x(serialDescriptor, 8, Config.$serializer.INSTANCE, draft.cfg);
            // Comparison uses List equality, so any empty list matches EmptyList and is skipped,
            // then decodes back as EmptyList.
            if (output.A(serialDescriptor) || !Intrinsics.areEqual(draft.obligations, EmptyList.INSTANCE)) {
                output.x(serialDescriptor, 9, serializers[9], draft.obligations);
            }
            // Double.compare separates -0.0 from 0.0, so -0.0 and NaN are written while exactly
            // 0.0 is skipped; compare(-0.0, 0.0) is -1.
            if (output.A(serialDescriptor) || Double.compare(draft.initialAmount, 0.0d) != 0) {
                output.r(serialDescriptor, 10, draft.initialAmount);
            }
            if (output.A(serialDescriptor) || draft.effectiveFrom != null) {
                output.w(serialDescriptor, 11, localDateSerializer, draft.effectiveFrom);
            }
            if (output.A(serialDescriptor) || draft.taskCompletedOn != null) {
                output.w(serialDescriptor, 12, localDateSerializer, draft.taskCompletedOn);
            }
            if (output.A(serialDescriptor) || draft.taskCompletedTime != null) {
                output.w(serialDescriptor, 13, LocalTimeSerializer.INSTANCE, draft.taskCompletedTime);
            }
            // A new TaskDetails is built on each call to serve as the default; equality here
            // relies on TaskDetails' own equals.
            if (output.A(serialDescriptor) || !Intrinsics.areEqual(draft.task, new TaskDetails())) {
                output.x(serialDescriptor, 14, TaskDetails.$serializer.INSTANCE, draft.task);
            }
            if (output.A(serialDescriptor) || draft.appearanceIcon != null) {
                output.w(serialDescriptor, 15, StringSerializer.INSTANCE, draft.appearanceIcon);
            }
            if (output.A(serialDescriptor) || draft.appearanceColor != null) {
                output.w(serialDescriptor, 16, serializers[16], draft.appearanceColor);
            }
            if (output.A(serialDescriptor) || draft.expectedActivity != null) {
                output.w(serialDescriptor, 17, Activity.$serializer.INSTANCE, draft.expectedActivity);
            }
            // automaticStart is written only when set
            if (draft.automaticStart) {
                // When false it is left out, and decoding then sets false through the mask
                // constructor, so the value reads back unchanged.
                output.q(serialDescriptor, 18, draft.automaticStart);
            }
            output.z(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the KSerializer interface; a non-Draft argument fails the cast
            // with ClassCastException.
            serialize(encoder, (Draft) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Assigns each argument to its field as given, with no defaults or checks; the other
     * constructors and copy all end here or mirror its assignments.
     */
    public Draft(String id, ActivityType type, String title, String notes, String categoryId, boolean important, LocalDate startDate, LocalDate endDate, Config cfg, List obligations, double initialAmount, LocalDate effectiveFrom, LocalDate taskCompletedOn, LocalTime taskCompletedTime, TaskDetails task, String appearanceIcon, Tone appearanceColor, Activity expectedActivity, boolean automaticStart) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.notes = notes;
        this.categoryId = categoryId;
        this.important = important;
        this.startDate = startDate;
        this.endDate = endDate;
        this.cfg = cfg;
        this.obligations = obligations;
        this.initialAmount = initialAmount;
        this.effectiveFrom = effectiveFrom;
        this.taskCompletedOn = taskCompletedOn;
        this.taskCompletedTime = taskCompletedTime;
        this.task = task;
        this.appearanceIcon = appearanceIcon;
        this.appearanceColor = appearanceColor;
        this.expectedActivity = expectedActivity;
        this.automaticStart = automaticStart;
    }

    public final String getAppearanceIcon() {
        return this.appearanceIcon;
    }

    public final boolean isAutomaticStart() {
        return this.automaticStart;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final Config getCfg() {
        return this.cfg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Draft)) {
            return false;
        }
        Draft draft = (Draft) obj;
        // initialAmount is compared with Double.compare, so two NaN values are equal while 0.0 and
        // -0.0 are not; type and appearanceColor are compared by reference.
        return Intrinsics.areEqual(this.id, draft.id) && this.type == draft.type && Intrinsics.areEqual(this.title, draft.title) && Intrinsics.areEqual(this.notes, draft.notes) && Intrinsics.areEqual(this.categoryId, draft.categoryId) && this.important == draft.important && Intrinsics.areEqual(this.startDate, draft.startDate) && Intrinsics.areEqual(this.endDate, draft.endDate) && Intrinsics.areEqual(this.cfg, draft.cfg) && Intrinsics.areEqual(this.obligations, draft.obligations) && Double.compare(this.initialAmount, draft.initialAmount) == 0 && Intrinsics.areEqual(this.effectiveFrom, draft.effectiveFrom) && Intrinsics.areEqual(this.taskCompletedOn, draft.taskCompletedOn) && Intrinsics.areEqual(this.taskCompletedTime, draft.taskCompletedTime) && Intrinsics.areEqual(this.task, draft.task) && Intrinsics.areEqual(this.appearanceIcon, draft.appearanceIcon) && this.appearanceColor == draft.appearanceColor && Intrinsics.areEqual(this.expectedActivity, draft.expectedActivity) && this.automaticStart == draft.automaticStart;
    }

    public final LocalDate getEndDate() {
        return this.endDate;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isImportant() {
        return this.important;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Folds the same nineteen fields that equals compares into a running value multiplied by
        // 31 at each step; null optional fields add 0, so equal drafts give equal hashes.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = CollectionUtils.hashString(this.title, result, 31);
        result = CollectionUtils.hashString(this.notes, result, 31);
        String categoryId = this.categoryId;
        // categoryId is added and multiplied first; the result is then combined with important.
        result = HashCombiner.hashBoolean((result + (categoryId == null ? 0 : categoryId.hashCode())) * 31, 31, this.important);
        result = CollectionUtils.hashValue(this.startDate, result, 31);
        LocalDate endDate = this.endDate;
        result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
        result = (this.cfg.hashCode() + result) * 31;
        result = HashCombiner.hashList(this.obligations, result, 31);
        result = CollectionUtils.hashDouble(this.initialAmount, result, 31);
        LocalDate effectiveFrom = this.effectiveFrom;
        result = (result + (effectiveFrom == null ? 0 : effectiveFrom.hashCode())) * 31;
        LocalDate taskCompletedOn = this.taskCompletedOn;
        result = (result + (taskCompletedOn == null ? 0 : taskCompletedOn.hashCode())) * 31;
        LocalTime taskCompletedTime = this.taskCompletedTime;
        result = (result + (taskCompletedTime == null ? 0 : taskCompletedTime.hashCode())) * 31;
        result = (this.task.hashCode() + result) * 31;
        String appearanceIcon = this.appearanceIcon;
        result = (result + (appearanceIcon == null ? 0 : appearanceIcon.hashCode())) * 31;
        Tone tone = this.appearanceColor;
        result = (result + (tone == null ? 0 : tone.hashCode())) * 31;
        Activity activity = this.expectedActivity;
        result = (result + (activity != null ? activity.hashCode() : 0)) * 31;
        // The final step adds the Boolean hash (1231 for true, 1237 for false) without another
        // multiply by 31.
        return Boolean.hashCode(this.automaticStart) + result;
    }

    public final double getInitialAmount() {
        return this.initialAmount;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final List getObligations() {
        return this.obligations;
    }

    public final LocalDate getTaskCompletedOn() {
        return this.taskCompletedOn;
    }

    public final LocalTime getTaskCompletedTime() {
        return this.taskCompletedTime;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        // Fields are read into locals first and then appended in declaration order of the serial
        // elements; null fields print as "null".
        String id = this.id;
        ActivityType type = this.type;
        String title = this.title;
        String notes = this.notes;
        String categoryId = this.categoryId;
        boolean important = this.important;
        LocalDate startDate = this.startDate;
        LocalDate endDate = this.endDate;
        Config config = this.cfg;
        List list = this.obligations;
        double initialAmount = this.initialAmount;
        LocalDate effectiveFrom = this.effectiveFrom;
        LocalDate taskCompletedOn = this.taskCompletedOn;
        LocalTime taskCompletedTime = this.taskCompletedTime;
        TaskDetails taskDetails = this.task;
        String appearanceIcon = this.appearanceIcon;
        Tone tone = this.appearanceColor;
        Activity activity = this.expectedActivity;
        boolean automaticStart = this.automaticStart;
        StringBuilder sb = new StringBuilder();
        sb.append("Draft(id=");
        sb.append(id);
        sb.append(", type=");
        sb.append(type);
        sb.append(", title=");
        sb.append(title);
        sb.append(", notes=");
        sb.append(notes);
        sb.append(", categoryId=");
        sb.append(categoryId);
        sb.append(", important=");
        sb.append(important);
        sb.append(", startDate=");
        sb.append(startDate);
        sb.append(", endDate=");
        sb.append(endDate);
        sb.append(", cfg=");
        sb.append(config);
        sb.append(", obligations=");
        sb.append(list);
        sb.append(", initialAmount=");
        sb.append(initialAmount);
        sb.append(", effectiveFrom=");
        sb.append(effectiveFrom);
        sb.append(", taskCompletedOn=");
        sb.append(taskCompletedOn);
        sb.append(", taskCompletedTime=");
        sb.append(taskCompletedTime);
        sb.append(", task=");
        sb.append(taskDetails);
        sb.append(", appearanceIcon=");
        sb.append(appearanceIcon);
        sb.append(", appearanceColor=");
        sb.append(tone);
        sb.append(", expectedActivity=");
        sb.append(activity);
        sb.append(", automaticStart=");
        sb.append(automaticStart);
        sb.append(")");
        return sb.toString();
    }

    // Fields whose bit is set in mask get their default value; effectiveFrom is always null
    public Draft(String id, ActivityType type, String title, String notes, String categoryId, boolean important, LocalDate startDate, LocalDate endDate, Config cfg, List obligations, double initialAmount, LocalDate taskCompletedOn, LocalTime taskCompletedTime, TaskDetails task, String appearanceIcon, Tone appearanceColor, Activity expectedActivity, boolean automaticStart, int mask) {
        // Bits use the same positions as the serial indexes, but bit 2048 is not consulted because
        // effectiveFrom has no parameter; notes, type, title, startDate and cfg pass through
        // whatever the mask. For example mask 1 + 512 = 513 gives a null id and EmptyList
        // obligations.
        this((mask & 1) != 0 ? null : id, type, title, notes, (mask & 16) != 0 ? null : categoryId, (mask & 32) != 0 ? false : important, startDate, (mask & 128) != 0 ? null : endDate, cfg, (mask & 512) != 0 ? EmptyList.INSTANCE : obligations, (mask & 1024) != 0 ? 0.0d : initialAmount, null, (mask & 4096) != 0 ? null : taskCompletedOn, (mask & 8192) != 0 ? null : taskCompletedTime, (mask & 16384) != 0 ? new TaskDetails() : task, (32768 & mask) != 0 ? null : appearanceIcon, (65536 & mask) != 0 ? null : appearanceColor, (131072 & mask) != 0 ? null : expectedActivity, (mask & 262144) != 0 ? false : automaticStart);
    }

    // Fields whose bit is set in mask keep the draft's value; the others take effectiveFrom/task or null/false
    public static Draft copy(Draft draft, LocalDate effectiveFrom, TaskDetails task, int mask) {
        // Opposite sense to the default-filling constructor: with mask 0 the id, categoryId,
        // appearance fields and expectedActivity become null, important becomes false, and
        // effectiveFrom and task come from the arguments.
        String id = (mask & 1) != 0 ? draft.id : null;
        String categoryId = (mask & 16) != 0 ? draft.categoryId : null;
        boolean important = (mask & 32) != 0 ? draft.important : false;
        // Setting bit 2048 keeps the draft's effectiveFrom and ignores the argument; likewise bit
        // 16384 keeps the draft's task.
        LocalDate newEffectiveFrom = (mask & 2048) != 0 ? draft.effectiveFrom : effectiveFrom;
        TaskDetails newTask = (mask & 16384) != 0 ? draft.task : task;
        String appearanceIcon = (32768 & mask) != 0 ? draft.appearanceIcon : null;
        Tone appearanceColor = (65536 & mask) != 0 ? draft.appearanceColor : null;
        Activity expectedActivity = (mask & 131072) != 0 ? draft.expectedActivity : null;
        // Every field not governed by a mask bit here, including notes and automaticStart, is
        // copied from the source draft as is.
        return new Draft(id, draft.type, draft.title, draft.notes, categoryId, important, draft.startDate, draft.endDate, draft.cfg, draft.obligations, draft.initialAmount, newEffectiveFrom, draft.taskCompletedOn, draft.taskCompletedTime, newTask, appearanceIcon, appearanceColor, expectedActivity, draft.automaticStart);
    }

    // Used by the generated serializer; bits in mask mark the fields that were present in the input
    public Draft(int mask, String id, ActivityType type, String title, String notes, String categoryId, boolean important, LocalDate startDate, LocalDate endDate, Config cfg, List obligations, double initialAmount, LocalDate effectiveFrom, LocalDate taskCompletedOn, LocalTime taskCompletedTime, TaskDetails task, String appearanceIcon, Tone appearanceColor, Activity expectedActivity, boolean automaticStart) {
        // 326 covers bits 2, 4, 64 and 256 for type, title, startDate and cfg. Input with mask 327
        // passes; without startDate it is 263, and 263 & 326 = 262 fails the check.
        if (326 != (mask & 326)) {
            b0_2.j(mask, 326, $serializer.INSTANCE.getDescriptor());
            // If the call above returns, throwing null raises a NullPointerException, so no Draft
            // is built from input lacking a required field.
            throw null;
        }
        // Each optional field keeps the decoded value only when its own bit is set and otherwise
        // gets the same default that serialize treats as skippable.
        if ((mask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        // Assigned without a bit check because the required-bit check above has already guaranteed
        // bits 2, 4, 64 and 256.
        this.type = type;
        this.title = title;
        if ((mask & 8) == 0) {
            // An absent notes becomes an empty string, matching the "" comparison that skips it on
            // encode.
            this.notes = "";
        } else {
            this.notes = notes;
        }
        if ((mask & 16) == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = categoryId;
        }
        if ((mask & 32) == 0) {
            this.important = false;
        } else {
            this.important = important;
        }
        this.startDate = startDate;
        if ((mask & 128) == 0) {
            this.endDate = null;
        } else {
            this.endDate = endDate;
        }
        this.cfg = cfg;
        if ((mask & 512) == 0) {
            // Absent obligations become Kotlin's EmptyList, which any empty list equals on the
            // encode side.
            this.obligations = EmptyList.INSTANCE;
        } else {
            this.obligations = obligations;
        }
        if ((mask & 1024) == 0) {
            this.initialAmount = 0.0d;
        } else {
            this.initialAmount = initialAmount;
        }
        if ((mask & 2048) == 0) {
            this.effectiveFrom = null;
        } else {
            this.effectiveFrom = effectiveFrom;
        }
        if ((mask & 4096) == 0) {
            this.taskCompletedOn = null;
        } else {
            this.taskCompletedOn = taskCompletedOn;
        }
        if ((mask & 8192) == 0) {
            this.taskCompletedTime = null;
        } else {
            this.taskCompletedTime = taskCompletedTime;
        }
        if ((mask & 16384) == 0) {
            // Each instance decoded without a task gets its own new TaskDetails.
            this.task = new TaskDetails();
        } else {
            this.task = task;
        }
        if ((32768 & mask) == 0) {
            this.appearanceIcon = null;
        } else {
            this.appearanceIcon = appearanceIcon;
        }
        if ((65536 & mask) == 0) {
            this.appearanceColor = null;
        } else {
            this.appearanceColor = appearanceColor;
        }
        if ((131072 & mask) == 0) {
            this.expectedActivity = null;
        } else {
            this.expectedActivity = expectedActivity;
        }
        // Absent automaticStart becomes false, the only value serialize leaves out for this field.
        if ((mask & 262144) == 0) {
            this.automaticStart = false;
        } else {
            this.automaticStart = automaticStart;
        }
    }
}
