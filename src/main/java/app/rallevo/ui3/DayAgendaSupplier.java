/*
 * Builds, on demand, one of two results, chosen by which constructor made the instance. Kind 0
 * builds the selected day's schedule, attaches its daily score and, only when that day is today,
 * picks at most one current item per pending activity. The pick rules depend on the activity type.
 * Each picked item is sorted into one of two lists, fixed kinds also collect their other target
 * statuses, and these feed ScheduleSupport.buildDayState, whose rows are then adjusted and
 * returned with the scored view. Kind 1 returns the week window around the date together with that
 * window's summary.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.AgendaMode;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.GoalItem;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.ui2.OngoingHome;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.PhaseKind;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.PlannerKt;
import app.rallevo.ui2.ReportItem;
import app.rallevo.ui2.TaskItem;
import app.rallevo.ui2.TimedItem;
import e2.E_2;
import e2.v_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Supplies a day's view with its ongoing items, or the week window around a date with its summary. */
public final class DayAgendaSupplier implements Function0 {
    /**
     * Set to 0 by the (context, date) constructor and to 1 by the (date, context) constructor, so
     * argument order alone picks the mode. Any value other than 0 takes the week branch.
     */
    public final int kind;
    public final DayContext context;
    public final LocalDate date;

    public DayAgendaSupplier(DayContext c, LocalDate d) {
        this.kind = 0;
        this.context = c;
        this.date = d;
    }

    public DayAgendaSupplier(LocalDate d, DayContext c) {
        this.kind = 1;
        this.date = d;
        this.context = c;
    }

