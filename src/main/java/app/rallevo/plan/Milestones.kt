package app.rallevo.plan

import app.rallevo.core.Config
import app.rallevo.core.GoalMilestone
import app.rallevo.support.ScheduleSupport
import java.time.LocalDate

/** The goal's milestones that fall on the day ([ScheduleSupport.milestonesOn]). */
fun Config.milestonesOn(date: LocalDate): List<GoalMilestone> = ScheduleSupport.milestonesOn(this, date)
