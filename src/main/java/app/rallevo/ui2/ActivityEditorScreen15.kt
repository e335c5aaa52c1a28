/*
 * Shows the sheet for logging a new entry or editing an existing one against an activity, and
 * keeps its form live as the user edits. It picks a base entry (the edited entry, or an automatic
 * entry when creation is allowed) and resolves the activity's config for the chosen date. It holds
 * every field in remembered state seeded from the store's saved draft, and a date effect
 * re-derives those fields. On each composition the fields become a log command, applied to the
 * data to decide saving, the amount still remaining and the before/after impact rows. The saved
 * draft must be taken before any field state is created, because every initializer reads it.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Measure
import app.rallevo.core.ActivityType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.delay
import screen.ImpactRow
import app.rallevo.ui3.LocalAppColors as LocalAjendatiColors
import screen.LogSheetRequest
import screen.currentFormatter
import screen.currentStore
import screen.currentStrings
import screen.currentView
import util.minutesToTime
import util.timeToMinutes
import v1.c_2
import v1.d_2
import v1.e_2
import v1.f_2
import v1.g_2
import app.rallevo.core.MakeupOrder as TrackingMode
import app.rallevo.ui2.PeriodItem as PeriodProgress
import app.rallevo.ui2.log.revisionSchedules as schedule
import app.rallevo.ui2.view.formatDay
import app.rallevo.ui2.view.measure
import app.rallevo.ui2.entriesById as entries

/**
 * Draws the log sheet for the request's activity, or clears it through the store when the activity
 * no longer exists in the view.
 */
