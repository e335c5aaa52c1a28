/*
 * Decides whether a scheduled alarm should produce a notification, and builds its content: title,
 * time, days left, counts and measured amounts. buildAlarm checks the notification switches in the
 * settings and looks up the linked activity. It then branches on the alarm kind into status
 * builders for activities, goals, periods, monitors, projects, days and weeks. activeAlarm fills
 * in the fields shared by most activity alarms. Small helpers sit beside it: an unsigned
 * long-to-double conversion, a dp sum of dimension resources, a merged card line for
 * notifications, a suppressed-exception helper and a way to start a suspend lambda.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.MonitorMode
import app.rallevo.core.PeriodKind
import app.rallevo.core.ProjectState
import app.rallevo.core.Tone
import android.content.res.Resources
import app.rallevo.ui2.categories.findCategory
import app.rallevo.ui2.dates.daysBetween
import app.rallevo.ui2.dates.minutesToTime
import app.rallevo.ui2.dates.startOfWeek
import compat.SuppressedAdder
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import platform.SdkVersionHolder

/** Reads the long as unsigned: the upper bits scaled by 2048 plus the low 11 bits. */
fun unsignedToDouble(value: Long): Double =
    (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

/** Sums the given dimension resources, in dp. */
fun sumDimensionsDp(ids: List<Int>, resources: Resources): Float {
    // getDimension returns pixels, so dividing by the display density gives dp; for example, 32px
    // at density 2.0 adds 16dp. An empty list yields 0f.
    var total = 0f
    for (id in ids) {
        total += resources.getDimension(id) / resources.displayMetrics.density
    }
    return total
}

/**
 * Builds a notification body line from the card line and the first period's
 * line. A red or orange chip the card already has stays. Otherwise, when a
 * period is at risk, the chip becomes the days left in orange; a missed one
 * gets the red miss chip. Without either, the card chip stands.
 */
fun notificationLine(
    status: CardStatus,
    items: List<PeriodItem>,
    formatter: CardFormatter,
    context: DayContext,
): CardStatus {
    // With no period items there is nothing to append, so the card status is returned unchanged.
    if (items.isEmpty()) return status
    val labels = formatter.labels
    val first = items.first()
    // Only the first item supplies the period text, while urgency is judged across all items
    // below.
    val periodLine =
        "${labels.periodName(first.target.period)} ${formatter.formatAmount(first.unitSpec, first.logged, first.required)}"
    // Blank parts are dropped before joining, so a blank card line leaves just the period text,
    // with no leading separator.
    val line = listOf(status.line, periodLine)
        .filter { part -> !part.isBlank() }
        .joinToString(" \u00b7 ")
    // The most urgent item counts as risky only when its tone is red or orange; any other tone
    // leaves the card chip in place.
    val risky = mostUrgent(items)
        ?.takeIf { item -> item.tone == Tone.RED || item.tone == Tone.ORANGE }
    // A red or orange chip the card already has wins over any period risk; only the line text is
    // replaced.
    if (status.chip != null && (status.chipTone == Tone.RED || status.chipTone == Tone.ORANGE))
        return status.copy(name = line)
    if (risky != null && risky.tone == Tone.ORANGE) {
        // The count includes both today and the end day. An end two days away gives 2 + 1 = 3. An
        // end already passed gives a negative count, which is clamped to 0.
        val days = daysBetween(context.today, risky.effectiveEnd) + 1
        return CardStatus(line, labels.daysLeft(if (days < 0) 0 else days), Tone.ORANGE)
    }
    // Reaching here with a risky item means its tone is red, so the chip becomes the missed label.
    return if (risky != null) CardStatus(line, labels.missed(), Tone.RED)
    else status.copy(name = line)
}

/** Adds [exception] as suppressed; below SDK 19 through the reflected method. */
fun Throwable.addSuppressedCompat(exception: Throwable) {
    // Throwable.addSuppressed rejects the throwable itself with an IllegalArgumentException, so
    // self-suppression is skipped.
    if (this !== exception) {
        val sdkInt = SdkVersionHolder.sdkInt
        // An unknown SDK level (null) falls through to the direct addSuppressed call.
        if (sdkInt != null && sdkInt < 19) {
            // If the reflected method is null, nothing is recorded and no error is raised.
            SuppressedAdder.method?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

public fun <R, T> (suspend R.() -> T).runInContext(receiver: R, completion: Continuation<T>): Any? {
    // Runs the suspend lambda on the receiver without dispatcher interception. The result is
    // either the returned value or COROUTINE_SUSPENDED, in which case completion is resumed later.
    return startCoroutineUninterceptedOrReturn(receiver, completion)
}

/**
 * Returns null whenever the alarm should stay silent. The global and per-channel switches are
 * checked first, then the rules shared by the protection kinds, then the rules of each kind.
 */
public fun buildAlarm(context: DayContext, alarm: Alarm): AlarmContent? {
    val data = context.data

    val n = data.settings.notif
    // The master notification switch silences every alarm kind.
    if (!n.enabled) return null
    if (channelOf(alarm.kind) == ChannelType.REMINDERS &&
        !n.activityReminders
    ) return null
    // Each channel has its own switch, so a disabled channel silences only the alarms routed to
    // it.
    if (channelOf(alarm.kind) == ChannelType.SMART && !n.smart)
        return null

    val today = context.today
    // Archived or finished activities get no alarms.
    val activity =
        if (alarm.aid == null) null
        else context.getActivityById(alarm.aid)
            ?.takeIf { act ->
                act.archivedAt == null &&
                        !isFinishedBy(
                            act,
                            today,
                            Long.MAX_VALUE
                        )
            }

    // The alarm's own date, else today.
    val day = alarm.date ?: today
    // These kinds need smart alarms switched on and, except for a period
    // ending, the activity pending on that day.
    val protection = alarm.kind in listOf(
        AlarmKind.PERIOD_ENDING,
        AlarmKind.GOAL_DEADLINE,
        AlarmKind.PACE_BEHIND
    )
    // For the three protection kinds, a missing or filtered-out activity means no alarm. The smart
    // switch is checked here as well, whatever channel channelOf reports.
    val s = data.settings
    if (protection && (activity == null ||
                (alarm.kind != AlarmKind.PERIOD_ENDING &&
                        !isPendingOn(activity, day)) ||
                        !s.notif.smart))
        return null

    return when (alarm.kind) {
        AlarmKind.APPOINTMENT -> {
            activity ?: return null
            // The key needs at least three colon-separated parts, and the third must parse as an
            // ISO local date. Otherwise split or LocalDate.parse throws.
            val dateKey = alarm.key.split(":")[2]
            if (activity.marks[dateKey]?.value != null)
                return null // already marked for that date
            // The period at that date must end on the alarm's day and have no skip at its start.
            val period = periodAt(activity, LocalDate.parse(dateKey))
                ?.takeIf { p -> p.periodEnd == day && findSkipOn(activity, p.start) == null }
                ?: return null
            // A past occurrence that has already ended is not reminded of
            // by an alarm set before its end.
            if (day < today &&
                period.endMillis <= context.now.toEpochMillis() &&
                alarm.at.toEpochMillis() < period.endMillis
            ) return null
            // For a past day, daysLeft comes out negative.
            AlarmContent(
                alarm,
                activity.title,
                time = period.time,
                daysLeft = daysBetween(today, day)
            )
        }

        AlarmKind.TASK_DUE -> {
            activity ?: return null
            // Any logged entry at all, not only one for this day, suppresses the due reminder.
            if (activity.task.isCancelled() ||
                !isPendingOn(activity, day) ||
                context.getLog(activity.id).entries.isNotEmpty()
            ) return null
            // On the task deadline day, taskTime is used unless extra is "deadline". Every other
            // day, and a "deadline" alarm, uses the general time.
            val time =
                if (day == activity.config.taskDeadline
                    && alarm.extra != "deadline"
                ) activity.config.taskTime
                else activity.config.time
            AlarmContent(
                alarm,
                activity.title,
                time = time,
                daysLeft = daysBetween(today, day)
            )
        }

        AlarmKind.ACTIVITY_TIME -> {
            activity ?: return null
            if (!isPendingOn(activity, day)) return null
            // Fixed and timed activities must also count on that day; the other types only need to
            // be pending.
            if (activity.type in listOf(
                    ActivityType.FIXED,
                    ActivityType.TIMED
                ) && !isCountedOn(activity, day)
            )
                return null
            when (activity.type) {
                ActivityType.FLEXIBLE -> {
                    val st = buildDayStatus(context, activity, day)
                    // Done, excluded and rest days get no reminder.
                    if (st.state in listOf(
                            ItemState.DONE,
                            ItemState.EXCLUDED,
                            ItemState.REST
                        )
                    ) return null
                    val cfg = st.config
                    // With no required rate, 0.0 is passed on as the metric and to unitsNeeded.
                    val need = requiredRate(activity, cfg) ?: 0.0
                    // The first open period with something left sets the remainder. If none
                    // qualifies, the alarm is still built, with no period, a remainder of 0.0 and
                    // 0 units.
                    val period = listTargetStatuses(context, activity, day)
                        .firstOrNull { p -> p.phase == PhaseKind.OPEN && p.progress.remainingAfter(p.priority) > 0.0 }
                    activeAlarm(alarm, st).copy(
                        time = cfg.time,
                        period = period?.target?.period,
                        remainder = period?.let { p -> p.progress.remainingAfter(p.priority) } ?: 0.0,
                        units = period?.let { p -> unitsNeeded(p.progress.remainingAfter(p.priority), need) } ?: 0,
                        metric = need
                    )
                }

                ActivityType.FIXED -> {
                    // The current period item is tried before the target statuses, so it wins when
                    // both qualify. With no open, actionable period left, there is no alarm.
                    val period = (listOf(currentPeriodItem(context, activity, day)) +
                            listTargetStatuses(context, activity, day))
                        .firstOrNull { p ->
                            p.phase == PhaseKind.OPEN &&
                                    p.progress.remainingAfter(p.priority) > 0.0 &&
                                    isActionable(p.state)
                        }
                        ?: return null
                    val rate = requiredRate(activity, configOn(activity, day))
                    // When the day's logged amount already covers the required rate, the alarm is
                    // dropped unless the period is spare.
                    if (rate != null &&
                        isCovered(rate, context.loggedAmount(activity, configOn(activity, day), day, day)) &&
                        !period.spare
                    ) return null
                    activeAlarm(alarm, period, daysLeft = period.daysLeft)
                }

                ActivityType.GOAL -> {
                    val goal = buildGoalSummary(context, activity)
                    // Ended goals are reminded only when remindEnded is set.
                    if (goal.progress.remainingAfter(goal.priority) <= 0.0 ||
                        (goal.phase == PhaseKind.ENDED && !s.remindEnded)
                    ) return null
                    activeAlarm(alarm, goal)
                }

                ActivityType.TIMED -> {
                    val timed = buildTimedStatus(context, activity, day)
                    // A timed status with a date, an absence or an exclusion gets no alarm.
                    // Otherwise the time shown is the log's start minutes as a clock time.
                    if (timed.date != null || timed.absent ||
                        timed.state == ItemState.EXCLUDED
                    ) return null
                    val hhmm = minutesToTime(
                        timed.log.startMinutes
                    )
                    AlarmContent(alarm, activity.title, time = hhmm)
                }

                ActivityType.MAKEUP -> {
                    val t = buildSummary(context, activity, false)
                    if (t.progress.remainingAfter(t.priority) <= 0.0 ||
                        t.state == ItemState.UPCOMING
                    ) return null
                    // A makeup summary with work left can still have a non-positive amount. That
                    // case is silenced, and a positive amount becomes the measured amount.
                    if (t.amount() <= 0.0) return null
                    activeAlarm(
                        alarm,
                        t,
                        t.amount()
                    )
                }

                ActivityType.MONITOR -> {
                    // Since && binds tighter than ||, the alarm is dropped when a due-only monitor
                    // is not due, or when any reading exists for that day.
                    if (configOn(activity, day).monitor.dueOnly && !isDueOn(activity, day) ||
                        readingsBetween(
                            context, activity, configOn(activity, day),
                            day, day
                        ).isNotEmpty()
                    ) null
                    else AlarmContent(alarm, activity.title)
                }

                else -> null
            }
        }

        AlarmKind.PERIOD_ENDING -> {
            activity ?: return null
            // extra selects which period the alarm refers to; if no item is found, there is no
            // alarm.
            val item = periodItemFor(context, activity, alarm.extra, day) ?: return null
            if (item.state in listOf(ItemState.DONE, ItemState.EXCLUDED) ||
                item.phase == PhaseKind.FUTURE
            ) return null
            // Ended periods still alarm but are flagged overdue; future ones and those done or
            // excluded do not.
            activeAlarm(alarm, item, daysLeft = item.daysLeft, period = item.target.period)
                .copy(overdue = item.phase == PhaseKind.ENDED)
        }

        AlarmKind.GOAL_DEADLINE -> {
            activity ?: return null
            // Makeup activities use their own deadline and alert switch. They alarm only up to and
            // including the deadline day, while work remains.
            if (activity.type == ActivityType.MAKEUP) {
                val t = buildSummary(context, activity, false)
                val cfg = t.config
                val limit = cfg.deadline ?: return null
                return if (cfg.makeupSpec.alerts.deadline &&
                    !(t.progress.remainingAfter(t.priority) <= 0.0) &&
                    today <= limit
                ) activeAlarm(
                    alarm,
                    t,
                    daysLeft = buildTargetProgressDays(context, activity, today, limit)
                )
                else null
            }
            val goal = buildGoalSummary(context, activity)
            val spec = goal.config.goalSpec
            if (!spec.plan.deadlineAlerts) return null

            // A non-empty extra is read as a milestone id, and an unknown id silences the alarm.
            if (alarm.extra.isNotEmpty()) {
                val milestone = spec.plan.milestones
                    .firstOrNull { m -> m.id == alarm.extra }
                    ?: return null
                val remaining = milestone.threshold.remainingAfter(goal.current)
                val due = milestone.due
                // A milestone alarms only while short of its threshold and up to its due day; a
                // milestone without a due day never alarms.
                if (remaining <= 0.0 || due == null || today > due) return null
                return activeAlarm(
                    alarm,
                    goal,
                    remaining,
                    buildTargetProgressDays(context, activity, today, due)
                ).copy(title = "${activity.title} \u00b7 ${milestone.title}")
            }
            if (goal.progress.remainingAfter(goal.priority) <= 0.0 || goal.phase != PhaseKind.OPEN)
                return null
            // Without a projection, daysLeft is 0.
            activeAlarm(alarm, goal, daysLeft = goal.projected ?: 0)
        }

        AlarmKind.PACE_BEHIND -> {
            activity ?: return null
            when (activity.type) {
                ActivityType.GOAL -> {
                    val goal = buildGoalSummary(context, activity)
                    val gap = goal.expected?.let { expected -> goal.current - expected }
                    // Behind by more than a tenth of the target.
                    val behind = (gap ?: 0.0) < -goal.targetAmount * 0.1
                    if (goal.config.goalSpec.plan.paceAlerts &&
                        !(goal.progress.remainingAfter(goal.priority) <= 0.0) &&
                        goal.phase == PhaseKind.OPEN && behind
                    ) activeAlarm(alarm, goal, daysLeft = goal.projected ?: 0)
                    else return null
                }

                ActivityType.MAKEUP -> {
                    val t = buildSummary(context, activity, false)
                    if (t.config.makeupSpec.alerts.behind && t.behind) activeAlarm(alarm, t)
                    else return null
                }

                else -> null
            }
        }

        AlarmKind.MONITOR_NEAR, AlarmKind.MONITOR_BREACH -> {
            if (activity == null || !isPendingOn(activity, day) || !s.notif.smart ||
                activity.type != ActivityType.MONITOR
            )
                return null
            val status = evaluateMonitor(context, activity, day)
            val cfg = status.config
            // A near alarm reports the near value, a breach alarm the status amount; if the chosen
            // value is null, there is no alarm.
            val amount =
                (if (alarm.kind == AlarmKind.MONITOR_NEAR) nearValue(status, context.scale)
                else status.amount)
                    ?: return null
            val rule = cfg.monitor
            // A breach alarm needs a breach; a near alarm needs a near value and no breach.
            val active =
                if (alarm.kind == AlarmKind.MONITOR_BREACH) rule.breachAlert && status.breach
                else rule.nearAlert && !status.breach && nearValue(status, context.scale) != null
            // Monitors in record mode never alarm, whatever their alert switches.
            if (!active || rule.mode == MonitorMode.RECORD)
                return null
            val spec = cfg.measurement
            AlarmContent(
                alarm,
                activity.title,
                measuredAmount = amount,
                measure = spec.measure,
                unit = spec.unit
            )
        }

        AlarmKind.PROJECT_DEADLINE -> {
            // Project alarms ignore the activity lookup and only need an active project category
            // with a deadline.
            val project = findCategory(alarm.categoryId, data.categories)
                ?.takeIf { c -> c.project && c.projectState == ProjectState.ACTIVE }
                ?: return null
            val deadline = project.deadline ?: return null
            // The deadline day itself still alarms, with 0 days left.
            if (today > deadline) return null
            AlarmContent(
                alarm, project.name,
                daysLeft = daysBetween(today, deadline)
            )
        }

        // For a past day, what was left of it; else what is still to do today.
        AlarmKind.DAILY_SUMMARY -> {
            if (!n.morningAgenda) null
            else {
                val schedule = buildDaySchedule(context, day)
                val f = day < today
                // For a past day, the count is total minus done; for example, 8 and 5 give 3, with
                // overdue set. Today or a later day uses the schedule's remaining progress. A
                // non-positive count means no alarm.
                val remaining = if (f) schedule.dayScore.summary.total -
                        schedule.dayScore.summary.done else schedule.dayProgress.remaining()
                if (remaining <= 0) null
                else AlarmContent(
                    alarm, count = remaining,
                    done = schedule.dayScore.summary.done, overdue = f
                )
            }
        }

        AlarmKind.WEEKLY_SUMMARY -> {
            if (!n.weekReview) null
            else {
                // The week starts on the weekday chosen in the settings and runs up to the alarm's
                // day.
                val weekStart =
                    day.startOfWeek(s.weekStart)
                val week = buildWeekSuccess(context, weekStart, day, null)
                // The alarm's count field gets the completed units and its done field the required
                // units.
                if (week.progress.requiredUnits == 0)
                    null // there is nothing to summarize
                else AlarmContent(
                    alarm,
                    count = week.progress.completedUnits,
                    done = week.progress.requiredUnits
                )
            }
        }
    }
}

/**
 * Fills the fields most activity alarms share: the title from the item's activity, plus its
 * measure and unit. Unless given, the measured amount is the item's value, daysLeft is 0 and the
 * period is null.
 */
fun activeAlarm(
    alarm: Alarm,
    item: TrackedItem,
    measuredAmount: Double = item.value,
    daysLeft: Int = 0,
    period: PeriodKind? = null,
): AlarmContent = AlarmContent(
    alarm,
    item.activity.title,
    daysLeft = daysLeft,
    measuredAmount = measuredAmount,
    measure = item.measure,
    unit = item.unit,
    period = period,
)