    @Override
    public final Object invoke() {
        DayView scored;

        switch (this.kind) {
            case 0:
                LocalDate selectedDate = this.date;
                DayContext context2 = this.context;
                // The schedule is built once and then reused: it gets the daily score here, and
                // later its board rows are searched for appointment and timed items.
                DayView view = PlannerKt.buildDaySchedule(context2, this.date, null, 12);
                scored = DayView.withScore(view, AbstractValueDecoder.computeDailyTotalsOrDefault(context2, selectedDate, view, 4));
                // Only today gets the ongoing-items list. For any other date the result is the
                // scored view paired with null.
                if (!selectedDate.equals(context2.today)) {
                    return new Pair(scored, null);
                }
                // timed collects current items and done collects awaiting appointments and earlier
                // timed items. timedRest maps a fixed-kind item's key to the activity's other
                // target statuses and is passed on unchanged in the result.
                ArrayList timed = new ArrayList();
                LinkedHashMap timedRest = new LinkedHashMap();
                ArrayList done = new ArrayList();
                // Each pending activity adds at most one item, produced by the type switch below.
                Iterator<Activity> iterator = context2.getPending().iterator();

                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Equals context2.today and is read again on every pass. When the iterator
                    // runs out, it is also the date given to buildDayState and used in the row
                    // check.
                    LocalDate localDate = this.context.today;

                    if (!hasNext) {
                        Iterable iterable = ScheduleSupport.buildDayState(this.context, localDate, done, timed, timedRest, v_2.f).rows;
                        ArrayList rowsOut = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator iterator3 = iterable.iterator();

                        // Rows are copied in order, so rowsOut keeps the size and order that
                        // buildDayState produced.
                        while (iterator3.hasNext()) {
                            DayRow row = (DayRow) iterator3.next();
                            // A row is kept unchanged only when both its action date and its
                            // activity's start date are on or before today. For example, a row
                            // whose action date is tomorrow is rebuilt with the same item,
                            // section, dates and counts, but with three of its boolean fields set
                            // to false.
                            if (row.actionDate.compareTo(localDate) <= 0
                                    && row.item.getActivity().startDate.compareTo(localDate) <= 0) {
                                rowsOut.add(row);
                            } else {
                                rowsOut.add(new DayRow(row.item, row.section, row.actionDate, row.scheduledAt, false, row.recorded, false, row.restMargin, row.amountToday, row.urgentRank, false, row.slot));
                            }
                        }

                        return new Pair(scored, new OngoingHome(rowsOut, timedRest));
                    }

                    Activity activity = (Activity) iterator.next();
                    // The range, occurrence and target checks below use this date rather than
                    // today: today, or the activity's start when it begins later.
                    LocalDate localDate2 = (LocalDate) ActivityEditorScreen.maxComparable(localDate, activity.startDate);
                    ActivityType type = activity.type;
                    // These are the selected day's board rows. The appointment and timed cases
                    // search them before falling back to other lookups.
                    Iterable iterable2 = view.board.rows;
                    String id = activity.id;
                    ReportItem reportItem;

                    // Dispatches on the type's ordinal; ordinals 2 and 5 share one branch, which
                    // tells TIMED and FIXED apart by comparing the type itself.
                    switch (type.ordinal()) {
                        case 0:
                            TaskItem status = ActivityPlanKt.buildTaskStatus(context2, activity);
                            // A task is dropped once it counts as done or has been cancelled.
                            reportItem = (status.isDone() || status.state == ItemState.CANCELLED) ? null : status;
                            break;

                        case 1:
                            // From the board items for this activity, only appointments still
                            // AWAITING are kept. The one with the smallest occurrence epoch wins,
                            // and since only a strictly smaller epoch replaces the current choice,
                            // ties keep the earliest found: epochs 300, 100, 100 pick the second
                            // item.
                            ArrayList allItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            Iterator iterator1 = iterable2.iterator();

                            while (iterator1.hasNext()) {
                                allItems.add(((DayRow) iterator1.next()).item);
                            }

                            ArrayList filteredAppointments = new ArrayList();
                            Iterator iterator2 = allItems.iterator();

                            while (iterator2.hasNext()) {
                                Object item = iterator2.next();
                                if (item instanceof ApptItem) {
                                    filteredAppointments.add(item);
                                }
                            }

                            ArrayList pendingAppointments = new ArrayList();
                            Iterator iterator3 = ((Iterable) filteredAppointments).iterator();

                            while (iterator3.hasNext()) {
                                Object item = iterator3.next();
                                ApptItem appointment = (ApptItem) item;
                                if (Intrinsics.areEqual(appointment.activity.id, id) && appointment.state == ItemState.AWAITING) {
                                    pendingAppointments.add(item);
                                }
                            }

                            Iterator iterator4 = pendingAppointments.iterator();
                            Object bestAppointment;

                            if (!iterator4.hasNext()) {
                                bestAppointment = null;
                            } else {
                                bestAppointment = iterator4.next();
                                if (iterator4.hasNext()) {
                                    long epoch = ((ApptItem) bestAppointment).occurrence.getEpoch();

                                    do {
                                        Object nextAppointment = iterator4.next();
                                        long nextEpoch = ((ApptItem) nextAppointment).occurrence.getEpoch();
                                        if (epoch > nextEpoch) {
                                            bestAppointment = nextAppointment;
                                            epoch = nextEpoch;
                                        }
                                    } while (iterator4.hasNext());
                                }
                            }

                            reportItem = (ApptItem) bestAppointment;
                            if (reportItem == null) {
                                // With no awaiting appointment on the board, the activity's
                                // appointment comes from findAppointment. It is dropped if absent
                                // or if its state is DONE, MISSED, CANCELLED, EXCLUDED or REST.
                                ApptItem fallbackAppointment = PlannerKt.findAppointment(context2, activity);
                                reportItem = (fallbackAppointment == null || E_2.N0(new ItemState[]{ItemState.DONE, ItemState.MISSED, ItemState.CANCELLED, ItemState.EXCLUDED, ItemState.REST}).contains(fallbackAppointment.state)) ? null : fallbackAppointment;
                            }
                            break;

                        case 2:
                        case 5:
                            ReportItem timedItem = null;
                            // For TIMED, the search covers board timed items of this activity that
                            // are dated before today, are in the OPEN phase and have no resolved
                            // completion.
                            if (type == ActivityType.TIMED) {
                                ArrayList rowItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                                Iterator iterator5 = iterable2.iterator();

                                while (iterator5.hasNext()) {
                                    rowItems.add(((DayRow) iterator5.next()).item);
                                }

                                ArrayList timedItems = new ArrayList();
                                Iterator iterator6 = rowItems.iterator();

                                while (iterator6.hasNext()) {
                                    Object item = iterator6.next();
                                    if (item instanceof TimedItem) {
                                        timedItems.add(item);
                                    }
                                }

                                Iterator iterator7 = ((Iterable) timedItems).iterator();
                                Object overdueItem = null;

                                // Non-matching items continue the loop. The first match breaks
                                // out, as does running out of items, so the earliest overdue item
                                // in board order is chosen, or null when there is none.
                                while (true) {
                                    if (iterator7.hasNext()) {
                                        Object item = iterator7.next();
                                        TimedItem entry = (TimedItem) item;
                                        if (Intrinsics.areEqual(entry.activity.id, id)
                                                && entry.date.compareTo(localDate) < 0
                                                && entry.phase == PhaseKind.OPEN
                                                && PlannerKt.resolveCompletion(entry) == null) {
                                            overdueItem = item;
                                        } else {
                                            continue;
                                        }
                                    }

                                    break;
                                }

                                timedItem = (TimedItem) overdueItem;
                            }

                            PeriodItem flexibleItem = null;
                            PeriodItem periodItem = null;

                            // Only FIXED within its range gets a period status, built for today or
                            // for the activity's later start date.
                            if (type == ActivityType.FIXED && ActivityPlanKt.isWithinRange(activity, localDate2)) {
                                periodItem = ActivityPlanKt.buildFlexibleStatus(context2, activity, localDate2);
                                flexibleItem = periodItem;
                            }

                            // Choices are made in this order: an overdue timed item, then nothing
                            // if the activity ended before today, then the open period status,
                            // then the status at the next occurrence.
                            if (timedItem != null) {
                                reportItem = timedItem;
                                break;
                            }
                            if (activity.endDate != null && activity.endDate.compareTo(localDate) < 0) {
                                reportItem = null;
                                break;
                            }
                            // flexibleItem and periodItem always hold the same object, so the null
                            // check on one guards reading the other. A period that is DONE is
                            // dropped when the activity's end date is on or before the period's
                            // effective end.
                            if (flexibleItem != null && periodItem.phase != PhaseKind.ENDED) {
                                if (periodItem.state == ItemState.DONE && activity.endDate != null && activity.endDate.compareTo(periodItem.effectiveEnd) <= 0) {
                                    reportItem = null;
                                    break;
                                }
                                reportItem = flexibleItem;
                                break;
                            }

                            // When the next occurrence from localDate2 is already DONE, the item
                            // is kept only if yet another occurrence exists from the following
                            // day. For example, if the last occurrence on day 10 is done and none
                            // exists from day 11, nothing is reported.
                            LocalDate nextOccurrence = ActivityPlanKt.nextOccurrence(activity, localDate2);
                            if (nextOccurrence != null) {
                                reportItem = ActivityPlanKt.buildStatus(context2, activity, nextOccurrence);
                                if ((reportItem != null ? reportItem.getStatus() : null) == ItemState.DONE) {
                                    LocalDate nextDate = nextOccurrence.plusDays(1L);
                                    if (ActivityPlanKt.nextOccurrence(activity, nextDate) == null) {
                                        reportItem = null;
                                    }
                                }
                            } else {
                                reportItem = null;
                            }
                            break;

                        case 3:
                            // A range activity is reported only inside its range, with a status
                            // that has not ENDED, and not when it is DONE while the activity's end
                            // date falls on or before the status's effective end.
                            if (ActivityPlanKt.isWithinRange(activity, localDate2)) {
                                PeriodItem rangeItem = ActivityPlanKt.buildFlexibleStatus(context2, activity, localDate2);
                                if (rangeItem != null && rangeItem.phase != PhaseKind.ENDED
                                        && (rangeItem.state != ItemState.DONE || activity.endDate == null || activity.endDate.compareTo(rangeItem.effectiveEnd) > 0)) {
                                    reportItem = rangeItem;
                                    break;
                                }
                            }
                            reportItem = null;
                            break;

                        case 4:
                            GoalItem goalItem = ActivityRules.buildGoalItem(context2, activity);
                            // Goals leave the list once DONE or CANCELLED.
                            if (goalItem.state == ItemState.DONE || goalItem.state == ItemState.CANCELLED) {
                                reportItem = null;
                            } else {
                                reportItem = goalItem;
                            }
                            break;

                        case 6:
                            MakeupItem makeupItem = ActivityPlanKt.buildSummary(context2, activity, false);
                            // A makeup item stays only while remainingAfter on its progress and
                            // priority is above zero and it is not CANCELLED. A result of exactly
                            // 0.0 already drops it.
                            reportItem = (ActivityScreensKt.remainingAfter(makeupItem.getProgress(), makeupItem.getPriority()) <= 0.0 || makeupItem.state == ItemState.CANCELLED) ? null : makeupItem;
                            break;

                        case 7:
                            if (ActivityPlanKt.isWithinRange(activity, localDate2)) {
                                // Outside its range this type reports nothing; inside it, the
                                // evaluator's result is used as is, so a null result also adds
                                // nothing.
                                reportItem = MonitorEvaluator.evaluateStatus(context2, activity, localDate2);
                            } else {
                                reportItem = null;
                            }
                            break;

                        default:
                            // Any ordinal above 7 has no branch and throws.
                            throw new NoWhenBranchMatchedException();
                    }

                    if (reportItem != null) {
                        // Awaiting appointments and timed items from before today are listed apart.
                        if ((reportItem instanceof ApptItem && ((ApptItem) reportItem).state == ItemState.AWAITING)
                                || (reportItem instanceof TimedItem && ((TimedItem) reportItem).date.compareTo(localDate) < 0)) {
                            done.add(reportItem);
                        } else {
                            timed.add(reportItem);
                        }

                        // For fixed kinds, every other target status of the activity is stored
                        // under the reported item's key, found by comparing keys. The elements
                        // must be PeriodItem for the cast to hold, and a later activity whose item
                        // has the same key replaces the earlier entry.
                        if (PlanHelpers.isFixed(type)) {
                            String key = reportItem.getKey();
                            ArrayList targets = ActivityPlanKt.listTargetStatuses(context2, activity, localDate2);
                            ArrayList otherTargets = new ArrayList();
                            for (Object target : targets) {
                                if (!Intrinsics.areEqual(((PeriodItem) target).getKey(), reportItem.getKey())) {
                                    otherTargets.add(target);
                                }
                            }
                            timedRest.put(key, otherTargets);
                        }
                    }
                }

            // Case 0 leaves its loop only by returning, so this branch is reached only for kinds
            // other than 0.
            default:
                AgendaMode mode = AgendaMode.WEEK;
                DayContext context = this.context;
                // The week window is computed around the stored date using the user's configured
                // week start. The summary then covers that window from its first to its last day.
                DateWindow selectedWindow = mode.windowFor(this.date, context.data.settings.weekStart);
                return new Pair(selectedWindow, ActivityViews.getSummary(context, selectedWindow.from, selectedWindow.to, null, null));
        }
    }
}
