/*
 * Holds an immutable set of notification preferences and converts it to and from
 * kotlinx.serialization formats. The preferences cover a master switch, activity reminders, a
 * quiet-hours window, daily and weekly summaries with their times and day, a smart flag, a default
 * time, a snooze length and a private-details flag. Property index n (0 to 13) is tied to mask bit
 * 1 << n in copy$default, in the mask constructor and in deserialize. The default values appear in
 * three places: the no-argument constructor, the mask constructor and the omission checks in
 * serialize. These three must stay in step, or a round trip will change values.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;

import P2.D_2;
import P2.K_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import common.HashMix;

import java.time.DayOfWeek;
import java.time.LocalTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

import app.rallevo.ui2.LocalTimeSerializer;

import util.HashCombiner;

@Serializable
public final class NotifSettings {
    /**
     * Its only member, serializer(), returns the singleton $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final boolean activityReminders;
    public final LocalTime defaultTime;
    public final boolean dailySummary;
    public final LocalTime dailyTime;
    public final boolean enabled;
    /**
     * Has one slot per property index (14 slots). Only slot 8, weeklyDay, is filled, built by
     * b0_2.e from the enum's qualified name and DayOfWeek.values(). childSerializers, deserialize
     * and serialize all read slot 8 from here, while every other slot stays null.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, null, b0_2.e("java.time.DayOfWeek", DayOfWeek.values()), null, null, null, null, null};
    public final boolean privateDetails;
    public final LocalTime quietFrom;
    public final boolean quietOn;
    public final LocalTime quietTo;
    /**
     * No range check is applied, so zero, negative or very large minute counts are stored as
     * given.
     */
    public final int snoozeMinutes;
    public final boolean smart;
    public final boolean weeklySummary;
    public final DayOfWeek weeklyDay;
    public final LocalTime weeklyTime;

    // Each bit set in mask takes that property from notifSettings instead of the passed value.
    public static NotifSettings copy$default(NotifSettings notifSettings, boolean enabled, boolean activityReminders, boolean quietOn, LocalTime quietFrom, LocalTime quietTo, boolean dailySummary, LocalTime dailyTime, boolean weeklySummary, DayOfWeek weeklyDay, LocalTime weeklyTime, boolean smart, LocalTime defaultTime, int snoozeMinutes, boolean privateDetails, int mask) {
        boolean newEnabled;
        boolean newActivityReminders;
        boolean newQuietOn;
        LocalTime newQuietFrom;
        LocalTime newQuietTo;
        boolean newDailySummary;
        LocalTime newDailyTime;
        boolean newWeeklySummary;
        DayOfWeek newWeeklyDay;
        LocalTime newWeeklyTime;
        boolean newSmart;
        LocalTime newDefaultTime;
        int newSnoozeMinutes;
        boolean newPrivateDetails;
        // Bit n covers the property at constructor position n. For example, mask 4097 (1 | 4096)
        // keeps enabled and snoozeMinutes from notifSettings and takes the other twelve values
        // from the arguments.
        if ((mask & 1) != 0) {
            newEnabled = notifSettings.enabled;
        } else {
            newEnabled = enabled;
        }
        if ((mask & 2) != 0) {
            newActivityReminders = notifSettings.activityReminders;
        } else {
            newActivityReminders = activityReminders;
        }
        if ((mask & 4) != 0) {
            newQuietOn = notifSettings.quietOn;
        } else {
            newQuietOn = quietOn;
        }
        if ((mask & 8) != 0) {
            newQuietFrom = notifSettings.quietFrom;
        } else {
            newQuietFrom = quietFrom;
        }
        if ((mask & 16) != 0) {
            newQuietTo = notifSettings.quietTo;
        } else {
            newQuietTo = quietTo;
        }
        if ((mask & 32) != 0) {
            newDailySummary = notifSettings.dailySummary;
        } else {
            newDailySummary = dailySummary;
        }
        if ((mask & 64) != 0) {
            newDailyTime = notifSettings.dailyTime;
        } else {
            newDailyTime = dailyTime;
        }
        if ((mask & 128) != 0) {
            newWeeklySummary = notifSettings.weeklySummary;
        } else {
            newWeeklySummary = weeklySummary;
        }
        if ((mask & 256) != 0) {
            newWeeklyDay = notifSettings.weeklyDay;
        } else {
            newWeeklyDay = weeklyDay;
        }
        if ((mask & 512) != 0) {
            newWeeklyTime = notifSettings.weeklyTime;
        } else {
            newWeeklyTime = weeklyTime;
        }
        if ((mask & 1024) != 0) {
            newSmart = notifSettings.smart;
        } else {
            newSmart = smart;
        }
        if ((mask & 2048) != 0) {
            newDefaultTime = notifSettings.defaultTime;
        } else {
            newDefaultTime = defaultTime;
        }
        if ((mask & 4096) != 0) {
            newSnoozeMinutes = notifSettings.snoozeMinutes;
        } else {
            newSnoozeMinutes = snoozeMinutes;
        }
        if ((mask & 8192) != 0) {
            newPrivateDetails = notifSettings.privateDetails;
        } else {
            newPrivateDetails = privateDetails;
        }
        i_2.e(newQuietFrom, "quietFrom");
        i_2.e(newQuietTo, "quietTo");
        i_2.e(newDailyTime, "dailyTime");
        i_2.e(newWeeklyDay, "weeklyDay");
        i_2.e(newWeeklyTime, "weeklyTime");
        i_2.e(newDefaultTime, "defaultTime");
        return new NotifSettings(newEnabled, newActivityReminders, newQuietOn, newQuietFrom, newQuietTo, newDailySummary, newDailyTime, newWeeklySummary, newWeeklyDay, newWeeklyTime, newSmart, newDefaultTime, newSnoozeMinutes, newPrivateDetails);
    }

    /**
     * Compares all 14 properties in constructor order and returns at the first difference.
     * Booleans and snoozeMinutes use ==, and weeklyDay uses identity, which is enough because each
     * DayOfWeek constant is a single instance. The class is final, so the instanceof test accepts
     * only NotifSettings.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifSettings)) {
            return false;
        }
        NotifSettings notifSettings = (NotifSettings) obj;
        if (this.enabled != notifSettings.enabled) {
            return false;
        }
        if (this.activityReminders != notifSettings.activityReminders) {
            return false;
        }
        if (this.quietOn != notifSettings.quietOn) {
            return false;
        }
        if (!i_2.a(this.quietFrom, notifSettings.quietFrom)) {
            return false;
        }
        if (!i_2.a(this.quietTo, notifSettings.quietTo)) {
            return false;
        }
        if (this.dailySummary != notifSettings.dailySummary) {
            return false;
        }
        if (!i_2.a(this.dailyTime, notifSettings.dailyTime)) {
            return false;
        }
        if (this.weeklySummary != notifSettings.weeklySummary) {
            return false;
        }
        if (this.weeklyDay != notifSettings.weeklyDay) {
            return false;
        }
        if (!i_2.a(this.weeklyTime, notifSettings.weeklyTime)) {
            return false;
        }
        if (this.smart != notifSettings.smart) {
            return false;
        }
        if (!i_2.a(this.defaultTime, notifSettings.defaultTime)) {
            return false;
        }
        if (this.snoozeMinutes != notifSettings.snoozeMinutes) {
            return false;
        }
        if (this.privateDetails != notifSettings.privateDetails) {
            return false;
        }
        return true;
    }

    /**
     * Folds the properties in the same order equals checks them, with multiplier 31, so objects
     * equal under equals hash alike. weeklyDay contributes the enum's identity-based hashCode,
     * which can differ from one JVM run to the next, so this value is only stable within a
     * process.
     */
    @Override
    public final int hashCode() {
        int hash = HashCombiner.combine(HashCombiner.combine(Boolean.hashCode(this.enabled) * 31, 31, this.activityReminders), 31, this.quietOn);
        // LocalTime hashes depend only on the time value, so two equal times contribute the same
        // amount here.
        hash = (this.quietFrom.hashCode() + hash) * 31;
        hash = HashCombiner.combine((this.quietTo.hashCode() + hash) * 31, 31, this.dailySummary);
        hash = HashCombiner.combine((this.dailyTime.hashCode() + hash) * 31, 31, this.weeklySummary);
        hash = (this.weeklyDay.hashCode() + hash) * 31;
        hash = HashCombiner.combine((this.weeklyTime.hashCode() + hash) * 31, 31, this.smart);
        hash = (this.defaultTime.hashCode() + hash) * 31;
        hash = HashMix.mix(this.snoozeMinutes, hash, 31);
        // privateDetails is added last without a further multiply by 31.
        return Boolean.hashCode(this.privateDetails) + hash;
    }

    @Override
    public final String toString() {
        // Times print through LocalTime.toString, so the default quiet start shows as
        // quietFrom=22:00.
        return "NotifSettings(enabled=" + this.enabled + ", activityReminders=" + this.activityReminders + ", quietOn=" + this.quietOn + ", quietFrom=" + this.quietFrom + ", quietTo=" + this.quietTo + ", dailySummary=" + this.dailySummary + ", dailyTime=" + this.dailyTime + ", weeklySummary=" + this.weeklySummary + ", weeklyDay=" + this.weeklyDay + ", weeklyTime=" + this.weeklyTime + ", smart=" + this.smart + ", defaultTime=" + this.defaultTime + ", snoozeMinutes=" + this.snoozeMinutes + ", privateDetails=" + this.privateDetails + ')';
    }

    /**
     * Stores every argument as given. Nothing requires quietFrom to be earlier than quietTo, and
     * the defaults of 22:00 and 07:00 form a window that crosses midnight.
     */
    public NotifSettings(boolean enabled, boolean activityReminders, boolean quietOn, LocalTime quietFrom, LocalTime quietTo, boolean dailySummary, LocalTime dailyTime, boolean weeklySummary, DayOfWeek weeklyDay, LocalTime weeklyTime, boolean smart, LocalTime defaultTime, int snoozeMinutes, boolean privateDetails) {
        i_2.e(quietFrom, "quietFrom");
        i_2.e(quietTo, "quietTo");
        i_2.e(dailyTime, "dailyTime");
        i_2.e(weeklyDay, "weeklyDay");
        i_2.e(weeklyTime, "weeklyTime");
        i_2.e(defaultTime, "defaultTime");
        this.enabled = enabled;
        this.activityReminders = activityReminders;
        this.quietOn = quietOn;
        this.quietFrom = quietFrom;
        this.quietTo = quietTo;
        this.dailySummary = dailySummary;
        this.dailyTime = dailyTime;
        this.weeklySummary = weeklySummary;
        this.weeklyDay = weeklyDay;
        this.weeklyTime = weeklyTime;
        this.smart = smart;
        this.defaultTime = defaultTime;
        this.snoozeMinutes = snoozeMinutes;
        this.privateDetails = privateDetails;
    }

    public final int getSnoozeMinutes() {
        return this.snoozeMinutes;
    }

    // Used by deserialization: properties whose bit is missing from mask get their default value.
    public NotifSettings(int mask, boolean enabled, boolean activityReminders, boolean quietOn, LocalTime quietFrom, LocalTime quietTo, boolean dailySummary, LocalTime dailyTime, boolean weeklySummary, DayOfWeek weeklyDay, LocalTime weeklyTime, boolean smart, LocalTime defaultTime, int snoozeMinutes, boolean privateDetails) {
        boolean enabledValue;
        boolean activityRemindersValue;
        boolean quietOnValue;
        boolean dailySummaryValue;
        boolean weeklySummaryValue;
        boolean smartValue;
        // Worked case: mask 24 (8 | 16) keeps only the given quietFrom and quietTo. Every other
        // property falls back to its default: the booleans become true except privateDetails,
        // dailyTime becomes 20:00, and so on.
        if ((mask & 1) == 0) {
            enabledValue = true;
        } else {
            enabledValue = enabled;
        }
        this.enabled = enabledValue;
        if ((mask & 2) == 0) {
            activityRemindersValue = true;
        } else {
            activityRemindersValue = activityReminders;
        }
        this.activityReminders = activityRemindersValue;
        if ((mask & 4) == 0) {
            quietOnValue = true;
        } else {
            quietOnValue = quietOn;
        }
        this.quietOn = quietOnValue;
        // These defaults (22:00, 07:00, 20:00, FRIDAY, 18:00, 09:00, 15) must match the
        // no-argument constructor and the values serialize compares against.
        this.quietFrom = (mask & 8) == 0 ? LocalTime.of(22, 0) : quietFrom;
        this.quietTo = (mask & 16) == 0 ? LocalTime.of(7, 0) : quietTo;
        if ((mask & 32) == 0) {
            dailySummaryValue = true;
        } else {
            dailySummaryValue = dailySummary;
        }
        this.dailySummary = dailySummaryValue;
        this.dailyTime = (mask & 64) == 0 ? LocalTime.of(20, 0) : dailyTime;
        if ((mask & 128) == 0) {
            weeklySummaryValue = true;
        } else {
            weeklySummaryValue = weeklySummary;
        }
        this.weeklySummary = weeklySummaryValue;
        this.weeklyDay = (mask & 256) == 0 ? DayOfWeek.FRIDAY : weeklyDay;
        this.weeklyTime = (mask & 512) == 0 ? LocalTime.of(18, 0) : weeklyTime;
        if ((mask & 1024) == 0) {
            smartValue = true;
        } else {
            smartValue = smart;
        }
        this.smart = smartValue;
        this.defaultTime = (mask & 2048) == 0 ? LocalTime.of(9, 0) : defaultTime;
        this.snoozeMinutes = (mask & 4096) == 0 ? 15 : snoozeMinutes;
        if ((mask & 8192) == 0) {
            // privateDetails is the only boolean whose default is false. That is why serialize
            // checks it the opposite way from the other flags.
            this.privateDetails = false;
        } else {
            this.privateDetails = privateDetails;
        }
    }

    /**
     * Produces an object equal to the one the mask constructor builds with mask 0, since both use
     * the same defaults.
     */
    public NotifSettings() {
        this(true, true, true, LocalTime.of(22, 0), LocalTime.of(7, 0), true, LocalTime.of(20, 0), true, DayOfWeek.FRIDAY, LocalTime.of(18, 0), true, LocalTime.of(9, 0), 15, false);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A single stateless instance, created in the static initializer, serves every call through
     * Companion.serializer().
     */
    @d2.c_2
    public static final class $serializer implements D_2 {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer notifSettingsSerializer = new $serializer();
            INSTANCE = notifSettingsSerializer;
            // Registers 14 elements under the class's qualified name. The names are added in index
            // order 0 to 13, and that order must match the switch cases in deserialize, the write
            // indexes in serialize and the mask bits.
            d0_2 serialDescriptor = new d0_2("app.rallevo.core.NotifSettings", notifSettingsSerializer, 14);
            serialDescriptor.m("enabled", true);
            serialDescriptor.m("activityReminders", true);
            serialDescriptor.m("quietOn", true);
            serialDescriptor.m("quietFrom", true);
            serialDescriptor.m("quietTo", true);
            serialDescriptor.m("dailySummary", true);
            serialDescriptor.m("dailyTime", true);
            serialDescriptor.m("weeklySummary", true);
            serialDescriptor.m("weeklyDay", true);
            serialDescriptor.m("weeklyTime", true);
            serialDescriptor.m("smart", true);
            serialDescriptor.m("defaultTime", true);
            serialDescriptor.m("snoozeMinutes", true);
            serialDescriptor.m("privateDetails", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Position n holds the serializer for property n. Every boolean index uses P2.f_2.a,
            // index 12 (snoozeMinutes) uses K_2.a, the time indexes use LocalTimeSerializer, and
            // index 8 takes the enum entry from $childSerializers.
            KSerializer kSerializer = NotifSettings.$childSerializers[8];
            return new KSerializer[]{P2.f_2.a, P2.f_2.a, P2.f_2.a, LocalTimeSerializer.INSTANCE, LocalTimeSerializer.INSTANCE, P2.f_2.a, LocalTimeSerializer.INSTANCE, P2.f_2.a, kSerializer, LocalTimeSerializer.INSTANCE, P2.f_2.a, LocalTimeSerializer.INSTANCE, K_2.a, P2.f_2.a};
        }

        @Override
        public final NotifSettings deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            // Every read in the loop and the closing call go through this wrapper around the
            // structure that decoder.beginStructure opens.
            O2.a_2 composite = new O2.a_2(decoder.beginStructure(descriptor2));
            KSerializer[] childSerializers = NotifSettings.$childSerializers;
            // These starting values matter only when a property is present. For absent properties
            // the mask bit stays clear, so the constructor discards these values.
            DayOfWeek weeklyDay = null;
            LocalTime quietFrom = null;
            LocalTime quietTo = null;
            LocalTime dailyTime = null;
            LocalTime weeklyTime = null;
            LocalTime defaultTime = null;
            // Collects one bit per index read. For example, input holding only weeklyDay and
            // snoozeMinutes ends with mask 4352 (256 | 4096).
            int mask = 0;
            boolean enabled = false;
            boolean activityReminders = false;
            boolean quietOn = false;
            boolean dailySummary = false;
            boolean weeklySummary = false;
            boolean smart = false;
            int snoozeMinutes = 0;
            boolean privateDetails = false;
            boolean reading = true;
            while (reading) {
                // Index -1 ends the loop. Any index outside 0..13 throws kotlinx.serialization.UnknownFieldException carrying that
                // index.
                int index = composite.u(getDescriptor());
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        enabled = composite.f(getDescriptor(), 0);
                        mask |= 1;
                        break;
                    case 1:
                        activityReminders = composite.f(getDescriptor(), 1);
                        mask |= 2;
                        break;
                    case 2:
                        quietOn = composite.f(getDescriptor(), 2);
                        mask |= 4;
                        break;
                    case 3:
                        // For reference-typed properties, the bit is set before the read. The
                        // value held so far is passed as the last argument to composite.i.
                        mask |= 8;
                        quietFrom = (LocalTime) composite.i(getDescriptor(), 3, LocalTimeSerializer.INSTANCE, quietFrom);
                        break;
                    case 4:
                        mask |= 16;
                        quietTo = (LocalTime) composite.i(getDescriptor(), 4, LocalTimeSerializer.INSTANCE, quietTo);
                        break;
                    case 5:
                        dailySummary = composite.f(getDescriptor(), 5);
                        mask |= 32;
                        break;
                    case 6:
                        mask |= 64;
                        dailyTime = (LocalTime) composite.i(getDescriptor(), 6, LocalTimeSerializer.INSTANCE, dailyTime);
                        break;
                    case 7:
                        weeklySummary = composite.f(getDescriptor(), 7);
                        mask |= 128;
                        break;
                    case 8:
                        mask |= 256;
                        weeklyDay = (DayOfWeek) composite.i(getDescriptor(), 8, childSerializers[8], weeklyDay);
                        break;
                    case 9:
                        mask |= 512;
                        weeklyTime = (LocalTime) composite.i(getDescriptor(), 9, LocalTimeSerializer.INSTANCE, weeklyTime);
                        break;
                    case 10:
                        smart = composite.f(getDescriptor(), 10);
                        mask |= 1024;
                        break;
                    case 11:
                        mask |= 2048;
                        defaultTime = (LocalTime) composite.i(getDescriptor(), 11, LocalTimeSerializer.INSTANCE, defaultTime);
                        break;
                    case 12:
                        // snoozeMinutes is the only property read with composite.n, matching K_2.a
                        // at index 12 in childSerializers.
                        snoozeMinutes = composite.n(getDescriptor(), 12);
                        mask |= 4096;
                        break;
                    case 13:
                        mask |= 8192;
                        privateDetails = composite.f(getDescriptor(), 13);
                        break;
                    default:
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
            // Called once the loop sees -1, and before the object is built from the collected
            // values and mask.
            composite.z(getDescriptor());
            // Because missing properties come back as defaults, output from serialize that leaves
            // out default values is rebuilt into an equal object.
            NotifSettings notifSettings = new NotifSettings(mask, enabled, activityReminders, quietOn, quietFrom, quietTo, dailySummary, dailyTime, weeklySummary, weeklyDay, weeklyTime, smart, defaultTime, snoozeMinutes, privateDetails);
            return notifSettings;
        }

        /**
         * A property is written when composite.A(descriptor) returns true or when its value
         * differs from its default. Worked case: if A returns false and only snoozeMinutes is 30,
         * only index 12 is written. deserialize then rebuilds the other thirteen properties from
         * their defaults.
         */
        public final void serialize(Encoder encoder, NotifSettings value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            r_2 composite = new r_2(encoder.beginStructure(descriptor2));
            Companion companion = NotifSettings.Companion;
            // Each boolean defaulting to true is written only when it is false, unless composite.A
            // returns true.
            if (composite.A(getDescriptor()) || !value.enabled) {
                composite.q(getDescriptor(), 0, value.enabled);
            }
            if (composite.A(getDescriptor()) || !value.activityReminders) {
                composite.q(getDescriptor(), 1, value.activityReminders);
            }
            if (composite.A(getDescriptor()) || !value.quietOn) {
                composite.q(getDescriptor(), 2, value.quietOn);
            }
            if (composite.A(getDescriptor()) || !i_2.a(value.quietFrom, LocalTime.of(22, 0))) {
                composite.x(getDescriptor(), 3, LocalTimeSerializer.INSTANCE, value.quietFrom);
            }
            if (composite.A(getDescriptor()) || !i_2.a(value.quietTo, LocalTime.of(7, 0))) {
                composite.x(getDescriptor(), 4, LocalTimeSerializer.INSTANCE, value.quietTo);
            }
            if (composite.A(getDescriptor()) || !value.dailySummary) {
                composite.q(getDescriptor(), 5, value.dailySummary);
            }
            if (composite.A(getDescriptor()) || !i_2.a(value.dailyTime, LocalTime.of(20, 0))) {
                composite.x(getDescriptor(), 6, LocalTimeSerializer.INSTANCE, value.dailyTime);
            }
            if (composite.A(getDescriptor()) || !value.weeklySummary) {
                composite.q(getDescriptor(), 7, value.weeklySummary);
            }
            // Compares against the same FRIDAY default the mask constructor uses.
            if (composite.A(getDescriptor()) || value.weeklyDay != DayOfWeek.FRIDAY) {
                composite.x(getDescriptor(), 8, NotifSettings.$childSerializers[8], value.weeklyDay);
            }
            if (composite.A(getDescriptor()) || !i_2.a(value.weeklyTime, LocalTime.of(18, 0))) {
                composite.x(getDescriptor(), 9, LocalTimeSerializer.INSTANCE, value.weeklyTime);
            }
            if (composite.A(getDescriptor()) || !value.smart) {
                composite.q(getDescriptor(), 10, value.smart);
            }
            if (composite.A(getDescriptor()) || !i_2.a(value.defaultTime, LocalTime.of(9, 0))) {
                composite.x(getDescriptor(), 11, LocalTimeSerializer.INSTANCE, value.defaultTime);
            }
            if (composite.A(getDescriptor()) || value.snoozeMinutes != 15) {
                // composite.u takes the index first, then the value, then the descriptor, an
                // argument order that differs from the composite.q and composite.x calls around
                // it.
                composite.u(12, value.snoozeMinutes, getDescriptor());
            }
            // Written when true, because its default is false.
            if (composite.A(getDescriptor()) || value.privateDetails) {
                composite.q(getDescriptor(), 13, value.privateDetails);
            }
            // Called once, after all 14 conditional writes, so it closes the structure that
            // encoder.beginStructure opened.
            composite.z(getDescriptor());
        }

        /**
         * Casts to NotifSettings before delegating to the typed overload, so passing any other
         * type throws ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (NotifSettings) value);
        }
    }
}
