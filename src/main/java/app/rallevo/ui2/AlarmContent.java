/*
 * Pairs an Alarm with the figures shown for it and keeps them as an immutable value. The main
 * constructor rejects a null alarm, title, measure or unit, and mirrors progress and goal into
 * count and total. The mask constructor replaces the arguments whose bits are set with defaults.
 * copyWith uses the same bit positions to choose, value by value, between a source instance and
 * new arguments. equals and hashCode cover the fourteen stored values but leave out the two
 * mirrors.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.PeriodKind;
import app.rallevo.ui2.hashing.IntHasher;
import app.rallevo.ui2.helpers.DoubleHasher;
import java.time.LocalTime;
import kotlin.jvm.internal.Intrinsics;

/**
 * An alarm together with the values shown for it.
 */
public final class AlarmContent {

    public final int goal;
    public final int daysLeft;
    public final int extraDays;
    public final int progress;
    /** progress and goal as the summary notifications count them: count of total. */
    public final int count;
    public final int total;

    public final Alarm alarm;
    public final String unit;
    public final String title;
    public final boolean historical;

    /**
     * extraPeriod and time may be null, and the mask constructor sets both to null as their
     * default.
     */
    public final PeriodKind extraPeriod;
    public final LocalTime time;
    public final Measure measure;

    public final double daily;
    public final double remaining;
    public final double extraRemaining;


    /**
     * alarm, title, measure and unit must be non-null or Intrinsics throws; time and extraPeriod
     * may be null, and hashCode handles that.
     */
    public AlarmContent(Alarm alarm, String title, int progress, int goal, LocalTime time, int daysLeft,
                        double remaining, Measure measure, String unit,
                        PeriodKind extraPeriod, double extraRemaining, int extraDays, double daily, boolean historical) {
        super();
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(measure, "measure");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.alarm = alarm;
        this.title = title;
        this.progress = progress;
        // count and total are assigned right after their sources, so they always equal progress
        // and goal.
        this.count = this.progress;
        this.goal = goal;
        this.total = this.goal;
        this.time = time;
        this.daysLeft = daysLeft;
        this.remaining = remaining;
        this.measure = measure;
        this.unit = unit;
        this.extraPeriod = extraPeriod;
        this.extraRemaining = extraRemaining;
        this.extraDays = extraDays;
        this.daily = daily;
        this.historical = historical;
    }

    /**
     * Uses defaults for the arguments whose bit is set in {@code mask}; the extra values start at zero.
     */
    public AlarmContent(Alarm alarm, String title, int progress, int goal, LocalTime time, int daysLeft,
                        double remaining, Measure measure, String unit, PeriodKind extraPeriod,
                        boolean historical, int mask) {
        // A set bit replaces the argument with an empty string, zero, null, Measure.DONE or false;
        // alarm always passes through, and bits 0x400 to 0x1000 are not read here.
        this(
                alarm,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? 0 : progress,
                (mask & 8) != 0 ? 0 : goal,
                (mask & 0x10) != 0 ? null : time,
                (mask & 0x20) != 0 ? 0 : daysLeft,
                (mask & 0x40) != 0 ? 0.0 : remaining,
                (mask & 0x80) != 0 ? Measure.DONE : measure,
                (mask & 0x100) != 0 ? "" : unit,
                (mask & 0x200) != 0 ? null : extraPeriod,
                0.0,
                0,
                0.0,
                (mask & 0x2000) != 0 ? false : historical
        );
    }

