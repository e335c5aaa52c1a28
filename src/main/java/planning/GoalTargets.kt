package planning

import app.rallevo.core.Config
import app.rallevo.core.GoalMilestone
import java.time.LocalDate

/** The goal's milestones still ahead on date: those due on or after it, or with no due day. */
fun remainingTargets(config: Config, date: LocalDate): List<GoalMilestone> =
    config.goalSpec.plan.milestones.filterIsInstance<GoalMilestone>().filter { it.due == null || it.due >= date }
