/*
 * Works out, for each activity and date, whether it is scheduled, available, paused or due, and
 * builds the report items shown for it: tasks, timed entries, daily occurrences, multi-day target
 * periods and make-up summaries. Nearly everything starts from revisionAt and configAt, which pick
 * the revision in force on a date, and from skipOn and isWithinRange. workDays counts the usable
 * days in a window, and periodItem and buildPeriod turn targets and logged amounts into goals,
 * expected progress and statuses through statusOf. Results depend on the DayContext passed in, and
 * many helpers call ctx.at(day) to evaluate as of another day.
 */
package app.rallevo.ui2;

import app.rallevo.core.MarkStatus;
import app.rallevo.core.TaskAction;
import app.rallevo.core.ActivityType;
import app.rallevo.core.Freq;
import app.rallevo.core.Measure;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.PlanPer;
import app.rallevo.core.SkipKind;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.DebtChange;
import app.rallevo.core.GoalSpec;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MakeupSpec;
import app.rallevo.core.Mark;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Obligation;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.PlanRate;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import app.rallevo.core.Settings;
import app.rallevo.core.Skip;
import app.rallevo.core.Target;
import app.rallevo.core.TaskDeadline;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskEvent;
import app.rallevo.serial.SwitchFunction;
import app.rallevo.ui2.dates.DateUtils;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

public abstract class ActivityPlanKt {
    /**
     * Shared status for skipped or unavailable items: the EXCLUDED state with a gray tone. dayItem
     * and timedItem use it for skipped days, and periodItem uses it for windows with no available
     * days or a zero goal.
     */
    public static final StateToneKey neutral = new StateToneKey(ItemState.EXCLUDED, Tone.GRAY);

    /**
     * Needs both the activity's start/end range and an occurrence of the schedule in force on d,
     * as scheduleAt re-anchors it for floating schedules. Skips are not checked here, unlike
     * isAvailable and isActiveOn.
     */
    public static final boolean isScheduledOn(Activity activity, LocalDate d) {
        return isWithinRange(activity, d) && ActivityViews.occursOn(scheduleAt(activity, d), d, activity.startDate, false);
    }

    public static final boolean isPaused(Activity activity, LocalDate d) {
        // skipOn puts pauses ahead of other skip kinds, so a day covered by both a pause and
        // another skip counts as paused. With no skip the kind compares as null and the result is
        // false.
        Skip skip = skipOn(activity, d);
        return (skip != null ? skip.kind : null) == SkipKind.PAUSE;
    }

    /**
     * Returns the activity, rebased by truncateAt, when d can take an entry, or null. Days after
     * today and appointments never qualify. For tasks, a day before the latest REOPEN event's day
     * is refused. When d equals next the rebased activity is returned before any goal, activity or
     * due check. Otherwise a goal blocked on d, a day that is not active, or a TIMED activity with
     * no occurrence on d yields null.
     */
    public static final Activity occurrenceOn(Activity activity, LocalDate d, LocalDate today, LocalDate next) {
        if (d.compareTo(today) > 0) {
            return null;
        }
        ActivityType type = activity.type;
        if (type == ActivityType.APPOINTMENT) {
            return null;
        }
        if (type == ActivityType.TASK) {
            List events = activity.task.events;
            // The iterator starts at the end and walks backwards, so the first REOPEN found is the
            // most recent one in the event list.
            ListIterator iterator = events.listIterator(events.size());
            TaskEvent reopen = null;
            while (iterator.hasPrevious()) {
                TaskEvent event = (TaskEvent) iterator.previous();
                if (event.action == TaskAction.REOPEN) {
                    reopen = event;
                    break;
                }
            }
            if (reopen != null) {
                LocalDate reopenDate = reopen.day;
                if (reopenDate != null && d.compareTo(reopenDate) < 0) {
                    return null;
                }
            }
        }
        // The rebase date is the earlier of d and the start date. An entry before the start moves
        // the start back to d. For any d on or after the start, truncateAt receives the unchanged
        // start and returns the activity as it is.
        Activity truncated = truncateAt(activity, (LocalDate) Ordering.minOf(d, activity.startDate));
        if (d.equals(next)) {
            return truncated;
        }
        // Goals are checked for blocking against the original activity, not the rebased copy, with
        // Long.MAX_VALUE as the limit argument.
        if (type == ActivityType.GOAL && ActivityRules.isBlocked(activity, d, Long.MAX_VALUE)) {
            return null;
        }
        if (!isActiveOn(truncated, d)) {
            return null;
        }
        // For non-TIMED types being active on d is enough. A TIMED activity also needs its
        // schedule to fall on d, which isDueOn checks on the rebased copy.
        if (type != ActivityType.TIMED || isDueOn(truncated, d)) {
            return truncated;
        }
        return null;
    }

