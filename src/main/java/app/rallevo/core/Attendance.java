/*
 * Records what happened at one appointment occurrence as an immutable value with a
 * kotlinx.serialization serializer. The three timestamps and the note pass through the
 * serializer's values and create hooks in field order. Equality and hashing cover all four fields.
 */
package app.rallevo.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Attendance of an appointment occurrence: when the user arrived, when it started and ended
 * (epoch milliseconds, each optional) and a note. Every field is optional and defaults to null.
 */
public final class Attendance {
    public static final Companion Companion = new Companion();

    public final Long arrivedAt;
    public final Long startedAt;
    public final Long endedAt;
    public final String note;

    /**
     * No argument is checked, so any combination of nulls is accepted.
     */
    public Attendance(Long arrivedAt, Long startedAt, Long endedAt, String note) {
        this.arrivedAt = arrivedAt;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.note = note;
    }

    public final Long getArrivedAt() {
        return arrivedAt;
    }

    public final Long getEndedAt() {
        return endedAt;
    }

    public final String getNote() {
        return note;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attendance)) {
            return false;
        }
        Attendance other = (Attendance) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two attendances with every field null
        // are equal.
        return Intrinsics.areEqual(arrivedAt, other.arrivedAt) && Intrinsics.areEqual(startedAt, other.startedAt)
                && Intrinsics.areEqual(endedAt, other.endedAt) && Intrinsics.areEqual(note, other.note);
    }

    @Override
    public final int hashCode() {
        // Objects.hash uses the same field order as equals and hashes a null field as 0.
        return java.util.Objects.hash(arrivedAt, startedAt, endedAt, note);
    }

    @Override
    public final String toString() {
        return "Attendance(arrivedAt=" + arrivedAt + ", startedAt=" + startedAt + ", endedAt=" + endedAt + ", note=" + note + ")";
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
            super("app.rallevo.core.Attendance", new String[]{"arrivedAt", "startedAt", "endedAt", "note"}, 0);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One nullable Long serializer is shared by the three timestamp slots, and the note
            // gets a nullable String serializer.
            KSerializer millis = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            return new KSerializer[]{millis, millis, millis, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        protected Object[] values(Object value) {
            Attendance attendance = (Attendance) value;
            return new Object[]{attendance.arrivedAt, attendance.startedAt, attendance.endedAt, attendance.note};
        }

        @Override
        protected Object[] defaults(Object[] values) {
            // A new four-element array, whose entries start as null in Java.
            return new Object[4];
        }

        @Override
        protected Object create(Object[] v) {
            // Casts each slot straight to its reference type. Nothing is unboxed, so null passes
            // through unchanged.
            return new Attendance((Long) v[0], (Long) v[1], (Long) v[2], (String) v[3]);
        }
    }
}
