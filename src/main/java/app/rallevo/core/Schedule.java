package app.rallevo.core;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.ScheduleDateSupplier;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;

/**
 * When an activity recurs: once on date, or every interval days, weeks (on weekdays, weeks
 * starting on weekStart), months (on monthDays or the monthWeekday) or years, counted from
 * anchor. A floating schedule restarts from the activity's anchor dates. With count set it ends
 * after that many occurrences from anchor, on lastDate(). Only frequency is required.
 */
public final class Schedule {
    public static final Companion Companion = new Companion();

    public final Freq frequency;
    public final int interval;
    public final List weekdays;
    public final List monthDays;
    public final LocalDate anchor;
    public final LocalDate date;
    public final DayOfWeek weekStart;
    public final boolean floating;
    public final MonthWeekday monthWeekday;
    public final InvalidDayPolicy invalidDayPolicy;
    public final Integer count;
    /** Date of the last occurrence when count limits the schedule, found on first use. */
    public final Lazy lastDateHolder;

    public Schedule(Freq frequency, int interval, List weekdays, List monthDays, LocalDate anchor, LocalDate date,
            DayOfWeek weekStart, boolean floating, MonthWeekday monthWeekday, InvalidDayPolicy invalidDayPolicy,
            Integer count) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        Intrinsics.checkNotNullParameter(monthDays, "monthDays");
        Intrinsics.checkNotNullParameter(weekStart, "weekStart");
        Intrinsics.checkNotNullParameter(invalidDayPolicy, "invalidDayPolicy");
        this.frequency = frequency;
        this.interval = interval;
        this.weekdays = weekdays;
        this.monthDays = monthDays;
        this.anchor = anchor;
        this.date = date;
        this.weekStart = weekStart;
        this.floating = floating;
        this.monthWeekday = monthWeekday;
        this.invalidDayPolicy = invalidDayPolicy;
        this.count = count;
        this.lastDateHolder = LazyKt.lazy(new ScheduleDateSupplier(this, 0));
    }

    /** Bit 1 << k of mask replaces field k (declaration order, 0 frequency to 10 count) by its default. */
    public Schedule(Freq frequency, int interval, List weekdays, List monthDays, LocalDate anchor, LocalDate date,
            DayOfWeek weekStart, boolean floating, MonthWeekday monthWeekday, InvalidDayPolicy invalidDayPolicy,
            Integer count, int mask) {
        this((mask & 1) != 0 ? Freq.DAILY : frequency, (mask & 2) != 0 ? 1 : interval,
                (mask & 4) != 0 ? Collections.emptyList() : weekdays, (mask & 8) != 0 ? Collections.emptyList() : monthDays,
                (mask & 16) != 0 ? null : anchor, (mask & 32) != 0 ? null : date,
                (mask & 64) != 0 ? DayOfWeek.SATURDAY : weekStart, (mask & 128) != 0 ? false : floating,
                (mask & 256) != 0 ? null : monthWeekday, (mask & 512) != 0 ? InvalidDayPolicy.CLAMP : invalidDayPolicy,
                (mask & 1024) != 0 ? null : count);
    }

    /**
     * Returns a copy: for every set bit 1 << k of mask field k is kept from schedule; a clear bit
     * takes interval (bit 1) or anchor (bit 4) from the arguments, and the default for any other.
     */
    public static Schedule copy$default(Schedule schedule, int interval, LocalDate anchor, int mask) {
        return new Schedule((mask & 1) != 0 ? schedule.frequency : Freq.DAILY,
                (mask & 2) != 0 ? schedule.interval : interval,
                (mask & 4) != 0 ? schedule.weekdays : Collections.emptyList(),
                (mask & 8) != 0 ? schedule.monthDays : Collections.emptyList(),
                (mask & 16) != 0 ? schedule.anchor : anchor,
                (mask & 32) != 0 ? schedule.date : null,
                (mask & 64) != 0 ? schedule.weekStart : DayOfWeek.SATURDAY,
                (mask & 128) != 0 && schedule.floating,
                (mask & 256) != 0 ? schedule.monthWeekday : null,
                (mask & 512) != 0 ? schedule.invalidDayPolicy : InvalidDayPolicy.CLAMP,
                (mask & 1024) != 0 ? schedule.count : null);
    }

    /** The last occurrence of a count-limited schedule; null without a count. */
    /** The end of a range that begins on start: end, or start when end falls before it (end coerced at least to start). */
    public static Comparable resolveEnd(LocalDate start, LocalDate end) {
        return end.compareTo(start) < 0 ? start : end;
    }

    public final LocalDate lastDate() {
        return (LocalDate) lastDateHolder.getValue();
    }

    public final Freq getFrequency() {
        return frequency;
    }

    public final List getMonthDays() {
        return monthDays;
    }

    public final InvalidDayPolicy getInvalidDayPolicy() {
        return invalidDayPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule other = (Schedule) obj;
        return frequency == other.frequency && interval == other.interval && weekdays.equals(other.weekdays)
                && monthDays.equals(other.monthDays) && Intrinsics.areEqual(anchor, other.anchor)
                && Intrinsics.areEqual(date, other.date) && weekStart == other.weekStart && floating == other.floating
                && Intrinsics.areEqual(monthWeekday, other.monthWeekday) && invalidDayPolicy == other.invalidDayPolicy
                && Intrinsics.areEqual(count, other.count);
    }

    @Override
    public final int hashCode() {
        Object[] fields = {frequency, interval, weekdays, monthDays, anchor, date, weekStart, floating, monthWeekday,
                invalidDayPolicy, count};
        int hash = 0;
        for (Object field : fields) {
            hash = hash * 31 + (field == null ? 0 : field.hashCode());
        }
        return hash;
    }

    @Override
    public final String toString() {
        return "Schedule(frequency=" + frequency + ", interval=" + interval + ", weekdays=" + weekdays + ", monthDays="
                + monthDays + ", anchor=" + anchor + ", date=" + date + ", weekStart=" + weekStart + ", floating="
                + floating + ", monthWeekday=" + monthWeekday + ", invalidDayPolicy=" + invalidDayPolicy + ", count="
                + count + ")";
    }

    /** The alerts that fire in [from, to], less those whose ids are in deferred (ActivityEditorScreen.collectReminders). */
    public static java.util.List occurrences(Object data, Object context, java.time.LocalDateTime from, java.time.LocalDateTime to, java.util.Set deferred) {
        return ScheduleReminders.occurrences(data, context, from, to, deferred);
    }

    /** What an alert would show now (ActivityEditorScreen.buildAlarm); null once it no longer applies. */
    public static Object completionFor(Object context, Object alarm) {
        return ScheduleReminders.completionFor(context, alarm);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends FieldsSerializer {
        private static final KSerializer dayOfWeek = EnumsKt.createSimpleEnumSerializer("java.time.DayOfWeek", DayOfWeek.values());
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Only frequency is required.
            super("app.rallevo.core.Schedule", new String[]{"frequency", "interval", "weekdays", "monthDays", "anchor",
                    "date", "weekStart", "floating", "monthWeekday", "invalidDayPolicy", "count"}, 1);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer nullableDate = BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE);
            return new KSerializer[]{Freq.Companion.serializer(), IntSerializer.INSTANCE, new ArrayListSerializer(dayOfWeek),
                    new ArrayListSerializer(IntSerializer.INSTANCE), nullableDate, nullableDate, dayOfWeek,
                    BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(MonthWeekday.$serializer.INSTANCE),
                    InvalidDayPolicy.Companion.serializer(), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        protected Object[] values(Object obj) {
            Schedule value = (Schedule) obj;
            return new Object[]{value.frequency, value.interval, value.weekdays, value.monthDays, value.anchor, value.date,
                    value.weekStart, value.floating, value.monthWeekday, value.invalidDayPolicy, value.count};
        }

        @Override
        protected Object[] defaults(Object[] values) {
            return new Object[]{null, 1, Collections.emptyList(), Collections.emptyList(), null, null, DayOfWeek.SATURDAY,
                    false, null, InvalidDayPolicy.CLAMP, null};
        }

        @Override
        protected Object create(Object[] v) {
            return new Schedule((Freq) v[0], (Integer) v[1], (List) v[2], (List) v[3], (LocalDate) v[4], (LocalDate) v[5],
                    (DayOfWeek) v[6], (Boolean) v[7], (MonthWeekday) v[8], (InvalidDayPolicy) v[9], (Integer) v[10]);
        }
    }

    /**
     * A row of an activity's schedule panel: its icon, label and value (empty when null); a tap
     * runs onClick when there is one; without a modifier the row takes the default one.
     */
    public static void InfoRow(String icon, String label, String value, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
                               androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.rallevo.ui2.ActivityScreensKt.valueRow(label, value != null ? value : "", onClick, modifier, icon, null, composer, 0,
                modifier == null ? 40 : 32);
    }
}
