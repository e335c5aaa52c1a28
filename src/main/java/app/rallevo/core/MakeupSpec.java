/*
 * Holds a makeup setup made of an optional PlanRate, an optional start date and a non-null
 * MakeupPlan, and converts it to and from kotlinx.serialization formats. Companion.serializer()
 * hands out the single $serializer, whose descriptor lists rate, start and plan as elements 0, 1
 * and 2, all optional. Decoding records in a bitmask which elements arrived and passes it to the
 * four-argument constructor, which fills in defaults for the missing ones. Encoding leaves out a
 * null rate, a null start and a plan equal to a fresh MakeupPlan unless A on the wrapped encoder
 * returns true.
 */
package app.rallevo.core;

import app.rallevo.ui2.LocalDateSerializer;

import P2.b0_2;

import R2.r_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class MakeupSpec {
    public static final Companion Companion = new Companion();
    /**
     * Non-null through the three-argument constructor, which checks it; the bitmask constructor
     * puts a new MakeupPlan here when plan was absent from the input.
     */
    public final MakeupPlan plan;
    /**
     * Null when no start date was given or decoded; it is read and written through
     * LocalDateSerializer.
     */
    public final LocalDate start;
    public final PlanRate rate;

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The three elements are added with the optional flag set, so input may omit any of
            // them; deserialize, childSerializers and serialize all rely on this index order (rate
            // 0, start 1, plan 2).
            PluginGeneratedSerialDescriptor doc = new PluginGeneratedSerialDescriptor("app.rallevo.core.MakeupSpec", INSTANCE, 3);
            doc.addElement("rate", true);
            doc.addElement("start", true);
            doc.addElement("plan", true);
            descriptor = doc;
        }

        private $serializer() {
        }

        @Override
        public final MakeupSpec deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            MakeupPlan makeupPlan = null;
            boolean z = true;
            int i = 0;
            LocalDate localDate = null;
            PlanRate planRate = null;
            // Reads elements in whatever order the input gives until decodeElementIndex returns
            // -1; each branch passes the value read so far as the previous value and sets that
            // element's bit in i (rate 1, start 2, plan 4).
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    planRate = (PlanRate) beginStructure.decodeNullableSerializableElement(descriptor2, 0, PlanRate.$serializer.INSTANCE, planRate);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    localDate = (LocalDate) beginStructure.decodeNullableSerializableElement(descriptor2, 1, LocalDateSerializer.INSTANCE, localDate);
                    i |= 2;
                } else {
                    if (decodeElementIndex != 2) {
                        // Any index outside 0..2 fails the decode.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // Unlike rate and start, plan is decoded without a nullable wrapper, which
                    // matches its non-null field.
                    makeupPlan = (MakeupPlan) beginStructure.decodeSerializableElement(descriptor2, 2, MakeupPlan.$serializer.INSTANCE, makeupPlan);
                    i |= 4;
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: input that carries only start gives i = 2, so the constructor keeps
            // localDate, sets rate to null and builds a new MakeupPlan for plan.
            return new MakeupSpec(i, planRate, localDate, makeupPlan);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // This must follow descriptor order, and the first two entries go through BuiltinSerializersKt.getNullable while
            // plan does not.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(PlanRate.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE), MakeupPlan.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        public void serialize(Encoder encoder, MakeupSpec value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = descriptor;
            r_2 beginStructure = new r_2(encoder.beginStructure(descriptor2));
            boolean z = true;
            // rate is written when A on the wrapper returns true or rate is non-null, so a null
            // rate is otherwise left out; start follows the same rule.
            if (beginStructure.A(descriptor2) || value.rate != null) {
                beginStructure.w(descriptor2, 0, PlanRate.$serializer.INSTANCE, value.rate);
            }
            if (beginStructure.A(descriptor2) || value.start != null) {
                beginStructure.w(descriptor2, 1, LocalDateSerializer.INSTANCE, value.start);
            }
            // z starts true and is cleared only when A returns false and plan equals a freshly
            // built MakeupPlan. A default plan is therefore left out of the output and comes back
            // as a new MakeupPlan on decode.
            if (!beginStructure.A(descriptor2)) {
                MakeupPlan makeupPlan = value.plan;
                MakeupPlan makeupPlan2 = new MakeupPlan();
                if (Intrinsics.areEqual(makeupPlan, makeupPlan2)) {
                    z = false;
                }
            }
            if (z) {
                beginStructure.x(descriptor2, 2, MakeupPlan.$serializer.INSTANCE, value.plan);
            }
            beginStructure.z(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MakeupSpec) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public MakeupSpec() {
        // Gives the same state that decoding an empty object produces: no rate, no start and a new
        // MakeupPlan.
        this(null, null, new MakeupPlan());
    }

    public MakeupSpec(PlanRate planRate, LocalDate localDate, MakeupPlan plan) {
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.rate = planRate;
        this.start = localDate;
        this.plan = plan;
    }

    /**
     * Bit 1 of i copies the existing rate, and without it rate is null; bit 2 replaces the passed
     * localDate with the existing start; plan is always taken from makeupSpec.
     */
    public static MakeupSpec copy$default(MakeupSpec makeupSpec, LocalDate localDate, int i) {
        PlanRate planRate = null;
        if ((i & 1) != 0) {
            planRate = makeupSpec.rate;
        }
        if ((i & 2) != 0) {
            localDate = makeupSpec.start;
        }
        MakeupPlan plan = makeupSpec.plan;
        makeupSpec.getClass();
        Intrinsics.checkNotNullParameter(plan, "plan");
        return new MakeupSpec(planRate, localDate, plan);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupSpec)) {
            return false;
        }
        MakeupSpec makeupSpec = (MakeupSpec) obj;
        if (!Intrinsics.areEqual(this.rate, makeupSpec.rate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, makeupSpec.start)) {
            return false;
        }
        return Intrinsics.areEqual(this.plan, makeupSpec.plan);
    }

    public final int hashCode() {
        PlanRate planRate = this.rate;
        // Folds rate, start and plan with factor 31, and a null counts as 0; with rate and start
        // both null the result is just plan.hashCode().
        int hashCode = (planRate == null ? 0 : planRate.hashCode()) * 31;
        LocalDate localDate = this.start;
        return this.plan.hashCode() + ((hashCode + (localDate != null ? localDate.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "MakeupSpec(rate=" + this.rate + ", start=" + this.start + ", plan=" + this.plan + ")";
    }

    /**
     * Used by deserialize. i carries one bit per element that was present (1 rate, 2 start, 4
     * plan), and each clear bit picks the default over the passed value.
     */
    public MakeupSpec(int i, PlanRate planRate, LocalDate localDate, MakeupPlan makeupPlan) {
        if ((i & 1) == 0) {
            this.rate = null;
        } else {
            this.rate = planRate;
        }
        if ((i & 2) == 0) {
            this.start = null;
        } else {
            this.start = localDate;
        }
        if ((i & 4) == 0) {
            this.plan = new MakeupPlan();
        } else {
            this.plan = makeupPlan;
        }
    }
}
