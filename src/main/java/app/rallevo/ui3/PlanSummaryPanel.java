/*
 * Composes the body of a detail panel for one activity. It walks the revisions from last to first,
 * writing a value line for each based on the display flags. Optional deadline, rate, milestone,
 * schedule and target rows follow each line. Skips come next as clickable rows. When measurements
 * are shown, goal events follow from last to first, then past goal-deadline results. When marks
 * are shown, marks dated inside the window come last. The DayContext supplies today's date and the
 * progress and amount figures.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.GoalEvent;
import app.rallevo.core.GoalMilestone;
import app.rallevo.core.Mark;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Revision;
import app.rallevo.core.Skip;
import app.rallevo.core.Target;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.GoalDeadlineResult;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.core.SkipKind;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Panel body listing an activity's revisions, skips, missed goal deadlines and marks. */
public final class PlanSummaryPanel implements q2.f_2 {
    public final Activity activity;
    public final LocalizedFormatter formatter;
    /**
     * For each revision's value line the flags are checked in the order measurements, marks,
     * schedule, so when several are set the first one wins.
     */
    public final boolean showMeasurements;
    public final boolean showMarks;
    public final boolean showSchedule;
    public final LocalizedStrings strings;
    public final HomeViewModel host;
    /**
     * Source of today's date and of progress and day amounts, read by the deadline and mark
     * sections.
     */
    public final DayContext model;
    /**
     * Inclusive date range that filters which marks are listed.
     */
    public final DateWindow bounds;

