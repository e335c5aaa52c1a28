/*
 * Holds four display flags for a day view and converts them to and from kotlinx.serialization
 * form. Their defaults are false, false, false and true, and every path agrees on them. These
 * paths are the no-argument constructor, the mask constructor for elements missing from input, and
 * serialize, which omits a flag equal to its default unless output.A(desc) returns true. copy
 * builds a new instance and, bit by bit, picks either the original's flag or the argument.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import P2.b0_2;

import R2.r_2;

import hashing.HashCombiner;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.Intrinsics;

@Serializable
public final class DayPreferences {
    public static final Companion Companion = new Companion();

    /**
     * Serial names and toString labels follow the constructor parameters (showOptional,
     * showCompleted, showRest, showWorkload), not these field names.
     */
    public final boolean loggedHabits;

    public final boolean completedHabits;

    public final boolean restHabits;

    public final boolean workloadMeters;

    /**
     * Uses the same defaults the mask constructor gives absent elements. An instance built here
     * therefore serializes with every flag omitted when output.A(desc) is false, and it decodes
     * back equal.
     */
    public DayPreferences() {
        this(false, false, false, true);
    }

    public DayPreferences(boolean showOptional, boolean showCompleted, boolean showRest, boolean showWorkload) {
        this.loggedHabits = showOptional;
        this.completedHabits = showCompleted;
        this.restHabits = showRest;
        this.workloadMeters = showWorkload;
    }

    // Used by the serializer: each bit of mask marks a field that was present in the input.
    public DayPreferences(int mask, boolean showOptional, boolean showCompleted, boolean showRest, boolean showWorkload) {
        // Every element is optional, so no mask is rejected. Mask 0 yields false, false, false,
        // true, the same values as the no-argument constructor.
        if ((mask & 1) == 0) {
            this.loggedHabits = false;
        } else {
            this.loggedHabits = showOptional;
        }
        if ((mask & 2) == 0) {
            this.completedHabits = false;
        } else {
            this.completedHabits = showCompleted;
        }
        if ((mask & 4) == 0) {
            this.restHabits = false;
        } else {
            this.restHabits = showRest;
        }
        // Bit 8 defaults to true, unlike the other three flags.
        if ((mask & 8) == 0) {
            this.workloadMeters = true;
        } else {
            this.workloadMeters = showWorkload;
        }
    }

    // Copies the preferences; a set bit in mask keeps the original's value for that field.
    public static DayPreferences copy(DayPreferences preferences, boolean showOptional, boolean showCompleted, boolean showRest, boolean showWorkload, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps the original's loggedHabits and restHabits and
        // takes showCompleted and showWorkload from the arguments. Mask 0 ignores the original
        // entirely, and mask 15 returns an equal copy.
        boolean optional = (mask & 1) != 0 ? preferences.loggedHabits : showOptional;
        boolean completed = (mask & 2) != 0 ? preferences.completedHabits : showCompleted;
        boolean rest = (mask & 4) != 0 ? preferences.restHabits : showRest;
        boolean workload = (mask & 8) != 0 ? preferences.workloadMeters : showWorkload;
        return new DayPreferences(optional, completed, rest, workload);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayPreferences)) {
            return false;
        }
        DayPreferences dayPreferences = (DayPreferences) other;
        return this.loggedHabits == dayPreferences.loggedHabits && this.completedHabits == dayPreferences.completedHabits && this.restHabits == dayPreferences.restHabits && this.workloadMeters == dayPreferences.workloadMeters;
    }

    @Override
    public final int hashCode() {
        // loggedHabits' hash times 31 is folded with completedHabits and then restHabits through
        // HashCombiner.combine. workloadMeters' hash is added last with no further multiply, so
        // all four fields equals uses take part.
        return Boolean.hashCode(this.workloadMeters) + HashCombiner.combine(HashCombiner.combine(Boolean.hashCode(this.loggedHabits) * 31, 31, this.completedHabits), 31, this.restHabits);
    }

    @Override
    public final String toString() {
        boolean showOptional = this.loggedHabits;
        boolean showCompleted = this.completedHabits;
        boolean showRest = this.restHabits;
        boolean showWorkload = this.workloadMeters;
        StringBuilder sb = new StringBuilder("DayPreferences(showOptional=");
        sb.append(showOptional);
        sb.append(", showCompleted=");
        sb.append(showCompleted);
        sb.append(", showRest=");
        sb.append(showRest);
        sb.append(", showWorkload=");
        sb.append(showWorkload);
        sb.append(")");
        return sb.toString();
    }

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.DayPreferences", $serializer, 4);
            // All four elements are marked optional, matching the mask constructor, which defaults
            // each one.
            pluginGeneratedSerialDescriptor.addElement("showOptional", true);
            pluginGeneratedSerialDescriptor.addElement("showCompleted", true);
            pluginGeneratedSerialDescriptor.addElement("showRest", true);
            pluginGeneratedSerialDescriptor.addElement("showWorkload", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
        }

        @Override
        public DayPreferences deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean showOptional = false;
            boolean showCompleted = false;
            boolean showRest = false;
            boolean showWorkload = false;
            boolean reading = true;
            int mask = 0;
            // Reads until -1. An index above 3 throws UnknownFieldException, and a repeated index
            // overwrites the earlier flag.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    showOptional = composite.decodeBooleanElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    showCompleted = composite.decodeBooleanElement(desc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    showRest = composite.decodeBooleanElement(desc, 2);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    showWorkload = composite.decodeBooleanElement(desc, 3);
                    mask |= 8;
                }
            }
            composite.endStructure(desc);
            // Flags left false for missing elements are replaced by the constructor's defaults.
            // This matters for showWorkload, whose default is true.
            return new DayPreferences(mask, showOptional, showCompleted, showRest, showWorkload);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, DayPreferences value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            r_2 output = new r_2(encoder.beginStructure(desc));
            // The first three flags are written only when they are true or output.A(desc) is true,
            // since false is their decoded default.
            if (output.A(desc) || value.loggedHabits) {
                output.q(desc, 0, value.loggedHabits);
            }
            if (output.A(desc) || value.completedHabits) {
                output.q(desc, 1, value.completedHabits);
            }
            if (output.A(desc) || value.restHabits) {
                output.q(desc, 2, value.restHabits);
            }
            // showWorkload works the other way round: it is written only when false, because a
            // missing element decodes as true.
            if (output.A(desc) || !value.workloadMeters) {
                output.q(desc, 3, value.workloadMeters);
            }
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method; any other type fails the cast.
            serialize(encoder, (DayPreferences) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
