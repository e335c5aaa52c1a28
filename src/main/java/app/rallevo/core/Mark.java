/*
 * Records a per-item mark: an optional status, an optional moved date, time and duration, an
 * optional all-day override and an optional attendance, plus a non-null appointmentHistory list,
 * all serializable through kotlinx.serialization. The static serializers array supplies the
 * serializers for status and appointmentHistory, and $serializer names the others directly;
 * descriptor indices 0 to 6 follow the element order set in its static block. deserialize gathers
 * the present elements into a bitmask, and the eight-argument constructor turns that into values
 * or defaults. serialize skips nulls and an empty history unless A on the wrapped encoder returns
 * true, and copy$default builds a changed copy from a subset of the fields.
 */
package app.rallevo.core;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import P2.b0_2;

import R2.r_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class Mark {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor. Only slots 0 (status) and 6 (appointmentHistory) hold
     * serializers; the rest are null because their elements use fixed serializers named in
     * $serializer.
     */
    public static final KSerializer[] serializers;
    /**
     * Non-null through the seven-argument constructor, and set to EmptyList.INSTANCE when the
     * element is absent from the input.
     */
    public final List appointmentHistory;
    public final Attendance attendance;
    public final Boolean allDayOverride;
    public final LocalDate movedDate;
    public final Integer movedDuration;
    public final LocalTime movedTime;
    public final MarkStatus status;

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Seven elements, all optional; the switch cases in deserialize, the array in
            // childSerializers and the steps in serialize all follow this index order.
            PluginGeneratedSerialDescriptor doc = new PluginGeneratedSerialDescriptor("app.rallevo.core.Mark", INSTANCE, 7);
            doc.addElement("status", true);
            doc.addElement("movedDate", true);
            doc.addElement("movedTime", true);
            doc.addElement("movedDuration", true);
            doc.addElement("allDayOverride", true);
            doc.addElement("attendance", true);
            doc.addElement("appointmentHistory", true);
            descriptor = doc;
        }

        private $serializer() {
        }

        @Override
        public final Mark deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // status and appointmentHistory are decoded through this shared array, so its slots
            // must line up with descriptor indices 0 and 6.
            KSerializer[] kSerializerArr = Mark.serializers;
            MarkStatus itemModel = null;
            List list = null;
            Boolean bool = null;
            Integer num = null;
            Attendance attendance = null;
            LocalTime localTime = null;
            LocalDate localDate = null;
            int i = 0;
            boolean z = true;
            // Loops until decodeElementIndex returns -1; each case stores its element and sets its
            // bit: status 1, movedDate 2, movedTime 4, movedDuration 8, allDayOverride 0x10,
            // attendance 0x20, appointmentHistory 0x40.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        itemModel = (MarkStatus) beginStructure.decodeNullableSerializableElement(descriptor2, 0, kSerializerArr[0], itemModel);
                        i |= 1;
                        break;
                    case 1:
                        localDate = (LocalDate) beginStructure.decodeNullableSerializableElement(descriptor2, 1, LocalDateSerializer.INSTANCE, localDate);
                        i |= 2;
                        break;
                    case 2:
                        localTime = (LocalTime) beginStructure.decodeNullableSerializableElement(descriptor2, 2, LocalTimeSerializer.INSTANCE, localTime);
                        i |= 4;
                        break;
                    case 3:
                        num = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, num);
                        i |= 8;
                        break;
                    case 4:
                        bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 4, BooleanSerializer.INSTANCE, bool);
                        i |= 0x10;
                        break;
                    case 5:
                        attendance = (Attendance) beginStructure.decodeNullableSerializableElement(descriptor2, 5, Attendance.$serializer.INSTANCE, attendance);
                        i |= 0x20;
                        break;
                    case 6:
                        // The history is the only element decoded without a nullable wrapper,
                        // which matches its non-null field.
                        list = (List) beginStructure.decodeSerializableElement(descriptor2, 6, kSerializerArr[6], list);
                        i |= 0x40;
                        break;
                    default:
                        // Indices outside 0..6 fail the decode.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: input with only movedDate and attendance gives i = 0x22, so those two keep
            // their decoded values, the other nullable fields become null and appointmentHistory
            // becomes the empty list.
            return new Mark(i, itemModel, localDate, localTime, num, bool, attendance, list);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = Mark.serializers;
            // The order matches the descriptor: slots 0 to 5 are wrapped as nullable, and slot 6
            // (the history list) is not.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(kSerializerArr[0]), BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Attendance.$serializer.INSTANCE), kSerializerArr[6]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        public void serialize(Encoder encoder, Mark value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = descriptor;
            r_2 beginStructure = new r_2(encoder.beginStructure(descriptor2));
            Companion companion = Mark.Companion;
            // Each nullable element is written when A on the wrapper returns true or the value is
            // non-null, so null fields are otherwise dropped from the output.
            if (beginStructure.A(descriptor2) || value.status != null) {
                beginStructure.w(descriptor2, 0, Mark.serializers[0], value.status);
            }
            if (beginStructure.A(descriptor2) || value.movedDate != null) {
                beginStructure.w(descriptor2, 1, LocalDateSerializer.INSTANCE, value.movedDate);
            }
            if (beginStructure.A(descriptor2) || value.movedTime != null) {
                beginStructure.w(descriptor2, 2, LocalTimeSerializer.INSTANCE, value.movedTime);
            }
            if (beginStructure.A(descriptor2) || value.movedDuration != null) {
                beginStructure.w(descriptor2, 3, IntSerializer.INSTANCE, value.movedDuration);
            }
            // allDayOverride is read through its getter here, which returns the same field.
            if (beginStructure.A(descriptor2) || value.getAllDayOverride() != null) {
                beginStructure.w(descriptor2, 4, BooleanSerializer.INSTANCE, value.getAllDayOverride());
            }
            if (beginStructure.A(descriptor2) || value.attendance != null) {
                beginStructure.w(descriptor2, 5, Attendance.$serializer.INSTANCE, value.attendance);
            }
            // The history is skipped when A returns false and it equals EmptyList.INSTANCE, the
            // same value the decoder restores for a missing element.
            if (beginStructure.A(descriptor2) || !Intrinsics.areEqual(value.appointmentHistory, EmptyList.INSTANCE)) {
                beginStructure.x(descriptor2, 6, Mark.serializers[6], value.appointmentHistory);
            }
            beginStructure.z(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Mark) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // Slot 0 takes MarkStatus's serializer from its companion, and slot 6 is built from
        // AppointmentChange's serializer for the history list.
        serializers = new KSerializer[]{MarkStatus.Companion.serializer(), null, null, null, null, null, new P2.c_2(AppointmentChange.$serializer.INSTANCE, 0)};
    }

    public Mark() {
        // Same state as decoding an empty object: every nullable field is null and the history is
        // empty.
        this(null, null, null, null, null, null, EmptyList.INSTANCE);
    }

    public Mark(MarkStatus itemModel, LocalDate localDate, LocalTime localTime, Integer num, Boolean bool, Attendance attendance, List appointmentHistory) {
        Intrinsics.checkNotNullParameter(appointmentHistory, "appointmentHistory");
        this.status = itemModel;
        this.movedDate = localDate;
        this.movedTime = localTime;
        this.movedDuration = num;
        this.allDayOverride = bool;
        this.attendance = attendance;
        this.appointmentHistory = appointmentHistory;
    }

    /**
     * Bits in i follow the descriptor indices: 1 keeps the existing status, 4 the existing
     * movedTime, 32 the existing attendance and 64 the existing history in place of the passed
     * arguments. movedDate, movedDuration and allDayOverride always come from mark. Example: i =
     * 1|32|64 = 97 with a new localTime changes only movedTime.
     */
    public static Mark copy$default(Mark mark, MarkStatus itemModel, LocalTime localTime, Attendance attendance, List list, int i) {
        if ((i & 1) != 0) {
            itemModel = mark.status;
        }
        MarkStatus itemModel2 = itemModel;
        LocalDate localDate = mark.movedDate;
        if ((i & 4) != 0) {
            localTime = mark.movedTime;
        }
        LocalTime localTime2 = localTime;
        Integer num = mark.movedDuration;
        Boolean bool = mark.allDayOverride;
        if ((i & 32) != 0) {
            attendance = mark.attendance;
        }
        Attendance attendance2 = attendance;
        if ((i & 64) != 0) {
            list = mark.appointmentHistory;
        }
        List list2 = list;
        mark.getClass();
        // Rejects a null history, which can only arrive through the list argument when bit 64 is
        // clear.
        Intrinsics.checkNotNullParameter(list2, "appointmentHistory");
        return new Mark(itemModel2, localDate, localTime2, num, bool, attendance2, list2);
    }

    public final Boolean getAllDayOverride() {
        return this.allDayOverride;
    }

    public final LocalTime getMovedTime() {
        return this.movedTime;
    }

    public final MarkStatus getStatus() {
        return this.status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mark)) {
            return false;
        }
        Mark mark = (Mark) obj;
        // status is compared by reference; the other fields use Intrinsics.areEqual, which treats
        // two nulls as equal.
        if (this.status != mark.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movedDate, mark.movedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movedTime, mark.movedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movedDuration, mark.movedDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allDayOverride, mark.allDayOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attendance, mark.attendance)) {
            return false;
        }
        return Intrinsics.areEqual(this.appointmentHistory, mark.appointmentHistory);
    }

    public final int hashCode() {
        MarkStatus itemModel = this.status;
        // Folds the seven fields in declaration order with factor 31, and a null counts as 0; for
        // Mark(), with every nullable field null, only appointmentHistory.hashCode() remains.
        int hashCode = (itemModel == null ? 0 : itemModel.hashCode()) * 31;
        LocalDate localDate = this.movedDate;
        int hashCode2 = (hashCode + (localDate == null ? 0 : localDate.hashCode())) * 31;
        LocalTime localTime = this.movedTime;
        int hashCode3 = (hashCode2 + (localTime == null ? 0 : localTime.hashCode())) * 31;
        Integer num = this.movedDuration;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.allDayOverride;
        int hashCode5 = (hashCode4 + (bool == null ? 0 : bool.hashCode())) * 31;
        Attendance attendance = this.attendance;
        return this.appointmentHistory.hashCode() + ((hashCode5 + (attendance != null ? attendance.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "Mark(status=" + this.status + ", movedDate=" + this.movedDate + ", movedTime=" + this.movedTime + ", movedDuration=" + this.movedDuration + ", allDayOverride=" + this.allDayOverride + ", attendance=" + this.attendance + ", appointmentHistory=" + this.appointmentHistory + ")";
    }

    /**
     * Decoding constructor: each bit of i tells whether the matching element was present, and a
     * clear bit replaces the passed value with null, or with EmptyList.INSTANCE for the history.
     */
    public Mark(int i, MarkStatus itemModel, LocalDate localDate, LocalTime localTime, Integer num, Boolean bool, Attendance attendance, List list) {
        if ((i & 1) == 0) {
            this.status = null;
        } else {
            this.status = itemModel;
        }
        if ((i & 2) == 0) {
            this.movedDate = null;
        } else {
            this.movedDate = localDate;
        }
        if ((i & 4) == 0) {
            this.movedTime = null;
        } else {
            this.movedTime = localTime;
        }
        if ((i & 8) == 0) {
            this.movedDuration = null;
        } else {
            this.movedDuration = num;
        }
        if ((i & 16) == 0) {
            this.allDayOverride = null;
        } else {
            this.allDayOverride = bool;
        }
        if ((i & 32) == 0) {
            this.attendance = null;
        } else {
            this.attendance = attendance;
        }
        if ((i & 64) == 0) {
            this.appointmentHistory = EmptyList.INSTANCE;
        } else {
            this.appointmentHistory = list;
        }
    }
}
