/*
 * Immutable view of one activity's task, holding its due date and time, completion date and time,
 * a stored day count, tone, state, cfg and an optional completion cycle. Whether the task is done
 * depends on doneOn alone, and the score, getDaysTo and isOnTime all build on that date and on
 * due. computeState also reads the task's cancellation, latest event and steps to pick one of four
 * statuses. The key includes the completion cycle when there is one, so repeated completions of
 * one activity get different keys.
 */
package app.rallevo.ui2;

import app.rallevo.core.TaskAction;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.TaskStep;

import app.rallevo.ui2.dates.DateUtils;

import r2.i_2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;

public final class TaskItem implements PlanItem {
    public final Activity activity;
    public final LocalDate due;
    public final LocalTime dueTime;
    public final LocalDate doneOn;
    /**
     * Stored as passed and compared in equals; getDaysTo works out its own count from due and
     * doneOn and never reads this field.
     */
    public final Integer daysTo;
    public final Tone tone;
    public final ItemState state;
    public final LocalTime completedAt;
    public final Config cfg;
    public final Integer completionCycle;
    public final LocalDate taskDeadline;
    /**
     * Under the names the actions and panels read: the planned date is cfg's taskDeadline (the
     * date a reschedule moves) and date too, the due date is due (the deadline), the done date is doneOn. Like taskDeadline, they stay out of equals,
     * hashCode and toString.
     */
    public final LocalDate plannedDate;
    public final LocalDate date;
    public final LocalDate dueDate;
    public final LocalDate doneDate;

    /**
     * cfg is read only here for its taskDeadline, so the deadline fields are fixed when the object
     * is built.
     */
    public TaskItem(Activity activity, LocalDate due, LocalTime dueTime, LocalDate doneOn, Integer daysTo, Tone tone, ItemState state, LocalTime completedAt, Config cfg, Integer completionCycle) {
        i_2.e(activity, "a");
        i_2.e(cfg, "cfg");
        this.activity = activity;
        this.due = due;
        this.dueTime = dueTime;
        this.doneOn = doneOn;
        this.daysTo = daysTo;
        this.tone = tone;
        this.state = state;
        this.completedAt = completedAt;
        this.cfg = cfg;
        this.completionCycle = completionCycle;
        this.taskDeadline = cfg.taskDeadline;
        this.plannedDate = cfg.taskDeadline;
        this.date = cfg.taskDeadline;
        this.dueDate = due;
        this.doneDate = doneOn;
    }

    /** The days from the planned date to completion, as getDaysTo counts them. */
    public final Integer getDaysLate() {
        return getDaysTo();
    }

