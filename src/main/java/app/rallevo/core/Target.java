/*
 * Holds an immutable target record (an id, a PeriodKind, a count n, an amount, an optional anchor
 * date and two derived settings) and converts it to and from kotlinx.serialization formats. The
 * nested $serializer reads elements by index into a bit mask and passes it to the seen-bit
 * constructor, which fills defaults for absent optional fields. serialize leaves out fields at
 * those same defaults, so an encoded value decodes back equal. Bit i of every mask in the class
 * stands for element i of the descriptor, in the order id, period, n, amount, anchor,
 * derivedWeekly, derivedDailyDays.
 */
package app.rallevo.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import hashing.HashCombiner;

import helpers.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import json.CompositeEncoder;

import kotlinx.serialization.Serializable;

import mixing.HashMix;

import app.rallevo.ui2.LocalDateSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import runtime.SerialHelper;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;
import app.rallevo.serial.UseSerializer;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@UseSerializer
public final class Target {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor. Only period (index 1) takes a serializer looked up from its
     * companion; the other slots stay null because deserialize, serialize and childSerializers
     * name their serializers directly.
     */
    public static final KSerializer[] $childSerializers = {null, PeriodKind.Companion.serializer(), null, null, null, null, null};
    public final String id;
    public final PeriodKind period;
    public final int n;
    public final double amount;
    public final LocalDate anchor;
    public final boolean derivedWeekly;
    public final Integer derivedDailyDays;

    // Used by the serializer; each bit of seen marks a field that was present in the input.
    public Target(int seen, String id, PeriodKind period, int n, double amount, LocalDate anchor, boolean derivedWeekly, Integer derivedDailyDays) {
        // 0xb is 11, binary 1011, which is bits 0, 1 and 3, so id, period and amount are required.
        // With seen = 11 every optional field takes its default. With seen = 9 (period absent), 9
        // & 11 = 9, which is not 11, and the missing-field exception is raised.
        if (11 != (seen & 0xb)) {
            SerialHelper.throwMissingFieldException(seen, 11, $serializer.INSTANCE.getDescriptor());
            // throw null ends this branch, so Java's definite-assignment rules hold without
            // assigning the final fields here; if the helper returned, a NullPointerException
            // would follow.
            throw null;
        }
        this.id = id;
        this.period = period;
        // An absent n defaults to 1, the same value serialize leaves out.
        if ((seen & 4) == 0) {
            this.n = 1;
        } else {
            this.n = n;
        }
        this.amount = amount;
        // Bits 0x10, 0x20 and 0x40 are anchor, derivedWeekly and derivedDailyDays. Absent ones
        // become null, false and null, which again matches what serialize omits.
        if ((seen & 0x10) == 0) {
            this.anchor = null;
        } else {
            this.anchor = anchor;
        }
        if ((seen & 0x20) == 0) {
            this.derivedWeekly = false;
        } else {
            this.derivedWeekly = derivedWeekly;
        }
        if ((seen & 0x40) == 0) {
            this.derivedDailyDays = null;
        } else {
            this.derivedDailyDays = derivedDailyDays;
        }
    }

