package app.rallevo.core;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.SerializerUtils;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import helpers.CollectionUtils;

import builtins.BuiltinSerializersKt;

import app.rallevo.core.AppointmentAction;
import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import support.Generated;

import json.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import mixing.HashMix;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class AppointmentChange {

    public static final Companion Companion = new Companion();

    public static final KSerializer[] serializers = { null, AppointmentAction.Companion.serializer(), null, null,
            null, MarkStatus.Companion.serializer(), null };

    public final long timestamp;
    /** When the change was made (epoch millis), under the name the backup check reads. */
    public final long changedAt;

    public final AppointmentAction action;

    public final LocalDate previousDate;

    public final LocalTime previousTime;

    public final int previousDuration;

    public final MarkStatus previousStatus;

    public final Attendance previousAttendance;

    // Used by the generated serializer; the first six fields are required, previousAttendance is optional.
    public AppointmentChange(int seen, long timestamp, AppointmentAction action, LocalDate previousDate,
            LocalTime previousTime, int previousDuration, MarkStatus previousStatus, Attendance previousAttendance) {
        if (63 != (seen & 0x3f)) {
            SerializerUtils.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timestamp = timestamp;
        this.changedAt = this.timestamp;
        this.action = action;
        this.previousDate = previousDate;
        this.previousTime = previousTime;
        this.previousDuration = previousDuration;
        this.previousStatus = previousStatus;
        if ((seen & 0x40) == 0) {
            this.previousAttendance = null;
        } else {
            this.previousAttendance = previousAttendance;
        }
    }

    public AppointmentChange(long timestamp, AppointmentAction action, LocalDate previousDate, LocalTime previousTime,
            int previousDuration, MarkStatus previousStatus, Attendance previousAttendance) {
        this.timestamp = timestamp;
        this.changedAt = this.timestamp;
        this.action = action;
        this.previousDate = previousDate;
        this.previousTime = previousTime;
        this.previousDuration = previousDuration;
        this.previousStatus = previousStatus;
        this.previousAttendance = previousAttendance;
    }

    public final Attendance getPreviousAttendance() {
        return previousAttendance;
    }

    public final LocalDate getPreviousDate() {
        return previousDate;
    }

    public final int getPreviousDuration() {
        return previousDuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppointmentChange)) {
            return false;
        }
        AppointmentChange change = (AppointmentChange) o;
        if (timestamp != change.timestamp) {
            return false;
        }
        if (action != change.action) {
            return false;
        }
        if (!Intrinsics.areEqual(previousDate, change.previousDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(previousTime, change.previousTime)) {
            return false;
        }
        if (previousDuration != change.previousDuration) {
            return false;
        }
        if (previousStatus != change.previousStatus) {
            return false;
        }
        return Intrinsics.areEqual(previousAttendance, change.previousAttendance);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(timestamp) * 31;
        int result1 = (action.hashCode() + result) * 31;
        int result2 = CollectionUtils.combine(previousDate, result1, 31);
        LocalTime time = previousTime;
        int result3 = (result2 + (time == null ? 0 : time.hashCode())) * 31;
        int result4 = HashMix.combine(previousDuration, result3, 31);
        MarkStatus status = previousStatus;
        int result5 = (result4 + (status == null ? 0 : status.hashCode())) * 31;
        Attendance attendance = previousAttendance;
        return result5 + (attendance != null ? attendance.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppointmentChange(at=" + timestamp + ", action=" + action + ", previousDate=" + previousDate
                + ", previousTime=" + previousTime + ", previousDuration=" + previousDuration + ", previousStatus="
                + previousStatus + ", previousAttendance=" + previousAttendance + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("app.rallevo.core.AppointmentChange", INSTANCE, 7);
            serialClassDescImpl.addElement("at", false);
            serialClassDescImpl.addElement("action", false);
            serialClassDescImpl.addElement("previousDate", false);
            serialClassDescImpl.addElement("previousTime", false);
            serialClassDescImpl.addElement("previousDuration", false);
            serialClassDescImpl.addElement("previousStatus", false);
            serialClassDescImpl.addElement("previousAttendance", true);
            descriptor = serialClassDescImpl;
        }

        private $serializer() {}

        @Override
        public final AppointmentChange deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            final KSerializer[] serializers = AppointmentChange.serializers;
            MarkStatus status = null;
            AppointmentAction action = null;
            LocalDate date = null;
            LocalTime time = null;
            long timestamp = 0L;
            int seen = 0;
            int duration = 0;
            boolean reading = true;
            Attendance attendance = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        timestamp = compositeDecoder.decodeLongElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        action = (AppointmentAction) compositeDecoder.decodeSerializableElement(descriptor, 1,
                                serializers[1], action);
                        seen |= 2;
                        break;
                    case 2:
                        date = (LocalDate) compositeDecoder.decodeSerializableElement(descriptor, 2,
                                LocalDateSerializer.INSTANCE, date);
                        seen |= 4;
                        break;
                    case 3:
                        time = (LocalTime) compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                                LocalTimeSerializer.INSTANCE, time);
                        seen |= 8;
                        break;
                    case 4:
                        duration = compositeDecoder.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        status = (MarkStatus) compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                                serializers[5], status);
                        seen |= 32;
                        break;
                    case 6:
                        attendance = (Attendance) compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                                Attendance.$serializer.INSTANCE, attendance);
                        seen |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new AppointmentChange(seen, timestamp, action, date, time, duration, status, attendance);
        }

        public final void serialize(Encoder encoder, AppointmentChange appointmentChange) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(appointmentChange, "value");
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder compositeEncoder = new CompositeEncoder(encoder.beginStructure(descriptor));
            compositeEncoder.encodeLongElement(descriptor, 0, appointmentChange.timestamp);
            final KSerializer[] serializers = AppointmentChange.serializers;
            compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1], appointmentChange.action);
            compositeEncoder.encodeSerializableElement(descriptor, 2, LocalDateSerializer.INSTANCE, appointmentChange.previousDate);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, LocalTimeSerializer.INSTANCE, appointmentChange.previousTime);
            compositeEncoder.encodeIntElement(4, appointmentChange.previousDuration, descriptor);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, serializers[5], appointmentChange.previousStatus);
            // The optional attendance is only written when set or when defaults are encoded.
            boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(descriptor);
            Attendance attendance = appointmentChange.previousAttendance;
            if (encodeDefaults || attendance != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Attendance.$serializer.INSTANCE, attendance);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AppointmentChange) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[] { LongSerializer.INSTANCE, AppointmentChange.serializers[1], LocalDateSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LocalTimeSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(AppointmentChange.serializers[5]), BuiltinSerializersKt.getNullable(Attendance.$serializer.INSTANCE) };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerUtils.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion
    {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** The occurrence's date before the change. */
    public final LocalDate getDate() {
        return this.previousDate;
    }

    /** The occurrence's length in minutes before the change. */
    public final int getDuration() {
        return this.previousDuration;
    }

    /** The attendance before the change. */
    public final Attendance getAttendance() {
        return this.previousAttendance;
    }
}
