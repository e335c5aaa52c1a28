/*
 * Finds the next Alarm for a set of notification channel types by searching one snapshot of the
 * app data in widening stages. It returns null at once when notifications are off or no types are
 * requested. Otherwise it tries, in this order: the first recent item when exactMatch is set, a
 * window around now, a window up to 366 days ahead, far-off candidate dates one at a time, and
 * finally a maintenance reminder. The first stage that yields an alarm ends the search.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActionFunction;
import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.Alarm;
import app.rallevo.ui2.AlarmKind;
import app.rallevo.ui2.ChannelType;
import app.rallevo.ui2.DayContext;
import app.rallevo.core.Freq;

import app.rallevo.android.AgendaApp;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.GoalMilestone;
import app.rallevo.core.Mark;
import app.rallevo.core.Schedule;
import app.rallevo.core.Settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import e2.ArraysKt___ArraysKt;
import e2.CollectionsKt___CollectionsKt;
import e2.CollectionsKt__MutableCollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import j2.SuspendLambda;
import q2.Function2;
import r2.Intrinsics;
import y2.SequencesKt___SequencesKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// ───────────────────────────── upcoming occurrence search ─────────────────────────────

public final class UpcomingSearch extends SuspendLambda<Object> implements Function2<CoroutineScope, Continuation<? super Alarm>, Object> {
    public final AgendaApp app;
    public final boolean exactMatch;
    /**
     * The channel types the alarm may belong to; an empty set ends the search with null.
     */
    public final Set types;

    public UpcomingSearch(AgendaApp agendaApp, boolean z, Set set, Continuation continuation) {
        super(2, continuation);
        this.app = agendaApp;
        this.exactMatch = z;
        this.types = set;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Alarm> obj2) {
        // Each call builds a fresh instance through create and runs it to completion with Unit,
        // because the body never returns the suspended marker.
        return ((UpcomingSearch) create(obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation obj, Object obj2) {
        // The scope argument is not kept; only the captured app, flag and types are carried over
        // to the copy.
        return new UpcomingSearch(this.app, this.exactMatch, this.types, obj);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(obj);
        // The state flow value is read once, so every stage works on the same data even if the
        // flow changes during the search.
        AppData data = (AppData) ((MutableStateFlow) this.app.getController().data.state).getValue();
        LocalDateTime now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        Intrinsics.checkNotNullParameter(data, "data");
        Set types = this.types;
        DayContext dayContext = new DayContext(data, now);
        Settings s = data.settings;
        if (!s.notif.enabled || types.isEmpty()) {
            return null;
        }
        if (this.exactMatch) {
            Alarm firstOrNull = (Alarm) CollectionsKt___CollectionsKt.firstOrNull(ActivityEditorScreen.recentItems(data, now, types));
            if (firstOrNull != null) {
                // The recent item is moved to one second after now, so the returned alarm is timed
                // just ahead of the current moment.
                LocalDateTime plusSeconds = now.plusSeconds(1L);
                Intrinsics.checkNotNullExpressionValue(plusSeconds, "plusSeconds(...)");
                return Alarm.withTime(firstOrNull, plusSeconds);
            }
        }
        // The first window runs from 48 hours before now to 3 days after it; the later ranged
        // search starts at that same 3-day mark.
        LocalDateTime minusHours = now.minusHours(48L);
        Intrinsics.checkNotNullExpressionValue(minusHours, "minusHours(...)");
        LocalDateTime plusDays = now.plusDays(3L);
        Intrinsics.checkNotNullExpressionValue(plusDays, "plusDays(...)");
        Alarm firstAfter = ActivityEditorScreen.nextAlarm(data, dayContext, types, now, minusHours, plusDays);
        if (firstAfter != null) {
            return firstAfter;
        }
        List pending = dayContext.getPending();
        ArrayList allDates = new ArrayList();
        Iterator activityIterator = pending.iterator();
        while (activityIterator.hasNext()) {
            Activity activity = (Activity) activityIterator.next();
            LocalDate occurrence = activity.getConfig().taskStartDate;
            LocalDate end = activity.getConfig().taskDeadline;
            Schedule schedule = activity.getConfig().schedule;
            LocalDate from;
            if (schedule != null) {
                from = schedule.date;
            } else {
                from = null;
            }
            LocalDate deadline = activity.getConfig().deadline;
            // Each pending activity adds its non-null task start, task deadline, schedule date,
            // start date and deadline, then its milestone due dates and the moved dates of its
            // marks. Duplicates are kept at this step.
            ArrayList fixedDates = ArraysKt___ArraysKt.filterNotNull(new LocalDate[] {occurrence, end, from, activity.startDate, deadline});
            Iterable milestones = activity.getConfig().goalSpec.plan.milestones;
            ArrayList dueDates = new ArrayList();
            for (GoalMilestone goalMilestone : (Iterable<GoalMilestone>) milestones) {
                LocalDate due = goalMilestone.due;
                if (due != null) {
                    dueDates.add(due);
                }
            }
            ArrayList milestoneDates = CollectionsKt___CollectionsKt.plus(fixedDates, dueDates);
            Iterable marks = (Iterable) activity.marks.values();
            ArrayList movedDates = new ArrayList();
            for (Mark mark : (Iterable<Mark>) marks) {
                LocalDate movedDate = mark.movedDate;
                if (movedDate != null) {
                    movedDates.add(movedDate);
                }
            }
            CollectionsKt__MutableCollectionsKt.addAll(allDates, CollectionsKt___CollectionsKt.plus(milestoneDates, movedDates));
        }
        ArrayList categoryDeadlines = new ArrayList();
        Iterator categoryIterator = data.categories.iterator();
        while (categoryIterator.hasNext()) {
            LocalDate deadline = ((Category) categoryIterator.next()).deadline;
            if (deadline != null) {
                categoryDeadlines.add(deadline);
            }
        }
        ArrayList combined = CollectionsKt___CollectionsKt.plus(allDates, categoryDeadlines);
        // Dates more than a year ahead are checked one by one after the ranged search.
        ArrayList farDates = new ArrayList();
        for (Object element : combined) {
            // Only dates strictly after today plus 366 days are kept. With today as day 0, day 366
            // is dropped and day 367 is kept; nearer dates are left to the ranged searches.
            if (((LocalDate) element).compareTo(now.toLocalDate().plusDays(366L)) > 0) {
                farDates.add(element);
            }
        }
        LocalDateTime plusDays2 = now.plusDays(3L);
        Intrinsics.checkNotNullExpressionValue(plusDays2, "plusDays(...)");
        LocalDateTime plusDays3 = now.plusDays(366L);
        Intrinsics.checkNotNullExpressionValue(plusDays3, "plusDays(...)");
        // The second window runs from 3 days to 366 days after now and continues where the first
        // window ended.
        Alarm laterAlarm = ActivityEditorScreen.nextAlarm(data, dayContext, types, now, plusDays2, plusDays3);
        if (laterAlarm != null) {
            return laterAlarm;
        }
        // Far dates are passed through an ActionFunction built from the same data, context, types
        // and time, and the first element of the resulting sequence, if there is one, is returned.
        Alarm dayAlarm = (Alarm) SequencesKt___SequencesKt.firstOrNull(SequencesKt___SequencesKt.w(
                CollectionsKt___CollectionsKt.asSequence(CollectionsKt___CollectionsKt.Q2(CollectionsKt___CollectionsKt.t2(farDates))),
                new ActionFunction(data, dayContext, types, now, 4)));
        if (dayAlarm != null) {
            return dayAlarm;
        }
        // Fall back to a maintenance reminder when a recurring activity is still running.
        if (!s.notif.activityReminders || !types.contains(ChannelType.REMINDERS)) {
            return null;
        }
        List candidates = dayContext.getPending();
        // With no pending activities there is nothing to base a maintenance reminder on.
        if (candidates != null && candidates.isEmpty()) {
            return null;
        }
        for (Activity candidate : (List<Activity>) candidates) {
            LocalDate endDate = candidate.endDate;
            // Java binds && tighter than ||, so an activity is skipped when it ended before today
            // or when its reminder is off. An activity without an end date passes the first test.
            if (endDate != null && endDate.compareTo(dayContext.today) < 0 || !candidate.getConfig().reminder.enabled) {
                continue;
            }
            Schedule schedule = candidate.getConfig().schedule;
            if (schedule != null) {
                Freq frequency = schedule.frequency;
                // Only a schedule whose frequency is set and is not ONCE qualifies. The first such
                // activity produces a daily-summary alarm named maintenance, set 30 days after
                // now.
                if (frequency != null && frequency != Freq.ONCE) {
                    LocalDateTime maintenanceTime = now.plusDays(30L);
                    Intrinsics.checkNotNullExpressionValue(maintenanceTime, "plusDays(...)");
                    AlarmKind kind = AlarmKind.DAILY_SUMMARY;
                    return new Alarm("maintenance", maintenanceTime, kind, null, null, null, null, 120);
                }
            }
        }
        // Reached when no pending activity is still running, has its reminder on and recurs.
        return null;
    }
}
