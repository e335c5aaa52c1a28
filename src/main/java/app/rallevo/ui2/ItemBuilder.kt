package app.rallevo.ui2

import app.rallevo.core.Activity
import java.time.LocalDate

// The goal and make-up figures the reminder planner reads.
object ItemBuilder {
    /** What a goal still lacks of its total, never below zero. */
    @JvmStatic
    fun remaining(item: GoalItem): Double = maxOf(0.0, item.total - item.done)

    /** What a make-up still owes, never below zero. */
    @JvmStatic
    fun remaining(item: MakeupItem): Double = maxOf(0.0, item.required - item.done)

    @JvmStatic
    fun goalProgress(ctx: DayContext, activity: Activity): GoalItem = goalItem(ctx, activity)

    /** Whether the goal is closed (cancelled) on day as it stood at the moment at. */
    @JvmStatic
    fun isDoneOn(activity: Activity, day: LocalDate, at: Long): Boolean = goalBlocked(activity, day, at)
}
