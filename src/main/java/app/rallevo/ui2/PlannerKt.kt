/*
 * Builds the planner's view of one day and the appointment rules under it. buildDaySchedule sorts
 * each candidate activity by the ordinal of its type into due, overdue, stale, target, goal,
 * measure and excluded lists, scores the day, and hands the lists to buildSections. Appointment
 * occurrences come from occurrencesBetween, which merges scheduled dates with marked dates and
 * resolves each through appointmentOccurrence; appointmentItem then derives status and tint from
 * marks, skips and the context's current time, and nextAppointment, overlappingAppointments and
 * conflictsAhead build on these two. Scores go through scoreEntries. Alongside sit standalone
 * Compose and Android helpers for text selection, pointer gestures, unhandled keys, shadows,
 * saveable state and formatting.
 */
@file:JvmName("PlannerKt")

package app.rallevo.ui2

import app.rallevo.ui2.ActivityPlanKt.dayItem
import app.rallevo.ui2.ActivityPlanKt.isScheduledOn
import app.rallevo.ui2.ActivityPlanKt.primaryTarget
import app.rallevo.ui2.ActivityPlanKt.skipOn
import app.rallevo.ui2.ActivityPlanKt.timedItem

import app.rallevo.core.MarkStatus
import app.rallevo.core.Tone
import app.rallevo.core.ActivityType
import app.rallevo.core.TaskAction
import app.rallevo.core.Measure
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.draw.shadow
import app.rallevo.core.Activity
import app.rallevo.core.AppointmentChange
import app.rallevo.core.Attendance
import app.rallevo.core.Config
import app.rallevo.core.Mark
import app.rallevo.core.MarkStatus as AttendanceStatus
import app.rallevo.core.Revision
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import planning.boundsOf
import planning.buildSections
import planning.obligationKey
import planning.remainingTargets
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Arrays
import java.util.concurrent.CancellationException

const val VERSION: Int = 66305

@JvmField
var methodLookedUp: Boolean = false

@JvmField
var cachedMethod: Method? = null

/**
 * A null filter admits every activity; otherwise only activities whose id is in the set are
 * routed, pooled or scored. The returned DayView carries the date, the summary, the per-key target
 * lists, the sections from buildSections and the ids of the activities that were counted in the
 * summary.
 */