    @Override // app.rallevo.ui2.ReportItem
    public final double getScore() {
        return isDone() ? 1.0d : 0.0d;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final ItemState getStatus() {
        return this.state;
    }

    /**
     * Returns null unless both doneOn and due are set. Otherwise it returns
     * DateUtils.daysBetween(due, doneOn) with negative results raised to 0, so finishing early
     * counts the same as finishing on the due date.
     */
    public final Integer getDaysTo() {
        LocalDate doneOn = this.doneOn;
        if (doneOn != null) {
            LocalDate due = this.due;
            if (due != null) {
                int days = DateUtils.daysBetween(due, doneOn);
                return days < 0 ? 0 : days;
            }
        }
        return null;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final Activity getActivity() {
        return this.activity;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final Tone getRange() {
        return this.tone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskItem)) {
            return false;
        }
        TaskItem taskItem = (TaskItem) obj;
        if (!i_2.a(this.activity, taskItem.activity)) {
            return false;
        }
        if (!i_2.a(this.due, taskItem.due)) {
            return false;
        }
        if (!i_2.a(this.dueTime, taskItem.dueTime)) {
            return false;
        }
        if (!i_2.a(this.doneOn, taskItem.doneOn)) {
            return false;
        }
        if (!i_2.a(this.daysTo, taskItem.daysTo)) {
            return false;
        }
        if (this.tone != taskItem.tone) {
            return false;
        }
        if (this.state != taskItem.state) {
            return false;
        }
        if (!i_2.a(this.completedAt, taskItem.completedAt)) {
            return false;
        }
        return i_2.a(this.cfg, taskItem.cfg) && i_2.a(this.completionCycle, taskItem.completionCycle);
    }

    /**
     * Precedence is DONE, then CANCELLED, then STARTED, then PENDING, so a completed task reads
     * DONE even if it was also cancelled.
     */
    public final TaskStatus computeState() {
        if (isDone()) {
            return TaskStatus.DONE;
        }
        Activity activity = this.activity;
        if (activity.task.isCancelled()) {
            return TaskStatus.CANCELLED;
        }
        // Started when the last change was a start, or when any step is done
        if (activity.task.getLatestEventType() != TaskAction.START) {
            List steps = activity.task.steps;
            // With no steps, or with none marked done, the task stays PENDING.
            if (steps == null || steps.isEmpty()) {
                return TaskStatus.PENDING;
            }
            Iterator iterator = steps.iterator();
            do {
                if (!iterator.hasNext()) {
                    return TaskStatus.PENDING;
                }
            } while (!((TaskStep) iterator.next()).done);
        }
        return TaskStatus.STARTED;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final String getKey() {
        // With a cycle, activity t1 and cycle 2 give t1:completion:2; without a cycle the key is
        // just the activity id.
        String str;
        Activity activity = this.activity;
        Integer num = this.completionCycle;
        if (num != null) {
            str = activity.id + ":completion:" + num.intValue();
        } else {
            str = null;
        }
        return str == null ? activity.id : str;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals; a null due, dueTime, doneOn, daysTo, completedAt or
        // completionCycle adds 0, while activity, tone, state and cfg must be non-null.
        LocalDate due = this.due;
        int dueHash = ((this.activity.hashCode() * 31) + (due == null ? 0 : due.hashCode())) * 31;
        LocalTime dueTime = this.dueTime;
        int dueTimeHash = (dueHash + (dueTime == null ? 0 : dueTime.hashCode())) * 31;
        LocalDate doneOn = this.doneOn;
        int doneOnHash = (dueTimeHash + (doneOn == null ? 0 : doneOn.hashCode())) * 31;
        Integer daysTo = this.daysTo;
        int stateHash = (this.state.hashCode() + ((this.tone.hashCode() + ((doneOnHash + (daysTo == null ? 0 : daysTo.hashCode())) * 31)) * 31)) * 31;
        LocalTime completedAt = this.completedAt;
        int cfgHash = (this.cfg.hashCode() + ((stateHash + (completedAt == null ? 0 : completedAt.hashCode())) * 31)) * 31;
        Integer completionCycle = this.completionCycle;
        return cfgHash + (completionCycle != null ? completionCycle.hashCode() : 0);
    }

    /**
     * Returns null when the task is not done or has no due date.
     */
    public final Boolean isOnTime() {
        boolean onTime;
        LocalDate due;
        LocalDate doneOn = this.doneOn;
        if (doneOn == null || (due = this.due) == null) {
            return null;
        }
        // In this branch only the dates count: finishing on or before the due date is on time, so
        // finishing one day after due gives false.
        if (!i_2.a(doneOn, due) || this.dueTime == null) {
            onTime = false;
            if (doneOn.compareTo(due) <= 0) {
                onTime = true;
            }
        } else {
            // In the other branch completedAt must be at or before dueTime, so due at 17:00 and
            // completed at 17:30 gives false, and a missing completedAt gives null.
            LocalTime completedAt = this.completedAt;
            if (completedAt == null) {
                return null;
            }
            onTime = false;
            if (completedAt.compareTo(this.dueTime) <= 0) {
                onTime = true;
            }
        }
        return Boolean.valueOf(onTime);
    }

    /**
     * Done depends only on doneOn; state, completedAt and cancellation are not read.
     */
    public final boolean isDone() {
        return this.doneOn != null;
    }

    @Override
    public final String toString() {
        // Prints the activity under the label a and includes only the constructor's ten values.
        return "TaskItem(a=" + this.activity + ", due=" + this.due + ", dueTime=" + this.dueTime + ", doneOn=" + this.doneOn + ", daysTo=" + this.daysTo + ", tone=" + this.tone + ", state=" + this.state + ", completedAt=" + this.completedAt + ", cfg=" + this.cfg + ", completionCycle=" + this.completionCycle + ")";
    }
}
