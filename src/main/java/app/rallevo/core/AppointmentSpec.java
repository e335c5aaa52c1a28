/*
 * Holds an appointment's duration, place and plan as an immutable value with a
 * kotlinx.serialization serializer, which nests AppointmentPlan's serializer for the plan field.
 * The no-arg constructor supplies the defaults used both by callers and by the serializer's
 * defaults hook.
 */
package app.rallevo.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** An appointment's length in minutes (1440 per all-day day), its place and its plan. */
public final class AppointmentSpec {
    public static final Companion Companion = new Companion();

    public final int durationMinutes;
    public final String place;
    public final AppointmentPlan plan;

    public AppointmentSpec(int durationMinutes, String place, AppointmentPlan plan) {
        // place and plan must be non-null. durationMinutes is not range-checked.
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.durationMinutes = durationMinutes;
        this.place = place;
        this.plan = plan;
    }

    /** One hour, no place, the default plan. */
    public AppointmentSpec() {
        this(60, "", new AppointmentPlan());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentSpec)) {
            return false;
        }
        AppointmentSpec other = (AppointmentSpec) obj;
        // plan is compared with AppointmentPlan.equals, which checks all nine of its fields.
        return durationMinutes == other.durationMinutes && place.equals(other.place) && plan.equals(other.plan);
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes together with factor 31. For the default spec: 60 * 31 = 1860,
        // plus the empty place's hash 0, times 31 gives 57660, and plan.hashCode() is added to
        // that.
        return (durationMinutes * 31 + place.hashCode()) * 31 + plan.hashCode();
    }

    @Override
    public final String toString() {
        return "AppointmentSpec(durationMinutes=" + durationMinutes + ", place=" + place + ", plan=" + plan + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends FieldsSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Mask 0 marks no field as required.
            super("app.rallevo.core.AppointmentSpec", new String[]{"durationMinutes", "place", "plan"}, 0);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, AppointmentPlan.$serializer.INSTANCE};
        }

        @Override
        protected Object[] values(Object value) {
            AppointmentSpec spec = (AppointmentSpec) value;
            return new Object[]{spec.durationMinutes, spec.place, spec.plan};
        }

        @Override
        protected Object[] defaults(Object[] values) {
            // Reads the defaults from a new default spec: 60 minutes, an empty place and a new
            // default plan.
            AppointmentSpec spec = new AppointmentSpec();
            return new Object[]{spec.durationMinutes, spec.place, spec.plan};
        }

        @Override
        protected Object create(Object[] v) {
            // Unboxes index 0 into the int duration.
            return new AppointmentSpec((Integer) v[0], (String) v[1], (AppointmentPlan) v[2]);
        }
    }
}
