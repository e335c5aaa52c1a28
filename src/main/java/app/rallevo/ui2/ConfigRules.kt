package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.Config
import app.rallevo.core.Target
import app.rallevo.support.ScheduleSupport

/** The config checks the backup check reaches by this name. */
object ConfigRules {
    /** Types whose entries are amounts counted toward a target. */
    @JvmStatic
    fun isCountable(type: ActivityType): Boolean =
        type == ActivityType.FIXED || type == ActivityType.FLEXIBLE || type == ActivityType.GOAL || type == ActivityType.MAKEUP

    /** Each target has its own id, at least one period and a finite amount above zero. */
    @JvmStatic
    fun targetsValid(targets: List<*>): Boolean {
        val all = targets.map { it as Target }
        return all.map { it.id }.distinct().size == all.size &&
            all.all { it.n >= 1 && !it.amount.isNaN() && !it.amount.isInfinite() && it.amount > 0.0 }
    }

    /**
     * A task's window: each time has its date, and an inverted range belongs to a rolling task
     * ([ScheduleSupport.isConsistent]). A config without task dates has no window; its time is the
     * time of day of an appointment or a fixed activity.
     */
    @JvmStatic
    fun isConsistent(config: Config): Boolean =
        (config.taskStartDate == null && config.taskDeadline == null) || ScheduleSupport.isConsistent(config)
}
