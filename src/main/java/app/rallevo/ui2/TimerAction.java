/*
 * Update function from AppData to new AppData, selected by kind. Kind 0 stops the open duration
 * session for the activity and day. Kind 1 starts one. Any other kind turns an open task into a
 * draft due on day and applies it through app.applyDraft. A new session records both
 * System.currentTimeMillis and the value from app.lazyClock, and stopping it compares the elapsed
 * time on the two clocks. Every branch throws IllegalArgumentException when its preconditions fail
 * instead of returning the data unchanged.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.Draft;
import app.rallevo.core.Measure;
import app.rallevo.core.DurationSession;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskSpec;
import app.rallevo.support.ScheduleSupport;
import q2.Function1;
import r2.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TimerAction implements Function1 {
    /**
     * 0 stops a timer, 1 starts one, and any other value schedules a task.
     */
    public final int kind;
    public final AgendaStore app;
    public final String activityId;
    public final LocalDate day;

    public TimerAction(AgendaStore app, String activityId, LocalDate day) {
        // This constructor always builds the stop-timer action.
        this.kind = 0;
        this.app = app;
        this.activityId = activityId;
        this.day = day;
    }

    public TimerAction(String activityId, LocalDate day, AgendaStore app, int kind) {
        this.kind = kind;
        this.activityId = activityId;
        this.day = day;
        this.app = app;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.kind) {
            case 0: {
                // Stop the running timer and store the elapsed minutes
                Object object;
                AppData dataData = (AppData) data;
                Intrinsics.checkNotNullParameter(dataData, "d");
                // Takes the first session for this activity and day whose stoppedMinutes is still
                // null. If none exists, the action throws.
                Iterator iterator = dataData.durationSessions.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        object = iterator.next();
                        DurationSession it = (DurationSession) object;
                        if (Intrinsics.areEqual(it.aid, this.activityId) && Intrinsics.areEqual(it.day, this.day) && it.stoppedMinutes == null) {
                            break;
                        }
                    } else {
                        object = null;
                        break;
                    }
                }
                Object value = object;
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                DurationSession sessionData = (DurationSession) value;
                // Both deltas are treated as milliseconds. For example, wall 600000 and monotonic
                // 599000 differ by 1000, within 60000, so the stop goes ahead.
                long wallDelta = System.currentTimeMillis() - sessionData.started;
                long monoDelta = ((Number) this.app.lazyClock.invoke()).longValue() - sessionData.monotonicStarted;
                // Wall clock and monotonic clock must agree within a minute
                if (monoDelta < 0 || Math.abs(wallDelta - monoDelta) > 60000) {
                    throw new IllegalArgumentException("Clock or device restart detected; discard the timer and enter the actual duration");
                }
                // Minutes come from the monotonic delta rather than the wall delta. In the example
                // above, 599000 / 60000 is about 9.98.
                double minutes = monoDelta / 60000.0d;
                if (minutes > 1.0E12d) {
                    throw new IllegalArgumentException("Clock changed; cancel the timer and enter the duration manually");
                }
                Iterable sessions = dataData.durationSessions;
                ArrayList updated = new ArrayList(e2.o_2.i2(sessions, 10));
                Iterator sessionIterator = sessions.iterator();
                while (sessionIterator.hasNext()) {
                    Object element = sessionIterator.next();
                    DurationSession s = (DurationSession) element;
                    // The list is rebuilt in its original order. The matched session is replaced
                    // by a copy with the same start values and the measured minutes.
                    if (Intrinsics.areEqual(s, sessionData)) {
                        element = new DurationSession(s.aid, s.day, s.started, s.monotonicStarted, Double.valueOf(minutes));
                    }
                    updated.add(element);
                }
                return AppData.copy(dataData, null, null, null, null, null, null, null, null, null, updated, 1023);
            }
            case 1: {
                // Start a timer for a duration-tracked activity that has no session on this day yet
                AppData dataData = (AppData) data;
                Intrinsics.checkNotNullParameter(dataData, "d");
                // The activity must exist in the summary, or the action throws.
                Object value = dataData.getSummary().activities().get(this.activityId);
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Activity activity = (Activity) value;
                LocalDate today = this.app.today();
                Measure trackingKind = null;
                // trackingKind stays null when the activity has no occurrence on day or no config
                // there, which leads to the throw below.
                Activity effective = ActivityPlanKt.occurrenceOn(activity, this.day, today, null);
                if (effective != null) {
                    Config config = ActivityPlanKt.configFor(effective, this.day);
                    if (config != null) {
                        trackingKind = config.measurement.measure;
                    }
                }
                if (trackingKind == Measure.DURATION) {
                    List sessions = dataData.durationSessions;
                    // Any session for this activity and day blocks a new one, open or stopped.
                    // This allows at most one session per activity per day.
                    boolean exists = false;
                    if (!sessions.isEmpty()) {
                        for (Object element : sessions) {
                            DurationSession session = (DurationSession) element;
                            if (Intrinsics.areEqual(session.aid, this.activityId) && Intrinsics.areEqual(session.day, this.day)) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    if (!exists) {
                        List current = dataData.durationSessions;
                        long now = System.currentTimeMillis();
                        // Both clock readings are kept so a later stop can compare wall and
                        // monotonic elapsed time.
                        long monotonicNow = ((Number) this.app.lazyClock.invoke()).longValue();
                        return AppData.copy(dataData, null, null, null, null, null, null, null, null, null,
                                e2.m_2.M2(current, new DurationSession(this.activityId, this.day, now, monotonicNow, null)), 1023);
                    }
                }
                // Reached when the activity is not tracked by duration or already has a session
                // that day.
                throw new IllegalArgumentException("Failed requirement.");
            }
            default: {
                // Turn an open task into a draft due on the given day
                AppData dataData = (AppData) data;
                Intrinsics.checkNotNullParameter(dataData, "d");
                Map activities = dataData.getSummary().activities();
                Object value = activities.get(this.activityId);
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Activity activity = (Activity) value;
                ActivityType task = ActivityType.TASK;
                // Only a task that is not done and has no recorded entries can be rescheduled.
                if (activity.type == task && !activity.task.isDone() && dataData.getSummary().recordsFor(this.activityId).entries.isEmpty()) {
                    LocalDate today = this.app.today();
                    // The day may be today or later, never in the past.
                    if (this.day.compareTo(today) >= 0) {
                        // The due date is set first because computeTaskFlag reads the config that
                        // already carries it. The flag is then written into a second copy.
                        Config withDue = Config.copy(activity.getConfig(), null, null, null, null, null,
                                TaskSpec.copy(activity.getConfig().taskSpec, null, this.day, false, 29), null, null, 3839);
                        boolean flag = ScheduleSupport.computeTaskFlag(withDue);
                        Config config = Config.copy(withDue, null, null, null, null, null,
                                TaskSpec.copy(withDue.taskSpec, null, null, flag, 15), null, null, 3839);
                        TaskDetails details = activity.task;
                        // The draft carries the activity's own fields with the new config and is
                        // applied under the same activity id.
                        return this.app.applyDraft(dataData,
                                new Draft(this.activityId, task, activity.title, activity.notes, activity.categoryId, activity.important,
                                        activity.startDate, activity.endDate, config, null, 0.0, null, null, details, activity.appearanceIcon, null,
                                        activity, activity.automaticStart, 81408), this.activityId, this.app.today(), false);
                    }
                }
                // Reached when the activity is not an open task without entries, or the day is
                // before today.
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }
}