@Composable
fun LogSheet(sheet: LogSheetRequest) {
    val store = currentStore()
    val view = currentView()
    val strings = currentStrings()
    val formatter = currentFormatter()
    val colors = LocalAjendatiColors.current
    val activity = view.activity(sheet.activityId)
    if (activity == null) {
        // The activity is gone, so there is nothing left to log against.
        LaunchedEffect(Unit, app.rallevo.ui3.ScopeClearCoroutine(store, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        return
    }
    val appData = view.data
    // A null entryId, or an id missing from the logs map, both leave entry null, so the sheet then
    // acts as a new log.
    val entry = sheet.entryId?.let { appData.logs.entries.value[it] }
    val kind = activity.type
    val isTimed = kind == ActivityType.TIMED
    val isMakeUp = kind == ActivityType.MAKEUP
    // An edited entry's own date takes precedence over the date in the request.
    val initialDate = entry?.date ?: sheet.date

    // A draft the store kept for this sheet is taken over once.
    val saved = remember(sheet) { store.savedLogDraft.also { store.savedLogDraft = null } }

    // Remembered without keys, so the date is seeded once and later recompositions never reset it
    // from the draft or the entry.
    val dateState = remember {
        mutableStateOf(saved?.get("date")?.let { LocalDate.parse(it) } ?: initialDate)
    }
    var date by dateState
    // A base entry is made automatically only for a new, non-make-up log that is timed or whose
    // config on the current date measures DONE.
    val canCreate = entry == null && !isMakeUp &&
        (isTimed || resolveConfig(activity, date, null).measure.type == Measure.DONE)
    val baseEntry = if (entry == null) {
        if (canCreate) autoEntry(appData.logs, activity, date) else null
    } else {
        entry
    }
    // The config is resolved again with the base entry, so it may differ from the null-entry
    // lookup used for canCreate.
    val config = resolveConfig(activity, date, baseEntry)
    val measureType = if (isTimed) Measure.TIME else config.measure.type
    // The total toggle is offered only when there is no base entry; useTotal also needs the box
    // checked.
    val showTotal = supportsTotal(activity, config) && baseEntry == null
    val totalState = remember { mutableStateOf(saved?.get("total")?.toBoolean() ?: false) }
    var total by totalState
    val useTotal = showTotal && total
    val loggedTotal = remember(view, activity, config, date) {
        dayTotal(appData.logs, activity, config, date)
    }
    // Draft text wins. Otherwise an existing entry's amount is used unless the measure is TIME. A
    // non-monitor DONE or COUNT form starts at "1", and everything else starts empty.
    val amountState = remember {
        mutableStateOf(
            saved?.get("amount") ?: if (baseEntry != null && measureType != Measure.TIME) {
                formatAmount(baseEntry.amount)
            } else if (kind != ActivityType.MONITOR) {
                if (measureType == Measure.DONE && !isMakeUp ||
                    (measureType == Measure.COUNT || isMakeUp && measureType == Measure.DONE)
                ) {
                    "1"
                } else {
                    ""
                }
            } else {
                ""
            },
        )
    }
    var amount by amountState

    // Only the first session for this activity on the chosen date is considered.
    val session = appData.sessions.firstOrNull { it.activityId == activity.id && it.date == date }
    // A session that has no result yet is still running.
    val runningSince = session?.let { if (it.minutes != null) null else it.startedAt }
    val sessionMinutes = session?.minutes
    // When the session gains a minutes result, or the date changes, the amount field is
    // overwritten with the session's minutes.
    LaunchedEffect(sessionMinutes, date) {
        session?.minutes?.let { amount = formatAmount(it) }
    }
    var elapsedMillis by remember { mutableStateOf(0L) }
    // Ticks once a second while a session runs; a new runningSince key cancels the loop, and a
    // null one starts nothing.
    LaunchedEffect(runningSince) {
        if (runningSince == null) return@LaunchedEffect
        while (true) {
            elapsedMillis = System.currentTimeMillis() - runningSince
            delay(1_000)
        }
    }

    val noteState = remember {
        mutableStateOf(saved?.get("note") ?: if (baseEntry != null) baseEntry.note else "")
    }
    var note by noteState
    val now = view.now
    val today = view.today
    // Stored in sheet.fields with getOrPut, so a state already held by the request is reused
    // instead of seeded again.
    val timeState = remember {
        sheet.fields.getOrPut("time") { mutableStateOf(
            saved?.get("time")?.let { LocalTime.parse(it) } ?: if (baseEntry != null) {
                minutesToTime(baseEntry.amount.toInt())
            } else if (date != today && isTimed) {
                config.time ?: now.toLocalTime().withSecond(0).withNano(0)
            } else {
                val minutes = view.nowMinutes
                // nowMinutes is split into hours and minutes, for example 605 becomes 10:05.
                LocalTime.of(minutes / 60, minutes % 60)
            },
        ) } as androidx.compose.runtime.MutableState<LocalTime>
    }
    var time by timeState
    val offsetState = remember {
        mutableStateOf(saved?.get("offset")?.toIntOrNull() ?: if (baseEntry != null) baseEntry.offset else 0)
    }
    var offset by offsetState
    val timeConfirmedState = remember {
        // An edited entry starts with its time confirmed; a new one must be confirmed before a
        // timed log can be saved.
        sheet.fields.getOrPut("timeConfirmed") { mutableStateOf(saved?.get("timeConfirmed")?.toBoolean() ?: (baseEntry != null)) }
            as androidx.compose.runtime.MutableState<Boolean>
    }
    var timeConfirmed by timeConfirmedState
    val entryTimeState = remember {
        mutableStateOf<LocalTime?>(
            saved?.get("entryTime")?.let { LocalTime.parse(it) }
                ?: baseEntry?.entryTime?.let { minutesToTime(it.toInt()) },
        )
    }
    var entryTime by entryTimeState
    // lastDate starts equal to date, so the date effect below does nothing on its first run.
    var lastDate by remember { mutableStateOf(date) }
    // The measure type and unit pair is kept to detect when a date change switches the unit of
    // measure.
    var measureState by remember { mutableStateOf(measureType to config.measure.unit) }
    var entryId by remember { mutableStateOf<String?>(baseEntry?.id) }

    // A changed date re-derives the fields that depend on it.
    LaunchedEffect(date) {
        if (date == lastDate) return@LaunchedEffect
        lastDate = date
        val measure = measureType to config.measure.unit
        // A different measure or unit makes the typed amount meaningless, so the amount and the
        // total flag are cleared.
        if (measure != measureState) {
            measureState = measure
            total = false
            amount = ""
        }
        // Only for new logs: when the automatic entry for the new date differs, its note, offset,
        // entry time and timed value are loaded; if there is none but creation is allowed, the
        // time goes back to unconfirmed.
        if (entry == null && entryId != baseEntry?.id) {
            entryId = baseEntry?.id
            if (baseEntry != null) {
                note = baseEntry.note
                offset = baseEntry.offset
                timeConfirmed = true
                entryTime = baseEntry.entryTime?.let { minutesToTime(it.toInt()) }
                if (isTimed) time = minutesToTime(baseEntry.amount.toInt())
            } else if (canCreate) {
                timeConfirmed = false
            }
        }
        // An unconfirmed timed log on a day other than today follows the config's time for the new
        // date, when one is set.
        if (isTimed && !timeConfirmed && date != today) {
            config.time?.let { time = it }
        }
    }

    val autoState = remember {
        mutableStateOf(
            saved?.get("auto")?.toBoolean()
                ?: (baseEntry?.ob == null && activity.settings().tracking.source.mode != TrackingMode.MANUAL),
        )
    }
    var auto by autoState
    val obState = remember {
        mutableStateOf<String?>(saved?.get("ob") ?: if (baseEntry != null) baseEntry.ob else null)
    }
    var ob by obState
    var detailsOpen by remember { mutableStateOf(false) }
    val originState = remember { mutableStateOf(sheet.origin) }
    val origin by originState

    // Keeps the form in the store so it can be restored for this sheet.
    SideEffect(remember {
        // Built once with every field state; SideEffect runs it after each successful composition,
        // so the store always holds the current form.
        app.rallevo.ui3.EntryMapper(store, dateState, amountState, noteState, timeState, offsetState as androidx.compose.runtime.MutableState<Number>,
            timeConfirmedState, entryTimeState, autoState, obState, originState, totalState)
    })

    // When this is null, a MONITOR log cannot be saved and other non-timed logs put 0.0 into the
    // command.
    val amountValue = parseLocalizedNumber(amount)
    val linked = linkedActivity(activity, date, today, baseEntry?.date)
    val hasLinked = linked != null
    // A timed log sends its time as minutes. A DONE non-make-up log always sends 1.0, whatever the
    // text says.
    val commandAmount = if (isTimed) {
        timeToMinutes(time)
    } else {
        if (measureType == Measure.DONE && !isMakeUp) 1.0 else amountValue ?: 0.0
    }
    val command = buildLogCommand(
        activity,
        date,
        commandAmount,
        note,
        entryTime,
        baseEntry,
        origin,
        if (auto) null else ob,
        offset,
        useTotal,
        isMakeUp && !auto,
    )
    // Applying the command to the current data is the validity check: a null result keeps saving
    // disabled.
    val applied = rememberCatching(view, command) { command.applyTo(view.data) }
    // Saving also needs no running session, a confirmed time for timed logs, an ob or automatic
    // mode for make-up, and a parsed amount for monitors.
    val canSave = applied != null && runningSince == null && (!isTimed || timeConfirmed) &&
        (!isMakeUp || auto || ob != null) &&
        (kind != ActivityType.MONITOR || amountValue != null)
    // A preview equal to "Invalid amount" becomes the AMOUNT validation error passed to the body.
    val commandPreview = remember(view, command) { previewCommand(appData, now, command) }

    // The data without the entry being edited, for the activity this entry counts towards.
    val isolated = remember(view, baseEntry, linked) {
        // The edited entry is left out so that the remaining amount does not count the entry being
        // replaced.
        val id = baseEntry?.id
        AppSnapshot(
            withoutEntries(isolate(appData, linked ?: activity), if (id != null) setOf(id) else emptySet()),
            now,
        )
    }
    val remaining = remember(isolated, activity, date) {
        // A make-up reads its status from the snapshot limited to the chosen date.
        val base = if (isMakeUp) isolated.onDate(date) else isolated
        val status = periodStatus(base, linked ?: activity, date)
        (status as? PeriodProgress)?.remaining?.takeIf { it > 0.0 }
            // Else a recurring activity's day: what its amount a day still lacks.
            ?: (linked ?: activity).takeIf { it.type == ActivityType.FIXED }?.let { ActivityPlanKt.dayItem(base, it, date) }
                ?.let { it.required - it.done }?.takeIf { it > 0.0 }
    }
    // If the command fails, after is the unchanged view, so the impact rows show no difference.
    val after = remember(view, applied) {
        if (applied != null) AppSnapshot(applied, now) else view
    }

    // How each affected period reads before and after the command.
    val impactRows = remember(view, activity, date, after) {
        val amountOrZero = amountValue ?: 0.0
        // Impact rows exist only for finite, non-TIME amounts, and DONE counts only for FIXED
        // activities.
        if (measureType != Measure.TIME &&
            (measureType != Measure.DONE || kind == ActivityType.FIXED) &&
            !amountOrZero.isInfinite() && !amountOrZero.isNaN()
        ) {
            var changes: List<PeriodChange> = emptyList()
            // Both the entry's old date and the chosen date are covered; moving an entry from one
            // day to another compares the periods of both days.
            var dates = listOfNotNull(baseEntry?.date, date).distinct()
            val before = view.activity(activity.id)
            if (before != null) {
                val afterActivity = after.activity(activity.id)
                if (afterActivity != null) {
                    // When the command changes the activity's schedule, the periods containing the
                    // new today are compared too.
                    if (before.schedule != afterActivity.schedule) {
                        dates = (dates + after.today).distinct()
                    }
                    val beforeByKey = affectedPeriods(view, before, dates).associateBy { it.key }
                    changes = affectedPeriods(after, afterActivity, dates).mapNotNull { afterPeriod ->
                        var beforePeriod = beforeByKey[afterPeriod.key]
                        // A custom period with no matching key beforehand is rebuilt from the old
                        // activity over the same span and day, using the old target.
                        if (beforePeriod == null) {
                            val custom = afterPeriod as? CustomPeriod
                            beforePeriod = if (custom != null) {
                                val day = custom.date
                                val target = targetFor(before, periodOf(before, day))
                                periodProgress(view, before, custom.span, day, target)
                            } else {
                                null
                            }
                        }
                        // A period whose range moved is not the same period before and after.
                        if (beforePeriod != null &&
                            rangeKey(beforePeriod.start, beforePeriod.end) ==
                            rangeKey(afterPeriod.start, afterPeriod.end)
                        ) {
                            PeriodChange(beforePeriod, afterPeriod)
                        } else {
                            null
                        }
                    }
                }
            }
            // Each matched pair becomes a row with both values and both targets.
            changes.map { change ->
                val period = change.after
                // Day periods are labelled by their day, custom periods by unit and date range,
                // and any other period by the activity title.
                val label = if (period is DayPeriod) {
                    "${strings.pick("\u0627\u0644\u064a\u0648\u0645", "Day")} ${formatter.formatDay(period.day)}"
                } else if (period is CustomPeriod) {
                    "${strings.unitLabel(period.span.unit)} ${formatter.formatRange(period.firstDay, period.lastDay)}"
                } else {
                    activity.title
                }
                val previous = change.before
                ImpactRow(label, period.start, period.end, previous.value, period.value, previous.target, period.target)
            }
        } else {
            emptyList()
        }
    }

    // The title is chosen by kind: make-up, monitor (in Arabic or English), or ordinary progress.
    val title = if (isMakeUp) {
        strings.pick("\u062a\u0633\u062c\u064a\u0644 \u0642\u0636\u0627\u0621", "Log make-up")
    } else if (kind == ActivityType.MONITOR) {
        if (strings.isArabic()) {
            "\u062a\u0633\u062c\u064a\u0644 \u0642\u064a\u0627\u0633 / \u0648\u0627\u0642\u0639\u0629"
        } else {
            "Record measurement"
        }
    } else {
        strings.pick("\u062a\u0633\u062c\u064a\u0644 \u0625\u0646\u062c\u0627\u0632", "Log progress")
    }

    // Dismissing the sheet closes it through the store.
    SanctuarySheet(title = title, onDismiss = store::closeSheet) {
        // The first commit's full form (ui3.LogSheet) draws the sheet over the values worked out above.
        Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            // The boolean argument holds only when the date is on or before the activity's end
            // date (or there is none) and, for timed activities, the activity is scheduled that
            // day.
            Body(app.rallevo.ui3.LogSheet(activity, app.rallevo.ui3.LocalTextStyles.current, colors, baseEntry, strings, config, measureType,
                activity.endDate?.let { date <= it } != false && (!isTimed || ActivityPlanKt.isScheduledOn(activity, date)), today, showTotal,
                session, useTotal, loggedTotal, formatter, linked, store, view, isMakeUp, amountValue, remaining, view, applied,
                impactRows.map { app.rallevo.ui3.MetricEntry(it.label, measureType, config.measure.unit.orEmpty(), it.before, it.after, it.targetBefore, it.targetAfter) },
                baseEntry?.let { it.externalDaily != null || it.externalOrigin != null } == true, canSave, after, runningSince,
                ValidationError.AMOUNT.takeIf { commandPreview == "Invalid amount" }, amountState, dateState, totalState, timeConfirmedState,
                timeState, offsetState, remember(elapsedMillis) { mutableStateOf(elapsedMillis / 1000) }, autoState, obState, originState,
                entryTimeState, noteState, remember { mutableStateOf(false) }, sheet, command))
            // A make-up also logs current work and make-up in one step: "Current amount" + "Makeup amount" (ActionLambda kind 6).
            if (isMakeUp) LabeledButton(strings.pick("\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062d\u0627\u0636\u0631 \u0648\u0627\u0644\u0642\u0636\u0627\u0621", "Log current work and make-up"), {
                // Collects the distinct activities named as sources by the activity's obligations;
                // ids the view cannot resolve are dropped.
                app.rallevo.ui3.ActionLambda(store, strings, ArrayList(activity.obligations.mapNotNull { view.getActivityById((it as app.rallevo.core.Obligation).sourceId) }.distinct()),
                    ActivityPlanKt.buildSummary(view, activity, false), activity, formatter).a()
            })
        }
    }
}

/**
 * True only for a c_2 value. The d_2, e_2 and f_2 cases, a Dimension.Resource and null all give
 * false.
 */
fun carriesData(value: g_2?): Boolean = when (value) {
    is c_2 -> true
    is d_2, is e_2, is f_2, null -> false
    is androidx.glance.unit.Dimension.Resource -> false
}

/**
 * In UTF-8, continuation bytes 0x80 to 0xBF read as signed bytes from -128 to -65, so any larger
 * value starts a character or is ASCII.
 */
fun isNotContinuationByte(b: Byte): Boolean = b > -65
