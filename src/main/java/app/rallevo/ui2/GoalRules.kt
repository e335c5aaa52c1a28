package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.GoalEvent
import app.rallevo.core.GoalLink
import app.rallevo.core.GoalMilestone
import app.rallevo.core.LogEntry
import app.rallevo.core.Measure
import app.rallevo.core.Target
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

// The goal, link, target and appointment rules behind ActivityRules, ActivityChecks, ValueRules
// and AppointmentRules.

/**
 * Whether a goal's config can be saved with its start: a total that its measure can record, a
 * deadline not before the start, milestones above zero and up to the total, due within the goal's
 * dates, and each activity linked once.
 */
internal fun goalValid(config: Config, start: LocalDate): Boolean {
    val measure = config.measurement.measure
    val spec = config.goalSpec
    if (measure == Measure.TIME || !ValueRules.isValidAmount(measure, spec.total, true, false, 0)) return false
    val deadline = config.deadline
    if (deadline != null && deadline < start) return false
    val rate = spec.rate
    if (rate != null && !(rate.amount > 0.0 && rate.n >= 1)) return false
    val milestones = spec.plan.milestones.map { it as GoalMilestone }
    if (milestones.map { it.id }.toSet().size != milestones.size) return false
    for (milestone in milestones) {
        if (!(milestone.threshold > 0.0 && milestone.threshold <= spec.total)) return false
        val due = milestone.due ?: continue
        if (due < start || deadline != null && due > deadline) return false
    }
    val links = spec.plan.links.map { (it as GoalLink).activityId }
    return links.toSet().size == links.size
}

/**
 * Whether source's entries can count towards a goal measured by config: on date, source records
 * in the goal's measure and unit.
 */
internal fun linkFits(config: Config, source: Activity, date: LocalDate): Boolean {
    val own = ActivityPlanKt.configAt(source, date).measurement
    val goal = config.measurement
    return ValueRules.unitKey(own.measure, own.unit) == ValueRules.unitKey(goal.measure, goal.unit)
}

/**
 * Whether a goal was cancelled for day as it stood at the moment at (epoch millis): the latest
 * cancel or reopen dated on or before day, and made by then, decides. Long.MAX_VALUE asks for
 * the goal's state now; entries recorded before a cancellation keep counting.
 */
internal fun goalBlocked(activity: Activity, day: LocalDate, at: Long): Boolean {
    val last = activity.goalEvents.map { it as GoalEvent }
        .filter { it.date <= day && it.at <= at }
        .maxWithOrNull(compareBy<GoalEvent>({ it.date }, { it.at }))
    return last?.cancelled == true
}

/** The config's periodic targets, shortest period first, then by count of periods. */
internal fun targetsInOrder(config: Config): List<Target> =
    (config.periodic?.targets ?: emptyList<Any?>()).map { it as Target }.sortedWith(compareBy({ it.period.ordinal }, { it.n }))

/**
 * Whether an appointment's config holds: a duration above zero, whole days for an all-day one (no
 * time) and at most two days for a timed one, buffers of up to a day and a zone that exists.
 */
internal fun appointmentValid(config: Config): Boolean {
    val spec = config.appointmentSpec ?: return false
    val minutes = spec.durationMinutes
    if (minutes < 1) return false
    if (if (config.time == null) minutes % 1440 != 0 else minutes > 2880) return false
    val plan = spec.plan ?: return true
    if (plan.leadMinutes !in 0..1440 || plan.followMinutes !in 0..1440) return false
    return plan.zoneId == null || runCatching { ZoneId.of(plan.zoneId) }.isSuccess
}

/** When a time entry ended: its date, moved by its day offset, at its amount in minutes. */
internal fun entryEnd(entry: LogEntry): LocalDateTime =
    entry.date.plusDays(entry.actualDayOffset.toLong()).atStartOfDay().plusMinutes(entry.amount.toLong())

/** The entries of activity, their amounts grouped by measure and unit. */
internal fun amountsByUnit(activity: Activity, entries: List<*>): Map<String, List<Double>> =
    entries.map { it as LogEntry }.filter { it.accountId == activity.id }
        .groupBy({ ValueRules.unitKey(it.recordedMeasure, it.recordedUnit) }, { it.amount })

/**
 * How many days target asks for in one of its periods: its amount when the activity counts days,
 * none when it counts amounts.
 */
internal fun daysAsked(config: Config, target: Target): Int =
    if (config.periodic?.countDays == true) Math.ceil(target.amount).toInt() else 0

/**
 * Whether a monitor wants a reading on day: it runs then (on its scheduled days when the rule
 * keeps to the schedule) and nothing is recorded for that day yet.
 */
internal fun monitorWanted(ctx: DayContext, activity: Activity, day: LocalDate): Boolean {
    val rule = ActivityPlanKt.configAt(activity, day).monitor
    val runs = if (rule != null && rule.scheduled) ActivityPlanKt.isScheduledOn(activity, day) else ActivityPlanKt.isActiveOn(activity, day)
    return runs && ctx.data.summary.entriesFor(activity.id).none { (it as LogEntry).date == day }
}
