package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.TaskAction
import app.rallevo.core.TaskDetails
import app.rallevo.core.TaskEvent
import java.time.LocalDate

// The day planner's reads of tasks, archived activities and monitors under the names it uses.

/** The day's score and its per-activity counts. */
typealias DaySummary = DayScore

/** The last day an archived activity still counts on (its end date, or its last active day if earlier). */
fun effectiveEnd(ctx: DayContext, activity: Activity): LocalDate? = ActivityPlanKt.planEnd(ctx, activity)

/** The day a task round is planned to start. */
val TaskItem.startDate: LocalDate? get() = plannedDate

/** The last day the task was started or had a step done, if any. */
val TaskItem.lastWorkedOn: LocalDate?
    get() = activity.task.events
        .filter { it.action == TaskAction.START || it.action == TaskAction.STEP_DONE }
        .mapNotNull { it.day }
        .maxOrNull()

/** A task waiting for another is on hold. */
fun TaskDetails.isOnHold(): Boolean = waitingFor != null

/** The day an event (a reopen) takes effect. */
val TaskEvent.effectiveFrom: LocalDate? get() = day

/** The day a monitor's check is for: the end of its window. */
val MonitorItem.date: LocalDate get() = end
