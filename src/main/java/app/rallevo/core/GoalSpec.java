/*
 * Holds a goal's total, an optional Target rate and a GoalPlan, with value equality, a copy helper
 * and a kotlinx.serialization serializer. Each element is optional. When absent, the seen
 * constructor gives total 0.0, rate null and a fresh default GoalPlan, and serialize omits any
 * field equal to those defaults unless the encoder asks for defaults. The amount and goalPlan
 * fields mirror total and plan in every constructor and are left out of equals, hashCode and
 * toString. The plan element goes through GoalPlan's own serializer, and rate through the nullable
 * form of Target's.
 */
package app.rallevo.core;

import json.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import langsupport.GeneratedDeclaration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialinternal.PluginSupport;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class GoalSpec {
    public static final Companion Companion = new Companion();
    public final double total;
    /** The goal's total under the name the planner and the backup check read. */
    public final double amount;
    public final Target rate;
    public final GoalPlan plan;
    /** The plan under the name the store reads. */
    public final GoalPlan goalPlan;

    /** Used by the serializer; bit n of {@code seen} is set when element n was decoded. */
    public GoalSpec(int seen, double total, Target rate, GoalPlan plan) {
        // Bit 0 is total. An absent total becomes 0.0, the value serialize skips.
        this.total = (seen & 1) == 0 ? 0.0 : total;
        this.amount = this.total;
        if ((seen & 2) == 0) {
            this.rate = null;
        } else {
            this.rate = rate;
        }
        // Bit 2 is plan. When it is absent a new default GoalPlan is built, so each decoded spec
        // without a plan gets its own instance equal to new GoalPlan().
        if ((seen & 4) == 0) {
            this.plan = new GoalPlan();
            this.goalPlan = this.plan;
        } else {
            this.plan = plan;
            this.goalPlan = this.plan;
        }
    }

    /** Bit 0 of {@code mask} uses the default total, bit 1 no rate; the plan is always the default. */
    public GoalSpec(double total, Target rate, int mask) {
        // Masked arguments are replaced before delegating. For example, mask 2 keeps total but
        // drops rate, giving GoalSpec(total, null, new GoalPlan()).
        this((mask & 1) != 0 ? 0.0 : total, (mask & 2) != 0 ? null : rate, new GoalPlan());
    }

    /** The default spec: total 0, no rate and the default plan. */
    public GoalSpec() {
        // Mask 3 sets both bits, so the 0.0 and null passed here are replaced by the same defaults
        // anyway.
        this(0.0, null, 3);
    }

    public GoalSpec(double total, Target rate, GoalPlan plan) {
        super();
        this.total = total;
        this.amount = this.total;
        this.rate = rate;
        this.plan = plan;
        this.goalPlan = this.plan;
    }

    /** Copies {@code spec}; bits 1 and 2 of {@code mask} keep its rate and plan. */
    public static GoalSpec copy(GoalSpec spec, Target rate, GoalPlan plan, int mask) {
        // total is always taken from spec; only rate and plan can be replaced. With mask 6 the
        // copy keeps both and equals spec; with mask 2 it keeps the rate and takes the passed
        // plan.
        double total = spec.total;
        if ((mask & 2) != 0) {
            rate = spec.rate;
        }

        if ((mask & 4) != 0) {
            plan = spec.plan;
        }

        return new GoalSpec(total, rate, plan);
    }

    public String toString() {
        return "GoalSpec(total=" + this.total + ", rate=" + this.rate + ", plan=" + this.plan + ")";
    }

    public int hashCode() {
        // Hashes total, then rate (0 when null), then plan, in the order equals compares them.
        int result = Double.hashCode(this.total);
        result *= 31;
        Target rate = this.rate;
        int rateHash = rate == null ? 0 : rate.hashCode();
        result = (result + rateHash) * 31 + this.plan.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoalSpec)) {
            return false;
        } else {
            GoalSpec that = (GoalSpec) other;
            // Double.compare makes NaN totals equal each other and 0.0 differ from -0.0, unlike
            // ==.
            if (Double.compare(this.total, that.total) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.rate, that.rate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.plan, that.plan);
            }
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return GoalSpec.$serializer.INSTANCE;
        }
    }

    @GeneratedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final GoalSpec.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // rate may be null, so it uses the nullable wrapper of Target's serializer; plan uses
            // GoalPlan's serializer directly.
            KSerializer rateSerializer = BuiltinSerializersKt.getNullable(Target.$serializer.INSTANCE);
            return new KSerializer[]{DoubleSerializer.INSTANCE, rateSerializer, GoalPlan.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GoalSpec deserialize(Decoder decoder) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(thisDescriptor);
            int seen = 0;
            Target rate = null;
            GoalPlan plan = null;
            double total = 0.0;
            boolean reading = true;

            // Loops until decodeElementIndex returns -1. Indices 0, 1 and 2 are total, rate and
            // plan, and any other index throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(thisDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            plan = (GoalPlan) composite.decodeSerializableElement(thisDescriptor, 2, GoalPlan.$serializer.INSTANCE, plan);
                            seen |= 4;
                            continue;
                        }
                        rate = (Target) composite.decodeNullableSerializableElement(thisDescriptor, 1, Target.$serializer.INSTANCE, rate);
                        seen |= 2;
                        continue;
                    }
                    total = composite.decodeDoubleElement(thisDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }

            composite.endStructure(thisDescriptor);
            // For example, an input holding only rate gives seen 2, so the constructor sets total
            // to 0.0 and builds a default plan.
            return new GoalSpec(seen, total, rate, plan);
        }

        public void serialize(Encoder encoder, GoalSpec value) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder cout = new CompositeEncoder(encoder.beginStructure(thisDescriptor));
            // Because of Double.compare against 0.0, a -0.0 total is written, while 0.0 is skipped
            // and restored by decoding.
            if (cout.shouldEncodeDefaults(thisDescriptor) || Double.compare(value.total, 0.0) != 0) {
                cout.encodeDoubleElement(thisDescriptor, 0, value.total);
            }

            if (cout.shouldEncodeDefaults(thisDescriptor) || value.rate != null) {
                cout.encodeNullableSerializableElement(thisDescriptor, 1, Target.$serializer.INSTANCE, value.rate);
            }

            // A fresh default plan is built for the comparison on each call, and the plan is
            // omitted only when GoalPlan.equals finds it equal.
            if (cout.shouldEncodeDefaults(thisDescriptor) || !Intrinsics.areEqual(value.plan, new GoalPlan())) {
                cout.encodeSerializableElement(thisDescriptor, 2, GoalPlan.$serializer.INSTANCE, value.plan);
            }

            cout.endStructure(thisDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GoalSpec) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZERS;
        }

        static {
            GoalSpec.$serializer serializer = new GoalSpec.$serializer();
            INSTANCE = serializer;
            // Three optional elements in the index order total, rate, plan, matching the bits in
            // the seen constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.rallevo.core.GoalSpec", serializer, 3);
            serialDesc.addElement("total", true);
            serialDesc.addElement("rate", true);
            serialDesc.addElement("plan", true);
            descriptor = serialDesc;
        }
    }
}
