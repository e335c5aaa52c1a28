/*
 * Holds an appointment's planning options as an immutable value with a kotlinx.serialization
 * serializer. The private fields() array, in declaration order, drives equals, hashCode, the
 * serializer's values and its defaults. These stay consistent as long as fields() lists every
 * field in the order that create reads them. The no-arg constructor defines the defaults the
 * serializer falls back on.
 */
package app.rallevo.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * How an appointment is planned: whether it is checked for conflicts, whether attendance is
 * tracked (and then completed automatically), its time zone, the minutes of preparation before
 * and of travel after it, and who takes part, notes and a link.
 */
public final class AppointmentPlan {
    public static final Companion Companion = new Companion();

    public final boolean checkConflicts;
    public final boolean trackAttendance;
    public final String zoneId;
    public final int leadMinutes;
    public final int followMinutes;
    public final String participants;
    public final String notes;
    public final String link;
    public final boolean autoComplete;

    public AppointmentPlan(boolean checkConflicts, boolean trackAttendance, String zoneId, int leadMinutes,
            int followMinutes, String participants, String notes, String link, boolean autoComplete) {
        Intrinsics.checkNotNullParameter(participants, "participants");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(link, "link");
        this.checkConflicts = checkConflicts;
        this.trackAttendance = trackAttendance;
        this.zoneId = zoneId;
        this.leadMinutes = leadMinutes;
        this.followMinutes = followMinutes;
        this.participants = participants;
        this.notes = notes;
        this.link = link;
        this.autoComplete = autoComplete;
    }

    /**
     * Defaults: conflicts are checked, every other flag is off, zoneId is null, both minute counts
     * are zero and the strings are empty.
     */
    public AppointmentPlan() {
        this(true, false, null, 0, 0, "", "", "", false);
    }

    /**
     * An imported event's plan in zoneId: not checked for conflicts. Bit 1 << k of mask gives
     * field k its default.
     */
    public AppointmentPlan(String zoneId, int mask) {
        // Only bit 4 is tested: with mask 4 zoneId becomes null, otherwise the argument is kept.
        // checkConflicts is false here, unlike in the no-arg constructor.
        this(false, false, (mask & 4) != 0 ? null : zoneId, 0, 0, "", "", "", false);
    }

    /**
     * Boxes the booleans and ints so that one array can be compared, hashed and handed to the
     * serializer.
     */
    private Object[] fields() {
        return new Object[]{checkConflicts, trackAttendance, zoneId, leadMinutes, followMinutes, participants, notes, link,
                autoComplete};
    }

    @Override
    public final boolean equals(Object obj) {
        // Arrays.equals compares the nine boxed values pairwise with equals, so a null zoneId
        // equals only another null zoneId.
        return this == obj || obj instanceof AppointmentPlan
                && java.util.Arrays.equals(fields(), ((AppointmentPlan) obj).fields());
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    @Override
    public final String toString() {
        return "AppointmentPlan(checkConflicts=" + checkConflicts + ", trackAttendance=" + trackAttendance + ", zoneId="
                + zoneId + ", leadMinutes=" + leadMinutes + ", followMinutes=" + followMinutes + ", participants="
                + participants + ", notes=" + notes + ", link=" + link + ", autoComplete=" + autoComplete + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends FieldsSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Mask 0 marks no field as required, and each field has a default taken from the
            // no-arg constructor.
            super("app.rallevo.core.AppointmentPlan", new String[]{"checkConflicts", "trackAttendance", "zoneId",
                    "leadMinutes", "followMinutes", "participants", "notes", "link", "autoComplete"}, 0);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer b = BooleanSerializer.INSTANCE;
            KSerializer s = StringSerializer.INSTANCE;
            // Only zoneId, index 2, gets a nullable wrapper. It is the one reference field the
            // constructor does not null-check.
            return new KSerializer[]{b, b, BuiltinSerializersKt.getNullable(s), IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, s, s, s, b};
        }

        @Override
        protected Object[] values(Object value) {
            return ((AppointmentPlan) value).fields();
        }

        @Override
        protected Object[] defaults(Object[] values) {
            // Ignores its argument and returns the field values of a new default instance.
            return new AppointmentPlan().fields();
        }

        @Override
        protected Object create(Object[] v) {
            // Unboxes indices 0, 1, 3, 4 and 8 into the primitive parameters.
            return new AppointmentPlan((Boolean) v[0], (Boolean) v[1], (String) v[2], (Integer) v[3], (Integer) v[4],
                    (String) v[5], (String) v[6], (String) v[7], (Boolean) v[8]);
        }
    }
}