fun buildDaySchedule(
    ctx: ActivityContext,
    date: LocalDate,
    filter: Set<String>? = null
): DayView {
    // Most per-activity lookups use this date-bound context, while ctx stays in use where the code
    // wants the undated view: visibility checks, timed items, findMakeUp-style lookups and the
    // past-day summary below.
    val dayCtx = ctx.atDate(date)
    val appointments = ArrayList<AppointmentItem>()
    val due = ArrayList<PlanItem>()
    val overdue = ArrayList<PlanItem>()
    val stale = ArrayList<PlanItem>()
    val targets = ArrayList<PlanItem>()
    val goals = ArrayList<PlanItem>()
    val measures = ArrayList<PlanItem>()
    val excluded = ArrayList<PlanItem>()
    // Maps an item's key to the target items shown under it; it goes both into buildSections and
    // into the returned DayView.
    val targetsByKey = HashMap<String, List<TargetItem>>()
    // Items scored on their own in the summary, even when they also appear in another list.
    val standalone = ArrayList<PlanItem>()
    val today = ctx.today
    // Only today's view collects overdue and stale items; other dates never fill those lists.
    val isToday = date == today
    // Past days also list activities that had not ended yet on that day.
    val candidates: List<Activity> = if (date <= today) {
        // An ended activity is kept only while date is on or before its effective end; one without
        // an effective end is dropped.
        dayCtx.activities() + dayCtx.endedActivities.value.filter { a ->
            val end = effectiveEnd(ctx, a)
            end != null && date <= end
        }
    } else {
        dayCtx.activities()
    }
    for (activity in candidates) {
        if (filter != null && activity.id !in filter) continue
        // Branches follow the ordinal of ActivityType: ordinals 2 and 5 share the scheduled-day
        // handling, and any ordinal past 7 throws.
        when (activity.type.ordinal) {
            0 -> {
                // Rounds due on exactly this date are listed as due, in addition to the current
                // task item handled below.
                val dueRounds = taskRounds(dayCtx, activity).filter { it.dueDate == date }
                due.addAll(dueRounds)
                if (dueRounds.isNotEmpty()) {
                    // A later reopen hides the current round before its effective date.
                    val reopen = activity.task.events.lastOrNull { it.type == TaskAction.REOPEN }
                    if (reopen != null) {
                        val from = reopen.effectiveFrom
                        // The continue also skips the current task item for this activity,
                        // although the due rounds were already added.
                        if (from != null && date < from) continue
                    }
                }
                val task = currentTaskItem(dayCtx, activity)
                // Future dates show the task only while it is not done; past dates and today show
                // it either way.
                if (isVisibleOn(ctx, activity, date) && (date <= today || !task.isDone())) {
                    val start = task.startDate
                    val lastWorked = task.lastWorkedOn
                    // A task touched on this date (started, due or last worked) is due; otherwise
                    // it can only become stale or overdue, and only on today's view.
                    if (start == date || task.dueDate == date || lastWorked == date) {
                        due.add(task)
                    } else {
                        // Tasks on hold never count as open, so they are neither stale nor
                        // overdue.
                        val open = isToday && !task.isDone() && !task.activity.task.isOnHold()
                        // Example: an open task with no start, last worked two days ago, is stale;
                        // an open task that started before today and is not touched today is
                        // overdue.
                        if (open && start == null && (lastWorked == null || lastWorked < date)) {
                            stale.add(task)
                        } else if (open && start != null && start < dayCtx.today) {
                            overdue.add(task)
                        } else if (open && lastWorked != null && lastWorked < date) {
                            stale.add(task)
                        }
                    }
                }
            }
            1 -> {
                // Each occurrence whose span covers the date is listed once; excluded ones go to
                // the excluded list instead of the appointments.
                for (occ in occurrencesCovering(activity, date)) {
                    val item = appointmentItem(ctx, activity, occ)
                    if (item.status == EntryState.EXCLUDED) {
                        excluded.add(item)
                    } else {
                        appointments.add(item)
                    }
                }
                // On today's view, past occurrences from markScanStart through yesterday that
                // still await a mark are flagged overdue, unless one with the same key already
                // shows among today's appointments because it still covers today.
                if (isToday) {
                    val from = markScanStart(activity)
                    val yesterday = date.minusDays(1L)
                    for (occ in occurrencesBetween(activity, from, yesterday)) {
                        val item = appointmentItem(ctx, activity, occ)
                        if (item.status == EntryState.AWAITING && appointments.none { it.key == item.key }) {
                            overdue.add(item)
                        }
                    }
                }
            }
            2, 5 -> {
                val type = activity.type
                // A timed activity scheduled yesterday whose item is still open, unresolved and
                // active is carried into today's overdue list.
                if (isToday && type == ActivityType.TIMED) {
                    val yesterday = date.minusDays(1L)
                    if (isScheduledOn(activity, yesterday)) {
                        val item = timedItem(ctx, activity, yesterday)
                        if (item.phase == Phase.OPEN && item.outcome() == null && item.status.isActive()) {
                            overdue.add(item)
                        }
                    }
                }
                // When the date is neither scheduled nor logged, only a visible FIXED activity
                // shows, and only through the target item due that day whose target is the primary
                // one.
                if (!isScheduledOn(activity, date) && dayCtx.logFor(activity.id).byDate[date] == null) {
                    if (type == ActivityType.FIXED && isVisibleOn(ctx, activity, date)) {
                        val match = targetItems(dayCtx, activity, date).firstOrNull {
                            it.dueDate == date && it.target == primaryTarget(activity, configOn(activity, date))
                        }
                        if (match != null) targets.add(match)
                    }
                } else {
                    // Timed items are built from the undated context and the others from the
                    // day-bound one; the !! relies on dayItem returning an item for a scheduled or
                    // logged date.
                    val item = dayItem(if (type == ActivityType.TIMED) ctx else dayCtx, activity, date)!!
                    if (item.state() == EntryState.EXCLUDED) {
                        excluded.add(item)
                    } else {
                        due.add(item)
                        // FIXED activities with configured targets also register their target
                        // items under the day item's key.
                        if (type == ActivityType.FIXED && configOn(activity, date).targets.items.isNotEmpty()) {
                            targetsByKey[item.key] = targetItems(dayCtx, activity, date)
                        }
                    }
                }
            }
            3 -> {
                val item = targetItem(dayCtx, activity, date)
                if (item != null) {
                    // Visible, non-pooled targets enter standalone whatever their status; inactive
                    // ones are dropped later by countedItems when the summary is scored.
                    if (!isPooled(item.target) && isVisibleOn(ctx, activity, date)) {
                        standalone.add(item)
                    }
                    if (item.status != EntryState.EXCLUDED && isVisibleOn(ctx, activity, date)) {
                        // Future targets are only shown within a week of the activity's start.
                        if (item.phase != Phase.FUTURE || activity.startDate <= date.plusDays(7L)) {
                            targets.add(item)
                            // Only configurations with more than one target get a per-key list of
                            // target items.
                            if (configOn(activity, date).targets.items.size > 1) {
                                targetsByKey[item.key] = targetItems(dayCtx, activity, date)
                            }
                        }
                    } else if (isWithinLifespan(activity, date)) {
                        excluded.add(item)
                    }
                }
            }
            4 -> if (isVisibleOn(ctx, activity, date)) {
                val item = goalItem(dayCtx, activity)
                // A done goal is hidden only when it was not logged in the last three days, has no
                // remaining targets on date and is not due on date; any one of these keeps it
                // listed.
                val finished = item.status == EntryState.DONE && !loggedRecently(dayCtx, activity, date) &&
                    remainingTargets(item.config, date).isEmpty() && item.config.dueDate != date
                if (!finished) goals.add(item)
            }
            6 -> if (isVisibleOn(ctx, activity, date)) {
                // For future dates a measure shows its first target item for date when that has a
                // positive goal, and a target spanning only this day is also scored standalone;
                // without such an item it shows the measure itself only on its due date and only
                // while not done.
                if (date > today) {
                    val item = targetItemsBetween(ctx, activity, date, date, true).firstOrNull()
                    if (item != null && item.goal > 0.0) {
                        targets.add(item)
                        if (item.from == date && item.to == date) standalone.add(item)
                    } else if (configOn(activity, date).dueDate == date) {
                        val measure = measureItem(dayCtx, activity, false)
                        if (measure.status != EntryState.DONE) measures.add(measure)
                    }
                    // The continue keeps future dates out of the present-day measure logic below.
                    continue
                }
                val measure = measureItem(dayCtx, activity, false)
                // Today and past dates: the measure shows while not done, or when it was logged
                // within the last three days.
                if (measure.status != EntryState.DONE || loggedRecently(dayCtx, activity, date)) {
                    measures.add(measure)
                }
                val linked = measure.linkedTarget
                // A linked target spanning exactly this day with a positive goal is scored on its
                // own.
                if (linked != null && linked.from == date && linked.to == date && linked.goal > 0.0) {
                    standalone.add(linked)
                }
            }
            7 -> if (isVisibleOn(ctx, activity, date)) {
                // Checklist activities contribute one item whenever they are visible on date.
                due.add(checklistItem(dayCtx, activity, date))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Pooled target items are gathered only for today and later; past dates are scored from logged
    // entries instead.
    val pooled: Collection<PlanItem> = if (date < today) {
        emptyList()
    } else {
        val pooledActivities = dayCtx.trackedActivities().filter { activity ->
            if (filter != null && activity.id !in filter || !tracksTargets(activity.type)) {
                false
            } else {
                val target = primaryTarget(activity, configOn(activity, date))
                target != null && isPooled(target)
            }
        }
        val items = ArrayList<PlanItem>()
        for (activity in pooledActivities) {
            // Only linked entries that carry a log and a TargetItem contribute, so a pooled target
            // with no log that day adds nothing to the score.
            items.addAll(
                linkedEntries(dayCtx, activity, date, date)
                    .filter { it.log != null && it.item is TargetItem }
                    .map { it.item }
            )
        }
        items
    }
    val summary: DaySummary
    val counted: Set<String>
    // Past days are scored from logged entries and the items missed on them, using the undated
    // context across all tracked activities that pass the filter.
    if (date < today) {
        val chosen = ctx.trackedActivities().filter { filter == null || it.id in filter }
        val entries = ArrayList<LinkedEntry>()
        for (activity in chosen) {
            entries.addAll(linkedEntries(ctx, activity, date, date))
        }
        // An entry counts when it is logged, or when its item has resolved to a miss; unlogged
        // entries that are unsettled or successful are left out of both the score and the
        // per-activity counts.
        val logged = entries.filter { it.log != null || it.item.outcome() == false }
        // The per-activity map counts logged entries by activity id, so an activity with two
        // logged entries maps to 2.
        summary = DaySummary(scoreOccurrences(logged), logged.groupingBy { it.item.activity().id }.eachCount())
        counted = logged.map { it.item.activity().id }.toSet()
    } else {
        // Appointments count only on the day they fall on and only once ended, so an occurrence
        // still running is not scored yet.
        val endedAppointments = appointments.filter { it.occ.date == date && it.isEnded() }
        val dueToday = due.filter { item ->
            when {
                // Unfinished tasks count only when their last action was on this date, checklist
                // items only for their own date, and schedule items with a primary target are left
                // to their target items.
                item is TaskItem && item.doneOn == null && lastActionDate(ctx, item.activity) != date -> false
                item is CheckItem && item.date != date -> false
                item is ScheduleItem && primaryTarget(item.activity, item.config) != null -> false
                else -> true
            }
        }
        // distinctBy keeps the first item per key, so an item that is both due and standalone is
        // scored once, in its earlier form in this concatenation.
        val unique = (endedAppointments + dueToday + standalone + pooled).distinctBy { it.key }
        val scored = countedItems(unique)
        val scoredAgain = countedItems(scored)
        val perActivity = scoredAgain.groupingBy { it.activity().id }.eachCount()
        summary = DaySummary(scoreEntries(scoredAgain, { it.outcome() }, { it.progress() }), perActivity)
        // counted holds the ids of activities with at least one item left after countedItems.
        counted = scored.map { it.activity().id }.toSet()
    }
    // Overdue items are passed apart; the rest go as one list in the order appointments, due,
    // targets, goals, measures, stale, excluded, which is the order buildSections receives them
    // in.
    val sections = buildSections(
        ctx, date, overdue,
        appointments + due + targets + goals + measures + stale + excluded,
        targetsByKey, standalone
    )
    return DayView(date, summary, targetsByKey, sections, counted)
}

/**
 * Inactive states (EXCLUDED, REST, CANCELLED) give null, DONE gives true, and any other state
 * gives false once its phase is ENDED and null before. Example: a PROGRESS state in an OPEN phase
 * stays null.
 */
fun resolvedOutcome(state: EntryState, phase: Phase): Boolean? {
    var result: Boolean? = null
    if (state.isActive()) {
        if (state == EntryState.DONE) {
            result = true
        } else if (phase == Phase.ENDED) {
            result = false
        }
    }
    return result
}

/**
 * Does nothing and returns false from API level 28 on. Below it, state for the view is kept in a
 * view tag, created on first use with its fields cleared before being stored.
 */
fun consumeUnhandledKey(view: View, event: KeyEvent): Boolean {
    var handled = false
    if (Build.VERSION.SDK_INT < 28) {
        var tag = view.getTag(2131230906) as X0.n_2?
        var reference: Reference<*>? = null
        if (tag == null) {
            tag = X0.n_2()
            tag.a = null
            tag.b = null
            tag.c = null
            view.setTag(2131230906, tag)
        }
        val last = tag.c
        // The last event is held weakly in tag.c; when the same event object arrives again it is
        // ignored, so each event is processed at most once per view.
        if (last == null || last.get() !== event) {
            tag.c = WeakReference(event)
            if (tag.b == null) {
                tag.b = SparseArray()
            }
            val views = tag.b
            // On action 1 (KeyEvent.ACTION_UP) the entry for the key code is removed as it is
            // read, so later events with that code no longer find it; other actions only read it.
            if (event.action == 1) {
                val index = views.indexOfKey(event.keyCode)
                if (index >= 0) {
                    reference = views.valueAt(index) as WeakReference<*>
                    views.removeAt(index)
                }
            }
            if (reference == null) {
                reference = views.get(event.keyCode) as WeakReference<*>?
            }
            if (reference != null) {
                val target = reference.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(2131230907) as ArrayList<*>?
                    if (listeners != null) {
                        val lastIndex = listeners.size - 1
                        if (lastIndex >= 0) {
                            listeners[lastIndex]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                // handled becomes true whenever an entry for the key code was found, even when its
                // view has been collected or is no longer attached.
                handled = true
            }
        }
    }
    return handled
}

/**
 * Interprets the date-time in the device's default zone; a local time falling in a daylight-saving
 * gap is shifted forward by ZonedDateTime's rules before conversion.
 */
fun LocalDateTime.toEpochMillis(): Long {
    val zone = ZoneId.systemDefault()
    return atZone(zone).toInstant().toEpochMilli()
}

fun sameInt(first: Int, second: Int): Boolean = first == second

/**
 * The separator goes between elements only, never before the first. A null element is appended as
 * "null" by StringBuilder, a Char as the character itself, and other values through toString.
 * Example: [1, null, 'a'] gives "1, null, a".
 */
fun List<*>.joinWithSeparator(separator: String = ", ", transform: ((Any?) -> CharSequence)? = null): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        if (++count > 1) {
            builder.append(separator)
        }
        if (transform != null) {
            l1.G_2.k(element)
            throw NullPointerException()
        }
        if (element == null || element is CharSequence) {
            builder.append(element as CharSequence?)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

fun notSaveableMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

fun SerialDescriptor.descriptorClass(): kotlin.reflect.KClass<*>? = capturedKClass

/**
 * EXCLUDED, REST and CANCELLED are inactive; every other state, including DONE and MISSED, counts
 * as active.
 */
fun EntryState.isActive(): Boolean =
    !listOf(EntryState.EXCLUDED, EntryState.REST, EntryState.CANCELLED).contains(this)

/**
 * Returns the part of the annotated text between the two selection bounds given by w0.D_2.e and
 * w0.D_2.d.
 */
fun selectedText(value: C0.A_2): w0.f_2 {
    val text = value.annotatedString
    val range = value.selection
    return text.subSequence(w0.D_2.e(range), w0.D_2.d(range))
}

/**
 * Takes up to maxChars characters from the w0.D_2.d bound, clipped to the text's length. Example:
 * bound 8, maxChars 5 and length 10 give characters 8 until 10.
 */
fun textAfterSelection(value: C0.A_2, maxChars: Int): w0.f_2 {
    val text = value.annotatedString
    val range = value.selection
    return text.subSequence(w0.D_2.d(range), minOf(w0.D_2.d(range) + maxChars, value.annotatedString.text.length))
}

/**
 * Takes up to maxChars characters ending at the w0.D_2.e bound, clipped at index 0. Example: bound
 * 3 and maxChars 5 give characters 0 until 3.
 */
fun textBeforeSelection(value: C0.A_2, maxChars: Int): w0.f_2 {
    val text = value.annotatedString
    val range = value.selection
    return text.subSequence(maxOf(0, w0.D_2.e(range) - maxChars), w0.D_2.e(range))
}

/**
 * Shift binds tighter than the infix and, so the value is shifted first and then masked. Example:
 * 0x3E0 with shift 5 gives 31.
 */
fun fiveBitsAt(value: Int, shift: Int): Int = value shr shift and 0x1f

/**
 * True when h0.r_2.e(type, 2) holds for the type of every change in the event; an event without
 * changes gives true.
 */
fun allTypeTwoPointers(event: h0.j_2): Boolean {
    val changes = event.changes as List<*>
    for (index in 0 until changes.size) {
        if (!h0.r_2.e((changes[index] as h0.t_2).type, 2)) {
            return false
        }
    }
    return true
}

/**
 * Returns false when manager.d or its c() is null. Otherwise the handle position from
 * manager.i(isStart) must lie within the bounds from boundsOf, inclusive on every edge, with x
 * checked against a and c and y against b and d.
 */
internal fun isHandleInVisibleBounds(manager: C.X_2, isStart: Boolean): Boolean {
    val state = manager.d ?: return false
    val coordinates = state.c() ?: return false
    val bounds = boundsOf(coordinates)
    val position = manager.i(isStart)
    val x = V.c_2.d(position)
    if (bounds.a <= x && x <= bounds.c) {
        val y = V.c_2.e(position)
        if (bounds.b <= y && y <= bounds.d) {
            return true
        }
    }
    return false
}

/**
 * True only when both components of every corner equal the first component of the top-left corner,
 * as read through V.a_2.b and V.a_2.c.
 */
fun hasUniformCorners(rect: V.e_2): Boolean {
    val topLeft = rect.topLeftCornerRadius
    val radius = V.a_2.b(topLeft)
    return radius == V.a_2.c(topLeft) &&
        radius == V.a_2.b(rect.topRightCornerRadius) && radius == V.a_2.c(rect.topRightCornerRadius) &&
        radius == V.a_2.b(rect.bottomRightCornerRadius) && radius == V.a_2.c(rect.bottomRightCornerRadius) &&
        radius == V.a_2.b(rect.bottomLeftCornerRadius) && radius == V.a_2.c(rect.bottomLeftCornerRadius)
}

/**
 * Finds the first obligation of the activity, in list order, that falls on date or shares the
 * obligation key of the activity's target item on date; returns null when the activity has no
 * obligations or none match.
 */
fun findMakeUp(ctx: ActivityContext, activityId: String, date: LocalDate): MakeUp? {
    val activity = ctx.activity(activityId)
    var key: String? = null
    if (activity != null) {
        // Dates before the activity's start are clamped to it, so an early date can still produce
        // a key.
        val item = targetItem(ctx, activity, date.coerceAtLeast(activity.startDate))
        if (item != null) {
            key = obligationKey(item)
        }
    }
    // A missing activity or target item leaves key null, so matching falls back to the date alone.
    val obligations = ctx.store.index().obligationsByActivity.value[activityId] ?: return null
    val match = obligations.firstOrNull { (_, obligation) ->
        obligation.date == date || (key != null && obligation.key == key)
    } ?: return null
    val source = match.first
    val obligation = match.second
    // The source's config is read at ctx.today, not at date, while the entries are those tied to
    // the matched obligation's id.
    val config = configOn(source, ctx.today)
    val entries = ctx.entriesFor(source.id).filter { it.obligationId == obligation.id }
    return makeUpOf(ctx, source, obligation, config, entries)
}

/**
 * Picks the earliest-starting still-open occurrence among those on marked dates, those covering
 * today and the first upcoming scheduled one. When none is open, falls back to the last occurrence
 * from markScanStart through today, whatever its state, and returns null only when there is none
 * at all.
 */
fun nextAppointment(ctx: ActivityContext, activity: Activity): AppointmentItem? {
    val now = ctx.now.toEpochMillis()
    val marked = activity.marks.keys
        .mapNotNull { activity.appointmentOccurrence(LocalDate.parse(it)) }
        .filter { isStillOpen(ctx, activity, now, it) }
    val today = ctx.today
    val current = occurrencesCovering(activity, today).filter { isStillOpen(ctx, activity, now, it) }
    // Activities with a closedOn date get no upcoming occurrence; only marked and current ones can
    // be chosen.
    val upcoming: ApptOcc? = if (activity.closedOn == null) {
        // Skip over skipped periods to the first real scheduled date.
        var start = nextScheduledDate(activity, today.minusDays(2L))
        // Each skip found at start moves the search past its until date; a skip without an until
        // date sets start to null, which ends the loop and leaves no upcoming occurrence.
        while (start != null) {
            val skip = skipOn(activity, start) ?: break
            start = skip.until?.plusDays(1L)?.let { nextScheduledDate(activity, it) }
        }
        // From the first unskipped date, scheduled dates are walked lazily until one gives an
        // occurrence still open at now.
        generateSequence(start) { nextScheduledDate(activity, it.plusDays(1L)) }
            .mapNotNull(activity::appointmentOccurrence)
            .firstOrNull { isStillOpen(ctx, activity, now, it) }
    } else {
        null
    }
    val earliest = (marked + current + listOfNotNull(upcoming)).minByOrNull { it.startMillis() }
        ?: occurrencesBetween(activity, markScanStart(activity), today).lastOrNull()
    return if (earliest != null) appointmentItem(ctx, activity, earliest) else null
}

/**
 * Open means the item's status is none of DONE, MISSED, CANCELLED, EXCLUDED or REST and the
 * occurrence ends strictly after now, in epoch milliseconds.
 */
fun isStillOpen(ctx: ActivityContext, activity: Activity, now: Long, occ: ApptOcc): Boolean =
    !listOf(EntryState.DONE, EntryState.MISSED, EntryState.CANCELLED, EntryState.EXCLUDED, EntryState.REST)
        .contains(appointmentItem(ctx, activity, occ).status) && occ.endMillis() > now

fun PlanItem.outcome(): Boolean? = when (this) {
    is ScheduleItem -> resolvedOutcome(status, phase)
    is TimedItem -> {
        // A timed item with a measured value is judged by metTarget, a lapsed one without it is a
        // miss, and otherwise state and phase decide through resolvedOutcome; inactive items
        // always fall through to resolvedOutcome, which gives null.
        if (status.isActive() && measured != null) {
            metTarget()
        } else if (status.isActive() && lapsed) {
            false
        } else {
            resolvedOutcome(status, phase)
        }
    }
    is TargetItem -> resolvedOutcome(status, phase)
    is TaskItem -> when {
        // Done tasks succeed, LATE ones fail, and every other task stays unsettled.
        isDone() -> true
        status == EntryState.LATE -> false
        else -> null
    }
    is CheckItem -> result
    is AppointmentItem -> if (isEnded()) {
        // Only status ordinals 5 (false) and 6 (true) settle an ended appointment; since these are
        // EntryState ordinals, reordering that enum changes the result.
        when (status.ordinal) {
            5 -> false
            6 -> true
            else -> null
        }
    } else {
        null
    }
    else -> null
}

/**
 * When bit 2 of defaults is set, the given saver is replaced by autoSaver. On the first pass, when
 * the slot read equals D.m_2.a, a value is restored from the registry under key or created by
 * init, and a holder wrapping it is stored in the slot.
 */
fun rememberSaveableValue(
    inputs: Array<Any?>,
    saver: androidx.compose.runtime.saveable.Saver<Any?, Any>,
    init: () -> Any?,
    composer: D.q_2,
    changed: Int,
    defaults: Int
): Any? {
    var activeSaver = saver
    if ((defaults and 2) != 0) {
        activeSaver = androidx.compose.runtime.saveable.autoSaver()
    }
    // The registry key is composer.P written in base 36.
    val key = composer.P.toString(36)
    val registry = composer.l(androidx.compose.runtime.saveable.LocalSaveableStateRegistry) as androidx.compose.runtime.saveable.SaveableStateRegistry?
    var remembered = composer.L()
    val empty = D.m_2.a
    if (remembered === empty) {
        val stored = registry?.consumeRestored(key)
        val restored = if (stored != null) activeSaver.restore(stored) else null
        val initial = restored ?: init()
        remembered = M.b_2(activeSaver, registry, key, initial, inputs)
        composer.h0(remembered)
    }
    val holder = remembered as M.b_2
    var value: Any? = null
    // The holder's value is reused only while inputs equal, element by element, those it was
    // created with; otherwise, or when that value is null, init runs again.
    if (Arrays.equals(inputs, holder.j)) {
        value = holder.i
    }
    if (value == null) {
        value = init()
    }
    // The non-short-circuit or makes every check run, whatever the earlier ones return; the effect
    // object is rebuilt when any reports a change or its slot is still D.m_2.a.
    val anyChanged = composer.i(holder) or composer.i(activeSaver) or composer.i(registry) or
        composer.g(key) or composer.i(value) or composer.i(inputs)
    var effect = composer.L()
    if (anyChanged || effect === empty) {
        effect = M.a_2(holder, activeSaver, registry, key, value, inputs)
        composer.h0(effect)
    }
    D.e_2.h(effect as () -> Unit, composer)
    return value
}

/**
 * Returns the revision list the activity would have with cfg applied. revisions must not be empty,
 * since last() throws on an empty list.
 */
fun revisionsWith(activity: Activity, cfg: Config, today: LocalDate, date: LocalDate?): List<Revision> {
    var revisions = activity.revisions
    val latest = revisions.last()
    val type = activity.type
    // Tasks and one-off appointments keep a single revision.
    val singleRevision = if (type != ActivityType.TASK) {
        type == ActivityType.APPOINTMENT &&
            cfg.schedule?.recurrence == Recurrence.ONCE &&
            latest.config.schedule?.recurrence == Recurrence.ONCE
    } else {
        true
    }
    val start = activity.startDate
    // With a date and more than one allowed revision, cfg takes effect at date: earlier revisions
    // are kept and a new one appended, and a date on or before the start replaces the whole
    // history. Example: revisions from day 1 and day 10 with date day 5 give [day 1, cfg from day
    // 5].
    if (date != null && !singleRevision) {
        val list = if (date <= start) {
            listOf(Revision(cfg, date))
        } else {
            revisions.filter { it.from < date } + Revision(cfg, date)
        }
        // When the new list matches the old one in size and in its last config and start, the
        // existing list is returned instead of the new one.
        return if (list.size != revisions.size || list.last().config != latest.config ||
            list.last().from != latest.from
        ) list else revisions
    }
    // Without a date, nothing changes while cfg already applies today. Otherwise an activity that
    // may hold several revisions and started before today gets cfg from today, with a revision
    // starting exactly today replaced and later ones kept; the rest have only their last
    // revision's config swapped, keeping its start.
    if (configOn(activity, today) != cfg) {
        revisions = if (!singleRevision && start < today) {
            revisions.filter { it.from < today } + Revision(cfg, today) + revisions.filter { it.from > today }
        } else {
            revisions.dropLast(1) + Revision(cfg, latest.from)
        }
    }
    return revisions
}

fun P.o_2.shadow(
    elevation: Float,
    shape: x.d_2,
    ambientColor: Long = W.y_2.a,
    spotColor: Long = W.y_2.a
): P.o_2 {
    val clip = elevation.compareTo(0f) > 0
    // A non-positive elevation returns the modifier unchanged, so no shadow is added; a positive
    // one also asks for clipping.
    return if (elevation.compareTo(0f) <= 0 && !clip) {
        this
    } else {
        then(P.o_2.shadow(androidx.compose.ui.unit.Dp(elevation), shape, clip, androidx.compose.ui.graphics.Color(ambientColor.toULong()), androidx.compose.ui.graphics.Color(spotColor.toULong())))
    }
}

/**
 * Goals read their log from the store index under the config on date, other types from the
 * context's log. Only the last entry is checked: it counts when dated on or after three days
 * before date. Example: date day 10 and last entry day 7 give true, day 6 false, and an undated
 * last entry false.
 */
fun loggedRecently(ctx: ActivityContext, activity: Activity, date: LocalDate): Boolean {
    val log = if (activity.type == ActivityType.GOAL) {
        ctx.store.index().logFor(activity, configOn(activity, date))
    } else {
        ctx.logFor(activity.id)
    }
    val last = log.entries.lastOrNull() ?: return false
    val logged = last.date
    return logged != null && logged >= date.minusDays(3L)
}

/**
 * Entries with a null outcome are skipped and not counted in total. Success scores a ratio of 1.0,
 * and a failure scores fractionOf its amount, counting as partial when above zero. For outcomes
 * true, null, false the total is 2 and done is 1. The ratios are summed as the score's progress,
 * which its progressRatio divides by total.
 */
fun <T> scoreEntries(entries: Iterable<T>, outcomeOf: (T) -> Boolean?, amountOf: (T) -> Number): Score {
    val ratios = ArrayList<Double>()
    var total = 0
    var done = 0
    var partial = 0
    for (entry in entries) {
        val result = outcomeOf(entry) ?: continue
        total++
        var ratio = 1.0
        if (!result) {
            ratio = fractionOf(amountOf(entry).toDouble(), 1.0)
        }
        if (result) {
            done++
        } else if (ratio > 0.0) {
            partial++
        }
        ratios.add(ratio)
    }
    return Score(total, done, partial, ratios.sum())
}

/**
 * Scores linked entries by their item's outcome, with the item's progress as the amount for
 * misses.
 */
fun scoreOccurrences(entries: Iterable<LinkedEntry>): Score =
    scoreEntries(entries, { it.item.outcome() }, { it.item.progress() })

/**
 * Packs x's float bits into the high 32 bits and y's into the low 32; the mask stops a negative
 * y's sign extension from overwriting the high half.
 */
fun cornerRadius(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * Uses the context's current copy of the activity when it has one. Ordinal 1 gives the next
 * appointment, 3 the target item on today clamped into start and end, and ordinals other than 2, 3
 * and 5 the day item on today; 2 and 5 go on to the scheduled-day search below.
 */
fun currentItem(ctx: ActivityContext, activity: Activity): PlanItem? {
    val current = ctx.activity(activity.id) ?: activity
    val type = current.type
    val ordinal = type.ordinal
    if (ordinal == 1) {
        return nextAppointment(ctx, current)
    }
    val end = current.endDate
    val start = current.startDate
    val today = ctx.today
    if (ordinal != 2) {
        if (ordinal == 3) {
            val clamped = today.coerceAtLeast(start)
            return targetItem(ctx, current, if (end != null) clamped.coerceAtMost(end) else clamped)
        }
        if (ordinal != 5) {
            return dayItem(ctx, current, today)
        }
    }
    // Like buildDaySchedule, a timed item from yesterday that is still open, unsettled and active
    // takes precedence over today.
    if (type == ActivityType.TIMED) {
        val yesterday = today.minusDays(1L)
        if (isScheduledOn(current, yesterday)) {
            val item = timedItem(ctx, current, today.minusDays(1L))
            if (item.phase == Phase.OPEN && item.outcome() == null && item.status.isActive()) {
                return item
            }
        }
    }
    var day: LocalDate? = today
    // When today is not scheduled, the next scheduled date from tomorrow is used; failing that,
    // the last scheduled date from the start up to the earlier of yesterday and the end date. The
    // result is null when neither exists.
    if (!isScheduledOn(current, today)) {
        val next = nextScheduledDate(current, today.plusDays(1L))
        day = if (next != null) {
            next
        } else {
            val yesterday = today.minusDays(1L)
            val last = end ?: today.minusDays(1L)
            scheduledDates(current, start, yesterday.coerceAtMost(last)).lastOrNull()
        }
    }
    return if (day != null) dayItem(ctx, current, day) else null
}

/**
 * The result takes the display density and font scale; its third argument is J0.b_2.a(fontScale),
 * or I0.l_2(fontScale) when that is null.
 */
fun densityOf(context: Context): I0.d_2 {
    val fontScale = context.resources.configuration.fontScale
    return I0.d_2(
        context.resources.displayMetrics.density,
        fontScale,
        J0.b_2.a(fontScale) ?: I0.l_2(fontScale)
    )
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun createWithDefaults(value: Int, source: androidx.compose.ui.text.font.FontWeight): B0.G_2 = B0.G_2(value, source, 0, B0.z_2(), 0)

/**
 * The mask holds three byte fields: strategy in bits 0 to 7, strictness in bits 8 to 15 and word
 * break in bits 16 to 23, each printing Invalid when outside its listed values. Example: 0x010302
 * prints HighQuality, Normal and WordBreak.None.
 */
fun lineBreakToString(mask: Int): String {
    val builder = StringBuilder("LineBreak(strategy=")
    val strategy = mask and 0xff
    builder.append(
        when (strategy) {
            1 -> "Strategy.Simple"
            2 -> "Strategy.HighQuality"
            3 -> "Strategy.Balanced"
            0 -> "Strategy.Unspecified"
            else -> "Invalid"
        }
    ).append(", strictness=")
    val strictness = mask shr 8 and 0xff
    builder.append(
        when (strictness) {
            1 -> "Strictness.None"
            2 -> "Strictness.Loose"
            3 -> "Strictness.Normal"
            4 -> "Strictness.Strict"
            0 -> "Strictness.Unspecified"
            else -> "Invalid"
        }
    ).append(", wordBreak=")
    val wordBreak = mask shr 16 and 0xff
    val wordBreakName = when (wordBreak) {
        1 -> "WordBreak.None"
        2 -> "WordBreak.Phrase"
        0 -> "WordBreak.Unspecified"
        else -> "Invalid"
    }
    return builder.append(wordBreakName).append(')').toString()
}

/**
 * When a parameter's field in changed is zero it is filled from a composer check: 4, 32 or 256
 * when the check is true, 2, 16 or 128 when it is false, for isStart, direction and manager in
 * that order.
 */
internal fun selectionHandle(isStart: Boolean, direction: H0.f_2, manager: C.X_2, composer: D.q_2, changed: Int) {
    composer.Z(-1344558920)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(isStart)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(manager)) 256 else 128)
    }
    // When dirty masked by 0x93 equals 146 and composer.C() holds, the body is skipped through
    // composer.Q(); otherwise the remembered objects are read or rebuilt and the handle is
    // emitted.
    if ((dirty and 0x93) == 146 && composer.C()) {
        composer.Q()
    } else {
        // startChanged is true when isStart's field in dirty reads 4.
        val startChanged = (dirty and 0xe) == 4
        val empty = D.m_2.a
        var observer = composer.L()
        // Each remembered object is recreated only when its inputs report a change or its slot
        // still holds D.m_2.a, so the same instance is kept across recompositions otherwise.
        if ((startChanged or composer.g(manager)) || observer === empty) {
            observer = C.V_2(manager, isStart)
            composer.h0(observer)
        }
        val dragObserver = observer as y.Z_2
        var provider = composer.L()
        if ((composer.i(manager) or startChanged) || provider === empty) {
            provider = C.Y_2(manager, isStart)
            composer.h0(provider)
        }
        val collapsed = w0.D_2.f(manager.j().b)
        var gesture = composer.L()
        if (composer.i(dragObserver) || gesture === empty) {
            gesture = C.Z_2(dragObserver, null)
            composer.h0(gesture)
        }
        f0.c_2.f(
            provider as C.n_2, isStart, direction, collapsed, 0L,
            h0.x_2.a(P.l_2.a, dragObserver, gesture as q2.e_2<*, *, *>),
            composer, dirty shl 3 and 0x3f0
        )
    }
    // The restart scope, when present, is given C.g_2 built from the same four arguments.
    val scope = composer.u()
    if (scope != null) {
        scope.d = C.g_2(isStart, direction, manager, changed)
    }
}

/**
 * Valid only when every rule holds: an enabled schedule; a duration from 1 through 527040 minutes;
 * a start time or a whole number of days; lead and follow of 0 through 1440 minutes; autoComplete
 * only with attendance tracking and a start time; timing minutes 0 through 1439; a parseable zone;
 * at most 12 alerts.
 */
fun isValidAppointmentConfig(config: Config): Boolean {
    val schedule = config.schedule
    if (schedule != null && !schedule.disabled) {
        val duration = config.durationMinutes()
        if (duration in 1 until 527041) {
            val time = config.time
            // Without a time, durationMinutes raises any length below a day to 1440, so 90 minutes
            // passes this check while 2000 fails it.
            if (time != null || config.durationMinutes() % 1440 == 0) {
                val spec = config.appointmentSpec
                val plan = spec.plan
                val lead = plan.leadMinutes
                if (lead in 0 until 1441) {
                    val follow = plan.followMinutes
                    if (follow in 0 until 1441 && (!plan.autoComplete || plan.trackAttendance && time != null)) {
                        val timing = config.timing
                        if (timing.fromMinute in 0 until 1440 && timing.toMinute in 0 until 1440) {
                            // runCatching turns an unparseable zone id into a failure, which makes
                            // the config invalid instead of throwing to the caller.
                            val zone = runCatching {
                                val zoneId = spec.plan.zoneId
                                if (zoneId != null) ZoneId.of(zoneId) ?: ZoneId.systemDefault() else ZoneId.systemDefault()
                            }
                            if (zone.isSuccess && config.alerts.entries.size <= 12) {
                                return true
                            }
                        }
                    }
                }
            }
        }
    }
    return false
}

fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * A date the schedule does not hit still counts when it is on or after the start, has a mark, the
 * mark's first change is dated at orig, and scheduleHits, called with false, accepts orig under
 * some revision's schedule.
 */
fun Activity.occursOn(orig: LocalDate, mark: Mark?): Boolean {
    if (isScheduledOn(this, orig)) {
        return true
    }
    if (orig < startDate || mark == null) {
        return false
    }
    val changes = mark.changes ?: return false
    val change = changes.firstOrNull() ?: return false
    if (change.date != orig) {
        return false
    }
    return revisions.any { scheduleHits(it.config.schedule, orig, startDate, false) }
}

/**
 * Keeps awaiting Main-pass pointer events until one in which h0.r_2.a holds for every change; an
 * event without changes is returned at once.
 */
suspend fun h0.B_2.awaitAllMatching(): h0.j_2 {
    var event = awaitPointerEvent(h0.k_2.Main)
    while (true) {
        val changes = event.changes as List<*>
        var allMatch = true
        for (index in 0 until changes.size) {
            if (!h0.r_2.a(changes[index] as h0.t_2)) {
                allMatch = false
                break
            }
        }
        if (allMatch) {
            return event
        }
        event = awaitPointerEvent(h0.k_2.Main)
    }
}

/**
 * Returns false unless the status may be set at all: no status or CANCELLED may, and any other
 * needs attendance tracking in the config of the occurrence's original date and, when strict, no
 * skip on its day. The recorded times must also pass attendanceTimesValid.
 */
fun isAttendanceConsistent(
    activity: Activity,
    occ: ApptOcc,
    status: MarkStatus?,
    attendance: Attendance?,
    now: LocalDateTime,
    strict: Boolean
): Boolean {
    val nowMillis = now.toEpochMillis()
    if ((status == null || status == MarkStatus.CANCELLED ||
            configOn(activity, occ.original).appointmentSpec.plan.trackAttendance &&
            (!strict || skipOn(activity, occ.day) == null)) &&
        attendanceTimesValid(attendance, nowMillis)
    ) {
        val times = listOfNotNull(attendance?.arrivedAt, attendance?.startedAt, attendance?.endedAt)
        // Example: for an occurrence from 10:00 to 11:00, an arrival 20 hours before the start is
        // kept and one 30 hours before is rejected.
        for (time in times) {
            // Recorded times must lie within a day of the occurrence.
            if (time < occ.startMillis() - 86400000L || time > occ.endMillis() + 86400000L) {
                return false
            }
        }
        // Recorded times are accepted only with ATTENDED; any other status, null included, passes
        // this step only when there is no attendance or every time in it is null.
        if (status == MarkStatus.ATTENDED || attendance == null ||
            attendance.arrivedAt == null && attendance.startedAt == null && attendance.endedAt == null
        ) {
            // Marking attendance before the occurrence starts needs an arrival no earlier than a
            // day before the start and an occurrence date not after today.
            if (status == MarkStatus.ATTENDED && occ.startMillis() > nowMillis) {
                if (attendance == null) {
                    return false
                }
                val arrived = attendance.arrivedAt
                if (arrived == null || arrived < occ.startMillis() - 86400000L || occ.date > now.toLocalDate()) {
                    return false
                }
            }
            // MISSED may be set only once the occurrence has ended.
            if (status != MarkStatus.MISSED || nowMillis >= occ.endMillis()) {
                return true
            }
        }
    }
    return false
}

/**
 * An index outside text throws StringIndexOutOfBoundsException from text[index] before the hyphen
 * check is reached.
 */
fun checkHyphenAt(text: String, index: Int) {
    if (text[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${text[index]}'")
    }
}

/**
 * Null attendance is valid. Every present time must lie from 0 through now; arrival must not be
 * after start when both exist; an end needs a start and may precede neither the start nor the
 * arrival. Example: arrived 100, started 90 fails, and ended 200 with no start fails.
 */
fun attendanceTimesValid(attendance: Attendance?, now: Long): Boolean {
    if (attendance == null) {
        return true
    }
    val arrived = attendance.arrivedAt
    val started = attendance.startedAt
    val ended = attendance.endedAt
    for (time in listOfNotNull(arrived, started, ended)) {
        if (time < 0L || time > now) {
            return false
        }
    }
    return (arrived == null || started == null || arrived <= started) &&
        (ended == null || started != null && ended >= started && (arrived == null || ended >= arrived))
}

/**
 * Returns false unless node.f.r and the coordinator's O.r are set. The high 32 bits of the size
 * word are added to the left edge and the low 32 bits to the top, from the offset
 * coordinator.I(0L), and the check is inclusive on all four edges.
 */
fun containsPosition(node: S.d_2, position: Long): Boolean {
    if (!(node as P.n_2).f.r) {
        return false
    }
    val coordinator = n0.f_2.t(node).A.c as n0.t_2
    if (!coordinator.O.r) {
        return false
    }
    val size = coordinator.h
    val topLeft = coordinator.I(0L)
    val left = V.c_2.d(topLeft)
    val top = V.c_2.e(topLeft)
    val bottom = (size and 0xffffffffL).toInt() + top
    val x = V.c_2.d(position)
    if (left <= x && x <= (size shr 32).toInt() + left) {
        val y = V.c_2.e(position)
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}

/**
 * Fills bytes from offset until offset plus twice count, walking backwards: each byte of value,
 * lowest first, is looked up in z2.d_2.a, with the entry's low 8 bits written at the later
 * position and its next 8 bits just before. Example: offset 0 and count 2 put value's lowest byte
 * in positions 2 and 3.
 */
fun writeHexBytes(offset: Int, count: Int, value: Long, bytes: ByteArray) {
    var position = count * 2 + offset
    var remaining = value
    for (index in 0 until count) {
        val pair = z2.d_2.a[(0xffL and remaining).toInt()]
        bytes[position - 1] = pair.toByte()
        position -= 2
        bytes[position] = (pair shr 8).toByte()
        remaining = remaining shr 8
    }
}

internal suspend fun h0.B_2.onSelectionPress(handler: A.G_2, clicks: C.l_2, down: h0.j_2) {
    val previous = clicks.i as h0.t_2?
    val current = (down.a as List<*>)[0] as h0.t_2
    // Count consecutive presses that are close in time and position.
    if (previous != null) {
        val config = clicks.h as o0.Q0
        if (current.b - previous.b < config.e()) {
            // The slop is multiplied by q.C_2.a when h0.r_2.e(previous.i, 2) holds, and a press
            // outside the time limit or the slop starts a new count at 1.
            val slop = if (h0.r_2.e(previous.i, 2)) config.a() * q.C_2.a else config.a()
            if (V.c_2.c(V.c_2.g(previous.c, current.c)) < slop) {
                clicks.g++
            } else {
                clicks.g = 1
            }
        } else {
            clicks.g = 1
        }
    } else {
        clicks.g = 1
    }
    clicks.i = current
    val first = (down.a as List<*>)[0] as h0.t_2
    val count = clicks.g
    // A count of 1 selects C.s_2.d, 2 selects C.s_2.e, and 3 or more C.s_2.f.
    val mode = if (count != 1) (if (count != 2) C.s_2.f else C.s_2.e) else C.s_2.d
    val position = first.c
    val manager = handler.b as C.X_2
    val state = manager.d
    // Returns without selecting unless manager.h() holds, the text is non-empty and the state and
    // its d() exist; the press count has already been updated by then.
    if (!(manager.h() && manager.j().a.a.length != 0 && state != null && state.d() != null)) {
        return
    }
    val haptics = manager.j
    if (haptics != null) {
        haptics.a(U.i_2.k)
    }
    // manager.m takes the press position and manager.r is reset to -1 before handler.B starts the
    // selection.
    manager.m = position
    manager.r = -1
    manager.f(true)
    handler.B(manager.j(), manager.m, true, mode)
    val dragged = q.C_2.c(this, first.a, A.w_2(handler, 3, mode)) as Boolean
    if (dragged) {
        val changes = j.x.a as List<*>
        for (index in 0 until changes.size) {
            val change = changes[index] as h0.t_2
            if (h0.r_2.b(change)) {
                change.a()
            }
        }
    }
}

/**
 * Returns early, without calling the observer, when no drag is found or its position is already at
 * or beyond the slop distance from the down position; otherwise observer.c receives the position,
 * and the drag ends in observer.a when q.C_2.c returns true or in onCancel when it returns false.
 */
internal suspend fun h0.B_2.trackDrag(observer: y.Z_2, down: h0.j_2) {
    try {
        val first = (down.a as List<*>).first() as h0.t_2
        val drag = q.C_2.b(this, first.a) as h0.t_2? ?: return
        val position = drag.c
        val config = e()
        val slop = if (h0.r_2.e(first.i, 2)) config.a() * q.C_2.a else config.a()
        if (V.c_2.c(V.c_2.g(first.c, position)) >= slop) {
            return
        }
        observer.c(position)
        val finished = q.C_2.c(this, drag.a, C.A_2(observer, 0)) as Boolean
        if (finished) {
            val changes = j.x.a as List<*>
            for (index in 0 until changes.size) {
                val change = changes[index] as h0.t_2
                if (h0.r_2.b(change)) {
                    change.a()
                }
            }
            observer.a()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * Empty unless the type tracks targets and date lies within the activity's lifespan. A day bar
 * comes first when a goal applies, or an amount is logged without one, followed by one bar for
 * each target whose period length is not 1.
 */
fun progressBars(context: ActivityContext, item: PlanItem, date: LocalDate): List<ProgressBar> {
    val activity = item.activity()
    if (!(tracksTargets(activity.type) && isWithinLifespan(activity, date))) {
        return emptyList()
    }
    val dayCtx = context.atDate(date)
    val config = configOn(activity, date)
    // Excluded target items and those with no positive goal are dropped before any bar is built.
    val items = targetsOf(config)
        .mapNotNull { targetItemFor(dayCtx, activity, it.id, date) }
        .filter { it.status != EntryState.EXCLUDED && it.goal > 0.0 }
    val bars = ArrayList<ProgressBar>()
    val combined = config.targets.combined
    val measurement = config.measurement
    // Combined targets are shown as DONE counts without a unit; otherwise the measurement's own
    // measure and unit are used.
    val kind = if (combined) Measure.DONE else measurement.measure
    val unit = if (combined) "" else measurement.unit
    val daily = items.firstOrNull { periodLength(it.target) == 1 }
    val amount = dayCtx.amountBetween(activity, config, date, date)
    val type = activity.type
    // Pooling applies only without a one-period target: FLEXIBLE activities are always pooled, and
    // others when their primary target is pooled.
    val pooled = if (daily == null) {
        if (type != ActivityType.FLEXIBLE) {
            val target = primaryTarget(activity, config)
            target != null && isPooled(target)
        } else {
            true
        }
    } else {
        false
    }
    // The day's goal comes from the one-period target first, then from dailyGoal when pooled with
    // an amount or activity on date, or when a non-pooled FIXED activity is scheduled on date.
    val goal: Double? = when {
        daily != null -> daily.goal
        pooled && (amount > 0.0 || hasActivityOn(context, activity, date)) -> dailyGoal(activity, config)
        type == ActivityType.FIXED && !pooled && isScheduledOn(activity, date) -> dailyGoal(activity, config)
        else -> null
    }
    if (goal != null && goal > 0.0 && isVisibleOn(context, activity, date)) {
        val fraction = if (goal <= 0.0) {
            0.0
        } else if (isReached(goal, amount)) {
            1.0
        } else {
            fractionOf(amount, goal)
        }
        // Reached goals are GREEN and future dates GRAY. Otherwise TEAL at or above the partial
        // threshold, then pooled days GRAY or BLUE by whether anything was logged, past days RED
        // and today BLUE. Example: a fraction of 0.4 under a threshold of 0.5 is RED on a past
        // non-pooled day.
        val tint = if (fraction >= 1.0) {
            Tone.GREEN
        } else {
            val today = context.today
            if (date <= today) {
                if (fraction >= context.partialThreshold()) {
                    Tone.TEAL
                } else if (pooled) {
                    if (!(amount > 0.0)) Tone.GRAY else Tone.BLUE
                } else if (date < today) {
                    Tone.RED
                } else {
                    Tone.BLUE
                }
            } else {
                Tone.GRAY
            }
        }
        bars.add(ProgressBar(Period.DAY, 1, amount, goal, kind, unit, tint, pooled))
    } else if (amount > 0.0) {
        // With no applicable goal, a logged amount still shows as a green day bar without a goal.
        bars.add(ProgressBar(Period.DAY, 1, amount, null, kind, unit, Tone.GREEN, false))
    }
    for (other in items.filter { periodLength(it.target) != 1 }) {
        val target = other.target
        bars.add(ProgressBar(target.period, target.count, other.progress, other.goal, kind, unit, other.tint, false))
    }
    return bars
}

/**
 * Records the occurrence's day, time and duration as they stand now, together with the mark's
 * status and attendance.
 */
fun changeRecord(occ: ApptOcc, mark: Mark, source: ChangeSource, timestamp: Long): AppointmentChange =
    AppointmentChange(timestamp, source, occ.day, occ.time, occ.durationMinutes, mark.status, mark.attendance)

/**
 * Empty when conflict checking is off in the config of the occurrence's original date. Candidates
 * are the context's other appointment activities plus this one, so its own other occurrences can
 * conflict too.
 */
fun overlappingAppointments(ctx: ActivityContext, activity: Activity, occ: ApptOcc): List<AppointmentItem> {
    val original = occ.original
    if (!configOn(activity, original).appointmentSpec.plan.checkConflicts) {
        return emptyList()
    }
    val id = activity.id
    val others = ctx.activities().filter { it.type == ActivityType.APPOINTMENT && it.id != id } + activity
    val result = ArrayList<AppointmentItem>()
    for (other in others) {
        // Occurrences covering the start day and those dated up to the end day are merged by
        // original date and kept when they overlap in time; touching ends do not overlap, and the
        // occurrence itself is left out. Example: 10:00 to 11:00 does not conflict with 11:00 to
        // 12:00.
        val nearby = (occurrencesCovering(other, occ.date) +
            occurrencesBetween(other, occ.date, occ.end().toLocalDate()))
            .distinctBy { it.original }
            .filter { candidate ->
                !(other.id == id && candidate.original == original ||
                    candidate.startMillis() >= occ.endMillis() ||
                    candidate.endMillis() <= occ.startMillis())
            }
        result.addAll(
            nearby.map { appointmentItem(ctx, other, it) }
                .filter {
                    // The other side must also check conflicts and still be live, meaning not
                    // cancelled, excluded or missed.
                    it.config.appointmentSpec.plan.checkConflicts &&
                        !listOf(EntryState.CANCELLED, EntryState.EXCLUDED, EntryState.MISSED).contains(it.status)
                }
        )
    }
    return result.sortedBy { it.occ.startMillis() }
}

/**
 * Without a start time an appointment lasts at least a full day: 90 minutes becomes 1440 and 2000
 * stays 2000; with a time the configured minutes stand.
 */
fun Config.durationMinutes(): Int =
    if (time == null) maxOf(1440, appointment.durationMinutes) else appointment.durationMinutes

/**
 * Returns two days before the earlier of the start date and the earliest moved-to date among the
 * marks. Example: start day 10 and a mark moved to day 5 give day 3; a move to day 20 gives day 8.
 */
fun markScanStart(activity: Activity): LocalDate {
    var start = activity.startDate
    val beforeStart = start.minusDays(2L)
    val earliestMove = activity.marks.values.mapNotNull { it.movedTo }.minOrNull()
    if (earliestMove != null) {
        start = earliestMove.minusDays(2L)
    }
    return beforeStart.coerceAtMost(start)
}

/**
 * Null for non-appointment activities and dates that occursOn rejects. Mark fields override the
 * config: allDay forces no time, the mark's time and duration win, and movedTo shifts the day
 * while orig stays the key.
 */
fun Activity.appointmentOccurrence(orig: LocalDate): ApptOcc? {
    if (type != ActivityType.APPOINTMENT) {
        return null
    }
    val mark = marks[orig.toString()]
    if (!occursOn(orig, mark)) {
        return null
    }
    val config = configOn(this, orig)
    val allDay = if (mark != null) mark.allDay == true else false
    var time: LocalTime? = null
    if (!allDay) {
        time = if (mark != null) mark.time ?: config.time else config.time
    }
    val duration = mark?.durationMinutes
        ?: if (time == null) maxOf(1440, config.appointmentSpec.durationMinutes) else config.appointmentSpec.durationMinutes
    val day = mark?.movedTo ?: orig
    val zoneId = config.appointmentSpec.plan.zoneId
    // A null zone id uses the device's default zone.
    val zone = if (zoneId == null) ZoneId.systemDefault() else ZoneId.of(zoneId) ?: ZoneId.systemDefault()
    return ApptOcc(orig, day, time, duration, zone)
}

/**
 * Scans occurrences from from through the earlier of the end date and one year ahead, then keeps
 * the first conflicting item per activity id in scan order, since seen.add returns false for ids
 * already met.
 */
fun conflictsAhead(ctx: ActivityContext, activity: Activity, from: LocalDate): ArrayList<AppointmentItem> {
    val end = activity.endDate ?: from.plusYears(1L)
    val until = end.coerceAtMost(from.plusYears(1L))
    val found = ArrayList<AppointmentItem>()
    for (occ in occurrencesBetween(activity, from, until)) {
        found.addAll(overlappingAppointments(ctx, activity, occ))
    }
    val seen = HashSet<String>()
    return found.filterTo(ArrayList()) { seen.add(it.activity.id) }
}

fun appointmentsBetween(ctx: ActivityContext, activity: Activity, from: LocalDate, to: LocalDate): AppointmentSchedule =
    AppointmentSchedule(occurrencesBetween(activity, from, to).map { appointmentItem(ctx, activity, it) })

fun occurrencesCovering(activity: Activity, day: LocalDate): ArrayList<ApptOcc> {
    // Look back far enough for the longest configured or marked duration.
    val longest = activity.revisions.maxOf { it.config.durationMinutes() }
    // Example: a longest configured duration of 2000 minutes looks back 3 days, while a mark of
    // 4320 minutes raises that to 5.
    val spanDays = (longest / 1440 + 2).toLong()
    val longestMark = activity.marks.values.maxOfOrNull { it.durationMinutes ?: 0 }
    val from = day.minusDays(maxOf(spanDays, (longestMark ?: 0).toLong() / 1440 + 2))
    // Only occurrences whose span covers day are kept, so one that started earlier but still runs
    // is included.
    return occurrencesBetween(activity, from, day).filterTo(ArrayList()) { it.covers(day) }
}

/**
 * Status is decided by priority: a mark's attended, missed or cancelled status; then exclusion by
 * a skip on the occurrence's day or a date after stopDate; then, by the current time, REST or
 * AWAITING after the end depending on attendance tracking, PROGRESS while running, and SOON or
 * UPCOMING before the start.
 */
fun appointmentItem(ctx: ActivityContext, activity: Activity, occ: ApptOcc): AppointmentItem {
    val original = occ.original
    val config = configOn(activity, original)
    val mark = activity.marks[original.toString()]
    val now = ctx.now.toEpochMillis()
    val start = occ.startMillis()
    val end = occ.endMillis()
    // Running means the start is at or before now and the end strictly after it.
    val inProgress = now < end && start <= now
    var excluded = true
    if (skipOn(activity, occ.day) == null) {
        val stop = stopDate(activity)
        if (stop == null || occ.date <= stop) {
            excluded = false
        }
    }
    val (status, tint) = when {
        mark?.status == MarkStatus.ATTENDED -> EntryState.DONE to Tone.GREEN
        mark?.status == MarkStatus.MISSED -> EntryState.MISSED to Tone.RED
        mark?.status == MarkStatus.CANCELLED -> EntryState.CANCELLED to Tone.GRAY
        excluded -> EntryState.EXCLUDED to Tone.GRAY
        now >= occ.endMillis() && !config.appointmentSpec.plan.trackAttendance -> EntryState.REST to Tone.GRAY
        now >= occ.endMillis() -> EntryState.AWAITING to Tone.ORANGE
        inProgress -> EntryState.PROGRESS to Tone.BLUE
        else -> {
            val plan = config.appointmentSpec.plan
            // SOON applies when the start is within the larger of a day and lead plus follow
            // minutes. Example: lead 60 and follow 30 fall under the 1440-minute floor, so a start
            // 20 hours away is SOON.
            if (occ.startMillis() - now <= maxOf(1440, plan.leadMinutes + plan.followMinutes) * 60000L) {
                EntryState.SOON to Tone.ORANGE
            } else {
                EntryState.UPCOMING to Tone.BLUE
            }
        }
    }
    return AppointmentItem(activity, occ, config, mark, inProgress, tint, status)
}

/**
 * Empty unless from is not after to and the activity is an appointment. Scheduled dates are
 * fetched with two days of margin each side and merged with every marked date, so a moved
 * occurrence appears on its new day; results are filtered by that day and sorted by start.
 */
fun occurrencesBetween(activity: Activity, from: LocalDate, to: LocalDate): List<ApptOcc> {
    if (from <= to && activity.type == ActivityType.APPOINTMENT) {
        val scheduled = scheduledDates(activity, from.minusDays(2L), to.plusDays(2L))
        // Mark keys are parsed as ISO dates, the same text form appointmentOccurrence uses to look
        // marks up.
        val marked = activity.marks.keys.map { LocalDate.parse(it) }
        return (scheduled + marked).distinct()
            .mapNotNull { activity.appointmentOccurrence(it) }
            .filter {
                val day = it.date
                day >= from && day <= to
            }
            .sortedBy { it.startMillis() }
    }
    return emptyList()
}

fun checkPermission(context: Context, permission: String?): Int {
    if (permission == null) {
        throw NullPointerException("permission must be non-null")
    }
    // Below API level 33, POST_NOTIFICATIONS is answered by whether notifications are enabled: 0
    // for granted and -1 for denied.
    if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
        return if (O0.j_2(context).areNotificationsEnabled()) 0 else -1
    }
    return context.checkPermission(permission, Process.myPid(), Process.myUid())
}

/**
 * Every edge counts as inside, so a point on the border is contained.
 */
fun containsInclusive(rect: V.d_2, x: Float, y: Float): Boolean =
    x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y

/**
 * Keeps items whose state is active; checklist items also need a recorded result and timed items a
 * settled outcome.
 */
fun countedItems(items: List<PlanItem>): ArrayList<PlanItem> =
    items.filterTo(ArrayList()) { item ->
        item.state().isActive() &&
            (item !is CheckItem || item.result != null) &&
            (item !is TimedItem || item.outcome() != null)
    }

fun toDayEntry(ctx: ActivityContext, date: LocalDate, row: DayRow): DayEntry {
    val item = row.item
    val result: RowStatus = if (row.kind == RowKind.EXCLUDED) {
        RowStatus.EXCLUDED
    } else if (item is AppointmentItem) {
        // Appointments map by status ordinal: 5 no-attend, 6 attended, 9 pending mark, 10 logged
        // plan, and any other ordinal partial.
        when (item.status.ordinal) {
            5 -> RowStatus.NO_ATTEND
            6 -> RowStatus.ATTENDED
            9 -> RowStatus.PENDING_MARK
            10 -> RowStatus.LOGGED_PLAN
            else -> RowStatus.PARTIAL
        }
    } else {
        val isCheck = item is CheckItem
        val recorded = row.recorded
        val due = row.due
        // Unrecorded due checks and unrecorded active timed items are UNRECORDED; items shown on a
        // day that is not their own (other-day checks, tasks only worked that day, goals and
        // measures not due, unsettled targets not due) are LOGGED_PLAN; after that the state
        // decides.
        if (isCheck && !recorded && due) {
            RowStatus.UNRECORDED
        } else if (item is TimedItem && !recorded && item.status.isActive()) {
            RowStatus.UNRECORDED
        } else if (item is CheckItem && (item.result == null || item.date != date)) {
            RowStatus.LOGGED_PLAN
        } else if (item is TaskItem && item.lastWorkedOn == date && item.startDate != date && item.dueDate != date) {
            RowStatus.LOGGED_PLAN
        } else if (item is GoalItem && item.config.dueDate != date) {
            RowStatus.LOGGED_PLAN
        } else if (item is MeasureItem && item.config.dueDate != date && !due) {
            RowStatus.LOGGED_PLAN
        } else if (item is TargetItem && item.dueDate != date && !due && item.outcome() == null) {
            RowStatus.LOGGED_PLAN
        } else if (item.state() == EntryState.DONE) {
            RowStatus.RECORDED
        } else if (item.state() == EntryState.REST) {
            RowStatus.REST
        } else if (item.state() != EntryState.EXCLUDED && item.state() != EntryState.CANCELLED) {
            // Open targets count as partial even with no progress; otherwise any progress makes a
            // row partial and none makes it missed.
            if (item is TargetItem && item.phase == Phase.OPEN) {
                RowStatus.PARTIAL
            } else if (item.progress() > 0.0) {
                RowStatus.PARTIAL
            } else {
                RowStatus.MISSED
            }
        } else {
            RowStatus.EXCLUDED
        }
    }
    var makeUp: MakeUp? = null
    // Missed or partial rows become MADE_UP when a complete make-up with a positive amount is
    // found for the target's start date, or for the row's date when the item is not a target.
    if (result == RowStatus.MISSED || result == RowStatus.PARTIAL) {
        val activityId = item.activity().id
        val target = item as? TargetItem
        val day = target?.from ?: date
        val found = findMakeUp(ctx, activityId, day)
        if (found != null && found.entry.amount > 0.0 && found.isComplete()) {
            makeUp = found
        }
    }
    return DayEntry(item, if (makeUp != null) RowStatus.MADE_UP else result, makeUp)
}

// The planner's functions under the names their Java callers use.

/** The occurrence of an appointment that falls on orig, or null when it has none there. */
fun createAppointmentOccurrence(activity: Activity, orig: LocalDate): ApptOcc? = activity.appointmentOccurrence(orig)

/** Whether an item counts as done (true), missed (false) or not yet settled (null). */
fun resolveCompletion(item: PlanItem): Boolean? = item.outcome()

/** The change record of an appointment's mark, as [changeRecord] writes it. */
fun buildAppointmentChange(occ: ApptOcc, mark: Mark, source: ChangeSource, timestamp: Long): AppointmentChange =
    changeRecord(occ, mark, source, timestamp)

/** The other appointments that overlap the occurrence ([overlappingAppointments]). */
fun conflictsFor(ctx: ActivityContext, activity: Activity, occ: ApptOcc): List<AppointmentItem> =
    overlappingAppointments(ctx, activity, occ)

/** The activity's next appointment item ([nextAppointment]). */
fun findAppointment(ctx: ActivityContext, activity: Activity): AppointmentItem? = nextAppointment(ctx, activity)

/** The activity's next appointment item, as the export looks its slot up ([nextAppointment]). */
fun findApptSlot(ctx: ActivityContext, activity: Activity): AppointmentItem? = nextAppointment(ctx, activity)

/** The appointment item of an occurrence ([appointmentItem]). */
fun buildItemStatus(ctx: ActivityContext, activity: Activity, occ: ApptOcc): AppointmentItem = appointmentItem(ctx, activity, occ)

/** The appointment length of a config in minutes ([durationMinutes]). */
fun getAppointmentDuration(config: Config): Int = config.durationMinutes()

/** The revisions after the config takes effect ([revisionsWith]). */
fun reviseHistory(activity: Activity, cfg: Config, today: LocalDate, date: LocalDate?): List<Revision> =
    revisionsWith(activity, cfg, today, date)

/** The totals of a report window's commitments ([scoreEntries]: complete or not, and the share done). */
@Suppress("UNCHECKED_CAST")
fun summarizeEntries(entries: List<*>): Score = scoreEntries(entries as Iterable<Commitment>, { it.complete }, { it.ratio })

/** Whether the attendance fits the occurrence as it stands now ([isAttendanceConsistent]). */
fun isAttendanceValid(activity: Activity, occ: ApptOcc, status: MarkStatus?, attendance: Attendance?, now: LocalDateTime, strict: Boolean): Boolean =
    isAttendanceConsistent(activity, occ, status, attendance, now, strict)

/** Whether the occurrence's reminder still applies: its attendance is consistent ([isAttendanceConsistent]). */
fun shouldShowReminder(activity: Activity, occ: ApptOcc, status: MarkStatus?, attendance: Attendance?, now: LocalDateTime, strict: Boolean): Boolean =
    isAttendanceConsistent(activity, occ, status, attendance, now, strict)

/**
 * The day's schedule as Java asks for it, with a default mask: bit 4 stands for a parameter before
 * the filter that this form does not take, and bit 8 leaves the filter out (all activities). The
 * summary passes its own filter with mask 4; the agenda passes none with mask 12.
 */
fun buildDaySchedule(ctx: ActivityContext, date: LocalDate, filter: Set<String>?, mask: Int): DayView =
    buildDaySchedule(ctx, date, if (mask and 8 != 0) null else filter)

/** The day's schedule under the name the day screens use ([buildDaySchedule]). */
fun buildDayView(ctx: ActivityContext, date: LocalDate, filter: Set<String>?, mask: Int): DayView =
    buildDaySchedule(ctx, date, filter, mask)

/** Font variation settings joined by ", " (the default when separator is null), each formatted by transform. */
fun joinSettings(list: List<*>, separator: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
    list.joinWithSeparator(separator ?: ", ", transform)

