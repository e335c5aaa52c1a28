/*
 * Computes activity reports over ranges counted back from dayContext.today; kind picks the range
 * and the report. Kind 0 gives a summary of the last 30 days, kind 1 six monthly summaries, kind 2
 * a status summary from the activity's start date, and any other kind a monitor report over the
 * last 30 days. No date window is passed in; every bound comes from today or from the activity's
 * startDate.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityStats;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ComparableUtils;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.MonitorEvaluator;
import kotlin.Pair;
import q2.Function0;
import r2.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;

public final class ReportRangeLoader implements Function0 {
    public final int kind;
    public final DayContext dayContext;
    public final Activity activity;

    public ReportRangeLoader(DayContext dayContext, Activity activity, int kind) {
        this.kind = kind;
        this.dayContext = dayContext;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DayContext dayContext = this.dayContext;
                // Going back 29 days and including today spans 30 calendar days; for example, if
                // today is day 30 of a month, the range starts on day 1.
                LocalDate minusDays = dayContext.today.minusDays(29L);
                Intrinsics.checkNotNullExpressionValue(minusDays, "minusDays(...)");
                LocalDate localDate = dayContext.today;
                return ActivityViews.buildSummaryData(dayContext, this.activity, minusDays, localDate);
            }
            case 1: {
                // Month offsets from 5 down to 0
                kotlin.ranges.IntProgression months = kotlin.ranges.IntProgression.Companion.fromClosedRange(5, 0, -1);
                ArrayList arrayList = new ArrayList<>(e2.o_2.i2(months, 10));
                // The offsets count down, so the list holds six pairs ordered from the oldest
                // month to the current month, each pairing the month's first day with its summary.
                Iterator it = months.iterator();
                while (it.hasNext()) {
                    int monthsBack = ((kotlin.collections.IntIterator) it).nextInt();
                    DayContext dayContext = this.dayContext;
                    LocalDate localDate = dayContext.today;
                    LocalDate minusMonths = localDate.minusMonths(monthsBack);
                    Intrinsics.checkNotNullExpressionValue(minusMonths, "minusMonths(...)");
                    // Setting day 1 after minusMonths gives the month's first day even when
                    // today's day number does not exist in that month, because java.time clamps
                    // the day; for example, the 31st minus one month lands on the last day of a
                    // shorter month.
                    LocalDate withDayOfMonth = minusMonths.withDayOfMonth(1);
                    Intrinsics.checkNotNullExpressionValue(withDayOfMonth, "withDayOfMonth(...)");
                    // The end of each month is capped at today, so the current month, at offset 0,
                    // is summarized only up to today.
                    LocalDate monthEnd = (LocalDate) ComparableUtils.atMost(f0.c_2.j0(withDayOfMonth), localDate);
                    ActivityStats buildSummaryData = ActivityViews.buildSummaryData(dayContext, this.activity, withDayOfMonth, monthEnd);
                    arrayList.add(new Pair(withDayOfMonth, buildSummaryData));
                }
                return arrayList;
            }
            case 2: {
                Activity activity = this.activity;
                LocalDate localDate = activity.startDate;
                DayContext dayContext = this.dayContext;
                // The range runs from the activity's startDate to today.
                return MonitorEvaluator.summarizeStatuses(dayContext, activity, localDate, dayContext.today);
            }
            default: {
                DayContext dayContext = this.dayContext;
                LocalDate minusDays = dayContext.today.minusDays(29L);
                Intrinsics.checkNotNullExpressionValue(minusDays, "minusDays(...)");
                LocalDate localDate = dayContext.today;
                // Uses the same 30-day range as kind 0, but builds a monitor report instead of
                // summary data.
                return MonitorEvaluator.buildReport(dayContext, this.activity, minusDays, localDate);
            }
        }
    }
}
