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
 * keeps to the schedule), read or not; the day board reads a reading of that day as its record.
 */
internal fun monitorWanted(ctx: DayContext, activity: Activity, day: LocalDate): Boolean {
    val rule = ActivityPlanKt.configAt(activity, day).monitor
    return if (rule != null && rule.scheduled) ActivityPlanKt.isScheduledOn(activity, day) else ActivityPlanKt.isActiveOn(activity, day)
}

/**
 * A cumulative goal as it stands today: recorded so far (its own entries and those of the
 * activities that contribute), the pace kept and the pace still needed to reach the total by the
 * deadline over the remaining workdays (the goal's scheduled days), the expected finish at the
 * pace kept, and the day the total was reached.
 */
internal fun goalItem(ctx: DayContext, a: Activity): GoalItem {
    val today = ctx.today
    val cfg = ActivityPlanKt.configAt(a, today)
    val spec = cfg.goalSpec
    val total = spec.total
    val start = a.startDate
    val series = ctx.data.summary.evaluate(a, cfg)
    val done = series.sumBetween(start, today)
    val deadline = cfg.deadline
    val completedOn = if (total > 0.0) series.dateReaching(start, today, total) else null
    val deadlinePassed = deadline != null && today > deadline
    val phase = when {
        today < start -> PhaseKind.FUTURE
        deadlinePassed || completedOn != null -> PhaseKind.ENDED
        else -> PhaseKind.OPEN
    }
    val remaining = maxOf(0.0, total - done)
    // Workdays left, today included, up to the deadline.
    val left = if (deadline == null || deadlinePassed) null else generateSequence(maxOf(today, start)) { it.plusDays(1) }
        .takeWhile { it <= deadline }.toList()
    val daysLeft = left?.count { ActivityPlanKt.isScheduledOn(a, it) }
    val span = deadline?.let { (java.time.temporal.ChronoUnit.DAYS.between(start, it) + 1).toInt() }
    val elapsed = if (today < start) 0L else java.time.temporal.ChronoUnit.DAYS.between(start, today) + 1
    val expected = if (span != null && span > 0) total * minOf(elapsed.toDouble(), span.toDouble()) / span else null
    val perDayNeeded = if (daysLeft != null && daysLeft > 0 && remaining > 0.0) remaining / daysLeft else null
    val actualPace = if (elapsed > 0) done / elapsed else 0.0
    val projected = completedOn ?: if (actualPace > 0.0) today.plusDays(Math.ceil(remaining / actualPace).toLong()) else null
    val rate = spec.rate
    val referencePace = rate?.let { it.amount / periodDays(it) }
    // The rest margin at the reference pace, as a make-up's: the workdays left less those it needs.
    val restDays = if (daysLeft != null && referencePace != null && referencePace > 0.0) remainingDays(remaining, referencePace, daysLeft) else null
    val state = when {
        goalBlocked(a, today, Long.MAX_VALUE) -> ItemState.CANCELLED
        completedOn != null -> ItemState.DONE
        deadlinePassed -> ItemState.MISSED
        today < start -> ItemState.UPCOMING
        expected != null && done < expected -> ItemState.LATE
        else -> ItemState.PROGRESS
    }
    val tone = when (state) {
        ItemState.DONE -> app.rallevo.core.Tone.GREEN
        ItemState.MISSED -> app.rallevo.core.Tone.RED
        ItemState.LATE -> app.rallevo.core.Tone.ORANGE
        ItemState.CANCELLED, ItemState.UPCOMING -> app.rallevo.core.Tone.GRAY
        else -> app.rallevo.core.Tone.BLUE
    }
    return GoalItem(
        a, cfg, total, done, phase, daysLeft, span, expected, perDayNeeded, projected,
        rate?.let { ActivityPlanKt.periodForTarget(ctx, a, it.id, today) }, tone, state,
        deadline?.let { series.sumBetween(start, it) }, completedOn, actualPace, referencePace, restDays, deadlinePassed,
        if (referencePace != null && daysLeft != null) done + referencePace * daysLeft else null,
    )
}

/** The days one period of target spans: n days, weeks, months (30 days) or years (365 days). */
private fun periodDays(target: Target): Double = maxOf(1, target.n) * when (target.period.name) {
    "WEEK" -> 7.0
    "MONTH" -> 30.0
    "YEAR" -> 365.0
    else -> 1.0
}
