/*
 * Describes when a task is due or planned and converts that description to and from
 * kotlinx.serialization form. It holds optional due and planned dates, a planned time of day, an
 * estimate in minutes and a latePlan flag. Every field is optional and is null or false unless
 * supplied. $serializer writes a field only when it differs from that default, and the field-mask
 * constructor restores whatever was left out on decode. In each constructor, minutes is set to the
 * same Integer as estimateMinutes.
 */
package app.rallevo.core;

import P2.D_2;
import P2.K_2;
import P2.b0_2;
import P2.d0_2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

@Serializable
public final class TaskSpec {
    public final LocalDate dueDate;
    public final LocalDate plannedDate;
    public final LocalTime plannedTime;
    public final Integer estimateMinutes;
    /** The estimate under the name the store reads. */
    public final Integer minutes;
    public final boolean latePlan;

    /**
     * Bits 1, 2 and 16 of i keep the source's dueDate, plannedDate and latePlan instead of the
     * passed values. plannedTime and estimateMinutes are always taken from the source, so copy
     * cannot change them. For example, copy(spec, d, null, false, 18) sets dueDate to d and keeps
     * the other four fields.
     */
    public static TaskSpec copy(TaskSpec taskSpec, LocalDate dueDate, LocalDate plannedDate, boolean latePlan, int i) {
        if ((i & 1) != 0) {
            dueDate = taskSpec.dueDate;
        }
        if ((i & 2) != 0) {
            plannedDate = taskSpec.plannedDate;
        }
        LocalTime localTime = taskSpec.plannedTime;
        Integer num = taskSpec.estimateMinutes;
        if ((i & 16) != 0) {
            latePlan = taskSpec.latePlan;
        }
        taskSpec.getClass();
        return new TaskSpec(dueDate, plannedDate, localTime, num, latePlan);
    }

    /**
     * Bits 1, 2, 4 and 8 of i replace the matching argument with null, and latePlan is always
     * false here.
     */
    public TaskSpec(LocalDate dueDate, LocalDate plannedDate, LocalTime plannedTime, Integer num, int i) {
        this((i & 1) != 0 ? null : dueDate, (i & 2) != 0 ? null : plannedDate, (i & 4) != 0 ? null : plannedTime, (i & 8) != 0 ? null : num, false);
    }

    /** The default spec: no dates, time or estimate, and no late plan. */
    public TaskSpec() {
        // 15 is 1 | 2 | 4 | 8, so all four nullable fields become null.
        this(null, null, null, null, 15);
    }

    public TaskSpec(LocalDate dueDate, LocalDate plannedDate, LocalTime plannedTime, Integer num, boolean latePlan) {
        this.dueDate = dueDate;
        this.plannedDate = plannedDate;
        this.plannedTime = plannedTime;
        this.estimateMinutes = num;
        // minutes takes the same value, but equals, hashCode and toString look only at
        // estimateMinutes.
        this.minutes = this.estimateMinutes;
        this.latePlan = latePlan;
    }

    // Deserialization constructor; the bits of i mark which fields were present.
    public TaskSpec(int i, LocalDate due, LocalDate planned, LocalTime localTime, Integer num, boolean late) {
        // No element is required. Each missing bit yields null, or false for latePlan, the same
        // values the serializer skips. A mask of 0 therefore decodes to a spec equal to new
        // TaskSpec(), and both branches below keep minutes equal to estimateMinutes.
        if ((i & 1) == 0) {
            this.dueDate = null;
        } else {
            this.dueDate = due;
        }
        if ((i & 2) == 0) {
            this.plannedDate = null;
        } else {
            this.plannedDate = planned;
        }
        if ((i & 4) == 0) {
            this.plannedTime = null;
        } else {
            this.plannedTime = localTime;
        }
        if ((i & 8) == 0) {
            this.estimateMinutes = null;
            this.minutes = this.estimateMinutes;
        } else {
            this.estimateMinutes = num;
            this.minutes = this.estimateMinutes;
        }
        if ((i & 16) == 0) {
            this.latePlan = false;
        } else {
            this.latePlan = late;
        }
    }

    /**
     * Compares the five declared values in order; minutes is left out because every constructor
     * sets it from estimateMinutes.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskSpec)) {
            return false;
        }
        TaskSpec taskSpec = (TaskSpec) other;
        LocalDate localDate = taskSpec.dueDate;
        LocalDate localDate1 = this.dueDate;
        return i_2.a(localDate1, localDate) && i_2.a(this.plannedDate, taskSpec.plannedDate) && i_2.a(this.plannedTime, taskSpec.plannedTime) && i_2.a(this.estimateMinutes, taskSpec.estimateMinutes) && this.latePlan == taskSpec.latePlan;
    }

    /**
     * Folds the five fields with multiplier 31 in the same order as equals, with nulls counting as
     * 0.
     */
    public final int hashCode() {
        LocalDate localDate = this.dueDate;
        int dueHash = (localDate == null ? 0 : localDate.hashCode()) * 31;
        LocalDate localDate2 = this.plannedDate;
        int plannedHash = (dueHash + (localDate2 == null ? 0 : localDate2.hashCode())) * 31;
        LocalTime localTime = this.plannedTime;
        int timeHash = (plannedHash + (localTime == null ? 0 : localTime.hashCode())) * 31;
        Integer num = this.estimateMinutes;
        return ((timeHash + (num != null ? num.hashCode() : 0)) * 31) + Boolean.hashCode(this.latePlan);
    }

