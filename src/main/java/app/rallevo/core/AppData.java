package app.rallevo.core;

import runtime.CollectionSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import runtime.MapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import app.rallevo.ui2.AppDataSupplier;
import app.rallevo.ui2.Functions;
import app.rallevo.ui2.DataIndex;

import support.Generated;
import kotlin.Lazy;

import collections.EmptyList;
import collections.EmptyMap;
import collections.EmptySet;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import json.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import hashing.HashCombiner;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AppData {

    public static final Companion Companion = new Companion();

    public static final KSerializer[] serializers;

    public final int version;

    public final Settings settings;

    public final List categories;

    public final List<Activity> activities;

    public final List<LogEntry> logs;

    public final Map fired;

    public final Map snoozed;

    public final Set retiredCommands;

    public final Set deletedActivities;

    public final Set invalidatedCommands;

    public final List durationSessions;

    public final Lazy summaryHolder;

    public final Lazy statsHolder;

    static {
        StringSerializer stringSerializer;
        LongSerializer longSerializer;
        serializers = new KSerializer[] { null, null, new CollectionSerializer(Category.$serializer.INSTANCE, 0),
                new CollectionSerializer(Activity.$serializer.INSTANCE, 0),
                new CollectionSerializer(LogEntry.$serializer.INSTANCE, 0),
                new MapSerializer(stringSerializer = StringSerializer.INSTANCE, longSerializer = LongSerializer.INSTANCE, 1),
                new MapSerializer(stringSerializer, longSerializer, 1), new CollectionSerializer(stringSerializer, 2),
                new CollectionSerializer(stringSerializer, 2), new CollectionSerializer(stringSerializer, 2),
                new CollectionSerializer(DurationSession.$serializer.INSTANCE, 0) };
    }

    // Used by the generated serializer; seen holds one bit per decoded field and all of them are required.
    public AppData(int seen, int version, Settings settings, List categories, List activities, List logs, Map fired,
            Map snoozed, Set retiredCommands, Set deletedActivities, Set invalidatedCommands, List durationSessions) {
        if (2047 != (seen & 0x7ff)) {
            SerializerUtils.throwMissingFieldException(seen, 2047, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.settings = settings;
        this.categories = categories;
        this.activities = activities;
        this.logs = logs;
        this.fired = fired;
        this.snoozed = snoozed;
        this.retiredCommands = retiredCommands;
        this.deletedActivities = deletedActivities;
        this.invalidatedCommands = invalidatedCommands;
        this.durationSessions = durationSessions;
        summaryHolder = Functions.lazyOf(new AppDataSupplier(this, 0));
        statsHolder = Functions.lazyOf(new AppDataSupplier(this, 1));
    }

    public AppData(int version, Settings settings, List categories, List activities, List logs, Map fired,
            Map snoozed, Set retiredCommands, Set deletedActivities, Set invalidatedCommands, List durationSessions) {
        this.version = version;
        this.settings = settings;
        this.categories = categories;
        this.activities = activities;
        this.logs = logs;
        this.fired = fired;
        this.snoozed = snoozed;
        this.retiredCommands = retiredCommands;
        this.deletedActivities = deletedActivities;
        this.invalidatedCommands = invalidatedCommands;
        this.durationSessions = durationSessions;
        summaryHolder = Functions.lazyOf(new AppDataSupplier(this, 2));
        statsHolder = Functions.lazyOf(new AppDataSupplier(this, 3));
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public AppData(Settings settings, List categories, List activities, List logs, Map fired,
            Map snoozed, Set retiredCommands, Set deletedActivities, Set invalidatedCommands,
            List durationSessions, int mask) {
        this(1,
                (mask & 2) != 0
                        ? new Settings(Lang.AR, ThemeMode.SYSTEM, DayOfWeek.SATURDAY, LocalTime.of(20, 0), 0.75,
                                new NotifSettings(), null, false, new DayPreferences(), new SyncPreferences(),
                                new DisplayPreferences())
                        : settings,
                (mask & 4) != 0 ? EmptyList.INSTANCE : categories,
                (mask & 8) != 0 ? EmptyList.INSTANCE : activities,
                (mask & 0x10) != 0 ? EmptyList.INSTANCE : logs,
                (mask & 0x20) != 0 ? EmptyMap.INSTANCE : fired,
                (mask & 0x40) != 0 ? EmptyMap.INSTANCE : snoozed,
                (mask & 0x80) != 0 ? EmptySet.INSTANCE : retiredCommands,
                (mask & 0x100) != 0 ? EmptySet.INSTANCE : deletedActivities,
                (mask & 0x200) != 0 ? EmptySet.INSTANCE : invalidatedCommands,
                (mask & 0x400) != 0 ? EmptyList.INSTANCE : durationSessions);
    }

    // Copies data; every argument whose bit is set in mask is taken from data instead.
    public static AppData copy(AppData data, Settings settings, List categories, List activities, List logs,
            Map fired, Map snoozed, Set retiredCommands, Set deletedActivities, LinkedHashSet invalidatedCommands,
            List durationSessions, int mask) {
        int version = data.version;
        Settings newSettings = (mask & 2) != 0 ? data.settings : settings;
        List newCategories = (mask & 4) != 0 ? data.categories : categories;
        List newActivities = (mask & 8) != 0 ? data.activities : activities;
        List newLogs = (mask & 0x10) != 0 ? data.logs : logs;
        Map newFired = (mask & 0x20) != 0 ? data.fired : fired;
        Map newSnoozed = (mask & 0x40) != 0 ? data.snoozed : snoozed;
        Set newRetiredCommands = (mask & 0x80) != 0 ? data.retiredCommands : retiredCommands;
        Set newDeletedActivities = (mask & 0x100) != 0 ? data.deletedActivities : deletedActivities;
        Set newInvalidatedCommands = (mask & 0x200) != 0 ? data.invalidatedCommands : invalidatedCommands;
        List newDurationSessions = (mask & 0x400) != 0 ? data.durationSessions : durationSessions;
        return new AppData(version, newSettings, newCategories, newActivities, newLogs, newFired, newSnoozed,
                newRetiredCommands, newDeletedActivities, newInvalidatedCommands, newDurationSessions);
    }

    public final List<Activity> getActivities() {
        return activities;
    }

    public final List getCategories() {
        return categories;
    }

    public final DataIndex getSummary() {
        return (DataIndex) summaryHolder.getValue();
    }

    public final List<LogEntry> getLogs() {
        return logs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppData)) {
            return false;
        }
        AppData data = (AppData) o;
        if (version != data.version) {
            return false;
        }
        if (!Intrinsics.areEqual(settings, data.settings)) {
            return false;
        }
        if (!Intrinsics.areEqual(categories, data.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(activities, data.activities)) {
            return false;
        }
        if (!Intrinsics.areEqual(logs, data.logs)) {
            return false;
        }
        if (!Intrinsics.areEqual(fired, data.fired)) {
            return false;
        }
        if (!Intrinsics.areEqual(snoozed, data.snoozed)) {
            return false;
        }
        if (!Intrinsics.areEqual(retiredCommands, data.retiredCommands)) {
            return false;
        }
        if (!Intrinsics.areEqual(deletedActivities, data.deletedActivities)) {
            return false;
        }
        if (!Intrinsics.areEqual(invalidatedCommands, data.invalidatedCommands)) {
            return false;
        }
        return Intrinsics.areEqual(durationSessions, data.durationSessions);
    }

    public final Settings getSettings() {
        return settings;
    }

    public final int getVersion() {
        return version;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(version) * 31;
        int result1 = (settings.hashCode() + result) * 31;
        int result2 = HashCombiner.combine(categories, result1, 31);
        int result3 = HashCombiner.combine(activities, result2, 31);
        int result4 = HashCombiner.combine(logs, result3, 31);
        int result5 = (fired.hashCode() + result4) * 31;
        int result6 = (snoozed.hashCode() + result5) * 31;
        int result7 = (retiredCommands.hashCode() + result6) * 31;
        int result8 = (deletedActivities.hashCode() + result7) * 31;
        int result9 = (invalidatedCommands.hashCode() + result8) * 31;
        return durationSessions.hashCode() + result9;
    }

    @Override
    public final String toString() {
        return "AppData(version=" + version + ", settings=" + settings + ", categories=" + categories
                + ", activities=" + activities + ", logs=" + logs + ", fired=" + fired + ", snoozed=" + snoozed
                + ", retiredCommands=" + retiredCommands + ", deletedActivities=" + deletedActivities
                + ", invalidatedCommands=" + invalidatedCommands + ", durationSessions=" + durationSessions + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("app.rallevo.core.AppData", INSTANCE, 11);
            serialClassDescImpl.addElement("version", false);
            serialClassDescImpl.addElement("settings", false);
            serialClassDescImpl.addElement("categories", false);
            serialClassDescImpl.addElement("activities", false);
            serialClassDescImpl.addElement("logs", false);
            serialClassDescImpl.addElement("fired", false);
            serialClassDescImpl.addElement("snoozed", false);
            serialClassDescImpl.addElement("retiredCommands", false);
            serialClassDescImpl.addElement("deletedActivities", false);
            serialClassDescImpl.addElement("invalidatedCommands", false);
            serialClassDescImpl.addElement("durationSessions", false);
            descriptor = serialClassDescImpl;
        }

        private $serializer() {}

        @Override
        public final AppData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            final KSerializer[] serializers = AppData.serializers;
            Settings settings = null;
            List categories = null;
            List activities = null;
            List logs = null;
            Map fired = null;
            Map snoozed = null;
            Set retiredCommands = null;
            Set deletedActivities = null;
            Set invalidatedCommands = null;
            List durationSessions = null;
            int seen = 0;
            int version = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        version = compositeDecoder.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        settings = (Settings) compositeDecoder.decodeSerializableElement(descriptor, 1,
                                Settings.$serializer.INSTANCE, settings);
                        seen |= 2;
                        break;
                    case 2:
                        categories = (List) compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2],
                                categories);
                        seen |= 4;
                        break;
                    case 3:
                        activities = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3],
                                activities);
                        seen |= 8;
                        break;
                    case 4:
                        logs = (List) compositeDecoder.decodeSerializableElement(descriptor, 4, serializers[4], logs);
                        seen |= 16;
                        break;
                    case 5:
                        fired = (Map) compositeDecoder.decodeSerializableElement(descriptor, 5, serializers[5], fired);
                        seen |= 32;
                        break;
                    case 6:
                        snoozed = (Map) compositeDecoder.decodeSerializableElement(descriptor, 6, serializers[6],
                                snoozed);
                        seen |= 64;
                        break;
                    case 7:
                        retiredCommands = (Set) compositeDecoder.decodeSerializableElement(descriptor, 7,
                                serializers[7], retiredCommands);
                        seen |= 128;
                        break;
                    case 8:
                        deletedActivities = (Set) compositeDecoder.decodeSerializableElement(descriptor, 8,
                                serializers[8], deletedActivities);
                        seen |= 256;
                        break;
                    case 9:
                        invalidatedCommands = (Set) compositeDecoder.decodeSerializableElement(descriptor, 9,
                                serializers[9], invalidatedCommands);
                        seen |= 512;
                        break;
                    case 10:
                        durationSessions = (List) compositeDecoder.decodeSerializableElement(descriptor, 10,
                                serializers[10], durationSessions);
                        seen |= 1024;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new AppData(seen, version, settings, categories, activities, logs, fired, snoozed,
                    retiredCommands, deletedActivities, invalidatedCommands, durationSessions);
        }

        public final void serialize(Encoder encoder, AppData appData) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(appData, "value");
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder compositeEncoder = new CompositeEncoder(encoder.beginStructure(descriptor));
            compositeEncoder.encodeIntElement(0, appData.version, descriptor);
            compositeEncoder.encodeSerializableElement(descriptor, 1, Settings.$serializer.INSTANCE, appData.settings);
            final KSerializer[] serializers = AppData.serializers;
            compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2], appData.categories);
            compositeEncoder.encodeSerializableElement(descriptor, 3, serializers[3], appData.activities);
            compositeEncoder.encodeSerializableElement(descriptor, 4, serializers[4], appData.logs);
            compositeEncoder.encodeSerializableElement(descriptor, 5, serializers[5], appData.fired);
            compositeEncoder.encodeSerializableElement(descriptor, 6, serializers[6], appData.snoozed);
            compositeEncoder.encodeSerializableElement(descriptor, 7, serializers[7], appData.retiredCommands);
            compositeEncoder.encodeSerializableElement(descriptor, 8, serializers[8], appData.deletedActivities);
            compositeEncoder.encodeSerializableElement(descriptor, 9, serializers[9], appData.invalidatedCommands);
            compositeEncoder.encodeSerializableElement(descriptor, 10, serializers[10], appData.durationSessions);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AppData) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[] { IntSerializer.INSTANCE, Settings.$serializer.INSTANCE, AppData.serializers[2], AppData.serializers[3], AppData.serializers[4], AppData.serializers[5], AppData.serializers[6], AppData.serializers[7], AppData.serializers[8], AppData.serializers[9], AppData.serializers[10] };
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
}
