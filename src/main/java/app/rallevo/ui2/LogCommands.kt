package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.AppData
import app.rallevo.core.LogCommand
import app.rallevo.core.LogEntry
import app.rallevo.core.LogKind
import app.rallevo.core.ScheduleUtilsKt
import app.rallevo.core.TaskDeadline
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * The command that logs amount for activity on date. An edited entry (baseEntry) is replaced in
 * place; commandId names the command, so applying it twice changes nothing; ob is the obligation
 * a make-up entry settles, offset the day the timed work really ended on (-1, 0, +1), and
 * onlySelected keeps a make-up entry to that one obligation. The command carries no total, so a
 * day total (useTotal) is logged as the amount given.
 */
fun buildLogCommand(
    activity: Activity,
    date: LocalDate,
    amount: Double,
    note: String? = null,
    entryTime: LocalTime? = null,
    baseEntry: LogEntry? = null,
    commandId: String? = null,
    ob: String? = null,
    offset: Int = 0,
    useTotal: Boolean = false,
    onlySelected: Boolean = false,
): LogCommand = LogCommand(
    activity.id, date, LogKind.LOG, amount, note ?: "", entryTime, baseEntry?.entryId,
    commandId ?: ActivityViews.newUuid(), ob, offset, onlySelected,
)

/** The command applied to data now, or null when it can't be applied. */
fun LogCommand.applyTo(data: AppData): AppData? = applyLogCommand(data, LocalDateTime.now(), this)

/** Why command can't be applied to data at now, or null when it can. */
fun validateLogCommand(data: AppData, now: LocalDateTime, command: LogCommand): String? {
    val activity = logTarget(data, command.aid) ?: return "Activity not found"
    val edited = command.editId?.let { id -> data.logs.firstOrNull { (it as LogEntry).entryId == id } as LogEntry? }
    if (command.editId != null && (edited == null || edited.accountId != command.aid)) return "Entry not found"
    val lastDate = RevisionLookup.lastDate(activity)
    if (lastDate != null && command.date > lastDate) return "This date is outside the schedule"
    if (activity.type == ActivityType.TIMED && !ActivityPlanKt.isScheduledOn(activity, command.date)) {
        return "This date is outside the schedule"
    }
    if (activity.type == ActivityType.GOAL && goalBlocked(activity, command.date, now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())) {
        return "The goal is cancelled"
    }
    if (command.kind == LogKind.MOVE) return null
    val measure = ActivityPlanKt.configAt(activity, command.date).measurement.measure
    if (!ValueRules.isValidAmount(measure, command.amount, activity.type == ActivityType.MAKEUP, true, 0)) {
        return "Invalid amount"
    }
    if (command.actualDayOffset !in -1..1 || command.actualDayOffset != 0 && measure.name != "TIME") return "Invalid day"
    return null
}

/**
 * The data after command: a LOG adds an entry (or replaces the edited one), a MOVE moves the
 * edited entry to the command's date. A new make-up entry that names no obligation settles the
 * open ones ([settlementShares]): one entry each, all of the same command. Null when the command
 * is invalid (or a make-up has nothing to settle); data as it is when an entry of the same command
 * is already there.
 */