    /**
     * id and period must be non-null, or the checks throw. anchor and derivedDailyDays may be
     * null, and no range is checked on n or amount.
     */
    public Target(String id, PeriodKind period, int n, double amount, LocalDate anchor, boolean derivedWeekly, Integer derivedDailyDays) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(period, "period");
        this.id = id;
        this.period = period;
        this.n = n;
        this.amount = amount;
        this.anchor = anchor;
        this.derivedWeekly = derivedWeekly;
        this.derivedDailyDays = derivedDailyDays;
    }

    // Bits set in mask keep the value of target instead of the given argument.
    public static Target copy(Target target, String id, double amount, LocalDate anchor, int mask) {
        // Mask bits follow the descriptor indexes: 1 is id, 8 is amount, 0x10 is anchor. period,
        // n, derivedWeekly and derivedDailyDays always come from target. With mask 0x19 all three
        // come from target too, and the result equals target; with mask 0 all three come from the
        // arguments.
        String newId = (mask & 1) != 0 ? target.id : id;
        PeriodKind period = target.period;
        int n = target.n;
        double newAmount = (mask & 8) != 0 ? target.amount : amount;
        LocalDate newAnchor = (mask & 0x10) != 0 ? target.anchor : anchor;
        boolean derivedWeekly = target.derivedWeekly;
        Integer derivedDailyDays = target.derivedDailyDays;
        // The check runs after the choice, so a null id argument is accepted when bit 1 keeps the
        // id of target.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(period, "period");
        return new Target(newId, period, n, newAmount, newAnchor, derivedWeekly, derivedDailyDays);
    }

    public final double getAmount() {
        return amount;
    }

    public final LocalDate getAnchor() {
        return anchor;
    }

    public final boolean getDerivedWeekly() {
        return derivedWeekly;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Target)) {
            return false;
        }
        Target that = (Target) other;
        String otherId = that.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (period != that.period) {
            return false;
        }
        if (n != that.n) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN amounts count as equal while 0.0 and
        // -0.0 count as different.
        if (Double.compare(amount, that.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(anchor, that.anchor)) {
            return false;
        }
        if (derivedWeekly != that.derivedWeekly) {
            return false;
        }
        if (!Intrinsics.areEqual(derivedDailyDays, that.derivedDailyDays)) {
            return false;
        }
        return true;
    }

    public final int getN() {
        return n;
    }

    public final PeriodKind getPeriod() {
        return period;
    }

    @Override
    public final int hashCode() {
        // Combines the same seven fields that equals compares, multiplying by 31 at each step; a
        // null anchor or derivedDailyDays adds 0. A field added to equals must also be folded in
        // here, or equal targets could hash differently.
        int result = id.hashCode() * 31;
        int withPeriod = (this.period.hashCode() + result) * 31;
        int withN = HashMix.mixInt(n, withPeriod, 31);
        int withAmount = CollectionUtils.mixDouble(amount, withN, 31);
        LocalDate anchor = this.anchor;
        int withWeekly = HashCombiner.mixBoolean((withAmount + (anchor == null ? 0 : anchor.hashCode())) * 31, 31, derivedWeekly);
        Integer derivedDailyDays = this.derivedDailyDays;
        return withWeekly + (derivedDailyDays != null ? derivedDailyDays.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Target(id=" + id + ", period=" + period + ", n=" + n + ", amount=" + amount + ", anchor=" + anchor
                + ", derivedWeekly=" + derivedWeekly + ", derivedDailyDays=" + derivedDailyDays + ")";
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element order here fixes the indexes used by deserialize, serialize, and the
            // seen and mask bits. The boolean marks an element optional, which is why n, anchor,
            // derivedWeekly and derivedDailyDays may be absent from input.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.Target", INSTANCE, 7);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("period", false);
            generatedDescriptor.addElement("n", true);
            generatedDescriptor.addElement("amount", false);
            generatedDescriptor.addElement("anchor", true);
            generatedDescriptor.addElement("derivedWeekly", true);
            generatedDescriptor.addElement("derivedDailyDays", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final Target deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer[] serializers = Target.$childSerializers;
            // Locals start at placeholder values. A field that is never read keeps its
            // placeholder, but its seen bit stays clear, so the seen-bit constructor replaces it
            // with the real default.
            Integer derivedDailyDays = null;
            int seen = 0;
            int n = 0;
            boolean derivedWeekly = false;
            String id = null;
            PeriodKind period = null;
            LocalDate anchor = null;
            double amount = 0.0;
            int reading = 1;
            while (reading != 0) {
                // Returns the next element index present in the input, or -1 when the structure is
                // finished. Each branch sets bit 1 << index.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        id = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        period = (PeriodKind) composite.decodeSerializableElement(descriptor, 1, serializers[1], period);
                        seen |= 2;
                        continue;
                    case 2:
                        n = composite.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        amount = composite.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        anchor = (LocalDate) composite.decodeNullableSerializableElement(descriptor, 4, LocalDateSerializer.INSTANCE, anchor);
                        seen |= 0x10;
                        continue;
                    case 5:
                        derivedWeekly = composite.decodeBooleanElement(descriptor, 5);
                        seen |= 0x20;
                        continue;
                    case 6:
                        derivedDailyDays = (Integer) composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, derivedDailyDays);
                        seen |= 0x40;
                        continue;
                    default:
                        // An index outside 0..6 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // Missing required fields are detected only here, inside the constructor, after the
            // whole structure has been consumed.
            return new Target(seen, id, period, n, amount, anchor, derivedWeekly, derivedDailyDays);
        }

        public final void serialize(Encoder encoder, Target value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            // id, period and amount are always written. Each optional element is written only when
            // it differs from its default or the format asks for defaults. For example, n = 1, a
            // null anchor, false and a null day count produce just id, period and amount, which
            // decode back with seen = 11 to the same values.
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            output.encodeStringElement(descriptor, 0, value.id);
            output.encodeSerializableElement(descriptor, 1, Target.$childSerializers[1], value.period);
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor);
            int n = value.n;
            if (encodeDefaults || n != 1) {
                output.encodeIntElement(2, n, descriptor);
            }
            output.encodeDoubleElement(descriptor, 3, value.amount);
            boolean encodeDefaults1 = output.shouldEncodeElementDefault(descriptor);
            LocalDate anchor = value.anchor;
            if (encodeDefaults1 || anchor != null) {
                output.encodeNullableSerializableElement(descriptor, 4, LocalDateSerializer.INSTANCE, anchor);
            }
            boolean encodeDefaults2 = output.shouldEncodeElementDefault(descriptor);
            boolean derivedWeekly = value.derivedWeekly;
            if (encodeDefaults2 || derivedWeekly) {
                output.encodeBooleanElement(descriptor, 5, derivedWeekly);
            }
            boolean encodeDefaults3 = output.shouldEncodeElementDefault(descriptor);
            Integer derivedDailyDays = value.derivedDailyDays;
            if (encodeDefaults3 || derivedDailyDays != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, derivedDailyDays);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Target) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Returned in descriptor order. anchor and derivedDailyDays are wrapped as nullable to
            // match their nullable decode and encode calls.
            KSerializer periodSerializer = Target.$childSerializers[1];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer anchorSerializer = BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE);
            KSerializer dailyDaysSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            return new KSerializer[]{StringSerializer.INSTANCE, periodSerializer, intSerializer, DoubleSerializer.INSTANCE, anchorSerializer, BooleanSerializer.INSTANCE, dailyDaysSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerialHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands out the single $serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
