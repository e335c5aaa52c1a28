/*
 * Holds a MakeupOrder choice and three flags, binding, paceAlerts and deadlineAlerts, with
 * kotlinx.serialization support through the nested $serializer. Decoding sets bit 1<<i in a seen
 * mask for each of the four elements read, and the seen-constructor replaces every unread one with
 * its default, OLDEST or true. Encoding skips any element equal to that default unless
 * compositeEncoder.A(descriptor) is true, so with A false an all-default plan is written with no
 * elements.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import d2.c_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.rallevo.core.MakeupOrder;

import r2.i_2;

/**
 * Make-up order and alert settings; every field falls back to its default when missing from the input.
 */
@Serializable
public final class MakeupPlan {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 0 is filled, with MakeupOrder's serializer, which childSerializers, deserialize
     * and serialize all read by that index.
     */
    public static final KSerializer[] serializers = {MakeupOrder.Companion.serializer(), null, null, null};

    public final MakeupOrder order;
    public final boolean binding;
    public final boolean paceAlerts;
    public final boolean deadlineAlerts;

    /**
     * Constructor used by deserialize; every element has a default, so any mask is accepted.
     * Example: seen = 0x2 keeps the decoded binding, while order becomes OLDEST and paceAlerts and
     * deadlineAlerts become true.
     */
    public MakeupPlan(int seen, MakeupOrder order, boolean binding, boolean paceAlerts, boolean deadlineAlerts) {
        this.order = (seen & 1) == 0 ? MakeupOrder.OLDEST : order;
        this.binding = (seen & 2) == 0 ? true : binding;
        this.paceAlerts = (seen & 4) == 0 ? true : paceAlerts;
        this.deadlineAlerts = (seen & 8) == 0 ? true : deadlineAlerts;
    }

    /**
     * Direct constructor; all four values are stored as given.
     */
    public MakeupPlan(MakeupOrder order, boolean binding, boolean paceAlerts, boolean deadlineAlerts) {
        i_2.e(order, "order");
        this.order = order;
        this.binding = binding;
        this.paceAlerts = paceAlerts;
        this.deadlineAlerts = deadlineAlerts;
    }

    /**
     * Gives the same plan as decoding an empty structure, where seen = 0: OLDEST and three true
     * flags.
     */
    public MakeupPlan() {
        this(MakeupOrder.OLDEST, true, true, true);
    }

    public final boolean getBinding() { return this.binding; }

    @c_2
    public static final class $serializer implements D_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices 0–3 follow field order and match the seen bits 0x1–0x8; each element
            // gets true as the second argument, like LogEntry's defaulted ones.
            d0_2 generatedDescriptor = new d0_2("app.rallevo.core.MakeupPlan", INSTANCE, 4);
            generatedDescriptor.m("order", true);
            generatedDescriptor.m("binding", true);
            generatedDescriptor.m("paceAlerts", true);
            generatedDescriptor.m("deadlineAlerts", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        /**
         * One serializer per element: serializers[0] for order and one shared serializer for the
         * three booleans.
         */
        @Override public final KSerializer[] childSerializers() {
            KSerializer[] array = serializers;
            KSerializer orderSerializer = array[0];
            KSerializer booleanSerializer = P2.f_2.a;
            return new KSerializer[]{orderSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }

        @Override public KSerializer[] typeParametersSerializers() { return b0_2.b; }

        @Override public void serialize(Encoder encoder, Object value) { serialize(encoder, (MakeupPlan) value); }

        /**
         * Same loop as LogEntry's: -1 ends it, an index outside 0–3 throws UnknownFieldException,
         * and a repeated element overwrites its local with the bit left set. The null and false
         * starting values never reach the plan, since a clear bit makes the constructor use its
         * default instead.
         */
        @Override public final MakeupPlan deserialize(Decoder decoder) {
            int seen = 0;
            boolean running = true;
            MakeupOrder order = null;
            boolean binding = false;
            boolean paceAlerts = false;
            boolean deadlineAlerts = false;
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            O2.a_2 compositeDecoder = new O2.a_2(decoder.beginStructure(descriptor));
            KSerializer[] array = serializers;
            while (running) {
                int index = compositeDecoder.u(descriptor);
                if (index == -1) { running = false; continue; }
                switch (index) {
                    case 0:
                        order = (MakeupOrder) compositeDecoder.i(descriptor, 0, array[0], order);
                        seen |= 1;
                        break;
                    case 1:
                        binding = compositeDecoder.f(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        paceAlerts = compositeDecoder.f(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        deadlineAlerts = compositeDecoder.f(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.z(descriptor);
            return new MakeupPlan(seen, order, binding, paceAlerts, deadlineAlerts);
        }

        /**
         * Example: binding = false with the other three at their defaults writes only element 1
         * when compositeEncoder.A(descriptor) is false.
         */
        public final void serialize(Encoder encoder, MakeupPlan value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            r_2 compositeEncoder = new r_2(encoder.beginStructure(descriptor));
            Companion companion = MakeupPlan.Companion;
            if (compositeEncoder.A(descriptor) || value.order != MakeupOrder.OLDEST) compositeEncoder.x(descriptor, 0, serializers[0], value.order);
            if (compositeEncoder.A(descriptor) || value.binding != true) compositeEncoder.q(descriptor, 1, value.binding);
            if (compositeEncoder.A(descriptor) || value.paceAlerts != true) compositeEncoder.q(descriptor, 2, value.paceAlerts);
            if (compositeEncoder.A(descriptor) || value.deadlineAlerts != true) compositeEncoder.q(descriptor, 3, value.deadlineAlerts);
            compositeEncoder.z(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() { return $serializer.INSTANCE; }
    }

    /**
     * Compares order by reference and the three flags by value, the same four fields hashCode
     * combines.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MakeupPlan)) return false;
        MakeupPlan plan = (MakeupPlan) other;
        MakeupOrder otherOrder = plan.order;
        if (this.order != otherOrder) return false;
        if (this.binding != plan.binding) return false;
        if (this.paceAlerts != plan.paceAlerts) return false;
        return this.deadlineAlerts == plan.deadlineAlerts;
    }

    /**
     * Starts from order's hash, then folds in each flag with multiplier 31.
     */
    @Override public final int hashCode() {
        int result = this.order.hashCode();
        result = (result * 31) + Boolean.hashCode(this.binding);
        result = (result * 31) + Boolean.hashCode(this.paceAlerts);
        return (result * 31) + Boolean.hashCode(this.deadlineAlerts);
    }

    @Override public final String toString() {
        return "MakeupPlan(order=" + this.order + ", binding=" + this.binding
                + ", paceAlerts=" + this.paceAlerts + ", deadlineAlerts=" + this.deadlineAlerts + ")";
    }
}