fun applyLogCommand(data: AppData, now: LocalDateTime, command: LogCommand): AppData? {
    if (validateLogCommand(data, now, command) != null) return null
    val logs = data.logs.map { it as LogEntry }
    if (command.editId == null && logs.any { it.commandId == command.commandId }) return data
    val at = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val index = logs.indexOfFirst { it.entryId == command.editId }
    val entries = if (command.kind == LogKind.MOVE) {
        listOf(LogEntry.copy(logs[index], command.date, 0L, null, null, null, null, null, null, 0xD390))
    } else {
        val activity = logTarget(data, command.aid)!!
        val config = ActivityPlanKt.configAt(activity, command.date)
        val base = if (index >= 0) logs[index] else null
        val deadline = if (activity.type == ActivityType.TASK) {
            TaskDeadline(config.taskSpec.dueDate ?: command.date, config.time)
        } else {
            null
        }
        val shares = if (activity.type == ActivityType.MAKEUP && base == null && command.startObjection == null) {
            settlementShares(DayContext(data, now), activity, command.amount) ?: return null
        } else {
            listOf(command.startObjection to command.amount)
        }
        shares.map { (ob, amount) ->
            LogEntry(
                // A new single entry takes the command's id: a daily sync gives the id it derives
                // from the day, and finds the entry as its own under it on the next run (SyncJob).
                base?.entryId ?: command.commandId.takeIf { shares.size == 1 } ?: ActivityViews.newUuid(), command.aid, command.date, amount, at, command.note,
                ob, config.measurement.measure, config.measurement.unit ?: "", command.commandId,
                command.actualDayOffset, command.time?.let { it.hour * 60 + it.minute },
                ScheduleUtilsKt.sha256(fingerprintOf(command)), deadline, base?.externalDaily, base?.externalOrigin,
            )
        }
    }
    val updated = if (index >= 0) logs.toMutableList().also { it[index] = entries.single() } else logs + entries
    return anchoredOn(AppData.copy(data, null, null, null, updated, null, null, null, null, null, null, 0x7EE), data)
}

/**
 * A schedule counted from the last completion (schedule.floating) restarts from each day an amount
 * is logged on: data with the anchorDates of each activity whose entries changed since before set
 * to those days, which ActivityPlanKt's scheduleAt and nextOccurrence read. A day whose amounts were
 * deleted or moved away leaves them, a moved amount's new day joins them; any other activity as it is.
 */
fun anchoredOn(data: AppData, before: AppData): AppData {
    val now = data.logs.toSet()
    val then = before.logs.toSet()
    val changed = ((now - then) + (then - now)).map { it.accountId }.toSet()
    val activities = data.activities.map { a ->
        val anchors = if (a.id !in changed) a.anchorDates else data.logs.filter { it.accountId == a.id && it.amount > 0.0 &&
            ActivityPlanKt.configAt(a, it.date).schedule?.floating == true }.map { it.date }.distinct().sorted()
        if (anchors == a.anchorDates) a else Activity(a.id, a.type, a.title, a.notes, a.categoryId, a.important, a.startDate, a.anchorDate, a.endDate, a.createdAt,
            a.creationFingerprint, a.archivedAt, a.archivedOn, a.revisions, a.skips, a.marks, a.obligations, anchors, a.task,
            a.goalEvents, a.appearanceIcon, a.appearanceColor, a.externalStamp, a.automaticStart, a.completionDates)
    }
    return AppData.copy(data, null, null, activities, null, null, null, null, null, null, null, 0x7F7)
}

/**
 * How a make-up amount settles its open obligations: in the plan's order (the summary's, OLDEST,
 * PRIORITY or MANUAL), each up to what it still lacks; what is left over stays on the last one as
 * surplus. Null when no obligation is due yet.
 */
fun settlementShares(ctx: DayContext, makeup: Activity, amount: Double): List<Pair<String, Double>>? {
    val states = ActivityPlanKt.buildSummary(ctx, makeup, false).obs.map { it as ObligationState }
    if (states.isEmpty()) return null
    var left = amount
    val shares = ArrayList<Pair<String, Double>>()
    for (state in states) {
        if (left <= 0.0) break
        val share = minOf(left, state.weight)
        if (share > 0.0) shares += state.obligation.id to share
        left -= share
    }
    if (shares.isEmpty()) return listOf(states.last().obligation.id to amount)
    if (left > 0.0) shares[shares.lastIndex] = shares.last().first to shares.last().second + left
    return shares
}

/** The activity a command logs to, unless it is deleted. */
private fun logTarget(data: AppData, aid: String): Activity? =
    if (aid in data.deletedActivities) null else data.activities.firstOrNull { (it as Activity).id == aid } as Activity?

/** What the command records, in a fixed order, for its content hash. */
private fun fingerprintOf(command: LogCommand): String = listOf(
    command.aid, command.date, command.kind, command.amount, command.note, command.time, command.editId,
    command.startObjection, command.actualDayOffset, command.onlySelected,
).joinToString("|")
