package app.rallevo.core;

import annotations.Generated;

import builtins.SerializerExtensions;

import collections.CollectionUtils;

import kotlinx.serialization.encoding.CompositeDecoder;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import json.StructureEncoder;

import app.rallevo.ui2.LocalDateSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.PluginHelpers;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class CalendarImportRef {
    public static final Companion Companion = new Companion();
    public final String aid;
    /** The activity id under the name the backup check reads. */
    public final String activityId;
    public final CalendarBinding calendar;
    public final LocalDate date;
    public final boolean missing;
    public final boolean ignored;
    public final ExternalEvent candidate;
    public final long checkedAt;
    public final long lastSeenAt;
    /** The same flags and candidate under the names the import detail reads: refresh stopped (ignored), missing at the source, the external change waiting. */
    public final boolean refreshStopped;
    public final boolean missingAtSource;
    public final ExternalEvent externalChange;

    /** 复制条目并清空 candidate；mask 置位 16/64 时沿用原 ignored/checkedAt。 */
    public static CalendarImportRef copy$default(CalendarImportRef calendarImportRef, boolean missing, boolean ignored, long checkedAt, int mask) {
        boolean newIgnored = (mask & 16) != 0 ? calendarImportRef.ignored : ignored;
        long newCheckedAt = (mask & 64) != 0 ? calendarImportRef.checkedAt : checkedAt;
        String aid = calendarImportRef.aid;
        Intrinsics.checkNotNullParameter(aid, "aid");
        CalendarBinding calendar = calendarImportRef.calendar;
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        LocalDate date = calendarImportRef.date;
        Intrinsics.checkNotNullParameter(date, "date");
        return new CalendarImportRef(aid, calendar, date, missing, newIgnored, null, newCheckedAt, calendarImportRef.lastSeenAt);
    }

    public final ExternalEvent getCandidate() {
        return this.candidate;
    }

    public final long getCheckedAt() {
        return this.checkedAt;
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final long getLastSeenAt() {
        return this.lastSeenAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarImportRef)) {
            return false;
        }
        CalendarImportRef calendarImportRef = (CalendarImportRef) obj;
        if (!Intrinsics.areEqual(this.aid, calendarImportRef.aid) || !Intrinsics.areEqual(this.calendar, calendarImportRef.calendar) || !Intrinsics.areEqual(this.date, calendarImportRef.date) || this.missing != calendarImportRef.missing || this.ignored != calendarImportRef.ignored || !Intrinsics.areEqual(this.candidate, calendarImportRef.candidate) || this.checkedAt != calendarImportRef.checkedAt || this.lastSeenAt != calendarImportRef.lastSeenAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int aidHash = this.aid.hashCode() * 31;
        int calendarHash = (this.calendar.hashCode() + aidHash) * 31;
        int flagsHash = HashCombiner.hashBoolean(HashCombiner.hashBoolean(CollectionUtils.hashObject(this.date, calendarHash, 31), 31, this.missing), 31, this.ignored);
        ExternalEvent candidate = this.candidate;
        int checkedHash = HashCombiner.hashLong((flagsHash + (candidate == null ? 0 : candidate.hashCode())) * 31, 31, this.checkedAt);
        return Long.hashCode(this.lastSeenAt) + checkedHash;
    }

    @Override
    public final String toString() {
        return "CalendarImportRef(aid=" + this.aid + ", calendar=" + this.calendar + ", date=" + this.date + ", missing=" + this.missing + ", ignored=" + this.ignored + ", candidate=" + this.candidate + ", checkedAt=" + this.checkedAt + ", lastSeenAt=" + this.lastSeenAt + ")";
    }

    /** 反序列化构造：seenMask 标记已读到的字段，缺失的可选字段取默认值。 */
    public CalendarImportRef(int seenMask, String aid, CalendarBinding calendar, LocalDate date, boolean missing, boolean ignored, ExternalEvent candidate, long checkedAt, long lastSeenAt) {
        if (7 != (seenMask & 7)) {
            PluginHelpers.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.aid = aid;
        this.activityId = this.aid;
        this.calendar = calendar;
        this.date = date;
        if ((seenMask & 8) == 0) {
            this.missing = false;
        } else {
            this.missing = missing;
        }
        if ((seenMask & 16) == 0) {
            this.ignored = false;
        } else {
            this.ignored = ignored;
        }
        if ((seenMask & 32) == 0) {
            this.candidate = null;
        } else {
            this.candidate = candidate;
        }
        if ((seenMask & 64) == 0) {
            this.checkedAt = 0L;
        } else {
            this.checkedAt = checkedAt;
        }
        if ((seenMask & 128) == 0) {
            this.lastSeenAt = 0L;
        } else {
            this.lastSeenAt = lastSeenAt;
        }
        this.refreshStopped = this.ignored;
        this.missingAtSource = this.missing;
        this.externalChange = this.candidate;
    }

    public CalendarImportRef(String aid, CalendarBinding calendar, LocalDate date, boolean missing, boolean ignored, ExternalEvent candidate, long checkedAt, long lastSeenAt) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(date, "date");
        this.aid = aid;
        this.activityId = this.aid;
        this.calendar = calendar;
        this.date = date;
        this.missing = missing;
        this.ignored = ignored;
        this.candidate = candidate;
        this.checkedAt = checkedAt;
        this.lastSeenAt = lastSeenAt;
        this.refreshStopped = ignored;
        this.missingAtSource = missing;
        this.externalChange = candidate;
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pendingDocument = new PluginGeneratedSerialDescriptor("app.rallevo.core.CalendarImportRef", INSTANCE, 8);
            pendingDocument.addElement("aid", false);
            pendingDocument.addElement("calendar", false);
            pendingDocument.addElement("date", false);
            pendingDocument.addElement("missing", true);
            pendingDocument.addElement("ignored", true);
            pendingDocument.addElement("candidate", true);
            pendingDocument.addElement("checkedAt", true);
            pendingDocument.addElement("lastSeenAt", true);
            descriptor = pendingDocument;
        }

        @Override
        public final CalendarImportRef deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            int seenMask = 0;
            boolean missing = false;
            boolean ignored = false;
            String aid = null;
            CalendarBinding calendar = null;
            LocalDate date = null;
            ExternalEvent candidate = null;
            long checkedAt = 0L;
            long lastSeenAt = 0L;
            int reading = 1;
            while (reading != 0) {
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        aid = structure.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        calendar = (CalendarBinding) structure.decodeSerializableElement(descriptor, 1, CalendarBinding.$serializer.INSTANCE, calendar);
                        seenMask |= 2;
                        continue;
                    case 2:
                        date = (LocalDate) structure.decodeSerializableElement(descriptor, 2, LocalDateSerializer.INSTANCE, date);
                        seenMask |= 4;
                        continue;
                    case 3:
                        missing = structure.decodeBooleanElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        ignored = structure.decodeBooleanElement(descriptor, 4);
                        seenMask |= 16;
                        continue;
                    case 5:
                        candidate = (ExternalEvent) structure.decodeNullableSerializableElement(descriptor, 5, ExternalEvent.$serializer.INSTANCE, candidate);
                        seenMask |= 32;
                        continue;
                    case 6:
                        checkedAt = structure.decodeLongElement(descriptor, 6);
                        seenMask |= 64;
                        continue;
                    case 7:
                        lastSeenAt = structure.decodeLongElement(descriptor, 7);
                        seenMask |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            return new CalendarImportRef(seenMask, aid, calendar, date, missing, ignored, candidate, checkedAt, lastSeenAt);
        }

        public final void serialize(Encoder encoder, CalendarImportRef value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder structure = new StructureEncoder(encoder.beginStructure(descriptor));
            structure.encodeStringElement(descriptor, 0, value.aid);
            structure.encodeSerializableElement(descriptor, 1, CalendarBinding.$serializer.INSTANCE, value.calendar);
            structure.encodeSerializableElement(descriptor, 2, LocalDateSerializer.INSTANCE, value.date);
            boolean encodeMissing = structure.shouldEncodeElementDefault(descriptor);
            boolean missing = value.missing;
            if (encodeMissing || missing) {
                structure.encodeBooleanElement(descriptor, 3, missing);
            }
            boolean encodeIgnored = structure.shouldEncodeElementDefault(descriptor);
            boolean ignored = value.ignored;
            if (encodeIgnored || ignored) {
                structure.encodeBooleanElement(descriptor, 4, ignored);
            }
            boolean encodeCandidate = structure.shouldEncodeElementDefault(descriptor);
            ExternalEvent candidate = value.candidate;
            if (encodeCandidate || candidate != null) {
                structure.encodeNullableSerializableElement(descriptor, 5, ExternalEvent.$serializer.INSTANCE, candidate);
            }
            boolean encodeCheckedAt = structure.shouldEncodeElementDefault(descriptor);
            long checkedAt = value.checkedAt;
            if (encodeCheckedAt || checkedAt != 0L) {
                structure.encodeLongElement(descriptor, 6, checkedAt);
            }
            boolean encodeLastSeenAt = structure.shouldEncodeElementDefault(descriptor);
            long lastSeenAt = value.lastSeenAt;
            if (encodeLastSeenAt || lastSeenAt != 0L) {
                structure.encodeLongElement(descriptor, 7, lastSeenAt);
            }
            structure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (CalendarImportRef) obj);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer nullableCandidate = SerializerExtensions.nullableSerializer(ExternalEvent.$serializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = CalendarBinding.$serializer.INSTANCE;
            serializers[2] = LocalDateSerializer.INSTANCE;
            serializers[4] = serializers[3] = BooleanSerializer.INSTANCE;
            serializers[5] = nullableCandidate;
            serializers[7] = serializers[6] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** When the import was last checked (epoch millis). */
    public final long getImportedAt() {
        return this.checkedAt;
    }

    /** When the event was last seen in the calendar (epoch millis). */
    public final long getSeenAt() {
        return this.lastSeenAt;
    }

    /** The calendar event the import follows, when one is attached. */
    public final ExternalEvent getEvent() {
        return this.candidate;
    }
}