    public final String toString() {
        return "TaskSpec(due=" + this.dueDate + ", planned=" + this.plannedDate + ", plannedTime=" + this.plannedTime + ", estimateMinutes=" + this.estimateMinutes + ", latePlan=" + this.latePlan + ")";
    }

    @d2.c_2
    public static final class $serializer implements D_2 {

        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The first two wire names, "due" and "planned", differ from the Java field names, so
            // stored data uses the shorter keys. All five elements get true, matching the
            // constructor's lack of a required bit.
            d0_2 generatedDescriptor = new d0_2("app.rallevo.core.TaskSpec", serializer, 5);
            generatedDescriptor.m("due", true);
            generatedDescriptor.m("planned", true);
            generatedDescriptor.m("plannedTime", true);
            generatedDescriptor.m("estimateMinutes", true);
            generatedDescriptor.m("latePlan", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }


        /**
         * Index order matches the descriptor: the first four serializers go through a.a_2.r0 for
         * the nullable dates, time and Integer, and latePlan uses P2.f_2.a.
         */
        public final KSerializer[] childSerializers() {
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            return new KSerializer[]{a.a_2.r0(localDateSerializer), a.a_2.r0(localDateSerializer), a.a_2.r0(LocalTimeSerializer.INSTANCE), a.a_2.r0(K_2.a), P2.f_2.a};
        }


        public final KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        private static final SerialDescriptor descriptor;

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        public final TaskSpec deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            O2.a_2 compositeDecoder = new O2.a_2(decoder.beginStructure(serialDescriptor));
            LocalDate localDate = null;
            LocalDate localDate2 = null;
            LocalTime localTime = null;
            Integer num = null;
            int i = 0;
            boolean late = false;
            boolean reading = true;
            // Each element read sets bit 1 << index. A stream with only planned and latePlan, for
            // example, gives 2 | 16 = 18, leaving due, plannedTime and the estimate null. Index -1
            // ends the loop, and any index above 4 throws UnknownFieldException.
            while (reading) {
                int index = compositeDecoder.u(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        localDate = (LocalDate) compositeDecoder.c(serialDescriptor, 0, LocalDateSerializer.INSTANCE, localDate);
                        i |= 1;
                    } else if (index == 1) {
                        localDate2 = (LocalDate) compositeDecoder.c(serialDescriptor, 1, LocalDateSerializer.INSTANCE, localDate2);
                        i |= 2;
                    } else if (index == 2) {
                        localTime = (LocalTime) compositeDecoder.c(serialDescriptor, 2, LocalTimeSerializer.INSTANCE, localTime);
                        i |= 4;
                    } else if (index == 3) {
                        num = (Integer) compositeDecoder.c(serialDescriptor, 3, K_2.a, num);
                        i |= 8;
                    } else {
                        if (index != 4) {
                            throw new UnknownFieldException(index);
                        }
                        late = compositeDecoder.f(serialDescriptor, 4);
                        i |= 16;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.z(serialDescriptor);
            return new TaskSpec(i, localDate, localDate2, localTime, num, late);
        }


        public final void serialize(Encoder encoder, TaskSpec value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            r_2 compositeEncoder = new r_2(encoder.beginStructure(serialDescriptor));
            // Null dates, time and estimate are skipped unless compositeEncoder.A(descriptor)
            // returns true, because the decoder restores them as null.
            if (compositeEncoder.A(serialDescriptor) || value.dueDate != null) {
                compositeEncoder.w(serialDescriptor, 0, LocalDateSerializer.INSTANCE, value.dueDate);
            }
            if (compositeEncoder.A(serialDescriptor) || value.plannedDate != null) {
                compositeEncoder.w(serialDescriptor, 1, LocalDateSerializer.INSTANCE, value.plannedDate);
            }
            if (compositeEncoder.A(serialDescriptor) || value.plannedTime != null) {
                compositeEncoder.w(serialDescriptor, 2, LocalTimeSerializer.INSTANCE, value.plannedTime);
            }
            if (compositeEncoder.A(serialDescriptor) || value.estimateMinutes != null) {
                compositeEncoder.w(serialDescriptor, 3, K_2.a, value.estimateMinutes);
            }
            // latePlan is written only when true, since false is the decoded default.
            if (compositeEncoder.A(serialDescriptor) || value.latePlan) {
                compositeEncoder.q(serialDescriptor, 4, value.latePlan);
            }
            compositeEncoder.z(serialDescriptor);
        }

        /**
         * Bridges untyped callers to the typed overload; a non-TaskSpec value fails the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TaskSpec) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer built in its static initializer.
         */
        public final KSerializer serializer() {
            return TaskSpec.$serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
