/*
 * Records one change to a required amount and supports kotlinx.serialization. It holds the date of
 * the change, the amount, an optional date and reason, and a derived flag. Unlike DailyBinding and
 * DayPreferences, this record treats every element as required. The descriptor marks all five as
 * non-optional, serialize passes all five to the output each time with nulls included, and the
 * mask constructor rejects any input missing one. amount is a copy of required set in both
 * constructors, so readers may use either name.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import P2.b0_2;

import R2.r_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import collections.CollectionUtils;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.rallevo.ui2.LocalDateSerializer;

import r2.Intrinsics;

@Serializable
public final class DebtChange {
    public static final Companion Companion = new Companion();

    public final LocalDate date;

    /**
     * Serialized as previousRequired. The serial names and toString labels (previousDate,
     * previousSource, previousDerived) also differ from the other field names.
     */
    public final double required;
    /** The changed amount under the name the planner and the backup check read. */
    public final double amount;

    /**
     * Nullable: it is encoded through a nullable LocalDateSerializer and is passed to the output
     * even when null.
     */
    public final LocalDate requiredDate;

    public final String requiredReason;

    public final boolean requiredDerived;

    public DebtChange(LocalDate date, double required, LocalDate requiredDate, String requiredReason, boolean requiredDerived) {
        this.date = date;
        this.required = required;
        // Set from required after that field is stored, so amount always equals required; equals,
        // hashCode and toString use only required.
        this.amount = this.required;
        this.requiredDate = requiredDate;
        this.requiredReason = requiredReason;
        this.requiredDerived = requiredDerived;
    }

    // Used by the serializer: all five fields must be present in the input.
    public DebtChange(int mask, LocalDate date, double required, LocalDate requiredDate, String requiredReason, boolean requiredDerived) {
        // 31 is bits 1 through 16, one per element, so even previousDate and previousSource must
        // appear, if only as null. For example, mask 27 lacks bit 4 (previousDate) and is
        // rejected, because the call is followed by throw null.
        if (31 != (mask & 31)) {
            b0_2.j(mask, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.date = date;
        this.required = required;
        // Kept in step with required here, just as in the other constructor.
        this.amount = this.required;
        this.requiredDate = requiredDate;
        this.requiredReason = requiredReason;
        this.requiredDerived = requiredDerived;
    }

    public final LocalDate getRequiredDate() {
        return this.requiredDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebtChange)) {
            return false;
        }
        DebtChange debtChange = (DebtChange) other;
        // required is compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 are
        // unequal. The other fields go through Intrinsics.a, and amount is left out because it
        // mirrors required.
        return Intrinsics.a(this.date, debtChange.date) && Double.compare(this.required, debtChange.required) == 0 && Intrinsics.a(this.requiredDate, debtChange.requiredDate) && Intrinsics.a(this.requiredReason, debtChange.requiredReason) && this.requiredDerived == debtChange.requiredDerived;
    }

    @Override
    public final int hashCode() {
        // date's hash times 31 is mixed with required by CollectionUtils.mixDouble. requiredDate
        // and requiredReason are then folded in with 31, each contributing 0 if null, and
        // requiredDerived's hash is added last.
        int mixed = CollectionUtils.mixDouble(this.required, this.date.hashCode() * 31, 31);
        LocalDate previousDate = this.requiredDate;
        int result = (mixed + (previousDate == null ? 0 : previousDate.hashCode())) * 31;
        String reason = this.requiredReason;
        return Boolean.hashCode(this.requiredDerived) + ((result + (reason != null ? reason.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        LocalDate date = this.date;
        double required = this.required;
        LocalDate previousDate = this.requiredDate;
        String reason = this.requiredReason;
        boolean derived = this.requiredDerived;
        StringBuilder sb = new StringBuilder();
        sb.append("DebtChange(date=");
        sb.append(date);
        // The previousRequired label shows the required value, in line with the serial names.
        sb.append(", previousRequired=");
        sb.append(required);
        sb.append(", previousDate=");
        sb.append(previousDate);
        sb.append(", previousSource=");
        sb.append(reason);
        sb.append(", previousDerived=");
        sb.append(derived);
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.DebtChange", $serializer, 5);
            // Every element is registered as non-optional (false), and the mask constructor
            // enforces this by requiring mask 31.
            pluginGeneratedSerialDescriptor.addElement("date", false);
            pluginGeneratedSerialDescriptor.addElement("previousRequired", false);
            pluginGeneratedSerialDescriptor.addElement("previousDate", false);
            pluginGeneratedSerialDescriptor.addElement("previousSource", false);
            pluginGeneratedSerialDescriptor.addElement("previousDerived", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            // Order matches the element indexes: date, previousRequired, nullable previousDate,
            // nullable previousSource, then previousDerived.
            return new KSerializer[]{localDateSerializer, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(localDateSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public DebtChange deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            LocalDate date = null;
            boolean derived = false;
            String reason = null;
            double required = 0.0d;
            LocalDate previousDate = null;
            int mask = 0;
            boolean reading = true;
            // Reads until -1. Elements may come in any order, and an index above 4 throws
            // UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    date = (LocalDate) composite.decodeSerializableElement(desc, 0, LocalDateSerializer.INSTANCE, date);
                    mask |= 1;
                } else if (index == 1) {
                    required = composite.decodeDoubleElement(desc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    // An explicit null still sets bit 4, so null is an accepted value but a
                    // missing element is not.
                    previousDate = (LocalDate) composite.decodeNullableSerializableElement(desc, 2, LocalDateSerializer.INSTANCE, previousDate);
                    mask |= 4;
                } else if (index == 3) {
                    reason = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, reason);
                    mask |= 8;
                } else {
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    derived = composite.decodeBooleanElement(desc, 4);
                    mask |= 16;
                }
            }
            composite.endStructure(desc);
            // Missing elements leave their bits clear, and the constructor then rejects the mask.
            return new DebtChange(mask, date, required, previousDate, reason, derived);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, DebtChange value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            r_2 output = new r_2(encoder.beginStructure(desc));
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            // All five elements are passed to the output with no default check, which is what lets
            // the output satisfy the full-mask requirement when it is read back.
            output.x(desc, 0, localDateSerializer, value.date);
            output.r(desc, 1, value.required);
            // Nullable elements are passed to output.w without a null check, unlike DailyBinding's
            // optional elements, so a null requiredDate or requiredReason is still handed to the
            // encoder.
            output.w(desc, 2, localDateSerializer, value.requiredDate);
            output.w(desc, 3, StringSerializer.INSTANCE, value.requiredReason);
            output.q(desc, 4, value.requiredDerived);
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method; any other type fails the cast.
            serialize(encoder, (DebtChange) o);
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

    /** The date the changed amount is due (requiredDate). */
    public final LocalDate getEffectiveDate() {
        // May return null, since requiredDate is nullable in serial form.
        return this.requiredDate;
    }
}
