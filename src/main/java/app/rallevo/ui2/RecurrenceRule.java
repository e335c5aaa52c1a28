/*
 * Turns a Schedule into concrete dates. The constructor fixes the anchor (the schedule's own
 * anchor, else the fallback), an interval of at least 1, and a ChronoUnit chosen by the
 * frequency's ordinal. start is the period that contains the anchor. alignToInterval maps any day
 * onto the start of its interval-aligned period, counted from start. occurrences expands such a
 * period start into the dates that fall in it. This class only computes dates and holds no state
 * besides the constructor's results.
 */
package app.rallevo.ui2;

import app.rallevo.core.InvalidDayPolicy;
import app.rallevo.core.MonthWeekday;
import app.rallevo.core.Schedule;
import C2.NoWhenBranchMatchedException;
import app.rallevo.ui2.dates.DateUtils;
import r2.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RecurrenceRule {
    public final LocalDate anchor;
    public final long interval;
    public final Schedule schedule;

    public final LocalDate start;

    public final ChronoUnit unit;

    /**
     * The same values under the names the planner's backward search reads: first is the anchor,
     * lowerBound the start period, and each step is interval units of stepUnit.
     */
    public final LocalDate first;
    public final LocalDate lowerBound;
    public final long step;
    public final ChronoUnit stepUnit;

    public RecurrenceRule(Schedule schedule, LocalDate fallbackAnchor) {
        LocalDate localDate;
        Intrinsics.checkNotNullParameter(schedule, "rule");
        Intrinsics.checkNotNullParameter(fallbackAnchor, "fallback");
        this.schedule = schedule;
        if (schedule.anchor != null) {
            localDate = schedule.anchor;
        } else {
            localDate = fallbackAnchor;
        }
        this.anchor = localDate;
        // Zero or negative intervals become 1. This keeps floorDiv in alignToInterval from
        // dividing by zero and makes every step move forward.
        this.interval = schedule.interval < 1 ? 1L : schedule.interval;
        // Ordinals 0 and 1 step in days, 2 in weeks, 3 in months and 4 in years. Any other ordinal
        // throws. startOfPeriod and occurrences branch the same way.
        switch (schedule.frequency.ordinal()) {
            case 0:
            case 1:
                this.unit = ChronoUnit.DAYS;
                break;
            case 2:
                this.unit = ChronoUnit.WEEKS;
                break;
            case 3:
                this.unit = ChronoUnit.MONTHS;
                break;
            case 4:
                this.unit = ChronoUnit.YEARS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // For example, with a monthly schedule an anchor on the 17th of a month gives a start on
        // the 1st of that month.
        this.start = startOfPeriod(localDate);
        this.first = this.anchor;
        this.lowerBound = this.start;
        this.step = this.interval;
        this.stepUnit = this.unit;
    }

    public final LocalDate startOfPeriod(LocalDate date) {
        switch (this.schedule.frequency.ordinal()) {
            case 0:
            case 1:
                return date;
            case 2:
                // Weekly periods begin on the schedule's weekStart weekday, found by
                // alignToDayOfWeek.
                return DateUtils.alignToDayOfWeek(date, this.schedule.weekStart);
            case 3:
                Intrinsics.checkNotNullParameter(date, "<this>");
                LocalDate withDayOfMonth = date.withDayOfMonth(1);
                Intrinsics.checkNotNullExpressionValue(withDayOfMonth, "withDayOfMonth(...)");
                return withDayOfMonth;
            case 4:
                Intrinsics.checkNotNullParameter(date, "<this>");
                LocalDate withDayOfYear = date.withDayOfYear(1);
                Intrinsics.checkNotNullExpressionValue(withDayOfYear, "withDayOfYear(...)");
                return withDayOfYear;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final LocalDate alignToInterval(LocalDate day) {
        // Example: monthly, interval 3, start on the 1st of month 1. A day in month 8 has period
        // start month 8, which is 7 months from start. floorDiv(7, 3) * 3 = 6, so the result is
        // the 1st of month 7. For days before start, floorDiv rounds down: -1 month gives -3.
        LocalDate plus = this.start.plus(Math.floorDiv(this.unit.between(this.start, startOfPeriod(day)), this.interval) * this.interval, this.unit);
        Intrinsics.checkNotNullExpressionValue(plus, "plus(...)");
        return plus;
    }

    public final LocalDate periodStart(LocalDate day) {
        return alignToInterval(day);
    }

    public final List occurrencesIn(LocalDate day) {
        return occurrences(day);
    }

    public final List occurrences(LocalDate day) {
        switch (this.schedule.frequency.ordinal()) {
            case 0:
                // Ignores the day and builds the list from the schedule's fixed date.
                return e2.n_2.d2(this.schedule.date);
            case 1:
                return ActivityViews.singletonOf(day);
            case 2:
                List days = this.schedule.weekdays;
                // With no weekdays listed, the anchor's weekday is used.
                if (days.isEmpty()) {
                    days = ActivityViews.singletonOf(this.anchor.getDayOfWeek());
                }
                ArrayList weekDates = new ArrayList(e2.o_2.i2(days, 10));
                // Offset of each weekday from the first day of the week
                for (Object d : days) {
                    // Offset from weekStart. With weekStart Monday (1) and Sunday (7): (7 - 1 + 7)
                    // % 7 = 6, so day + 6. The result is correct only when day is a period start
                    // on weekStart.
                    weekDates.add(day.plusDays(((((DayOfWeek) d).getValue() - this.schedule.weekStart.getValue()) + 7) % 7));
                }
                return weekDates;
            case 3:
                MonthWeekday monthWeekday = this.schedule.monthWeekday;
                if (monthWeekday != null) {
                    // An ordinal of -1 selects the last such weekday of the month. Otherwise
                    // dayOfWeekInMonth picks the nth one. A fifth weekday that does not exist
                    // rolls into the next month.
                    TemporalAdjuster temporalAdjuster = monthWeekday.ordinal == -1 ? TemporalAdjusters.lastInMonth(monthWeekday.day) : TemporalAdjusters.dayOfWeekInMonth(monthWeekday.ordinal, monthWeekday.day);
                    Iterable candidates = ActivityViews.singletonOf(day.with(temporalAdjuster));
                    ArrayList sameMonth = new ArrayList();
                    for (Object candidate : candidates) {
                        // The month check drops a rolled-over date. The list therefore holds
                        // either the one matching date or nothing.
                        if (((LocalDate) candidate).getMonth() == day.getMonth()) {
                            sameMonth.add(candidate);
                        }
                    }
                    return sameMonth;
                }
                List domDays = this.schedule.monthDays;
                // With no month days listed, the anchor's day of month is used.
                List list = domDays.isEmpty() ? ActivityViews.singletonOf(Integer.valueOf(this.anchor.getDayOfMonth())) : domDays;
                Collection monthDates = new ArrayList();
                for (Object obj : list) {
                    LocalDate it = dayOfMonthIn(((Number) obj).intValue(), day);
                    // Days skipped by dayOfMonthIn come back as null and are left out.
                    if (it != null) {
                        monthDates.add(it);
                    }
                }
                return e2.m_2.t2(monthDates);
            case 4:
                // Yearly: move to the anchor's month, then to the anchor's day through
                // dayOfMonthIn. A day 29 anchor in a 28-day February is therefore clamped to 28,
                // or skipped under SKIP.
                LocalDate inMonth = day.withMonth(this.anchor.getMonthValue());
                Intrinsics.checkNotNullExpressionValue(inMonth, "withMonth(...)");
                return e2.n_2.d2(dayOfMonthIn(this.anchor.getDayOfMonth(), inMonth));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns null only when dom exceeds the month length and the policy is SKIP. Otherwise -1
     * means the last day and larger days are clamped: dom 31 in a 30-day month gives day 30. Other
     * values reach withDayOfMonth unchanged, and 0 or anything below -1 throws DateTimeException
     * there.
     */
    public final LocalDate dayOfMonthIn(int dom, LocalDate any) {
        if (dom > any.lengthOfMonth() && this.schedule.invalidDayPolicy == InvalidDayPolicy.SKIP) {
            return null;
        }
        int target = dom == -1 ? any.lengthOfMonth() : Math.min(dom, any.lengthOfMonth());
        return any.withDayOfMonth(target);
    }
}
