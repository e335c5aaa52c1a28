/*
 * One function class whose kind, set at construction, picks one of four mappings, each worked out
 * against a shared DayContext. The mappings are: a test for an event after today, a log-entry
 * lookup, building an ActivityRow, and a row's due date. Each kind casts its argument to a
 * different type, so a mapper must be applied only to items of its own kind's type.
 */
package app.rallevo.ui2;

import app.rallevo.core.TaskAction;
import app.rallevo.core.Activity;
import app.rallevo.core.LogEntry;
import app.rallevo.core.TaskEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.List;

public final class TaskEventMapper implements Function1 {
    public final int kind;
    public final DayContext context;

    public TaskEventMapper(DayContext dayContext, int kind) {
        this.kind = kind;
        this.context = dayContext;
    }

    @Override
    public final Object invoke(Object obj) {
        DayContext context = this.context;
        switch (this.kind) {
            case 0: {
                // Whether a previous-completion event lies after the context's day
                TaskEvent taskEvent = (TaskEvent) obj;
                Intrinsics.checkNotNullParameter(taskEvent, "it");
                boolean later;
                if (taskEvent.action == TaskAction.PREVIOUS_COMPLETION) {
                    List types = PlanHelpers.schedulableTypes;
                    LocalDate today = context.today;
                    // The test is strictly after, so an event dated today gives false. Events with
                    // any other action also give false, whatever their day.
                    later = taskEvent.day.compareTo(today) > 0;
                } else {
                    later = false;
                }
                return later;
            }
            case 1: {
                TaskEvent taskEvent = (TaskEvent) obj;
                Intrinsics.checkNotNullParameter(taskEvent, "it");
                String entryId = taskEvent.completionId;
                // An event without a completionId maps to null without touching the summary.
                return entryId != null ? (LogEntry) context.data.getSummary().entriesById().get(entryId) : null;
            }
            case 2: {
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "it");
                // The row carries the activity's report and its paused state, both worked out for
                // context.today.
                return new ActivityRow(activity, ActivityPlanKt.reportFor(context, activity, context.today), ActivityPlanKt.isPaused(activity, context.today));
            }
            default: {
                // Deadline of the row's config, else its scheduled date, else the latest possible date
                ActivityRow row = (ActivityRow) obj;
                Intrinsics.checkNotNullParameter(row, "it");
                LocalDate today = context.today;
                Activity activity = row.activity;
                LocalDate date = ActivityPlanKt.configOn(activity, today).deadline;
                if (date == null) {
                    date = ActivityPlanKt.configOn(activity, context.today).taskSpec.plannedDate;
                    if (date == null) {
                        // LocalDate.MAX makes rows with neither date compare later than any row
                        // that has a date.
                        date = LocalDate.MAX;
                    }
                }
                return date;
            }
        }
    }
}
