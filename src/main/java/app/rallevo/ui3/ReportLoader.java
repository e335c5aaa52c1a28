/*
 * Computes one report for an activity over a DateWindow; kind decides which report. Kinds 0 and 3
 * build summary data, 1 a monitor overview, 2 a range report, 5 a summary paired with details, and
 * any kind above 6 a monitor report, each over the window's from and to bounds. Kind 4 passes the
 * whole window with the activity's entries as a set. Kind 6 walks the days itself and builds a
 * trend list.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CommonUtils;
import app.rallevo.ui2.ComparableUtils;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayEvaluation;
import app.rallevo.ui2.DayEvaluator;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.ui2.MonitorViews;
import app.rallevo.ui2.RangeDetails;
import app.rallevo.ui2.RangeSummary;
import app.rallevo.ui2.ScreenHelpers;
import app.rallevo.ui2.TrendPoint;
import kotlin.Pair;
import q2.Function0;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Set;

public final class ReportLoader implements Function0 {
    public final int kind;
    public final DayContext dayContext;
    public final DateWindow dateWindow;
    public final Activity activity;

    /**
     * Both constructors fill the same fields and take kind as an argument; only the order of their
     * parameters differs.
     */
    public ReportLoader(DayContext dayContext, DateWindow dateWindow, Activity activity, int kind) {
        this.kind = kind;
        this.dayContext = dayContext;
        this.dateWindow = dateWindow;
        this.activity = activity;
    }

    public ReportLoader(DayContext dayContext, Activity activity, DateWindow dateWindow, int kind) {
        this.kind = kind;
        this.dayContext = dayContext;
        this.activity = activity;
        this.dateWindow = dateWindow;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DateWindow dateWindow = this.dateWindow;
                LocalDate from = dateWindow.from;
                LocalDate to = dateWindow.to;
                return ActivityViews.buildSummaryData(this.dayContext, this.activity, from, to);
            }
            case 1: {
                DateWindow dateWindow = this.dateWindow;
                LocalDate from = dateWindow.from;
                LocalDate to = dateWindow.to;
                return MonitorViews.monitorOverview(this.dayContext, this.activity, from, to);
            }
            case 2: {
                DateWindow dateWindow = this.dateWindow;
                LocalDate from = dateWindow.from;
                LocalDate to = dateWindow.to;
                return ActivityViews.buildRangeReport(this.dayContext, this.activity, from, to);
            }
            case 3: {
                DateWindow dateWindow = this.dateWindow;
                LocalDate from = dateWindow.from;
                LocalDate to = dateWindow.to;
                return ActivityViews.buildSummaryData(this.dayContext, this.activity, from, to);
            }
            case 4: {
                // Only this kind passes the whole DateWindow on, together with the activity's
                // entries turned into a set.
                Set set = CommonUtils.toSet(this.activity.entries);
                return t2.a_2.o(this.dayContext, this.dateWindow, set);
            }
            case 5: {
                DateWindow dateWindow = this.dateWindow;
                LocalDate from = dateWindow.from;
                DayContext dayContext = this.dayContext;
                Activity activity = this.activity;
                LocalDate to = dateWindow.to;
                // The summary and the details cover the same from and to bounds and are returned
                // together as a Pair, with the summary first.
                RangeSummary rangeSummary = ActivityViews.summarizeRange(dayContext, activity, from, to);
                RangeDetails rangeDetails = CommonUtils.detailRange(dayContext, activity, dateWindow.from, to);
                return new Pair(rangeSummary, rangeDetails);
            }
            case 6: {
                DateWindow dateWindow = this.dateWindow;
                DayContext dayContext = this.dayContext;
                Activity activity = this.activity;
                LocalDate from = dateWindow.from;
                LocalDate to = dateWindow.to;
                // Days between the later of start/from and the earlier of today/to
                Iterable iterable = ActivityViews.datesBetween((LocalDate) ComparableUtils.atLeast(activity.startDate, from), (LocalDate) ComparableUtils.atMost(dayContext.today, to));
                ArrayList arrayList = new ArrayList<>(e2.o_2.i2(iterable, 10));
                // Example: with a window from day 1 to day 30, an activity that starts on day 5
                // and today on day 20, the walk runs from day 5 to day 20. Days before the start
                // and days still to come get no point.
                for (LocalDate date : (Iterable<LocalDate>) iterable) {
                    // Each day is evaluated with the context moved to that date and false as the
                    // third argument, and gives exactly one TrendPoint.
                    DayEvaluation dayEvaluation = DayEvaluator.evaluate(dayContext.atDate(date), activity, false);
                    double value = ScreenHelpers.ratio(dayEvaluation.actualValue(), dayEvaluation.plannedValue());
                    Double goalValue = ScreenHelpers.ratio(dayEvaluation.goalActual, dayEvaluation.goalPlanned);
                    // The goal ratio is kept only when a goal applies. If neither a goalOverride
                    // nor the source's goal is set, goalValue becomes null and that day's point
                    // has no goal value.
                    if (dayEvaluation.goalOverride == null && dayEvaluation.source.goal == null) {
                        goalValue = null;
                    }
                    arrayList.add(new TrendPoint(date, value, goalValue));
                }
                return arrayList;
            }
            default: {
                DateWindow dateWindow = this.dateWindow;
                LocalDate to = dateWindow.to;
                // The context is moved to the window's last day before the report is built, so the
                // report is evaluated as of to and not as of the real today; from and to are
                // passed unchanged.
                DayContext dayContext = this.dayContext.atDate(to);
                LocalDate from = dateWindow.from;
                LocalDate windowEnd = dateWindow.to;
                return MonitorEvaluator.buildReport(dayContext, this.activity, from, windowEnd);
            }
        }
    }
}
