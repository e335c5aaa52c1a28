package app.rallevo.support

import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.ui2.DataIndex
import app.rallevo.core.PeriodicSpec
import app.rallevo.ui2.ActivityPlanKt
import java.time.LocalDate

/** A day-by-day plan, with no main period (as primaryTarget reads it): owed each day, or none of its targets spans more than one day. */
val PeriodicSpec.flexible: Boolean get() = daily || targets.none { ActivityPlanKt.isMultiDay(it) }

/** A goal's next check: the earliest due day among its milestones. */
val Config.followUp: LocalDate? get() = goalSpec.plan.milestones.mapNotNull { it.due }.minOrNull()

/** What a task's wait names: [items] holds the task it waits for once that task is done. */
class Blockers(val items: List<Activity>)

/** The finished task a waitingFor text names; free text names none, so the wait stands. */
fun DataIndex.blockersOf(waitingFor: String): Blockers =
    Blockers(listOfNotNull(activities()[waitingFor]?.takeIf { it.task?.isDone() == true }))