    /**
     * Here a set bit keeps the source's value and a clear bit takes the argument, the reverse of
     * the mask constructor. Bits 0x400, 0x800 and 0x1000 select extraRemaining, extraDays and
     * daily, so mask 0x3A12 keeps everything except extraRemaining. alarm, progress, goal,
     * daysLeft, remaining, measure and unit always come from source.
     */
    public static AlarmContent copyWith(AlarmContent source, String title, LocalTime time, PeriodKind extraPeriod,
                                        double extraRemaining, int extraDays, double daily, boolean historical, int mask) {
        title = (mask & 2) != 0 ? source.title : title;
        time = (mask & 0x10) != 0 ? source.time : time;
        extraPeriod = (mask & 0x200) != 0 ? source.extraPeriod : extraPeriod;
        extraRemaining = (mask & 0x400) != 0 ? source.extraRemaining : extraRemaining;
        extraDays = (mask & 0x800) != 0 ? source.extraDays : extraDays;
        daily = (mask & 0x1000) != 0 ? source.daily : daily;
        historical = (mask & 0x2000) != 0 ? source.historical : historical;
        Alarm alarm = source.alarm;
        // These checks repeat the constructor's null rules on the chosen values, so a null title
        // argument with bit 2 clear throws here.
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        Intrinsics.checkNotNullParameter(title, "title");
        Measure measure = source.measure;
        Intrinsics.checkNotNullParameter(measure, "measure");
        String unit = source.unit;
        Intrinsics.checkNotNullParameter(unit, "unit");
        return new AlarmContent(
                alarm, title, source.progress, source.goal, time, source.daysLeft, source.remaining, measure, unit,
                extraPeriod, extraRemaining, extraDays, daily, historical
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlarmContent)) return false;
        else {
            // Doubles go through Double.compare, so NaN matches NaN and 0.0 differs from -0.0; the
            // other values use == or null-aware equality.
            if (!Intrinsics.areEqual(this.alarm, ((AlarmContent) other).alarm)) return false;
            else if (!Intrinsics.areEqual(this.title, ((AlarmContent) other).title)) return false;
            else if (this.progress != ((AlarmContent) other).progress) return false;
            else if (this.goal != ((AlarmContent) other).goal) return false;
            else if (!Intrinsics.areEqual(this.time, ((AlarmContent) other).time)) return false;
            else if (this.daysLeft != ((AlarmContent) other).daysLeft) return false;
            else if (Double.compare(this.remaining, ((AlarmContent) other).remaining) != 0) return false;
            else if (this.measure != ((AlarmContent) other).measure) return false;
            else if (!Intrinsics.areEqual(this.unit, ((AlarmContent) other).unit)) return false;
            else if (this.extraPeriod != ((AlarmContent) other).extraPeriod) return false;
            else if (Double.compare(this.extraRemaining, ((AlarmContent) other).extraRemaining) != 0) return false;
            else if (this.extraDays != ((AlarmContent) other).extraDays) return false;
            else if (Double.compare(this.daily, ((AlarmContent) other).daily) != 0) return false;
            else return this.historical == ((AlarmContent) other).historical;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the fourteen values in the same order as equals, multiplying by 31 between steps;
        // a null time or extraPeriod adds 0, and historical is added last without a multiply.
        int result = this.alarm.hashCode() * 31;
        result = DoubleHasher.mixString(this.title, result, 31);
        result = IntHasher.mix(this.progress, result, 31);
        result = IntHasher.mix(this.goal, result, 31);
        result = (result + (this.time == null ? 0 : this.time.hashCode())) * 31;
        result = IntHasher.mix(this.daysLeft, result, 31);
        result = DoubleHasher.mixDouble(this.remaining, result, 31);
        result = (this.measure.hashCode() + result) * 31;
        result = DoubleHasher.mixString(this.unit, result, 31);
        PeriodKind period2 = this.extraPeriod;
        result = (result + (period2 != null ? period2.hashCode() : 0)) * 31;
        result = DoubleHasher.mixDouble(this.extraRemaining, result, 31);
        result = IntHasher.mix(this.extraDays, result, 31);
        result = DoubleHasher.mixDouble(this.daily, result, 31);
        return Boolean.hashCode(this.historical) + result;
    }

    @Override
    public String toString() {
        // progress and goal print under the labels a and b.
        return "AlarmContent" + '('
                + "alarm=" + this.alarm
                + ", title=" + this.title
                + ", a=" + this.progress
                + ", b=" + this.goal
                + ", time=" + this.time
                + ", daysLeft=" + this.daysLeft
                + ", remaining=" + this.remaining
                + ", measure=" + this.measure
                + ", unit=" + this.unit
                + ", extraPeriod=" + this.extraPeriod
                + ", extraRemaining=" + this.extraRemaining
                + ", extraDays=" + this.extraDays
                + ", daily=" + this.daily
                + ", historical=" + this.historical + ')';
    }
}