    public PlanSummaryPanel(Activity activity, LocalizedFormatter formatter, boolean showMeasurements, boolean showMarks, boolean showSchedule, LocalizedStrings localizedStrings, HomeViewModel homeViewModel, DayContext dayContext, DateWindow dateWindow) {
        this.activity = activity;
        this.formatter = formatter;
        this.showMeasurements = showMeasurements;
        this.showMarks = showMarks;
        this.showSchedule = showSchedule;
        this.strings = localizedStrings;
        this.host = homeViewModel;
        this.model = dayContext;
        this.bounds = dateWindow;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int changed = ((Number) obj3).intValue();
        r2.i_2.e(panelScope, "$this$Panel");
        // The body runs unless changed & 17 equals 16 and composer.C() is true; in that case
        // composer.Q() is called instead.
        if ((changed & 17) != 16 || !composer.C()) {
            composer.X(-384023781);
            Activity activity = this.activity;
            List revisions = activity.revisions;
            // Newest revision first
            ListIterator revisionIterator = revisions.listIterator(revisions.size());
            while (revisionIterator.hasPrevious()) {
                Revision revision = (Revision) revisionIterator.previous();
                LocalizedFormatter localizedFormatter = this.formatter;
                String dateText = localizedFormatter.formatFullDate(revision.from);
                Config config = revision.config;
                String valueText;
                // With showMeasurements and showMarks both true, this line shows only the goal
                // total, though the mark section still appears further down.
                if (this.showMeasurements) {
                    Measure measureKind = config.measurement.measure;
                    // Shows the revision's goal total in that revision's own measure and unit.
                    double d = config.goalSpec.total;
                    valueText = localizedFormatter.formatValue(measureKind, config.measurement.unit, d);
                } else if (this.showMarks) {
                    LocalTime localTime = config.time;
                    if (localTime == null) {
                        // In marks mode every revision must have a time; a null time throws and
                        // aborts the whole panel composition.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // formatTimeRule receives both the config and the timing computed from the
                    // config and its time.
                    valueText = localizedFormatter.formatTimeRule(config, ActivityScreensKt.computeTiming(config, localTime));
                } else if (this.showSchedule) {
                    valueText = A1.d_2.u(this.strings.frequencyLabel(config.schedule.frequency), " · ", this.strings.daysLabel(config.schedule.weekdays));
                } else if (config.periodic.mandatory) {
                    // Only a mandatory pace on a FIXED activity reads Mandatory; a mandatory pace
                    // on any other type and non-mandatory configs both read Flexible pace.
                    valueText = activity.type == ActivityType.FIXED ? this.strings.localized("إلزامي", "Mandatory") : this.strings.localized("وتيرة مرنة", "Flexible pace");
                } else {
                    valueText = this.strings.localized("وتيرة مرنة", "Flexible pace");
                }
                ActivityViews.detailRow(dateText, valueText, composer, 0);
                composer.X(-384011096);
                if (this.showMeasurements) {
                    LocalizedStrings localizedStrings = this.strings;
                    LocalDate localDate = config.deadline;
                    // A missing deadline still gets a row, showing an em dash.
                    ActivityViews.detailRow(localizedStrings.deadlineLabel(), localDate != null ? localizedFormatter.formatFullDate(localDate) : "—", composer, 0);
                    composer.X(-384007144);
                    Target target = config.target;
                    // The periodic rate row appears only when the config has a target: formatted
                    // amount, then " / ", then the period label.
                    if (target != null) {
                        LocalizedStrings localizedStrings2 = this.strings;
                        String rateLabel = localizedStrings2.localized("معدل دوري", "Periodic rate");
                        Measure measureKind2 = config.measurement.measure;
                        double rateAmount = target.amount;
                        MeasurementSpec measurementSpec = config.measurement;
                        LocalizedFormatter localizedFormatter2 = this.formatter;
                        ActivityViews.detailRow(rateLabel, A1.d_2.u(localizedFormatter2.formatValue(measureKind2, measurementSpec.unit, rateAmount), " / ", localizedStrings2.periodLabel(target.period)), composer, 0);
                    }
                    composer.q(false);
                    // One row per milestone, in list order, showing its title and its threshold in
                    // the config's unit.
                    for (GoalMilestone goalMilestone : (List<GoalMilestone>) config.goalSpec.plan.milestones) {
                        Measure measureKind3 = config.measurement.measure;
                        double milestoneValue = goalMilestone.threshold;
                        ActivityViews.detailRow(goalMilestone.title, this.formatter.formatValue(measureKind3, config.measurement.unit, milestoneValue), composer, 0);
                    }
                }
                composer.q(false);
                composer.X(-383998694);
                if (this.showSchedule) {
                    // The period is picked by shifting the frequency's ordinal down one and
                    // clamping at zero. Ordinals 0 and 1 both give PeriodKind index 0, and ordinal
                    // 3 gives index 2. PeriodKind needs at least as many constants as that
                    // ordinal, or the lookup throws.
                    ActivityViews.detailRow(this.strings.countLabel(config.schedule.count), this.strings.periodLabel(app.rallevo.core.PeriodKind.values()[Math.max(0, config.schedule.frequency.ordinal() - 1)]), composer, 0);
                }
                composer.q(false);
                composer.X(-383994593);
                // Periodic targets are listed for every revision, whatever the flags.
                for (Target target2 : (List<Target>) config.periodic.targets) {
                    String periodText = this.strings.periodLabel(target2.period);
                    String amountText;
                    // Derived targets show a fixed label in place of their stored amount.
                    if (target2.derivedWeekly) {
                        amountText = this.strings.isArabic() ? "مشتق أسبوعيًا" : "Derived weekly";
                    } else {
                        Measure measureKind4 = config.measurement.measure;
                        double targetAmount = target2.amount;
                        MeasurementSpec measurementSpec2 = config.measurement;
                        LocalizedFormatter localizedFormatter3 = this.formatter;
                        amountText = localizedFormatter3.formatValue(measureKind4, measurementSpec2.unit, targetAmount);
                    }
                    ActivityViews.detailRow(periodText, amountText, composer, 0);
                }
                composer.q(false);
            }
            composer.q(false);
            composer.X(-383987803);
            // Skips are listed in the order returned by e2.m_2.R2 with SortComparator(3).
            for (Skip skip : (List<Skip>) e2.m_2.R2(activity.skips, new SortComparator(3))) {
                String rangeText = A1.d_2.u(this.formatter.formatFullDate(skip.from), " – ", skip.to != null ? this.formatter.formatFullDate(skip.to) : this.strings.localized("حتى أستأنف", "Until I resume"));
                String reason = skip.note;
                // When z2.m_2.M is true for the note, a default reason takes its place: Pause for
                // PAUSE skips, the generic skip label for any other kind.
                if (z2.m_2.M(reason)) {
                    reason = skip.kind == SkipKind.PAUSE ? this.strings.localized("تعليق", "Pause") : this.strings.skipLabel();
                }
                composer.X(-383981469);
                // The non-short-circuit | makes composer.i run for all four inputs every time. A
                // new ActionTask is stored when any check is true or the stored value equals
                // D.m_2.a; otherwise the stored one is reused.
                boolean inputsChanged = composer.i(this.host) | composer.i(this.strings) | composer.i(this.activity) | composer.i(skip);
                Object remembered = composer.L();
                if (inputsChanged || remembered == D.m_2.a) {
                    remembered = new ActionTask(this.host, this.strings, this.activity, skip, 12);
                    composer.h0(remembered);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composer.q(false);
                ActivityScreensKt.actionRow(rangeText, reason, onClick, null, "calendar-off", null, composer, 24576, 40);
            }
            composer.q(false);
            composer.X(-383974379);
            DayContext dayContext = this.model;
            if (this.showMeasurements) {
                composer.X(-383973779);
                // Goal events are listed from last to first; a cancelled event reads Cancelled and
                // any other reads Resume.
                ListIterator eventIterator = activity.goalEvents.listIterator(activity.goalEvents.size());
                while (eventIterator.hasPrevious()) {
                    GoalEvent goalEvent = (GoalEvent) eventIterator.previous();
                    ActivityViews.detailRow(this.formatter.formatFullDate(goalEvent.date), goalEvent.cancelled ? this.strings.isArabic() ? "إلغاء" : "Cancelled" : this.strings.localized("استئناف", "Resume"), composer, 0);
                }
                composer.q(false);
                // Deadlines that passed before today and before the next revision started
                ArrayList deadlineResults = new ArrayList<>();
                Iterator revisionIndexIterator = revisions.iterator();
                int index = 0;
                while (revisionIndexIterator.hasNext()) {
                    Object next = revisionIndexIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        e2.n_2.h2();
                        throw null;
                    }
                    Revision revision = (Revision) next;
                    LocalDate deadline = revision.config.deadline;
                    GoalDeadlineResult result;
                    // A revision without a deadline yields no result.
                    if (deadline == null) {
                        result = null;
                    } else if (deadline.compareTo(dayContext.today) < 0 && deadline.compareTo(revision.from) >= 0) {
                        Revision nextRevision = (Revision) e2.m_2.z2(nextIndex, revisions);
                        LocalDate nextStart;
                        // A following revision that starts on or before the deadline drops it.
                        // With the deadline on day 10, a next revision from day 9 gives no result
                        // and one from day 11 keeps it. A null from z2 counts as no following
                        // revision.
                        if (nextRevision != null && (nextStart = nextRevision.from) != null && deadline.compareTo(nextStart) >= 0) {
                            result = null;
                        } else {
                            LocalDate cutoff = ActivityPlanKt.progressCutoff(dayContext, activity, deadline);
                            LocalDate activityStart = activity.startDate;
                            Config config = revision.config;
                            // Progress runs from the activity's start date, not the revision's, up
                            // to the cutoff that progressCutoff returns.
                            double achieved = dayContext.progressBetween(activity, config, activityStart, cutoff);
                            double target = config.goalSpec.total;
                            // The target is the revision's own goal total, and met comes from
                            // isTargetMet on target and achieved.
                            result = new GoalDeadlineResult(deadline, target, achieved, ActivityScreensKt.isTargetMet(target, achieved));
                        }
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        deadlineResults.add(result);
                    }
                    index = nextIndex;
                }
                // The collected results go through e2.m_2.t2 and are then shown from last to
                // first, so later revisions' deadlines come first.
                List distinctResults = e2.m_2.t2(deadlineResults);
                ListIterator resultIterator = distinctResults.listIterator(distinctResults.size());
                while (resultIterator.hasPrevious()) {
                    GoalDeadlineResult goalDeadlineResult = (GoalDeadlineResult) resultIterator.previous();
                    // The ratio uses the measure and unit of the activity's current config, even
                    // for deadlines taken from older revisions.
                    ActivityViews.detailRow(this.formatter.formatFullDate(goalDeadlineResult.date), A1.d_2.u(this.formatter.formatRatio(activity.getConfig().measurement.measure, activity.getConfig().measurement.unit, goalDeadlineResult.achieved, goalDeadlineResult.target), " · ", goalDeadlineResult.met ? this.strings.metLabel() : this.strings.missedLabel()), composer, 0);
                }
            }
            composer.q(false);
            if (this.showMarks) {
                Map marks = activity.marks;
                r2.i_2.e(marks, "<this>");
                // Copying into a TreeMap makes iteration follow g2.c_2.c over the string keys,
                // whatever the source map's order.
                TreeMap sortedMarks = new TreeMap<>(g2.c_2.c);
                sortedMarks.putAll(marks);
                for (Map.Entry entry : (Set<Map.Entry>) sortedMarks.entrySet()) {
                    String key = (String) entry.getKey();
                    Mark mark = (Mark) entry.getValue();
                    // Each key must be an ISO yyyy-MM-dd date; any other key makes LocalDate.parse
                    // throw DateTimeParseException.
                    LocalDate localDate2 = LocalDate.parse(key);
                    // composer.X here and composer.q(false) after the if run for every mark,
                    // including those outside the window, so they stay paired.
                    composer.X(-383959721);
                    DateWindow dateWindow = this.bounds;
                    r2.i_2.b(localDate2);
                    // Both ends of the window are inclusive, so a mark on bounds.start or
                    // bounds.end is shown.
                    if (((Comparable) localDate2).compareTo((Object) dateWindow.start) >= 0
                            && ((Comparable) localDate2).compareTo((Object) dateWindow.end) <= 0) {
                        LocalTime markTime = mark.movedTime;
                        // The second text comes from up to two parts passed on with " · ". One is
                        // the moved time when set. The other, present when a moved duration is
                        // set, is the day's amount from amountOn rather than the duration itself.
                        // Absent parts are passed as null.
                        ActivityViews.detailRow(this.formatter.formatFullDate(localDate2), e2.m_2.D2(e2.l_2.T0(new String[]{markTime != null ? LocalizedFormatter.formatTime(markTime) : null, mark.movedDuration != null ? this.formatter.formatDayAmount(ActivityPlanKt.amountOn(dayContext, activity, localDate2)) : null}), " · ", null, null, null, 62), composer, 0);
                    }
                    composer.q(false);
                }
            }
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