    /**
     * Sums, over the obligations visible today, what was logged between from and to inclusive.
     * Each obligation is credited no more than it still lacked before from. Logs are matched to
     * obligations by comparing their observation field with the obligation id. Example: an
     * obligation of 10 with 7 logged before from and 5 logged in the range contributes min(5,
     * remainingAfter(10, 7)), which is 3 when remainingAfter subtracts.
     */
    public static final double sumDeficit(DayContext ctx, Activity a, LocalDate from, LocalDate to) {
        // The config is taken at ctx.today, not at from or to, so every range is measured with the
        // measurement settings in force today.
        Config config = configAt(a, ctx.today);
        ArrayList logs = ctx.logsFor(a.id);
        // The LinkedHashMap keeps the groups in the order in which their first log appears.
        LinkedHashMap byObligation = new LinkedHashMap<>();
        for (Object entry : logs) {
            String key = ((LogEntry) entry).observation;
            Object group = byObligation.get(key);
            if (group == null) {
                group = A1.d_2.q(byObligation, key);
            }
            ((List) group).add(entry);
        }
        // z is false, so obligations added after today that have no logs yet are left out of the
        // sum.
        ArrayList states = obligationStates(ctx, a, config, false);
        ArrayList amounts = new ArrayList<>(e2.o_2.i2(states, 10));
        for (Object o : states) {
            ObligationState state = (ObligationState) o;
            Iterable entries = (List) byObligation.get(state.obligation.id);
            if (entries == null) {
                entries = e2.v_2.f;
            }
            ArrayList before = new ArrayList<>();
            for (Object entry : entries) {
                // Only logs before from count toward what was already done. This caps the range's
                // credit so a day's surplus cannot pay down an obligation twice.
                if (((LogEntry) entry).date.compareTo(from) < 0) {
                    before.add(entry);
                }
            }
            double doneBefore = ActivityScreensKt.measureValue(config, before);
            ArrayList within = new ArrayList<>();
            for (Object entry : entries) {
                LocalDate date = ((LogEntry) entry).date;
                if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                    within.add(entry);
                }
            }
            amounts.add(Double.valueOf(Math.min(ActivityScreensKt.measureValue(config, within),
                    ActivityScreensKt.remainingAfter(state.obligation.amount, doneBefore))));
        }
        return ActivityScreensKt.sumOfNumbers(amounts);
    }

    /**
     * Builds the make-up summary as of ctx.today. Total owed, done (each obligation capped at its
     * amount) and surplus come from the obligation states. The plan segment in force, read through
     * the segment's config, then gives expected progress, today's catch-up amount, lateness and
     * the current period. The expected progress follows one of three modes: a positive plan rate
     * before any deadline, a deadline without a rate, or everything else. Pace and projected
     * finish dates come last. z is passed on to obligationStates.
     */
    public static final MakeupItem buildSummary(DayContext ctx, Activity a, boolean z) {
        LocalDate today = ctx.today;
        Config config = configAt(a, today);
        List states = obligationStates(ctx, a, config, z);
        g2.a_2 order = Ordering.compareBy(new FieldExtractor(15), new FieldExtractor(16));
        // The plan order's ordinal picks the arrangement of the states. Ordinal 2 keeps obligation
        // order, ordinals 0 and 1 replace the list using the comparators built here, and any other
        // ordinal throws.
        int ordinal = config.makeupSpec.plan.order.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new C2.u_2();
                }
            } else {
                SortComparator first = new SortComparator(4);
                states = e2.m_2.R2(states, new g2.b_2(first, order));
            }
        } else {
            states = e2.m_2.R2(states, order);
        }
        ArrayList amounts = new ArrayList<>(e2.o_2.i2(states, 10));
        for (Object o : states) {
            amounts.add(Double.valueOf(((ObligationState) o).obligation.amount));
        }
        double total = ActivityScreensKt.sumOfNumbers(amounts);
        ArrayList counted = new ArrayList<>(e2.o_2.i2(states, 10));
        for (Object o : states) {
            ObligationState state = (ObligationState) o;
            // Capping each obligation at its own amount means overshooting one obligation cannot
            // cover another's shortfall. The excess is summed separately through
            // ActivityRules.surplus.
            counted.add(Double.valueOf(Math.min(state.done, state.obligation.amount)));
        }
        double done = ActivityScreensKt.sumOfNumbers(counted);
        ArrayList surpluses = new ArrayList<>(e2.o_2.i2(states, 10));
        for (Object o : states) {
            surpluses.add(Double.valueOf(ActivityRules.surplus((ObligationState) o)));
        }
        double surplus = ActivityScreensKt.sumOfNumbers(surpluses);
        double remaining = ActivityScreensKt.remainingAfter(total, done);
        ArrayList segments = makeupSegments(a);
        // Walking from the end finds the latest segment whose from is on or before today. When
        // every segment begins after today, a fallback segment is taken from the list instead.
        ListIterator iterator = segments.listIterator(segments.size());
        MakeupPlanSegment current = null;
        while (iterator.hasPrevious()) {
            MakeupPlanSegment candidate = (MakeupPlanSegment) iterator.previous();
            if (candidate.from.compareTo(today) <= 0) {
                current = candidate;
                break;
            }
        }
        MakeupPlanSegment segment = current == null ? (MakeupPlanSegment) e2.m_2.x2(segments) : current;
        LocalDate start = segment.start;
        int started = today.compareTo(start);
        LocalDate activityStart = a.startDate;
        PlanRate rate = config.planRate;
        LocalDate deadline = config.deadline;
        double catchUp;
        PeriodItem currentPeriod;
        double expected;
        boolean soon;
        PhaseKind phase;
        boolean late;
        // When today is before the segment's start the plan has not begun: the phase is FUTURE and
        // expected, catch-up, lateness, soon and the current period all stay empty.
        if (started < 0) {
            phase = PhaseKind.FUTURE;
            catchUp = 0.0;
            late = false;
            currentPeriod = null;
            expected = 0.0;
            soon = false;
        } else {
            phase = PhaseKind.OPEN;
            // Rate mode applies only while the rate amount is positive and no deadline has passed.
            // After the deadline, or with a zero rate, the last branch runs instead.
            if (rate != null && rate.amount > 0.0 && (deadline == null || today.compareTo(deadline) <= 0)) {
                // planned is a copy of the activity built with the earlier of the activity start
                // and the segment start, so the planning helpers also see days from the segment
                // start onward.
                Activity planned = Activity.copy$default(a, null, null, null, null, false,
                        (LocalDate) Ordering.minOf(activityStart, start), null, null, 0L, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, 33554367);
                DateWindow window = planWindow(ctx, config, start, today);
                // Both windows must exist. A null window here throws NullPointerException rather
                // than producing a summary.
                Objects.requireNonNull(window);
                DateWindow firstWindow = planWindow(ctx, config, start, start);
                Objects.requireNonNull(firstWindow);
                LocalDate dayBefore = start.minusDays(1L);
                // Progress counted as of the day before the segment start is added to expected, so
                // work done before the plan began is credited in full.
                double before = countedProgress(ctx.at(dayBefore), a, config);
                kotlin.sequences.Sequence windows = y2.l_2.u(firstWindow, new ActionHandler(ctx, config, start, 2));
                SwitchFunction untilCurrent = new SwitchFunction(10, window);
                y2.c_2 pastWindows = new y2.c_2(windows, untilCurrent, 1);
                QuotaFunction quota = new QuotaFunction(ctx, planned, config, start, total, segment);
                y2.c_2 quotas = new y2.c_2(pastWindows, quota, 2);
                // expected adds the amounts QuotaFunction produces over the window sequence that
                // starts at firstWindow and is bounded by SwitchFunction with the current window.
                // It then adds before and caps the sum at total.
                expected = Math.min(total, ActivityScreensKt.sumOfNumbers(new N2.i_2(2, quotas)) + before);
                // The catch-up amount is expected plus what plannedAmount assigns to the current
                // window through the segment end, capped at total, minus done, and never below
                // zero. Example: total 100, expected 40, window plan 10, done 35 gives min(100,
                // 50) − 35 = 15.
                catchUp = Math.max(0.0, Math.min(total,
                        expected + plannedAmount(ctx, planned, config, start, window, total, segment.end)) - done);
                // isWithinTolerance keeps a rounding-size gap between done and expected from
                // marking the plan late.
                late = remaining > 0.0 && done < expected && !ActivityScreensKt.isWithinTolerance(expected, done);
                LocalDate[] ends = new LocalDate[2];
                ends[0] = segment.end;
                ends[1] = deadline;
                currentPeriod = makeupPeriod(ctx, planned, config, start, window,
                        (LocalDate) e2.m_2.I2(e2.l_2.T0(ends)));
                // soon is only considered while something remains both overall and in the current
                // period.
                if (remaining > 0.0 && ActivityScreensKt.remainingAfter(currentPeriod.targetAmount(),
                        currentPeriod.doneAmount()) > 0.0) {
                    // For a daily rate the item turns soon once ctx.minute reaches the evening
                    // time from settings. For longer rate periods it turns soon when at most two
                    // available days remain before the window end.
                    if (rate.period == PlanPer.DAY) {
                        int reminder = DateUtils.toMinutes(ctx.data.settings.eveningTime);
                        soon = ctx.minute >= reminder;
                    } else {
                        soon = availableDays(ctx, a, today, window.end) <= 2;
                    }
                } else {
                    soon = false;
                }
            } else if (deadline != null && rate == null) {
                // Deadline mode treats the plan as one window from the segment start to the
                // deadline, with no rate windows.
                DateWindow window = new DateWindow(start, deadline);
                Activity planned = Activity.copy$default(a, null, null, null, null, false,
                        (LocalDate) Ordering.minOf(activityStart, start), null, null, 0L, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, 33554367);
                WorkDays days = workDays(ctx, planned, window, true);
                LocalDate dayBefore = start.minusDays(1L);
                double before = countedProgress(ctx.at(dayBefore), a, config);
                // expected is the pre-plan progress plus expectedShare of what remained at the
                // start, given elapsed days out of available days. Example: total 30, nothing
                // before, 5 of 10 days elapsed gives 15 if the share is proportional.
                expected = Math.min(total, ActivityScreensKt.addPrecise(before, ActivityScreensKt.expectedShare(
                        ActivityScreensKt.remainingAfter(total, before), days.elapsed, days.available)));
                int daysLeft = days.remaining;
                Double perDay = ActivityScreensKt.remainingPerDay(remaining, daysLeft);
                // The catch-up amount is the remaining amount per remaining work day, or 0 when
                // remainingPerDay returns null.
                catchUp = perDay != null ? perDay.doubleValue() : 0.0;
                late = remaining > 0.0
                        && (today.compareTo(deadline) > 0 || ActivityScreensKt.remainingAfter(expected, done) > 0.0);
                // The soon threshold is derived from 20% of the window's days, rounded up with
                // Math.ceil and passed through s1.S_2.k with 1 and 14, and is compared with the
                // days left.
                soon = remaining > 0.0 && daysLeft <= s1.S_2.k((int) Math.ceil(window.days() * 0.2), 1, 14);
                currentPeriod = makeupPeriod(ctx, planned, config, start, window, segment.end);
            } else {
                if (deadline != null && rate.amount > 0.0) {
                    late = false;
                    // Past the deadline, expected is taken from the summary as of the deadline
                    // day: its expected plus its catchUp, capped at total.
                    MakeupItem atDeadline = buildSummary(ctx.at(deadline), a, false);
                    // The nested call cannot recurse again: as of the deadline, today equals the
                    // deadline and the positive rate sends it down the rate branch.
                    double deadlineCatchUp = atDeadline.quotaToday;
                    expected = Math.min(total, ActivityScreensKt.addPrecise(atDeadline.expectedToDate, deadlineCatchUp));
                    soon = false;
                    currentPeriod = null;
                } else {
                    late = false;
                    soon = false;
                    currentPeriod = null;
                    expected = 0.0;
                }
                catchUp = 0.0;
            }
        }
        // In every mode, being past the deadline with anything still remaining marks the summary
        // late.
        if (deadline != null && today.compareTo(deadline) > 0 && remaining > 0.0) {
            late = true;
        }
        StateToneKey status;
        // No visible obligations gives REST. A remaining amount of exactly zero gives DONE before
        // statusOf is consulted.
        if (states.isEmpty()) {
            status = new StateToneKey(ItemState.REST, Tone.GRAY);
        } else if (remaining == 0.0) {
            status = new StateToneKey(ItemState.DONE, Tone.GREEN);
        } else {
            status = statusOf(total, done, phase, soon, late, ctx.nearThreshold());
        }
        // pace over at most the last two weeks of the segment
        LocalDate twoWeeksAgo = today.minusDays(13L);
        // paceFrom is the later of the segment start and 13 days before today, so the window
        // covers at most 14 days including today.
        LocalDate paceFrom = (LocalDate) Ordering.maxOf(start, twoWeeksAgo);
        LocalDate paceBefore = paceFrom.minusDays(1L);
        // Pace is the progress gained since the day before paceFrom, divided by the available days
        // in that window with a minimum divisor of 1. Example: 50 done now and 36 done by then
        // over 14 available days gives 1 per day.
        double pace = s1.S_2.d(done - countedProgress(ctx.at(paceBefore), a, config), 0.0)
                / Math.max(1, availableDays(ctx, a, paceFrom, today));
        // With no positive observed pace, the plan rate for today (or the segment start if later)
        // is used. Without a rate, the remaining amount per available day until the deadline is
        // used, and failing both, 0. A zero pace makes projectedFinish return null.
        if (!(pace > 0.0)) {
            if (rate != null) {
                pace = ActivityScreensKt.rateForDate(rate, (LocalDate) Ordering.maxOf(today, start));
            } else if (deadline != null) {
                Double perDay = ActivityScreensKt.remainingPerDay(remaining, availableDays(ctx, a, today, deadline));
                if (perDay != null) {
                    pace = perDay;
                } else {
                    pace = 0.0;
                }
            } else {
                pace = 0.0;
            }
        }
        LocalDate tomorrow = today.plusDays(1L);
        // after is the day before the later of tomorrow and the segment start, because
        // projectedFinish begins counting on the day after it.
        LocalDate after = ((LocalDate) Ordering.maxOf(tomorrow, start)).minusDays(1L);
        LocalDate finishAtPace = projectedFinish(remaining, after, a, pace);
        double planPace = rate != null ? ActivityScreensKt.rateForDate(rate, (LocalDate) Ordering.maxOf(today, start)) : 0.0;
        LocalDate finishAtPlan = projectedFinish(remaining, after, a, planPace);
        PeriodItem planPeriod;
        // With no rate the plan period is the current period. With a rate and a deadline it is one
        // period from the segment start to the deadline, built with a config whose make-up spec is
        // replaced. With a rate and no deadline there is none.
        if (rate == null) {
            planPeriod = currentPeriod;
        } else if (deadline != null) {
            planPeriod = makeupPeriod(ctx,
                    Activity.copy$default(a, null, null, null, null, false, (LocalDate) Ordering.minOf(activityStart, start),
                            null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, false, null,
                            33554367),
                    Config.copy(config, null, null, null, null, null, null, null,
                            MakeupSpec.copy$default(config.makeupSpec, null, 6), 3071),
                    start, new DateWindow(start, deadline), segment.end);
        } else {
            planPeriod = null;
        }
        Integer planDays;
        // planDays is only computed when there is a deadline and a positive plan pace, from the
        // available days left until the deadline.
        if (deadline != null && planPace > 0.0) {
            planDays = ActivityScreensKt.remainingDays(remaining, planPace, availableDays(ctx, a, today, deadline));
        } else {
            planDays = null;
        }
        return new MakeupItem(a, config, states, total, done, surplus, rate, start, expected, catchUp, late,
                finishAtPace, status.tone, status.state, currentPeriod, planPeriod, finishAtPlan, planDays);
    }

    /**
     * Projects the day the remaining amount is finished at a fixed rate. It scans dates from the
     * day after after up to the end of 2200, keeps those OccurrenceFilter(2, activity) accepts,
     * and takes the element at index countPages(remaining, rate) − 1. A non-positive rate or
     * remaining amount returns null.
     */
    public static final LocalDate projectedFinish(double remaining, LocalDate after, Activity activity, double rate) {
        if (rate <= 0.0d || remaining <= 0.0d) {
            return null;
        }
        LocalDate first = after.plusDays(1L);
        LocalDate last = LocalDate.of(2200, 12, 31);
        kotlin.sequences.Sequence dates = DateUtils.datesBetween(first, last);
        OccurrenceFilter filter = new OccurrenceFilter(2, activity);
        return (LocalDate) y2.l_2.t(y2.l_2.s(new y2.h_2(dates, true, filter),
                ActivityScreensKt.countPages(remaining, rate) - 1));
    }

    /**
     * Sums min(amount, done) over the obligations visible at ctx.today, with the same capping as
     * buildSummary's done. Callers pass ctx.at(day) to get progress as it stood on an earlier day.
     */
    public static final double countedProgress(DayContext ctx, Activity a, Config config) {
        ArrayList states = obligationStates(ctx, a, config, false);
        ArrayList amounts = new ArrayList<>(e2.o_2.i2(states, 10));
        for (Object o : states) {
            ObligationState state = (ObligationState) o;
            amounts.add(Double.valueOf(Math.min(state.obligation.amount, state.done)));
        }
        return ActivityScreensKt.sumOfNumbers(amounts);
    }

    /**
     * Builds a PeriodItem for one plan window. It spans from the later of the plan start and the
     * window start up to the window end, or up to loggedThrough if that is earlier. The goal is
     * the smaller of what was still owed before from and plannedAmount for the window. Example:
     * total 100, 60 credited before from, plan 25 gives a goal of min(40, 25) = 25.
     */
    public static final PeriodItem makeupPeriod(DayContext ctx, Activity a, Config config, LocalDate start,
            DateWindow window, LocalDate loggedThrough) {
        LocalDate from = (LocalDate) Ordering.maxOf(start, window.start);
        LocalDate windowEnd = window.end;
        LocalDate until = (LocalDate) Ordering.minOf(windowEnd, loggedThrough == null ? windowEnd : loggedThrough);
        DayContext untilCtx = ctx.at(until);
        // Obligations and their total are taken as of until, so obligations that appear later in
        // the window are not included.
        ArrayList states = obligationStates(untilCtx, a, config, false);
        ArrayList amounts = new ArrayList<>(e2.o_2.i2(states, 10));
        for (Object o : states) {
            amounts.add(Double.valueOf(((ObligationState) o).obligation.amount));
        }
        double total = ActivityScreensKt.sumOfNumbers(amounts);
        LocalDate earliest = LocalDate.MIN;
        LocalDate beforeFrom = from.minusDays(1L);
        // sumDeficit from LocalDate.MIN up to the day before from counts everything credited
        // before this window.
        double goal = Math.min(ActivityScreensKt.remainingAfter(total, sumDeficit(untilCtx, a, earliest, beforeFrom)),
                plannedAmount(ctx, a, config, start, window, total, loggedThrough));
        double done = progressBetween(ctx, a, from, until);
        // The id is built from the segment start only, so every window of one segment carries the
        // same target id.
        String id = "plan:" + start;
        PlanRate rate = config.planRate;
        PlanPer period;
        PeriodKind unit;
        if (rate != null && (period = rate.period) != null) {
            unit = period.unit;
        } else {
            unit = PeriodKind.DAYS;
        }
        int days = window.days();
        // The target amount is the rate amount per period. Without a rate the whole total becomes
        // one target.
        double amount = rate != null ? rate.amount : total;
        Target target = new Target(id, unit, days, amount, start, false, null);
        DateWindow periodWindow = new DateWindow(from, until);
        MeasurementSpec measurement = config.measurement;
        Measure measure = measurement.measure;
        // Counting only scheduled days, the same WorkDays value is passed as both the scheduled
        // and the available counts. With a null quota buildPeriod gives no days-to-finish
        // estimate.
        WorkDays workDays = workDays(ctx, a, new DateWindow(from, until), true);
        PeriodItem item = buildPeriod(ctx, a, target, periodWindow, from, until, measure, measurement.unit, goal, done,
                workDays, workDays, null);
        // In deadline mode a window cut short by loggedThrough before its end is shown gray and
        // EXCLUDED. Every other field is copied unchanged.
        if (rate == null && config.deadline != null && until.compareTo(windowEnd) < 0) {
            item = new PeriodItem(item.a, item.target, item.start, item.end, item.measure, item.unit, item.goal,
                    item.done, item.phase, item.availableDays, item.windowDays, item.daysLeft, item.expected,
                    item.behind, Tone.GRAY, ItemState.EXCLUDED, item.perDay, item.daysToFinish, item.workDaysLeft,
                    item.effectiveEnd, item.effectiveStart);
        }
        return item;
    }

    /**
     * Lists, for each make-up segment, the plan periods that overlap from..to, in segment order.
     * Each segment stops at the earliest of the range end, the segment end and the deadline, and
     * an open segment end or deadline defaults to the range end. When z is false the range end for
     * each segment is toCtx.today, and it is reset to `to` after each segment.
     */
    public static final ArrayList periodsBetween(DayContext ctx, Activity a, LocalDate from, LocalDate to, boolean z) {
        LocalDate end = to;
        DayContext toCtx = ctx.at(to);
        ArrayList segments = makeupSegments(a);
        ArrayList result = new ArrayList<>();
        for (Object o : segments) {
            MakeupPlanSegment segment = (MakeupPlanSegment) o;
            if (!z) {
                end = toCtx.today;
            }
            Config config = segment.config;
            LocalDate segmentEnd = segment.end;
            if (segmentEnd == null) {
                segmentEnd = end;
            }
            LocalDate deadline = config.deadline;
            if (deadline == null) {
                deadline = end;
            }
            LocalDate last = (LocalDate) Ordering.minOf(end, segmentEnd, deadline);
            LocalDate segmentStart = segment.start;
            LocalDate first = (LocalDate) Ordering.maxOf(segmentStart, from);
            List items = e2.v_2.f;
            // A segment whose effective span is empty, or whose config yields no plan window (no
            // rate and no deadline), contributes nothing.
            if (last.compareTo(first) >= 0) {
                DateWindow window = planWindow(toCtx, config, segmentStart, first);
                if (window != null) {
                    Activity planned = Activity.copy$default(a, null, null, null, null, false,
                            (LocalDate) Ordering.minOf(a.startDate, segmentStart), null, null, 0L, null, null, null,
                            null, null, null, null, null, null, null, null, false, null, 33554367);
                    DayContext lastCtx = toCtx.at(last);
                    // The first window found at first is followed by the windows ActionFunction
                    // produces up to last. RangeFilter(from, last) filters them and ActivityAction
                    // turns each one into an item using the segment and the re-dated copy.
                    kotlin.sequences.Sequence windows = y2.l_2.u(window, new ActionFunction(last, config, lastCtx, segmentStart, 2));
                    RangeFilter rangeFilter = new RangeFilter(from, last, 0);
                    y2.h_2 filtered = new y2.h_2(windows, true, rangeFilter);
                    ActivityAction action = new ActivityAction(lastCtx, planned, config, segmentStart, segment);
                    items = y2.l_2.y(new y2.c_2(filtered, action, 2));
                }
            }
            e2.s_2.k2(result, items);
            end = to;
        }
        return result;
    }

    /**
     * Returns the amount planned for a window. Without a rate it returns d unchanged. With a rate
     * it prorates the rate amount over the days of the window clamped to start..loggedThrough
     * against the full window length. Either way it returns 0 when the clamp has no available
     * days. Only scheduled days are counted when the rate period is DAY.
     */
    public static final double plannedAmount(DayContext ctx, Activity a, Config config, LocalDate start,
            DateWindow window, double d, LocalDate loggedThrough) {
        DateWindow clamped = window.clamp(start, loggedThrough);
        PlanRate planRate = config.planRate;
        WorkDays days = workDays(ctx, a, clamped, (planRate != null ? planRate.period : null) == PlanPer.DAY);
        if (days.available == 0) {
            return 0.0d;
        }
        PlanRate planRate2 = config.planRate;
        if (planRate2 != null) {
            int length = window.days();
            Measure measure = config.measurement.measure;
            // prorateOver divides by the clamped total days, not the available ones. Example: a
            // weekly rate of 14 with 4 of 7 days inside the clamp gives prorateValue(14, 4, 7,
            // measure), which is 8 if the split is proportional.
            d = prorateOver(planRate2.amount, days, length, measure);
        }
        return d;
    }

    /**
     * Splits the revisions into make-up segments. The first revision always opens one, and a later
     * revision opens one only when its planKey differs from the revision just before it. Each
     * segment starts at the later of its makeup date (or the activity start) and its revision's
     * from, with no lower bound for the first segment. Example: revisions from day 0 (rate 5), day
     * 30 (same key), day 60 (rate 7) give two segments, the first ending on day 59 and the second
     * open-ended.
     */
    public static final ArrayList makeupSegments(Activity activity) {
        List revisions = activity.revisions;
        ArrayList changed = new ArrayList<>();
        int index = 0;
        for (Object o : revisions) {
            int next = index + 1;
            Revision revision = (Revision) o;
            if (index != 0) {
                List key = planKey(revision.config);
                // index is decremented to reach the previous revision for the comparison and
                // restored from next at the end of the loop.
                index--;
                // a new segment starts wherever the plan settings change
                if (!key.equals(planKey(((Revision) activity.revisions.get(index)).config))) {
                    changed.add(o);
                }
            } else {
                changed.add(o);
            }
            index = next;
        }
        ArrayList segments = new ArrayList<>(e2.o_2.i2(changed, 10));
        int i = 0;
        for (Object o : changed) {
            int next = i + 1;
            Revision revision = (Revision) o;
            LocalDate from = revision.from;
            Config config = revision.config;
            LocalDate planStart = config.makeupDate;
            if (planStart == null) {
                planStart = activity.startDate;
            }
            LocalDate floor;
            if (i == 0) {
                floor = LocalDate.MIN;
            } else {
                floor = from;
            }
            Objects.requireNonNull(floor);
            LocalDate start = (LocalDate) Ordering.maxOf(planStart, floor);
            Revision following = (Revision) e2.m_2.z2(next, changed);
            LocalDate followingFrom;
            LocalDate end;
            if (following != null && (followingFrom = following.from) != null) {
                // A segment ends the day before the next segment's from. The last segment gets a
                // null end.
                end = followingFrom.minusDays(1L);
            } else {
                end = null;
            }
            segments.add(new MakeupPlanSegment(from, start, end, config));
            i = next;
        }
        return segments;
    }

    /**
     * Collects the settings that define a make-up plan: rate, makeup date, deadline, measure kind,
     * unit, schedule and the plan binding flag, in a fixed order. makeupSegments compares these
     * lists with equals, so a change to any other config field does not start a new segment.
     */
    public static final List planKey(Config config) {
        Object[] parts = new Object[7];
        parts[0] = config.planRate;
        MeasurementSpec measurement = config.measurement;
        Measure kind = measurement.measure;
        String unit = measurement.unit;
        Boolean enabled = config.makeupSpec.plan.binding;
        parts[1] = config.makeupDate;
        parts[2] = config.deadline;
        parts[3] = kind;
        parts[4] = unit;
        parts[5] = config.schedule;
        parts[6] = enabled;
        return e2.n_2.c2(parts);
    }

    /**
     * With a rate, returns the window DateUtils.windowFor gives for the rate's period unit around
     * `to`, using the settings' week start. If there is no rate or that yields null, the window
     * runs from `from` to the deadline. With no rate and no deadline the result is null.
     */
    public static final DateWindow planWindow(DayContext ctx, Config config, LocalDate from, LocalDate to) {
        PlanRate planRate = config.planRate;
        DateWindow window;
        if (planRate != null) {
            window = DateUtils.windowFor(planRate.period.unit, to, ctx.data.settings.weekStart, to, 1);
            if (window != null) {
                return window;
            }
        }
        LocalDate deadline = config.deadline;
        if (deadline != null) {
            window = new DateWindow(from, deadline);
        } else {
            window = null;
        }
        return window;
    }

    /**
     * An inverted range gives 0. Otherwise sumDeficit is evaluated as of `to`, so the obligations
     * and config are those visible on that day.
     */
    public static final double progressBetween(DayContext ctx, Activity a, LocalDate from, LocalDate to) {
        if (to.compareTo(from) < 0) {
            return 0.0d;
        }
        return sumDeficit(ctx.at(to), a, from, to);
    }

    /**
     * Scheduled items use their own weight. A timed item weighs 1 only when its timing is required
     * and it is not completed, and every other item weighs 0. resolveObligation uses this as the
     * amount a derived obligation asks for.
     */
    public static final double weightOf(ReportItem reportItem) {
        double weight;
        if (reportItem instanceof ScheduledItem) {
            weight = ((ScheduledItem) reportItem).getWeight();
        } else {
            if (reportItem instanceof TimedItem) {
                TimedItem timed = (TimedItem) reportItem;
                if (timed.config.timing.required && !Objects.equals(timed.completed(), Boolean.TRUE)) {
                    return 1.0;
                }
            }
            weight = 0.0;
        }
        return weight;
    }

    /**
     * Finds the first occurrence on or after the later of from and the start. Revisions are tried
     * in list order, each covering from its from (the first from the search start) to an end
     * derived from the activity end date and the day before the next revision. A result past that
     * end moves on to the next revision. null means no revision yields a date.
     */
    public static final LocalDate nextOccurrence(Activity activity, LocalDate from) {
        LocalDate start = activity.startDate;
        LocalDate first = (LocalDate) Ordering.maxOf(from, start);
        List revisions = activity.revisions;
        Iterator iterator = revisions.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            int next = i + 1;
            Revision revision = (Revision) iterator.next();
            LocalDate rangeStart;
            if (i == 0) {
                rangeStart = first;
            } else {
                rangeStart = (LocalDate) Ordering.maxOf(first, revision.from);
            }
            Revision following = (Revision) e2.m_2.z2(next, revisions);
            LocalDate followingFrom;
            LocalDate followingDay;
            if (following != null && (followingFrom = following.from) != null) {
                followingDay = followingFrom.minusDays(1L);
            } else {
                followingDay = null;
            }
            LocalDate rangeEnd = (LocalDate) e2.m_2.I2(e2.l_2.T0(new LocalDate[]{activity.endDate, followingDay}));
            if (rangeEnd == null || rangeStart.compareTo(rangeEnd) <= 0) {
                Object result;
                try {
                    result = ActivityViews.findNextOccurrence(scheduleAt(activity, rangeStart), rangeStart, start);
                } catch (Throwable e) {
                    // An exception from findNextOccurrence is caught and turned into a failure
                    // result, which then counts as no occurrence for this revision.
                    result = ActivityRules.createFailure(e);
                }
                LocalDate found = result instanceof kotlin.Result.Failure ? null : (LocalDate) result;
                if (found != null) {
                    Schedule schedule = revision.config.schedule;
                    // For a floating schedule, each anchor inside this revision's range and before
                    // the current result re-anchors the schedule and searches again from the day
                    // after it. A later anchor before the new result moves it again, and a search
                    // that finds nothing stops the loop, keeping the last result.
                    if (schedule != null && schedule.floating) {
                        // a floating schedule restarts from each anchor date
                        for (Object o : activity.anchorDates) {
                            LocalDate anchor = (LocalDate) o;
                            if (anchor.compareTo(rangeStart) >= 0 && anchor.compareTo(found) < 0
                                    && (rangeEnd == null || anchor.compareTo(rangeEnd) <= 0)) {
                                Schedule anchored = Schedule.copy$default(revision.config.schedule, 0, anchor, 2031);
                                LocalDate dayAfter = anchor.plusDays(1L);
                                LocalDate moved = ActivityViews.findNextOccurrence(anchored, dayAfter, start);
                                if (moved == null) {
                                    break;
                                }
                                found = moved;
                            }
                        }
                    }
                    if (rangeEnd == null || found.compareTo(rangeEnd) <= 0) {
                        return found;
                    }
                }
            }
            i = next;
        }
    }

    /**
     * Gives a target's amount for a span of i days. A derived weekly target scales the week
     * target's amount (computed for 7 days) to i days, so a week of 14 with i = 3 gives 6, and
     * with no week target gives 0. A derived daily target multiplies the per-day amount (periodic
     * amount, or 1 for DONE or count-only configs) by its day count. Otherwise the target's own
     * amount is used.
     */
    public static final double targetAmount(Config cfg, Target t, int i) {
        boolean derived = t.derivedWeekly;
        PeriodicSpec periodic = cfg.periodic;
        if (derived) {
            Target weekly = null;
            for (Object o : periodic.targets) {
                if (((Target) o).period == PeriodKind.WEEK) {
                    weekly = (Target) o;
                    break;
                }
            }
            return (weekly != null ? targetAmount(cfg, weekly, 7) : 0.0d) * i / 7.0d;
        }
        Integer times = t.derivedDailyDays;
        return times != null
                ? (cfg.measurement.measure != Measure.DONE && !periodic.countOnly ? periodic.amount : 1.0) * times.intValue()
                : t.amount;
    }

    /**
     * Pairs the obligation as resolveObligation sees it today with the value config measures from
     * its logs.
     */
    public static final ObligationState obligationState(DayContext ctx, Activity a, Obligation original, Config config,
            List logs) {
        return new ObligationState(resolveObligation(ctx, a, original), ActivityScreensKt.measureValue(config, logs));
    }

    /**
     * Keeps the obligations whose effective due date, as of today, is not after today, in the
     * activity's order. When z is false an obligation whose addedOn is after today is also dropped
     * unless logs already exist for it. Logs are grouped by observation and matched against
     * obligation ids, as in sumDeficit.
     */
    public static final ArrayList obligationStates(DayContext ctx, Activity a, Config config, boolean z) {
        ArrayList logs = ctx.logsFor(a.id);
        LinkedHashMap byObligation = new LinkedHashMap<>();
        for (Object entry : logs) {
            String key = ((LogEntry) entry).observation;
            Object group = byObligation.get(key);
            if (group == null) {
                group = A1.d_2.q(byObligation, key);
            }
            ((List) group).add(entry);
        }
        ArrayList kept = new ArrayList<>();
        for (Object o : a.obligations) {
            Obligation obligation = (Obligation) o;
            LocalDate today = ctx.today;
            Obligation effective = effectiveObligation(obligation, today);
            LocalDate dueDate = effective.date;
            if (dueDate != null && dueDate.compareTo(today) > 0) {
                continue;
            }
            if (!z) {
                LocalDate visibleFrom = effective.addedOn;
                if (visibleFrom != null && visibleFrom.compareTo(today) > 0) {
                    List entries = (List) byObligation.get(obligation.id);
                    if (entries == null) {
                        entries = e2.v_2.f;
                    }
                    if (entries.isEmpty()) {
                        continue;
                    }
                }
            }
            kept.add(o);
        }
        ArrayList states = new ArrayList<>(e2.o_2.i2(kept, 10));
        for (Object o : kept) {
            Obligation obligation = (Obligation) o;
            List entries = (List) byObligation.get(obligation.id);
            if (entries == null) {
                entries = e2.v_2.f;
            }
            states.add(obligationState(ctx, a, obligation, config, entries));
        }
        return states;
    }

    /**
     * Builds the item for one day of a daily-quota activity. The day's amount is the daily quota.
     * It becomes zero when the day is not scheduled, when the open multi-day periods are already
     * covered without today, or when the day has ended with nothing done but every open period can
     * still be finished on its remaining days. Status is neutral for a skip and REST for a zero
     * amount.
     */
    public static final OccurrenceItem dayItem(DayContext ctx, Activity a, LocalDate d) {
        Config config = configAt(a, d);
        Skip skip = skipOn(a, d);
        double done = ctx.measured(a, config, d, d);
        PhaseKind phase = DateUtils.phaseOf(ctx.now, d, d);
        Double quota = dailyQuota(a, config);
        double amount = quota != null ? quota.doubleValue() : 0.0d;
        boolean scheduled = isScheduledOn(a, d);
        AppData data = ctx.data;
        List periods;
        if (scheduled && skip == null && amount > 0.0d) {
            LocalDateTime startOfDay = d.atStartOfDay();
            // Open periods are evaluated at the start of d, and only when d is scheduled,
            // unskipped and has a positive quota.
            periods = openPeriods(new DayContext(data, startOfDay), a, d);
        } else {
            periods = e2.v_2.f;
        }
        ArrayList remaining = new ArrayList<>(e2.o_2.i2(periods, 10));
        for (Object o : periods) {
            PeriodItem period = (PeriodItem) o;
            // For each period, today's own progress is removed before the remaining amount is
            // taken: goal minus (period done − today's done).
            remaining.add(Double.valueOf(ActivityScreensKt.remainingAfter(period.goal,
                    ActivityScreensKt.addPrecise(period.done, -done))));
        }
        Double lastRemaining = (Double) e2.m_2.y2(remaining);
        // the open periods are already covered without today's amount
        boolean coveredAhead = false;
        // Only when the last period needs nothing more without today does every period get
        // checked. Each must still pass remainingDays with today's amount over daysLeft − 1, which
        // excludes today.
        if (lastRemaining != null && lastRemaining.doubleValue() == 0.0) {
            ArrayList pairs = e2.m_2.a3(periods, remaining);
            coveredAhead = true;
            for (Object o : pairs) {
                kotlin.Pair pair = (kotlin.Pair) o;
                PeriodItem period = (PeriodItem) pair.getFirst();
                if (ActivityScreensKt.remainingDays(((Number) pair.getSecond()).doubleValue(), amount, period.daysLeft - 1) >= 0) {
                    continue;
                }
                coveredAhead = false;
                break;
            }
        }
        boolean coveredEnded = false;
        // An ended day with nothing done is dropped when every open period passes remainingDays
        // for its remaining target over daysLeft − 1.
        if (phase == PhaseKind.ENDED && done == 0.0 && !periods.isEmpty()) {
            coveredEnded = true;
            for (Object o : periods) {
                PeriodItem period = (PeriodItem) o;
                if (ActivityScreensKt.remainingDays(ActivityScreensKt.remainingAfter(period.targetAmount(),
                        period.doneAmount()), amount, period.daysLeft - 1) >= 0) {
                    continue;
                }
                coveredEnded = false;
                break;
            }
        }
        if (!scheduled || coveredAhead || coveredEnded) {
            amount = 0.0d;
        }
        LocalTime dueTime = config.taskTime;
        Integer dueMinute;
        if (dueTime != null) {
            dueMinute = DateUtils.toMinutes(dueTime);
        } else {
            dueMinute = null;
        }
        // The warning minute is one hour before the task time. Without a task time it is the
        // evening time from settings.
        Integer warnMinute = dueMinute != null ? dueMinute.intValue() - 60 : DateUtils.toMinutes(data.settings.eveningTime);
        DeadlineSignal signal = DateUtils.deadlineSignal(ctx.minute, dueMinute, warnMinute);
        StateToneKey status;
        if (skip != null) {
            status = neutral;
        } else if (amount == 0.0d) {
            status = new StateToneKey(ItemState.REST, Tone.GRAY);
        } else {
            PeriodicSpec periodic = config.periodic;
            // The soon and late signals apply only while the day is open and only for daily
            // periodic configs. Otherwise only progress decides the status.
            status = statusOf(amount, done, phase, phase == PhaseKind.OPEN && signal.soon && periodic.daily,
                    phase == PhaseKind.OPEN && signal.late && periodic.daily, ctx.nearThreshold());
        }
        return new OccurrenceItem(a, d, config, amount, done, phase, skip, status.tone, status.state);
    }

    /**
     * Turns each summary log entry for the activity into a DONE, green TaskItem with its list
     * index and the deadline stored on the entry. An entry without a task deadline throws
     * IllegalArgumentException. The config comes from the entry's date.
     */
    public static final ArrayList taskItems(DayContext ctx, Activity a) {
        ArrayList entries = ctx.data.getSummary().logsFor(a);
        ArrayList items = new ArrayList<>(e2.o_2.i2(entries, 10));
        int i = 0;
        for (Object o : entries) {
            int next = i + 1;
            LocalTime time = null;
            LogEntry logEntry = (LogEntry) o;
            TaskDeadline taskDeadline = logEntry.taskDeadline;
            if (taskDeadline == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Tone tone = Tone.GREEN;
            ItemState itemState = ItemState.DONE;
            Number minute = logEntry.entryTimeMinutes;
            if (minute != null) {
                time = DateUtils.timeOfMinutes(minute.intValue());
            }
            Config config = configAt(a, logEntry.date);
            Integer index = i;
            LocalDate date = logEntry.date;
            items.add(new TaskItem(a, taskDeadline.date, taskDeadline.time, date, null, tone, itemState, time, config,
                    index));
            i = next;
        }
        return items;
    }

    public static final PeriodItem periodForTarget(DayContext ctx, Activity a, String targetId, LocalDate date) {
        Config config = configAt(a, date);
        Target target = null;
        // The goal target is searched after the periodic targets, so a periodic target with the
        // same id takes precedence.
        for (Object o : e2.m_2.L2(config.periodic.targets, e2.n_2.d2(config.target))) {
            if (Objects.equals(((Target) o).id, targetId)) {
                target = (Target) o;
                break;
            }
        }
        if (target == null) {
            return null;
        }
        // Flag value 32 sets the 0x20 bit, so goal activities have their period goal capped at
        // what the goal still needs. The 0x10 bit is clear, so the quota is kept.
        return periodItem(ctx, a, target, date, dailyQuota(a, config), 32);
    }

    /**
     * Returns 0 when no day in the window is available. Otherwise the amount is prorated by the
     * window's total day count (not the available count) against length i.
     */
    public static final double prorateOver(double d, WorkDays f, int i, Measure measure) {
        return f.available == 0 ? 0.0d : ActivityScreensKt.prorateValue(d, f.total, i, measure);
    }

    /**
     * Finds the latest occurrence on or before through. If any revision has a floating schedule,
     * it enumerates occurrences from the start instead. Otherwise revisions are tried from newest
     * to oldest. Each one covers from the later of the start and its from up to a bound built from
     * through, the end date and the day before the next revision. A result before the revision's
     * from is discarded and the next older revision is tried.
     */
    public static final LocalDate lastOccurrence(Activity activity, LocalDate through) {
        LocalDate start = activity.startDate;
        List revisions = activity.revisions;
        if (!revisions.isEmpty()) {
            for (Object o : revisions) {
                Schedule schedule = ((Revision) o).config.schedule;
                if (schedule != null && schedule.floating) {
                    return (LocalDate) e2.m_2.F2(occurrences(activity, start, through));
                }
            }
        }
        int i = revisions.size() - 1;
        if (i >= 0) {
            while (true) {
                int previous = i - 1;
                Revision revision = (Revision) revisions.get(i);
                LocalDate from = (LocalDate) Ordering.maxOf(start, revision.from);
                Revision following = (Revision) e2.m_2.z2(i + 1, revisions);
                LocalDate followingFrom;
                LocalDate followingDay;
                if (following != null && (followingFrom = following.from) != null) {
                    followingDay = followingFrom.minusDays(1L);
                } else {
                    followingDay = null;
                }
                Comparable bound = e2.m_2.I2(e2.l_2.T0(new LocalDate[]{through, activity.endDate, followingDay}));
                Objects.requireNonNull(bound);
                LocalDate end = (LocalDate) bound;
                if (end.compareTo(from) >= 0) {
                    Schedule schedule = revision.config.schedule;
                    LocalDate found;
                    search: {
                        if (schedule != null) {
                            RecurrenceRule rule = new RecurrenceRule(schedule, start);
                            // A ONCE schedule has only its own date, which counts only when it is
                            // not after the range end.
                            if (schedule.frequency == Freq.ONCE) {
                                found = schedule.date;
                                if (found == null || found.compareTo(end) > 0) {
                                    found = null;
                                }
                            } else {
                                // A count-limited schedule cannot occur after its last date, so
                                // the range end is pulled back to it. A count with no computable
                                // last date yields nothing for this revision.
                                if (schedule.count != null) {
                                    LocalDate lastDate = schedule.lastDate();
                                    if (lastDate == null) {
                                        found = null;
                                        break search;
                                    }
                                    end = (LocalDate) Ordering.minOf(end, lastDate);
                                }
                                LocalDate first = rule.first;
                                if (end.compareTo(first) >= 0) {
                                    // Starting from the period that holds the end, the loop steps
                                    // back one rule step at a time. It stops at the rule's lower
                                    // bound or after 4801 periods, and the first period with
                                    // occurrences between first and end supplies the result.
                                    LocalDate period = rule.periodStart(end);
                                    // walk back period by period, bounded
                                    for (int step = 0; step < 4801 && period.compareTo(rule.lowerBound) >= 0;
                                            period = period.minus(rule.step, rule.stepUnit), step++) {
                                        ArrayList inRange = new ArrayList<>();
                                        for (Object o : rule.occurrencesIn(period)) {
                                            LocalDate day = (LocalDate) o;
                                            if (day.compareTo(first) >= 0 && day.compareTo(end) <= 0) {
                                                inRange.add(o);
                                            }
                                        }
                                        found = (LocalDate) e2.m_2.G2(inRange);
                                        if (found != null) {
                                            break search;
                                        }
                                    }
                                    found = null;
                                } else {
                                    found = null;
                                }
                            }
                        } else {
                            found = null;
                        }
                    }
                    if (found != null) {
                        if (found.compareTo(from) < 0) {
                            found = null;
                        }
                        if (found != null) {
                            return found;
                        }
                    }
                }
                if (previous < 0) {
                    return null;
                }
                i = previous;
            }
        }
        return null;
    }

    /**
     * Dispatches on the ordinal of the activity type, so this switch depends on the declaration
     * order of ActivityType. Ordinal 1 reports the appointment occurrence PlannerKt finds on the
     * date, or null when there is none. Any ordinal outside 0..7 throws.
     */
    public static final ReportItem reportFor(DayContext ctx, Activity a, LocalDate date) {
        ReportItem item;
        switch (a.type.ordinal()) {
            case 0:
                item = taskItem(ctx, a);
                break;
            case 1: {
                ApptOccurrence occurrence = (ApptOccurrence) e2.m_2.y2(PlannerKt.occurrencesBetween(a, date, date));
                item = occurrence != null ? PlannerKt.buildItemStatus(ctx, a, occurrence) : null;
                break;
            }
            case 2:
                item = dayItem(ctx, a, date);
                break;
            case 3:
                item = mainPeriod(ctx, a, date);
                break;
            case 4:
                item = ActivityRules.ruleItem(ctx, a);
                break;
            case 5:
                item = timedItem(ctx, a, date);
                break;
            case 6:
                item = buildSummary(ctx, a, false);
                break;
            case 7:
                item = MonitorEvaluator.evaluateStatus(ctx, a, date);
                break;
            default:
                throw new C2.u_2();
        }
        return item;
    }

    public static final PeriodItem mainPeriod(DayContext ctx, Activity a, LocalDate date) {
        Target target = primaryTarget(a, configAt(a, date));
        // The config on date is looked up again for the quota. The 32 flag caps goal periods
        // exactly as in periodForTarget.
        if (target != null) {
            return periodItem(ctx, a, target, date, dailyQuota(a, configAt(a, date)), 32);
        }
        return null;
    }

    /**
     * Requires the date range and no skip on d. The completion day itself, and every day after it,
     * is inactive.
     */
    public static final boolean isActiveOn(Activity activity, LocalDate d) {
        if (isWithinRange(activity, d)) {
            LocalDate completed = completionDate(activity);
            if ((completed == null || d.compareTo(completed) < 0) && skipOn(activity, d) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers, for each day, the day's report when it is a ScheduledItem, the extra target periods
     * and the period of the config's goal target. Duplicates by getKey are then dropped, keeping
     * the first item across all days in day order.
     */
    public static final ArrayList scheduledItems(DayContext ctx, Activity activity, List days) {
        ArrayList items = new ArrayList<>();
        for (Object o : days) {
            LocalDate date = (LocalDate) o;
            ReportItem report = reportFor(ctx, activity, date);
            boolean scheduled = report instanceof ScheduledItem;
            PeriodItem goalPeriod = null;
            ArrayList withPeriods = e2.m_2.L2(e2.n_2.d2(scheduled ? (ScheduledItem) report : null),
                    extraPeriods(ctx, activity, date));
            Target goalTarget = configAt(activity, date).target;
            if (goalTarget != null) {
                goalPeriod = periodForTarget(ctx, activity, goalTarget.id, date);
            }
            e2.s_2.k2(items, e2.m_2.L2(withPeriods, e2.n_2.d2(goalPeriod)));
        }
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object o : items) {
            if (seen.add(((ScheduledItem) o).getKey())) {
                unique.add(o);
            }
        }
        return unique;
    }

    /**
     * Only open multi-day periods that have a daysToFinish value take part. Periods without a
     * quota give null and are skipped.
     */
    public static final Integer minDaysToFinish(DayContext ctx, Activity a, LocalDate date) {
        Iterable periods = openPeriods(ctx, a, date);
        ArrayList days = new ArrayList<>();
        for (Object o : periods) {
            Integer daysToFinish = ((PeriodItem) o).daysToFinish;
            if (daysToFinish != null) {
                days.add(daysToFinish);
            }
        }
        return (Integer) e2.m_2.I2(days);
    }

    /**
     * For periodic types, except FIXED configs with a daily periodic spec, gathers the main period
     * (FLEXIBLE only) and the extra target periods. It keeps those that are OPEN and span more
     * than one day. Non-periodic types give the shared default list.
     */
    public static final List openPeriods(DayContext ctx, Activity a, LocalDate date) {
        if (PlanHelpers.isPeriodic(a.type)) {
            ActivityType type = a.type;
            if (type != ActivityType.FIXED || !configAt(a, date).periodic.daily) {
                ArrayList candidates = e2.m_2.L2(e2.n_2.d2(type == ActivityType.FLEXIBLE ? mainPeriod(ctx, a, date) : null),
                        extraPeriods(ctx, a, date));
                ArrayList open = new ArrayList<>();
                for (Object o : candidates) {
                    PeriodItem period = (PeriodItem) o;
                    if (period.phase == PhaseKind.OPEN && isMultiDay(period.target)) {
                        open.add(o);
                    }
                }
                return open;
            }
        }
        return e2.v_2.f;
    }

    /**
     * Periodic types always track periods. TIMED activities track them when any revision requires
     * timing, and every other type does not.
     */
    public static final boolean tracksPeriods(Activity activity) {
        ActivityType type = activity.type;
        if (!PlanHelpers.isPeriodic(type)) {
            if (type == ActivityType.TIMED) {
                List revisions = activity.revisions;
                if (!revisions.isEmpty()) {
                    for (Object o : revisions) {
                        if (((Revision) o).config.timing.required) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public static final Revision revisionAt(Activity activity, LocalDate d) {
        List revisions = activity.revisions;
        // Walking from the end assumes revisions are ordered by from. The first revision found
        // with from on or before d is the one in force.
        ListIterator iterator = revisions.listIterator(revisions.size());
        Revision found = null;
        while (iterator.hasPrevious()) {
            Revision revision = (Revision) iterator.previous();
            if (revision.from.compareTo(d) <= 0) {
                found = revision;
                break;
            }
        }
        // A date before every revision falls back to an entry taken from the revision list.
        return found == null ? (Revision) e2.m_2.x2(activity.revisions) : found;
    }

    public static final boolean isMultiDay(Target target) {
        PeriodKind period = target.period;
        // Only single-day targets, DAY or DAYS with n of at most 1, are excluded. Every other
        // period kind counts as multi-day.
        return (period == PeriodKind.DAY || (period == PeriodKind.DAYS && target.n <= 1)) ? false : true;
    }

    /**
     * Returns the schedule of the revision in force on d. A floating schedule is re-anchored at
     * the latest anchor date strictly before d that is not earlier than both the revision's from
     * and the activity start. An anchor on d itself is not used, so d is measured from the
     * previous anchor.
     */
    public static final Schedule scheduleAt(Activity activity, LocalDate d) {
        Revision revision = revisionAt(activity, d);
        Schedule schedule = revision.config.schedule;
        if (schedule == null) {
            return null;
        }
        if (!schedule.floating) {
            return schedule;
        }
        List anchors = activity.anchorDates;
        ListIterator iterator = anchors.listIterator(anchors.size());
        LocalDate anchor = null;
        while (iterator.hasPrevious()) {
            LocalDate candidate = (LocalDate) iterator.previous();
            if (candidate.compareTo(d) < 0
                    && candidate.compareTo((LocalDate) Ordering.maxOf(revision.from, activity.startDate)) >= 0) {
                anchor = candidate;
                break;
            }
        }
        if (anchor == null) {
            return schedule;
        }
        return Schedule.copy$default(schedule, 0, anchor, 2031);
    }

    public static final LocalDate completionDate(Activity activity) {
        LocalDate completedOn = activity.archivedOn;
        if (completedOn != null) {
            return completedOn;
        }
        Number millis = activity.archivedAt;
        if (millis != null) {
            // Without an archive date, the archive timestamp is converted in the system default
            // time zone, so the resulting day depends on the device's zone setting.
            return Instant.ofEpochMilli(millis.longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return null;
    }

    /**
     * Unlike isScheduledOn, this ignores the end date and skips. A revision without a schedule
     * makes every day from the start an occurrence.
     */
    public static final boolean isOccurrence(Activity activity, LocalDate d) {
        LocalDate start = activity.startDate;
        if (d.compareTo(start) >= 0) {
            Schedule schedule = scheduleAt(activity, d);
            if (schedule != null ? ActivityViews.occursOn(schedule, d, start, false) : true) {
                return true;
            }
        }
        return false;
    }

    public static final Obligation effectiveObligation(Obligation obligation, LocalDate date) {
        // the first change still ahead of the date holds the values in force
        DebtChange change = null;
        // The loop assumes changes are ordered by date, so the first later change is the nearest
        // one ahead.
        for (Object o : obligation.changes) {
            DebtChange candidate = (DebtChange) o;
            if (candidate.date.compareTo(date) > 0) {
                change = candidate;
                break;
            }
        }
        if (change == null) {
            return obligation;
        }
        // The copy takes the change's required date, required amount, derived flag and reason,
        // which are the values valid until that change takes effect.
        return Obligation.copy$default(obligation, null, change.requiredDate, change.required, change.requiredDerived, change.requiredReason, null,
                null, null, 8133);
    }

    public static final Skip skipOn(Activity activity, LocalDate d) {
        ArrayList active = new ArrayList<>();
        // A skip with no end date covers every day from its start onward.
        for (Object o : activity.skips) {
            Skip skip = (Skip) o;
            if (d.compareTo(skip.from) >= 0) {
                LocalDate to = skip.to;
                if (to == null || d.compareTo(to) <= 0) {
                    active.add(o);
                }
            }
        }
        Iterator iterator = active.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object best = iterator.next();
        if (!iterator.hasNext()) {
            return (Skip) best;
        }
        // pauses take precedence over other skips
        int rank = ((Skip) best).kind == SkipKind.PAUSE ? 0 : 1;
        // When several skips cover d, the first PAUSE in list order wins, or the first skip if
        // none is a pause. The ranking only replaces the current choice when a strictly better
        // rank appears.
        do {
            Object candidate = iterator.next();
            int candidateRank = ((Skip) candidate).kind == SkipKind.PAUSE ? 0 : 1;
            if (rank > candidateRank) {
                best = candidate;
                rank = candidateRank;
            }
        } while (iterator.hasNext());
        return (Skip) best;
    }

    /**
     * Counts only scheduled days (z true) that are also available in from..to, after clamping to
     * the activity's start and plan end.
     */
    public static final int availableDays(DayContext ctx, Activity a, LocalDate from, LocalDate to) {
        return workDays(ctx, a, new DateWindow(from, to), true).available;
    }

    public static final DateWindow targetWindow(DayContext ctx, Target t, LocalDate date, Activity a) {
        DayOfWeek weekStart = ctx.data.settings.weekStart;
        LocalDate anchor = t.anchor;
        LocalDate from = anchor == null ? a.startDate : anchor;
        // The window is anchored at the target's own anchor, or at the activity start, and spans
        // t.n periods with the configured week start. It may be null, which periodItem turns into
        // a null item.
        return DateUtils.windowFor(t.period, date, weekStart, from, t.n);
    }

    /**
     * FLEXIBLE activities take their target from PlanHelpers.flexibleTarget. FIXED activities
     * without a daily periodic spec take the first multi-day target, and every other case has no
     * primary target.
     */
    public static final Target primaryTarget(Activity activity, Config cfg) {
        if (activity.type == ActivityType.FLEXIBLE) {
            return PlanHelpers.flexibleTarget(cfg);
        }
        if (activity.type == ActivityType.FIXED && !cfg.periodic.daily) {
            for (Object o : PlanHelpers.targets(cfg)) {
                if (isMultiDay((Target) o)) {
                    return (Target) o;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Builds the current task item as of today. The activity copy keeps only task events dated on
     * or before today. The latest log entry (or, failing that, the first event-derived entry dated
     * on or before today) marks it done and supplies the deadline. Without either, status goes by
     * cancellation and then the due date: past is LATE, today is SOON until the due minute,
     * tomorrow is SOON, and anything else is PROGRESS.
     */
    public static final TaskItem taskItem(DayContext ctx, Activity a) {
        TaskDetails task = a.task;
        Iterable events = task.events;
        ArrayList past = new ArrayList<>();
        LocalDate today = ctx.today;
        for (Object o : events) {
            TaskEvent event = (TaskEvent) o;
            if (event.day.compareTo(today) <= 0) {
                past.add(o);
            }
        }
        Activity activity = Activity.copy$default(a, null, null, null, null, false, null, null, null, 0L, null, null,
                null, null, null, null, TaskDetails.copy(task, null, null, past, null, null, 27), null, null,
                null, null, false, null, 33292287);
        Config config = configAt(a, today);
        LogEntry entry = (LogEntry) e2.m_2.F2(ctx.logsFor(a.id));
        kotlin.sequences.Sequence eventSequence = e2.m_2.o2(task.events);
        TaskEventMapper eventFilter = new TaskEventMapper(ctx, 0);
        y2.h_2 eventEntries = y2.l_2.w(new y2.h_2(eventSequence, true, eventFilter), new TaskEventMapper(ctx, 1));
        y2.g_2 iterator = new y2.g_2(eventEntries);
        LogEntry eventEntry = null;
        while (iterator.hasNext()) {
            LogEntry candidate = (LogEntry) iterator.next();
            if (candidate.date.compareTo(today) <= 0) {
                eventEntry = candidate;
                break;
            }
        }
        LogEntry latest = entry == null ? eventEntry : entry;
        TaskDeadline taskDeadline = latest != null ? latest.taskDeadline : null;
        // A deadline stored on the entry overrides the config's due date and time.
        LocalDate dueDate = taskDeadline != null ? taskDeadline.date : config.taskSpec.dueDate;
        LocalTime dueTime = taskDeadline != null ? taskDeadline.time : config.time;
        Integer daysLeft;
        if (dueDate != null) {
            daysLeft = DateUtils.daysBetween(today, dueDate);
        } else {
            daysLeft = null;
        }
        StateToneKey status;
        if (entry != null || eventEntry != null) {
            status = new StateToneKey(ItemState.DONE, Tone.GREEN);
        } else if (activity.task.isCancelled()) {
            status = new StateToneKey(ItemState.CANCELLED, Tone.GRAY);
        } else if (dueDate == null) {
            status = new StateToneKey(ItemState.PROGRESS, Tone.BLUE);
        } else if (dueDate.compareTo(today) < 0) {
            status = new StateToneKey(ItemState.LATE, Tone.RED);
        } else if (dueDate.equals(today)) {
            LocalTime time = config.time;
            Integer dueMinute;
            if (time != null) {
                dueMinute = DateUtils.toMinutes(time);
            } else {
                dueMinute = null;
            }
            // On the due day the item stays SOON before the config time, or all day when there is
            // no time, except when now is exactly LocalTime.MAX, which counts as LATE.
            if ((dueMinute == null || ctx.minute < dueMinute.intValue())
                    && !Objects.equals(ctx.now.toLocalTime(), LocalTime.MAX)) {
                status = new StateToneKey(ItemState.SOON, Tone.ORANGE);
            } else {
                status = new StateToneKey(ItemState.LATE, Tone.RED);
            }
        } else if (daysLeft == null || daysLeft.intValue() != 1) {
            status = new StateToneKey(ItemState.PROGRESS, Tone.BLUE);
        } else {
            status = new StateToneKey(ItemState.SOON, Tone.ORANGE);
        }
        LogEntry shown = entry == null ? eventEntry : entry;
        LocalDate doneDate = shown != null ? shown.date : null;
        if (entry == null) {
            entry = eventEntry;
        }
        Number minute;
        LocalTime doneTime;
        if (entry != null && (minute = entry.entryTimeMinutes) != null) {
            doneTime = DateUtils.timeOfMinutes(minute.intValue());
        } else {
            doneTime = null;
        }
        return new TaskItem(activity, dueDate, dueTime, doneDate, daysLeft, status.tone, status.state, doneTime, config,
                null);
    }

    /**
     * Decides whether revision cfg keeps target oldT unchanged relative to config. It needs the
     * same measure and unit and the same countOnly flag, and a target in cfg with oldT's id,
     * period key and anchor. oldT must be primary in both configs or in neither. For goals, the
     * deadline and goal amount must also match.
     */
    public static final boolean compatibleRevision(Config config, Activity activity, Target oldT, Config cfg) {
        MeasurementSpec measurement = cfg.measurement;
        kotlin.Pair unit = ActivityScreensKt.createMeasureUnit(measurement.measure, measurement.unit);
        MeasurementSpec currentMeasurement = config.measurement;
        if (unit.equals(ActivityScreensKt.createMeasureUnit(currentMeasurement.measure, currentMeasurement.unit))) {
            PeriodicSpec periodic = cfg.periodic;
            if (periodic.countOnly == config.periodic.countOnly) {
                List goalTargets = e2.n_2.d2(cfg.target);
                ArrayList targets = e2.m_2.L2(periodic.targets, goalTargets);
                if (!targets.isEmpty()) {
                    Target match = null;
                    for (Object o : targets) {
                        Target candidate = (Target) o;
                        if (Objects.equals(candidate.id, oldT.id)
                                && PlanHelpers.periodKey(candidate).equals(PlanHelpers.periodKey(oldT))
                                && Objects.equals(candidate.anchor, oldT.anchor)) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match == null) {
                        return false;
                    }
                    Target primary = primaryTarget(activity, cfg);
                    String primaryId = primary != null ? primary.id : null;
                    String id = oldT.id;
                    boolean isPrimary = Objects.equals(primaryId, id);
                    Target currentPrimary = primaryTarget(activity, config);
                    if (isPrimary == Objects.equals(currentPrimary != null ? currentPrimary.id : null, id)) {
                        return activity.type != ActivityType.GOAL
                                || Objects.equals(cfg.deadline, config.deadline) && cfg.goalSpec.amount == config.goalSpec.amount;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the item for a timed activity on d. A log entry on d counts only once its start time
     * has passed. A MISSED mark counts only for days up to today without an entry. Skipped days,
     * and days in range but unavailable, are neutral. Unscheduled days are REST. A logged start
     * gives DONE when check reports zero lateness and MISSED otherwise.
     */
    public static final TimedItem timedItem(DayContext ctx, Activity a, LocalDate d) {
        Config config = configAt(a, d);
        Skip skip = skipOn(a, d);
        TimingRule timing = ActivityScreensKt.getTimingForDate(a, d);
        LogEntry entry = (LogEntry) ctx.logIndex(a.id).byDate.get(d);
        LocalDateTime now = ctx.now;
        if (entry == null || ActivityScreensKt.startDateTime(entry).compareTo(now) > 0) {
            entry = null;
        }
        Integer minute;
        if (entry != null) {
            minute = ActivityScreensKt.absoluteMinute(entry);
        } else {
            minute = null;
        }
        PhaseKind phase = timing.phaseAt(now, d);
        boolean markedMissed;
        if (d.compareTo(ctx.today) <= 0) {
            String key = d.toString();
            Mark mark = (Mark) a.marks.get(key);
            markedMissed = (mark != null ? mark.status : null) == MarkStatus.MISSED && entry == null;
        } else {
            markedMissed = false;
        }
        // Minutes run from the start of d to now and are brought into int range, so for a past d
        // they exceed one day's minutes and are compared with the timing's end minute as is.
        int minutesSinceStart = (int) s1.S_2.l(Duration.between(d.atStartOfDay(), now).toMinutes(), -2147483648L,
                2147483647L);
        Integer warnMinute = timing.startMinute - 60;
        DeadlineSignal signal = DateUtils.deadlineSignal(minutesSinceStart, timing.endMinute, warnMinute);
        StateToneKey status;
        // Days outside the activity range are let through this test and then become REST because
        // isScheduledOn fails for them.
        if (skip == null && (isAvailable(ctx, a, d) || !isWithinRange(a, d))) {
            if (!isScheduledOn(a, d)) {
                status = new StateToneKey(ItemState.REST, Tone.GRAY);
            } else if (minute != null) {
                if (timing.check(minute.intValue()).lateBy == 0) {
                    status = new StateToneKey(ItemState.DONE, Tone.GREEN);
                } else {
                    status = new StateToneKey(ItemState.MISSED, Tone.RED);
                }
            } else if (markedMissed) {
                status = new StateToneKey(ItemState.MISSED, Tone.RED);
            } else {
                PhaseKind open = PhaseKind.OPEN;
                // With no entry yet, the item is judged as a goal of 1 with nothing done. Soon and
                // late apply only while the timing phase is open.
                status = statusOf(1.0, 0.0, phase, phase == open && signal.soon, phase == open && signal.late,
                        ctx.nearThreshold());
            }
        } else {
            status = neutral;
        }
        return new TimedItem(a, d, config, entry, timing, minute, markedMissed, phase, skip, status.tone, status.state);
    }

    /**
     * Builds the period item for target t0 around date. Bit 0x10 of i drops the quota and bit 0x20
     * caps a goal's period at what the whole goal still needs. The window runs from the later of
     * the target window start and the activity start to an end derived from the window end, the
     * plan end and, for goals, the deadline. It is then limited to the run of revisions that leave
     * the target unchanged.
     */
    public static PeriodItem periodItem(DayContext ctx, Activity a, Target t0, LocalDate date, Double d, int i) {
        Target original = t0;
        Double quota;
        if ((i & 0x10) != 0) {
            quota = null;
        } else {
            quota = d;
        }
        boolean capToGoal = (i & 0x20) != 0;
        DateWindow window = targetWindow(ctx, t0, date, a);
        if (window == null) {
            return null;
        }
        Config config = configAt(a, date);
        LocalDate windowStart = window.start;
        LocalDate activityStart = a.startDate;
        LocalDate from = (LocalDate) Ordering.maxOf(windowStart, activityStart);
        LocalDate planEnd = planEnd(ctx, a);
        LocalDate deadline = config.deadline;
        ActivityType type = a.type;
        LocalDate goalDeadline = type != ActivityType.GOAL ? null : deadline;
        LocalDate[] ends = new LocalDate[3];
        LocalDate windowEnd = window.end;
        ends[0] = windowEnd;
        ends[1] = planEnd;
        ends[2] = goalDeadline;
        Comparable end = e2.m_2.J2(e2.l_2.T0(ends));
        boolean periodic = PlanHelpers.isPeriodic(type);
        List revisions = a.revisions;
        // For periodic and goal activities, the revision in force on date is found. The range is
        // widened backward and forward over neighbouring revisions for which compatibleRevision
        // holds. from is raised to the first compatible revision's from, and end is lowered to the
        // day before the first incompatible revision that follows.
        if (periodic || type == ActivityType.GOAL) {
            // widen to the neighbouring revisions that keep this target unchanged
            ListIterator iterator = revisions.listIterator(revisions.size());
            int last;
            while (true) {
                if (!iterator.hasPrevious()) {
                    last = -1;
                    break;
                }
                if (((Revision) iterator.previous()).from.compareTo(date) <= 0) {
                    last = iterator.nextIndex();
                    break;
                }
            }
            // A date before every revision starts the search at the first revision.
            if (last < 0) {
                last = 0;
            }
            int first;
            for (first = last; first > 0
                    && compatibleRevision(config, a, t0, ((Revision) revisions.get(first - 1)).config); first--) {
            }
            int following;
            for (; last < e2.n_2.b2(revisions); last = following) {
                following = last + 1;
                if (!compatibleRevision(config, a, t0, ((Revision) revisions.get(following)).config)) {
                    break;
                }
            }
            from = (LocalDate) Ordering.maxOf(from, ((Revision) revisions.get(first)).from);
            Revision nextRevision = (Revision) e2.m_2.z2(last + 1, revisions);
            if (nextRevision != null) {
                LocalDate nextFrom = nextRevision.from;
                if (nextFrom != null) {
                    LocalDate dayBefore = nextFrom.minusDays(1L);
                    if (dayBefore != null) {
                        end = Ordering.minOf(end, dayBefore);
                    }
                }
            }
        }
        LocalDate endDate = (LocalDate) end;
        LocalDate today = ctx.today;
        // The config is taken at the period end for a finished period, at from for a future one
        // and at today otherwise, so the latest settings relevant to the window decide the
        // amounts.
        Config current = configAt(a, endDate.compareTo(today) < 0 ? endDate : from.compareTo(today) > 0 ? from : today);
        Target latest = null;
        for (Object o : e2.m_2.L2(current.periodic.targets, e2.n_2.d2(current.target))) {
            if (Objects.equals(((Target) o).id, t0.id)) {
                latest = (Target) o;
                break;
            }
        }
        if (latest == null) {
            latest = original;
        }
        // Window length counts both ends. Example: a window from day 1 to day 7 gives 7, and a
        // negative length becomes 0.
        int days = DateUtils.daysBetween(windowStart, windowEnd) + 1;
        if (days < 0) {
            days = 0;
        }
        Target scaled = Target.copy(latest, null, targetAmount(current, latest, days), null, 119);
        DateWindow fullWindow = new DateWindow(windowStart, windowEnd);
        // available counts every day in the clamped window (z false). scheduled counts only
        // schedule occurrences, but only when some revision has a schedule; otherwise the same
        // counts are reused.
        WorkDays available = workDays(ctx, a, fullWindow.clamp(from, endDate), false);
        boolean hasSchedule = false;
        for (Object o : revisions) {
            if (((Revision) o).config.schedule != null) {
                hasSchedule = true;
                break;
            }
        }
        WorkDays scheduled = hasSchedule ? workDays(ctx, a, fullWindow.clamp(from, endDate), true) : available;
        // Progress counts from from up to the earlier of the period end and today.
        double done = ctx.measured(a, current, from, (LocalDate) Ordering.minOf(end, today));
        int availableDays = available.available;
        StateToneKey neutralStatus = neutral;
        MeasurementSpec measurement = current.measurement;
        if (availableDays == 0) {
            return new PeriodItem(a, scaled, windowStart, windowEnd, measurement.measure, measurement.unit, done, 0, days,
                    neutralStatus.tone, neutralStatus.state, endDate, from);
        }
        double goal;
        // Periodic and goal activities build the goal revision by revision. Each revision whose
        // target matches by id and period key, with the same measure, unit and countOnly flag,
        // adds its targetAmount times the days of its share of the span. Example: over 7 days, 7
        // for 3 days and 14 for 4 days gives 77, passed to prorateValue with 1 and 7.
        if (!PlanHelpers.isPeriodic(type) && type != ActivityType.GOAL) {
            goal = prorateOver(scaled.amount, available, days, measurement.measure);
        } else {
            DateWindow span = fullWindow.clamp(from, endDate);
            ArrayList amounts = new ArrayList<>();
            int index = 0;
            for (Object o : revisions) {
                int next = index + 1;
                Revision revision = (Revision) o;
                Config revisionConfig = revision.config;
                Target match = null;
                for (Object candidate : e2.m_2.L2(revisionConfig.periodic.targets, e2.n_2.d2(revisionConfig.target))) {
                    Target target = (Target) candidate;
                    if (Objects.equals(target.id, scaled.id)
                            && PlanHelpers.periodKey(target).equals(PlanHelpers.periodKey(scaled))) {
                        match = target;
                        break;
                    }
                }
                Double amount;
                if (match != null) {
                    MeasurementSpec revisionMeasurement = revisionConfig.measurement;
                    if (ActivityScreensKt.createMeasureUnit(revisionMeasurement.measure, revisionMeasurement.unit)
                            .equals(ActivityScreensKt.createMeasureUnit(measurement.measure, measurement.unit))
                            && revisionConfig.periodic.countOnly == current.periodic.countOnly) {
                        Revision following = (Revision) e2.m_2.z2(next, revisions);
                        LocalDate followingFrom;
                        LocalDate followingDay;
                        if (following != null && (followingFrom = following.from) != null) {
                            followingDay = followingFrom.minusDays(1L);
                        } else {
                            followingDay = null;
                        }
                        DateWindow part = span.clamp(revision.from, followingDay);
                        amount = targetAmount(revisionConfig, match, days) * part.days();
                    } else {
                        amount = null;
                    }
                } else {
                    amount = null;
                }
                if (amount != null) {
                    amounts.add(amount);
                }
                index = next;
            }
            goal = ActivityScreensKt.prorateValue(ActivityScreensKt.sumOfNumbers(amounts), 1, days, measurement.measure);
        }
        // The goal cap subtracts what was measured from the activity start up to the day before
        // from.
        if (type == ActivityType.GOAL && capToGoal) {
            double goalAmount = current.goalSpec.amount;
            LocalDate beforeFrom = from.minusDays(1L);
            goal = Math.min(goal, ActivityScreensKt.remainingAfter(goalAmount,
                    ctx.measured(a, current, activityStart, beforeFrom)));
        }
        // A zero goal returns a neutral item showing the scheduled available days instead of
        // running buildPeriod.
        if (goal == 0.0d) {
            return new PeriodItem(a, scaled, windowStart, windowEnd, measurement.measure, measurement.unit, done,
                    scheduled.available, days, neutralStatus.tone, neutralStatus.state, endDate, from);
        }
        return buildPeriod(ctx, a, scaled, fullWindow, from, endDate, measurement.measure, measurement.unit, goal, done,
                scheduled, available, quota);
    }

    /**
     * Returns a copy that starts at replanStart. The first revision's from moves to replanStart,
     * but not past the day before the second revision, when it equalled the old start or
     * replanStart is earlier. Schedule anchors, target anchors and a makeup date equal to the old
     * start are moved to replanStart, and other values are left as they were. The same start date
     * returns the activity itself.
     */
    public static final Activity truncateAt(Activity activity, LocalDate replanStart) {
        LocalDate start = activity.startDate;
        if (replanStart.equals(start)) {
            return activity;
        }
        List revisions = activity.revisions;
        ArrayList moved = new ArrayList<>(e2.o_2.i2(revisions, 10));
        int i = 0;
        for (Object o : revisions) {
            int next = i + 1;
            Revision revision = (Revision) o;
            Config config = revision.config;
            LocalDate from = revision.from;
            if (i == 0 && (Objects.equals(from, start) || replanStart.compareTo(from) < 0)) {
                Revision second = (Revision) e2.m_2.z2(1, revisions);
                LocalDate secondFrom;
                LocalDate bound;
                if (second == null || (secondFrom = second.from) == null || (bound = secondFrom.minusDays(1L)) == null) {
                    bound = replanStart;
                }
                from = (LocalDate) Ordering.minOf(replanStart, bound);
            }
            Schedule schedule = config.schedule;
            Schedule movedSchedule;
            if (schedule != null) {
                LocalDate anchor = schedule.anchor;
                if (anchor != null && anchor.equals(start)) {
                    anchor = replanStart;
                }
                movedSchedule = Schedule.copy$default(schedule, 0, anchor, 2031);
            } else {
                movedSchedule = null;
            }
            PeriodicSpec periodic = config.periodic;
            Iterable targets = periodic.targets;
            ArrayList movedTargets = new ArrayList<>(e2.o_2.i2(targets, 10));
            for (Object t : targets) {
                Target target = (Target) t;
                LocalDate anchor = target.anchor;
                if (anchor != null && anchor.equals(start)) {
                    anchor = replanStart;
                }
                movedTargets.add(Target.copy(target, null, 0.0d, anchor, 111));
            }
            PeriodicSpec movedPeriodic = PeriodicSpec.copy$default(periodic, movedTargets, 29);
            Target goalTarget = config.target;
            Target movedGoalTarget;
            if (goalTarget != null) {
                LocalDate anchor = goalTarget.anchor;
                if (anchor != null && anchor.equals(start)) {
                    anchor = replanStart;
                }
                movedGoalTarget = Target.copy(goalTarget, null, 0.0d, anchor, 111);
            } else {
                movedGoalTarget = null;
            }
            GoalSpec movedGoal = GoalSpec.copy(config.goalSpec, movedGoalTarget, null, 5);
            LocalDate planStart = config.makeupDate;
            LocalDate movedPlanStart = null;
            if (planStart != null) {
                movedPlanStart = planStart.equals(start) ? replanStart : planStart;
            }
            Config movedConfig = Config.copy(config, null, movedSchedule, null, movedPeriodic, null, null,
                    movedGoal, MakeupSpec.copy$default(config.makeupSpec, movedPlanStart, 5), 2525);
            moved.add(new Revision(movedConfig, from));
            i = next;
        }
        return Activity.copy$default(activity, null, null, null, null, false, replanStart, null, null, 0L, null, null,
                moved, null, null, null, null, null, null, null, null, false, null, 33546175);
    }

    public static final Config configAt(Activity activity, LocalDate date) {
        return revisionAt(activity, date).config;
    }

    /**
     * Counts days in the window after clamping it to the activity start and plan end. total counts
     * every day (or only schedule occurrences when z is true), available counts those isAvailable
     * accepts, elapsed counts those up to today and remaining counts those from today. Today is
     * counted in both elapsed and remaining.
     */
    public static final WorkDays workDays(DayContext ctx, Activity a, DateWindow window, boolean z) {
        LocalDate planEnd = planEnd(ctx, a);
        DateWindow clamped = window.clamp(a.startDate, planEnd);
        boolean noSkips = a.skips.isEmpty();
        LocalDate from = clamped.start;
        LocalDate to = clamped.end;
        LocalDate today = ctx.today;
        // every day counts: no skips and only plain daily schedules
        simple: {
            // With no skips or marks, and with z false or every schedule a plain daily one with
            // interval 1 that is not floating, every day counts and no day is checked. Example: a
            // window of days 1 to 10 with today on day 4 gives total and available 10, elapsed 4,
            // remaining 7.
            if (noSkips && a.marks.isEmpty()) {
                if (z) {
                    List revisions = a.revisions;
                    if (!revisions.isEmpty()) {
                        for (Object o : revisions) {
                            Schedule schedule = ((Revision) o).config.schedule;
                            if (schedule != null) {
                                if (schedule.frequency == Freq.DAILY && schedule.interval == 1 && !schedule.floating) {
                                    continue;
                                }
                                break simple;
                            }
                        }
                    }
                }
                int total = clamped.days();
                LocalDate elapsedEnd = (LocalDate) Ordering.minOf(to, today);
                int elapsed = DateUtils.daysBetween(from, elapsedEnd) + 1;
                int elapsedDays = elapsed < 0 ? 0 : elapsed;
                int remaining = DateUtils.daysBetween((LocalDate) Ordering.maxOf(from, today), to) + 1;
                int remainingDays = remaining >= 0 ? remaining : 0;
                return new WorkDays(total, total, elapsedDays, remainingDays);
            }
        }
        int total = 0;
        int available = 0;
        int elapsed = 0;
        int remaining = 0;
        for (Iterator iterator = DateUtils.datesBetween(from, to).iterator(); iterator.hasNext();) {
            LocalDate day = (LocalDate) iterator.next();
            // With z true, days that are not schedule occurrences do not count toward any of the
            // four numbers.
            if (z && !isOccurrence(a, day)) {
                continue;
            }
            total++;
            if (isAvailable(ctx, a, day)) {
                available++;
                if (day.compareTo(today) <= 0) {
                    elapsed++;
                }
                if (day.compareTo(today) >= 0) {
                    remaining++;
                }
            }
        }
        return new WorkDays(total, available, elapsed, remaining);
    }

    /**
     * Checks conditions in a fixed order of precedence: done within tolerance, a future phase
     * (UPCOMING), an ended phase (MISSED), late, soon, and then NEAR when done reaches the near
     * threshold of a positive goal, otherwise PROGRESS. Example: goal 10, done 8, threshold 0.75
     * gives NEAR if clampedRatio returns 0.8.
     */
    public static final StateToneKey statusOf(double goal, double done, PhaseKind phase, boolean soon, boolean late,
            double nearThreshold) {
        if (ActivityScreensKt.isWithinTolerance(goal, done)) {
            return new StateToneKey(ItemState.DONE, Tone.GREEN);
        }
        if (phase == PhaseKind.FUTURE) {
            return new StateToneKey(ItemState.UPCOMING, Tone.GRAY);
        }
        if (phase == PhaseKind.ENDED) {
            return new StateToneKey(ItemState.MISSED, Tone.RED);
        }
        if (late) {
            return new StateToneKey(ItemState.LATE, Tone.RED);
        }
        if (soon) {
            return new StateToneKey(ItemState.SOON, Tone.ORANGE);
        }
        return goal > 0.0d && ActivityScreensKt.clampedRatio(done, goal) >= nearThreshold
                ? new StateToneKey(ItemState.NEAR, Tone.TEAL)
                : new StateToneKey(ItemState.PROGRESS, Tone.BLUE);
    }

    public static final boolean isDueOn(Activity activity, LocalDate d) {
        return isActiveOn(activity, d) && isOccurrence(activity, d);
    }

    /**
     * FIXED activities need the periodic amount per day, or 1 for DONE measures and count-only
     * configs. FLEXIBLE activities use periodicValue, which may be null, and every other type has
     * no daily quota.
     */
    public static final Double dailyQuota(Activity activity, Config cfg) {
        ActivityType type = activity.type;
        if (type == ActivityType.FIXED) {
            PeriodicSpec periodic = cfg.periodic;
            double amount;
            if (cfg.measurement.measure != Measure.DONE && !periodic.countOnly) {
                amount = periodic.amount;
            } else {
                amount = 1.0;
            }
            return amount;
        }
        return type == ActivityType.FLEXIBLE ? cfg.periodicValue : null;
    }

    public static final kotlin.Pair measureUnitOf(ReportItem reportItem) {
        if (reportItem instanceof ScheduledItem) {
            ScheduledItem item = (ScheduledItem) reportItem;
            return ActivityScreensKt.createMeasureUnit(item.getMeasure(), item.getUnit());
        }
        // Items that are not ScheduledItem are compared as a DONE measure with an empty unit.
        return ActivityScreensKt.createMeasureUnit(Measure.DONE, "");
    }

    /**
     * Lists occurrences from the later of from and the start up to the earlier of to and the end
     * date. The chain starts at nextOccurrence, continues through OccurrenceFilter(3, activity)
     * and is bounded by SkipFilter with the last day.
     */
    public static final List occurrences(Activity activity, LocalDate from, LocalDate to) {
        LocalDate first = (LocalDate) Ordering.maxOf(from, activity.startDate);
        LocalDate endDate = activity.endDate;
        LocalDate last = endDate != null ? (LocalDate) Ordering.minOf(to, endDate) : to;
        kotlin.sequences.Sequence dates = y2.l_2.u(nextOccurrence(activity, first), new OccurrenceFilter(3, activity));
        SkipFilter until = new SkipFilter(last, 3);
        return y2.l_2.y(new y2.c_2(dates, until, 1));
    }

    public static final LocalDate planEnd(DayContext ctx, Activity a) {
        // Appointments ignore their end date here. The plan end is then derived from the end date
        // and lastActiveDay.
        return (LocalDate) e2.m_2.I2(e2.l_2.T0(new LocalDate[]{a.type == ActivityType.APPOINTMENT ? null : a.endDate,
                lastActiveDay(ctx, a)}));
    }

    /**
     * For an obligation derived from another activity, works out the amount it asks from that
     * activity's report on the obligation's due date. The linked activity must be FIXED, TIMED or
     * FLEXIBLE, and a due date is required. If the report's measure and unit differ from this
     * plan's config, the obligation is kept as is. Otherwise a copy asks the report's weight when
     * the linked day counts, and 0.0 when it does not.
     */
    public static final Obligation resolveObligation(DayContext ctx, Activity plan, Obligation original) {
        DayContext context = ctx;
        LocalDate today = ctx.today;
        Obligation effective = effectiveObligation(original, today);
        if (!effective.sourceDerived) {
            return effective;
        }
        String linkedId = effective.sourceId;
        if (linkedId != null) {
            Activity linked = ctx.activity(linkedId);
            if (linked != null) {
                ActivityType[] types = new ActivityType[3];
                ActivityType fixed = types[0] = ActivityType.FIXED;
                ActivityType timed = types[1] = ActivityType.TIMED;
                types[2] = ActivityType.FLEXIBLE;
                if (!e2.n_2.c2(types).contains(linked.type)) {
                    linked = null;
                }
                if (linked != null) {
                    LocalDate dueDate = effective.date;
                    if (dueDate == null) {
                        return effective;
                    }
                    Config config = configAt(plan, today);
                    DayOfWeek weekStart = effective.sourceWeekStart;
                    // An obligation with its own week start is evaluated through a DayContext
                    // whose settings carry that week start, so its target windows align with the
                    // obligation's week.
                    if (weekStart != null) {
                        AppData data = ctx.data;
                        context = new DayContext(AppData.copy(data,
                                Settings.copy(data.settings, null, null, weekStart, null, 0.0d, null, null,
                                        false, null, null, null, 2043),
                                null, null, null, null, null, null, null, null, null, 2045), ctx.now);
                    }
                    ReportItem report;
                    // A linked activity with a primary target is judged by its main period on the
                    // due date, and any other by its regular report.
                    if (primaryTarget(linked, configAt(linked, dueDate)) != null) {
                        report = mainPeriod(context, linked, dueDate);
                    } else {
                        report = reportFor(context, linked, dueDate);
                    }
                    if (report != null) {
                        kotlin.Pair unit = measureUnitOf(report);
                        MeasurementSpec measurement = config.measurement;
                        if (!unit.equals(ActivityScreensKt.createMeasureUnit(measurement.measure, measurement.unit))) {
                            return effective;
                        }
                    }
                    // The linked day counts when it is within range and either yields a
                    // PeriodItem, or is unskipped and, for FIXED and TIMED activities, scheduled.
                    // With no report, the existing required amount is kept in the copy.
                    if (isWithinRange(linked, dueDate) && (report instanceof PeriodItem || skipOn(linked, dueDate) == null
                            && (!e2.n_2.c2(new ActivityType[]{fixed, timed}).contains(linked.type)
                                    || isScheduledOn(linked, dueDate)))) {
                        return Obligation.copy$default(effective, null, null, report != null ? weightOf(report) : effective.required,
                                false, null, null, null, null, 8183);
                    }
                    return Obligation.copy$default(effective, null, null, 0.0d, false, null, null, null, null, 8183);
                }
            }
        }
        return effective;
    }

    /**
     * Turns a goal and a done amount into a period item. The phase comes from now against
     * start..end. Expected progress is the goal share for elapsed scheduled days, falling back to
     * the available counts when no scheduled day exists; an ended period expects the whole goal
     * and a future one nothing. While the period is open it also derives the per-day amount and,
     * given a quota, the days needed to finish.
     */
    public static final PeriodItem buildPeriod(DayContext ctx, Activity a, Target t, DateWindow tWindow,
            LocalDate start, LocalDate end, Measure measure, String unit, double goal, double done,
            WorkDays scheduled, WorkDays available, Double quota) {
        int windowDays = tWindow.days();
        PhaseKind phase = DateUtils.phaseOf(ctx.now, start, end);
        double remaining = ActivityScreensKt.remainingAfter(goal, done);
        PhaseKind open = PhaseKind.OPEN;
        int daysLeft = scheduled.remaining;
        // soon needs an open period with something remaining and the remaining scheduled days at
        // or below a threshold built from 20% of the window's days, rounded up, passed through
        // s1.S_2.k with 1 and 14.
        boolean soon = phase == open && remaining > 0.0d
                && daysLeft <= s1.S_2.k((int) Math.ceil(windowDays * 0.2d), 1, 14);
        StateToneKey status;
        if (goal == 0.0d) {
            status = new StateToneKey(ItemState.REST, Tone.GRAY);
        } else {
            status = statusOf(goal, done, phase, soon, false, ctx.nearThreshold());
        }
        int availableDays = scheduled.available;
        int elapsed = scheduled.elapsed;
        double expected;
        if (phase == open) {
            expected = ActivityScreensKt.expectedShare(goal, availableDays > 0 ? elapsed : available.elapsed,
                    availableDays > 0 ? availableDays : available.available);
        } else if (phase == PhaseKind.ENDED) {
            expected = goal;
        } else {
            expected = 0.0d;
        }
        // behind needs at least two elapsed days and done under 80% of expected. Example: expected
        // 10 and done 7.5 is behind, but 8 is not.
        boolean behind = phase == open && elapsed >= 2 && done < 0.8d * expected;
        Integer daysToFinish;
        Double perDay;
        int workDaysLeft;
        if (phase == open) {
            LocalDate today = ctx.today;
            double doneToday;
            if (quota != null) {
                doneToday = ctx.measured(a, configAt(a, today), today, today);
            } else {
                doneToday = 0.0d;
            }
            // today no longer counts once its quota is met
            if (quota != null && isDueOn(a, today)
                    && (!ActivityScreensKt.isWithinTolerance(goal, ActivityScreensKt.addPrecise(done, -doneToday))
                            && (ActivityScreensKt.isWithinTolerance(quota, doneToday)
                                    || ActivityScreensKt.isWithinTolerance(goal, done)))) {
                // Today is dropped from the remaining work days when it is due, the goal is not
                // reached without today's progress, and either today's quota or the whole goal is
                // met. The count never goes below zero.
                workDaysLeft = daysLeft - 1;
                if (workDaysLeft < 0) {
                    workDaysLeft = 0;
                }
            } else {
                workDaysLeft = daysLeft;
            }
            perDay = ActivityScreensKt.remainingPerDay(remaining, workDaysLeft);
            if (quota != null && quota > 0.0d) {
                int finish;
                // When today is due and partly done, the rest of today's quota is finished first.
                // The remaining amount after that is spread at the quota over the days after
                // today.
                if (isDueOn(a, today) && doneToday > 0.0d && doneToday < quota && remaining > 0.0d) {
                    double rest = ActivityScreensKt.remainingAfter(remaining, quota - doneToday);
                    double quotaValue = quota;
                    int left = daysLeft - 1;
                    finish = ActivityScreensKt.remainingDays(rest, quotaValue, left < 0 ? 0 : left);
                } else {
                    finish = ActivityScreensKt.remainingDays(remaining, quota, workDaysLeft);
                }
                daysToFinish = finish;
            } else {
                daysToFinish = null;
            }
        } else {
            workDaysLeft = 0;
            perDay = null;
            daysToFinish = null;
        }
        int shownDaysLeft = phase != open ? 0 : daysLeft;
        return new PeriodItem(a, t, tWindow.start, tWindow.end, measure, unit, goal, done, phase, availableDays,
                windowDays, shownDaysLeft, expected, behind, status.tone, status.state, perDay, daysToFinish,
                workDaysLeft, end, start);
    }

    /**
     * Builds a capped period item for each extra target of the type and config on date. Targets
     * without a window, and items whose state is EXCLUDED, are left out.
     */
    public static final ArrayList extraPeriods(DayContext ctx, Activity a, LocalDate date) {
        Config config = configAt(a, date);
        Double quota = dailyQuota(a, config);
        Iterable targets = extraTargets(a.type, config);
        ArrayList items = new ArrayList<>();
        for (Object o : targets) {
            PeriodItem item = periodItem(ctx, a, (Target) o, date, quota, 32);
            if (item != null) {
                items.add(item);
            }
        }
        ArrayList kept = new ArrayList<>();
        for (Object o : items) {
            if (((PeriodItem) o).state != ItemState.EXCLUDED) {
                kept.add(o);
            }
        }
        return kept;
    }

    public static final List extraTargets(ActivityType type, Config cfg) {
        // Only ordinals 2 and 3 have extra targets: ordinal 2 uses all of PlanHelpers.targets,
        // ordinal 3 derives its list from them through e2.m_2.u2 with 1, and all others get the
        // shared default list.
        int ordinal = type.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                return e2.v_2.f;
            }
            return e2.m_2.u2(1, PlanHelpers.targets(cfg));
        }
        return PlanHelpers.targets(cfg);
    }

    /**
     * Picks the first red item, otherwise the first orange one, otherwise a fallback taken from
     * the list, so list order breaks ties within a tone.
     */
    public static final PeriodItem mostUrgent(List extras) {
        PeriodItem urgent = null;
        for (Object o : extras) {
            if (((PeriodItem) o).tone == Tone.RED) {
                urgent = (PeriodItem) o;
                break;
            }
        }
        if (urgent == null) {
            for (Object o : extras) {
                if (((PeriodItem) o).tone == Tone.ORANGE) {
                    urgent = (PeriodItem) o;
                    break;
                }
            }
            if (urgent == null) {
                urgent = (PeriodItem) e2.m_2.y2(extras);
            }
            return urgent;
        }
        return urgent;
    }

    /**
     * Requires the date range, no skip, no block from ActivityRules and a day not after the last
     * active day. An activity that is not completed has no last active day, so that check passes.
     */
    public static final boolean isAvailable(DayContext ctx, Activity a, LocalDate d) {
        if (isWithinRange(a, d) && skipOn(a, d) == null && !ActivityRules.isBlocked(a, d, Long.MAX_VALUE)) {
            LocalDate lastDay = lastActiveDay(ctx, a);
            if (lastDay == null || d.compareTo(lastDay) <= 0) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isAvailableOccurrence(DayContext ctx, Activity a, LocalDate d) {
        return isAvailable(ctx, a, d) && isOccurrence(a, d);
    }

    /**
     * Without a completion date the result is null. The completion day itself is returned only
     * when a log entry or a mark with a status falls on it; otherwise the day before is returned.
     */
    public static final LocalDate lastActiveDay(DayContext ctx, Activity a) {
        LocalDate date = completionDate(a);
        if (date != null) {
            // the completion day still counts if something was logged or marked on it
            List entries = ctx.logIndex(a.id).entries;
            // A mark's day is its moved date when present, otherwise its key parsed as an ISO
            // date, so a key in any other format makes LocalDate.parse throw.
            if (!entries.isEmpty()) {
                for (Object o : entries) {
                    if (Objects.equals(((LogEntry) o).date, date)) {
                        return date;
                    }
                }
            }
            Map marks = a.marks;
            if (!marks.isEmpty()) {
                for (Object o : marks.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    String key = (String) entry.getKey();
                    Mark value = (Mark) entry.getValue();
                    if (value.status != null) {
                        LocalDate markDate = value.movedDate;
                        if (markDate == null) {
                            markDate = LocalDate.parse(key);
                        }
                        if (Objects.equals(markDate, date)) {
                            return date;
                        }
                    }
                }
            }
            date = date.minusDays(1L);
        } else {
            date = null;
        }
        return date;
    }

    public static final LocalDate clampEnd(DayContext ctx, Activity a, LocalDate to) {
        Comparable end = Ordering.minOf(to, ctx.today);
        LocalDate planEnd = planEnd(ctx, a);
        // The result is the earliest of to, today and the plan end. Without a plan end only to and
        // today count.
        return (LocalDate) Ordering.minOf(end, planEnd != null ? planEnd : to);
    }

    public static final boolean isWithinRange(Activity activity, LocalDate d) {
        return d.compareTo(activity.startDate) >= 0 && (activity.endDate == null || d.compareTo(activity.endDate) <= 0);
    }

    // The planner's functions under the names their callers use.

    public static final Config configOn(Activity activity, LocalDate date) {
        // These methods add no logic of their own. Each returns what the method it calls returns,
        // so any change to behaviour belongs in the called method.
        return configAt(activity, date);
    }

    public static final Config configFor(Activity activity, LocalDate date) {
        return configAt(activity, date);
    }

    public static final Skip findSkipOn(Activity activity, LocalDate d) {
        return skipOn(activity, d);
    }

    public static final boolean isLoggableOn(DayContext ctx, Activity a, LocalDate d) {
        return isAvailable(ctx, a, d);
    }

    /**
     * Unlike isScheduledOn and isCountedOn, this requires the day to be available as well as an
     * occurrence, so skipped, blocked and post-completion days are excluded.
     */
    public static final boolean isScheduled(DayContext ctx, Activity a, LocalDate d) {
        return isAvailableOccurrence(ctx, a, d);
    }

    public static final boolean isEffectivelyOn(DayContext ctx, Activity a, LocalDate d) {
        return isAvailableOccurrence(ctx, a, d);
    }

    public static final boolean isCountedOn(Activity activity, LocalDate d) {
        return isScheduledOn(activity, d);
    }

    public static final TaskItem currentTask(DayContext ctx, Activity a) {
        return taskItem(ctx, a);
    }

    public static final TaskItem buildTaskStatus(DayContext ctx, Activity a) {
        return taskItem(ctx, a);
    }

    public static final ArrayList tasksOf(DayContext ctx, Activity a) {
        return taskItems(ctx, a);
    }

    public static final TimedItem buildTimedStatus(DayContext ctx, Activity a, LocalDate d) {
        return timedItem(ctx, a, d);
    }

    public static final PeriodItem buildFlexibleStatus(DayContext ctx, Activity a, LocalDate date) {
        return mainPeriod(ctx, a, date);
    }

    public static final ArrayList listTargetStatuses(DayContext ctx, Activity a, LocalDate date) {
        return extraPeriods(ctx, a, date);
    }

    public static final ReportItem buildStatus(DayContext ctx, Activity a, LocalDate date) {
        return reportFor(ctx, a, date);
    }

    public static final PeriodItem periodFor(DayContext ctx, Activity a, String targetId, LocalDate date) {
        return periodForTarget(ctx, a, targetId, date);
    }

    public static final Target targetOf(Activity activity, Config cfg) {
        return primaryTarget(activity, cfg);
    }

    public static final boolean isPeriodTarget(Target target) {
        return isMultiDay(target);
    }

    public static final DateWindow configWindow(DayContext ctx, Config config, LocalDate from, LocalDate to) {
        return planWindow(ctx, config, from, to);
    }

    public static final LocalDate endWithin(DayContext ctx, Activity a, LocalDate to) {
        return clampEnd(ctx, a, to);
    }

    public static final LocalDate progressCutoff(DayContext ctx, Activity a, LocalDate to) {
        return clampEnd(ctx, a, to);
    }

    public static final LocalDate latestDueDate(Activity activity, LocalDate through) {
        return lastOccurrence(activity, through);
    }

    public static final LocalDate lastActiveDate(DayContext ctx, Activity a) {
        return lastActiveDay(ctx, a);
    }

    public static final double measureAmount(double d, WorkDays f, int i, Measure measure) {
        return prorateOver(d, f, i, measure);
    }

    public static final WorkDays countWindow(DayContext ctx, Activity a, DateWindow window, boolean z) {
        return workDays(ctx, a, window, z);
    }

    public static final Double dailyAmount(Activity activity, Config cfg) {
        return dailyQuota(activity, cfg);
    }

    public static final Target findActiveTarget(Activity activity, Config cfg) {
        return primaryTarget(activity, cfg);
    }

    /** A target spread over several days, the kind that day allocation applies to. */
    public static final boolean isActive(Target target) {
        return isMultiDay(target);
    }

    public static final boolean isTracked(Activity activity) {
        return tracksPeriods(activity);
    }

    public static final double creditedAmount(DayContext ctx, Activity a, LocalDate from, LocalDate to) {
        return progressBetween(ctx, a, from, to);
    }

    public static final Activity entryTarget(Activity activity, LocalDate d, LocalDate today, LocalDate next) {
        return occurrenceOn(activity, d, today, next);
    }

    /** What was logged for the activity on d, measured by the config in force that day. */
    public static final double amountOn(DayContext ctx, Activity a, LocalDate d) {
        return ctx.totalBetween(a, configAt(a, d), d, d);
    }

    public static final List listOfOne(Integer value) {
        // The list is fixed at one element, so add, remove or set on it throws
        // UnsupportedOperationException.
        return java.util.Collections.singletonList(value);
    }

    public static final Activity rebase(Activity activity, LocalDate replanStart) {
        return truncateAt(activity, replanStart);
    }

    public static final boolean occursOn(Schedule schedule, LocalDate day, LocalDate start, boolean beforeStart) {
        return ActivityViews.occursOn(schedule, day, start, beforeStart);
    }

    /**
     * The activity's missed commitments over from..to that no make-up has taken over, as debts a
     * make-up can import: each keeps its day (or its target period), the measure and unit it was
     * kept in as its key, and what was still lacking: a period's required amount less what was
     * done, or else the day's share not done of the amount asked (one for a done/not done measure).
     */
    public static final ArrayList missedRecords(DayContext context, Activity activity, LocalDate from, LocalDate to) {
        // Each record is built from one missed entry from ActivityViews.missedEntries, with the
        // config in force on that entry's day.
        ArrayList records = new ArrayList();
        DayOfWeek weekStart = context.data.settings.weekStart;
        for (Object element : ActivityViews.missedEntries(context, activity, from, to)) {
            Commitment missed = (Commitment) element;
            Config config = configOn(activity, missed.date);
            // When no config is found, the key falls back to a DONE measure with an empty label.
            Measure measure = config != null ? config.getMeasurementUnit() : Measure.DONE;
            kotlin.Pair key = ActivityScreensKt.createMeasureUnit(measure, config != null ? config.getMeasurementLabel() : "");
            if (missed.item instanceof PeriodItem) {
                PeriodItem period = (PeriodItem) missed.item;
                // A period's lacking amount is its required amount minus done, never below zero.
                // The target id joined with the period start gives each period a stable
                // identifier.
                double lacking = Math.max(0.0, period.required - period.done);
                records.add(new DebtCandidate(missed.date, lacking, key, period.target.id + "@" + period.start,
                        period.start, period.end, weekStart));
            } else {
                // For a day, the amount asked is 1 for a DONE measure and otherwise the periodic
                // amount, scaled by the share not done. Example: 5 asked with a ratio of 0.4 lacks
                // 3.
                double asked = measure == Measure.DONE || config == null ? 1.0 : config.periodic.amount;
                double lacking = asked * (1.0 - missed.ratio);
                records.add(new DebtCandidate(missed.date, lacking, key, null, missed.date, missed.date, weekStart));
            }
        }
        return records;
    }
}
