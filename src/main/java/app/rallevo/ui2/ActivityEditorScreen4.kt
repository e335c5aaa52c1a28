/*
 * Builds the list of alarms due within a time window from the app's notification settings, its
 * activities and its project deadlines. It scans a date range wider than the window, by a margin
 * derived from the longest reminder lead time. For each activity it creates reminder candidates by
 * activity kind and, when alerts are on, candidates for monitor periods, target periods and goal
 * or make-up deadlines. It then adds project deadline and daily or weekly summary candidates,
 * passing each to addInWindow with the window bounds. The collected list is adjusted for snooze
 * and quiet hours, filtered against fired entries and the deferred channel set, sorted by time and
 * de-duplicated.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ProjectState
import app.rallevo.core.ActivityType
import app.rallevo.core.MonitorMode
import app.rallevo.core.AppData
import app.rallevo.ui2.dates.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.ceil
import app.rallevo.ui2.reminders.*
import app.rallevo.ui2.reminders.DayMinutes as TimeSlot


    // ── Reminders ────────────────────────────────────────────────────────────────────

    /** Every reminder and notification that should fire in [winFrom, winTo]. */
    fun collectReminders(
        data: AppData, ctx: ActivityContext, winFrom: LocalDateTime, winTo: LocalDateTime,
        defer: Set<String>,
    ): List<Alarm> {
        // Settings, the fired-alarm map and the snooze state used in the final pipeline all come
        // from the context's data.
        val appData = ctx.data
        val ns = appData.settings.notifications
        // Stays empty when notifications are disabled, so the function then returns an empty list.
        var items: List<Alarm> = emptyList()
        if (ns.enabled) {
            val out = ArrayList<Alarm>()

            // The longest lead time (in minutes) of any revision widens the scanned days around the window.
            val maxLead = ctx.activities().flatMap { it.revisions }.maxOfOrNull { revision ->
                val rule = revision.config
                // Appointment lead and travel minutes add up to the reminder's distance before the
                // start, so they count toward the largest lead.
                val plan = rule.plan.appointment
                Math.max(
                    reminderOffsets(rule.reminder).maxOrNull() ?: 0,
                    Math.max(rule.reminder.afterMinutes ?: 0, plan.leadMinutes + plan.travelMinutes),
                )
            }
            // The margin is whole days of the largest lead plus three spare days; a largest lead
            // of 2000 minutes gives 2000 / 1440 = 1, so the margin is 4 days.
            val margin = (maxLead ?: 0).toLong() / 1440 + 3
            // Occurrences are generated over this widened range; the window bounds go to
            // addInWindow with each candidate.
            val ltb = winFrom.toLocalDate().minusDays(margin)
            val ltf = winTo.toLocalDate().plusDays(margin)

            for (task in ctx.activities()) {
                val today = ctx.today
                // The task branch reads the configuration as of today, while the other branches
                // read it per scanned day.
                val base_rule = ActivityRules.configOn(task, today)
                val rem = base_rule.reminder
                val defaultTime = ns.defaultTime
                val activityEnd = task.endDate
                val activityStart = task.startDate
                val tid = task.id
                val type = task.type

                if (ns.activityReminders) {
                    // Branches on the ordinal of the activity type; the comments and the type
                    // checks inside each branch show which kinds share a branch.
                    when (type.ordinal) {
                        // Tasks: a reminder on the start day and, when it differs, one for the deadline.
                        0 -> {
                            // Task reminders are built only while the task is not done and has no
                            // history entries.
                            if (rem.enabled && !task.status.isDone() && ctx.history(tid).entries.isEmpty()) {
                                val startDate = base_rule.startDate
                                val dueDate = base_rule.dueDate
                                // distinct() leaves a single anchor when the start and due dates
                                // are the same; the second time of that day is then handled
                                // separately below.
                                for (anchor in listOfNotNull(startDate, dueDate).distinct()) {
                                    if (ActivityRules.isScheduledOn(task, anchor)) {
                                        val is_anchor = anchor == startDate
                                        val startTime = base_rule.startTime
                                        val dueTime = base_rule.dueTime
                                        // The start anchor is capped by the start time and the due
                                        // anchor by the due time.
                                        val active_cap = if (is_anchor) startTime else dueTime
                                        val kicks = anchor.atTime(rem.time ?: active_cap ?: defaultTime)
                                            .minusMinutes(rem.offsetMinutes.toLong())
                                        // A reminder that would fire after the anchor's own time
                                        // is dropped; with no cap time it is always kept.
                                        if (active_cap == null || kicks <= anchor.atTime(active_cap)) {
                                            addInWindow(
                                                winFrom, winTo, out,
                                                TimedValue("task:$tid:$anchor", kicks, ItemType.TASK_DUE, task.id, anchor),
                                            )
                                        }
                                        // Both times fall on one day. Example: start 09:00, due
                                        // 17:00, offset 30 and no fixed reminder time give 08:30
                                        // from above and 16:30 here.
                                        if (startDate == dueDate && startTime != dueTime) {
                                            val deadlineAt = anchor.atTime(rem.time ?: dueTime ?: defaultTime)
                                                .minusMinutes(rem.offsetMinutes.toLong())
                                            // The deadline reminder is added when it differs from
                                            // the first time, or when the first one was dropped
                                            // for firing after its cap, and it must not be later
                                            // than the due time.
                                            if ((deadlineAt != kicks
                                                    || active_cap != null && kicks > anchor.atTime(active_cap))
                                                && (dueTime == null || deadlineAt <= anchor.atTime(dueTime))) {
                                                addInWindow(
                                                    winFrom, winTo, out,
                                                    TimedValue(
                                                        "task:$tid:$anchor:deadline", deadlineAt, ItemType.TASK_DUE,
                                                        task.id, anchor, "deadline",
                                                    ),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Appointments: one reminder per distinct offset around the appointment's start.
                        1 -> {
                            // Occurrences are listed by their possibly moved date, while the
                            // configuration and the marks are looked up by the original date.
                            for (occurrence in Appointments.occurrencesBetween(task, ltb, ltf)) {
                                val rule = ActivityRules.configOn(task, occurrence.originalDate)
                                val occurrenceReminder = rule.reminder
                                if (occurrenceReminder.enabled && ActivityRules.exceptionOn(task, occurrence.date) == null) {
                                    val originalDate = occurrence.originalDate
                                    val mark = task.marks[originalDate.toString()]
                                    // Any status recorded on the original date suppresses every
                                    // reminder for that occurrence.
                                    if (mark?.status != null) continue
                                    // All-day occurrences have no start time, so the reminder
                                    // time, or the default time, on the occurrence date serves as
                                    // the start.
                                    val startMillis = if (occurrence.isAllDay()) {
                                        Appointments.toEpochMillis(
                                            occurrence.date.atTime(occurrenceReminder.time ?: defaultTime)
                                        )
                                    } else {
                                        occurrence.startMillis()
                                    }
                                    val plan = rule.plan.appointment
                                    val lead = plan.leadMinutes + plan.travelMinutes
                                    val afterMinutes = occurrenceReminder.afterMinutes
                                    // Offsets are in minutes relative to the start: reminder
                                    // offsets become negative, the lead is negative and
                                    // afterMinutes is positive. The 0 entry is added when atStart
                                    // is set, or when there is no lead, no offset and no
                                    // afterMinutes. Example: offset 15, lead 10 and atStart false
                                    // give [-15, -10].
                                    val offsets = (reminderOffsets(occurrenceReminder).map { -it } + listOfNotNull(
                                        if (lead > 0) -lead else null,
                                        if (!occurrenceReminder.atStart && (lead != 0
                                                || reminderOffsets(occurrenceReminder).isNotEmpty()
                                                || afterMinutes != null)) null else 0,
                                        afterMinutes,
                                    )).distinct().sorted()
                                    // The first offset's entry has no suffix and later ones get
                                    // ":1", ":2" and so on, so each time gets its own string.
                                    offsets.forEachIndexed { index, offset ->
                                        val fireAt = LocalDateTime.ofInstant(
                                            Instant.ofEpochMilli(offset * 60000L + startMillis), ZoneId.systemDefault()
                                        )
                                        // Index 0 is the earliest time, because the offsets are
                                        // sorted.
                                        val suffix = if (index == 0) "" else ":$index"
                                        addInWindow(
                                            winFrom, winTo, out,
                                            TimedValue(
                                                "appt:$tid:$originalDate:${occurrence.date}$suffix", fireAt,
                                                ItemType.APPOINTMENT, task.id, occurrence.date,
                                            ),
                                        )
                                    }
                                }
                            }
                        }

                        2, 5 -> {
                            for (day in ActivityRules.datesBetween(task, ltb, ltf)) {
                                if (ActivityRules.exceptionOn(task, day) == null) {
                                    val rule = ActivityRules.configOn(task, day)
                                    val dayReminder = rule.reminder
                                    if (dayReminder.enabled) {
                                        if (type == ActivityType.TIMED) {
                                            // The day's time slot supplies the start minute and an
                                            // optional end minute; afterMinutes counts from the
                                            // end, or from the start when there is no end.
                                            val f = ActivityViews.timeSlotOn(task, day)
                                            val start = f.startMinute
                                            val startAt = TimeSlot.at(start, day)
                                            val fixedAt = dayReminder.time?.let { day.atTime(it) }
                                            val afterMinutes = dayReminder.afterMinutes
                                            // The start-time reminder is used when atStart is set,
                                            // or as the fallback when no fixed time, offset or
                                            // afterMinutes is configured; extra times do not
                                            // affect this choice.
                                            val atStart = if (!dayReminder.atStart && (dayReminder.time != null
                                                    || reminderOffsets(dayReminder).isNotEmpty()
                                                    || afterMinutes != null)) null else startAt
                                            val afterEnd = afterMinutes?.let {
                                                TimeSlot.at(f.endMinute ?: start, day).plusMinutes(it.toLong())
                                            }
                                            // Fixed, start, after-end, offset and extra times are
                                            // merged, de-duplicated and sorted, so the suffixes
                                            // below follow time order.
                                            val times = (listOfNotNull(fixedAt, atStart, afterEnd)
                                                + reminderOffsets(dayReminder).map { startAt.minusMinutes(it.toLong()) }
                                                + dayReminder.extraTimes.map { day.atTime(it) })
                                                .distinct().sorted()
                                            // Each time of the day gets its own string: the first
                                            // without a suffix and the later ones with ":index".
                                            times.forEachIndexed { index, fireAt ->
                                                val suffix = if (index == 0) "" else ":$index"
                                                addInWindow(
                                                    winFrom, winTo, out,
                                                    TimedValue("act:$tid:$day$suffix", fireAt, ItemType.ACTIVITY_TIME, task.id, day),
                                                )
                                            }
                                        } else {
                                            // For untimed days the firing time comes from the
                                            // fixed time, then the due time minus the offset, then
                                            // the default time.
                                            val fireAt = dayReminder.time?.let { day.atTime(it) }
                                                ?: rule.dueTime?.let {
                                                    day.atTime(it).minusMinutes(dayReminder.offsetMinutes.toLong())
                                                }
                                                ?: day.atTime(defaultTime)
                                            addDayReminders(winFrom, winTo, out, task, day, fireAt, dayReminder.extraTimes)
                                        }
                                    }
                                }
                            }
                        }

                        // The continue below leaves the whole loop body for this activity, so a
                        // finished goal or make-up also skips the alert section further down.
                        3, 4, 6, 7 -> {
                            // Nothing left to do for this goal or make-up: no reminders and no alerts.
                            if (type == ActivityType.GOAL
                                && ItemBuilder.remaining(ItemBuilder.goalProgress(ctx, task)) <= 0.0
                                || type == ActivityType.MAKEUP
                                && ItemBuilder.remaining(ActivityRules.makeupProgress(ctx, task, false)) <= 0.0) {
                                continue
                            }
                            // The scan starts at the later of the range start and the activity
                            // start, and the break below stops it after the activity's end date.
                            for (day in DateUtils.dateRange(laterOf(ltb, activityStart), ltf)) {
                                if (activityEnd != null && day > activityEnd) break
                                val rule = ActivityRules.configOn(task, day)
                                val dayReminder = rule.reminder
                                // Make-ups, and monitors set to remind only when open, are skipped
                                // on days that are not open. Every kind is skipped when its
                                // reminder is disabled or the day is not scheduled.
                                if ((type == ActivityType.MONITOR && rule.monitor.remindOnlyWhenOpen || type == ActivityType.MAKEUP)
                                    && !ActivityRules.isOpenOn(task, day)
                                    || !dayReminder.enabled || !ActivityRules.isScheduledOn(task, day)) {
                                    continue
                                }
                                if (type == ActivityType.GOAL) {
                                    if (!ActivityRules.isOpenOn(task, day)) continue
                                    // Goals additionally need an open day that does not count as
                                    // done.
                                    if (ItemBuilder.isDoneOn(task, day, Long.MAX_VALUE)) continue
                                }
                                val fireAt = day.atTime(dayReminder.time ?: defaultTime)
                                addDayReminders(winFrom, winTo, out, task, day, fireAt, dayReminder.extraTimes)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // Alerts are built independently of activity reminders and use the app's notice
                // time.
                if (ns.alerts) {
                    val near = appData.settings.noticeTime

                    // Monitor: near-end evaluation + breach reminders.
                    if (type == ActivityType.MONITOR) {
                        for (day in DateUtils.dateRange(laterOf(ltb, activityStart), ltf)) {
                            if (ActivityRules.isScheduledOn(task, day)) {
                                val monitorRule = ActivityRules.configOn(task, day).monitor
                                // Monitors in RECORD mode get no near or breach alerts.
                                if (monitorRule.mode != MonitorMode.RECORD) {
                                    if (monitorRule.nearReminder) {
                                        addInWindow(
                                            winFrom, winTo, out,
                                            TimedValue("monitor-near:$tid:$day", day.atTime(near), ItemType.MONITOR_NEAR, task.id, day),
                                        )
                                    }
                                    if (monitorRule.breachReminder) {
                                        // The breach string is keyed by the period start, so every
                                        // day of one period builds the same string.
                                        val period = MonitorEvaluator.periodStatus(ctx, task, day).period
                                        val bid = "monitor-breach:$tid:${period.start}"
                                        // Already breached the day before: that day's reminder covers it.
                                        val breachedBefore = day > period.start && MonitorEvaluator.dayStatus(
                                            ctx.atDate(day.minusDays(1)), task, day.minusDays(1)
                                        ).breached
                                        // Today and future days are queued in advance, while past
                                        // days are queued only if that day is actually breached.
                                        if (!breachedBefore
                                            && (day >= today || MonitorEvaluator.dayStatus(ctx.atDate(day), task, day).breached)) {
                                            addInWindow(
                                                winFrom, winTo, out,
                                                TimedValue(bid, day.atTime(near), ItemType.MONITOR_BREACH, task.id, day),
                                            )
                                        }
                                        // For MINIMUM, RANGE and TARGET modes the period's last
                                        // day also schedules a breach check at the default time on
                                        // the next morning, under the same string.
                                        if (!breachedBefore
                                            && listOf(MonitorMode.MINIMUM, MonitorMode.RANGE, MonitorMode.TARGET).contains(monitorRule.mode)
                                            && period.end == day) {
                                            addInWindow(
                                                winFrom, winTo, out,
                                                TimedValue(bid, day.plusDays(1).atTime(defaultTime), ItemType.MONITOR_BREACH, task.id, day),
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Flexible and fixed: the period's last scheduled day, plus a warning a while before its end.
                    if (type == ActivityType.FLEXIBLE || type == ActivityType.FIXED) {
                        // Caches the last scheduled day per (period start, clipped end) pair, so
                        // the backward search runs once per period and target rather than once per
                        // day.
                        val lastDays = LinkedHashMap<Pair<LocalDate, LocalDate>, LocalDate?>()
                        for (day in DateUtils.dateRange(laterOf(ltb, activityStart), ltf)) {
                            if (activityEnd != null && day > activityEnd) break
                            if (ActivityRules.isScheduledOn(task, day)) {
                                for (tg in ActivityRules.configOn(task, day).targetPlan.targets) {
                                    // Targets without a period on this day are skipped.
                                    val period = ActivityRules.periodFor(ctx, tg, day, task) ?: continue
                                    // The period end is clipped to the activity end when the
                                    // activity ends earlier.
                                    val periodEnd = earlierOf(period.end, activityEnd ?: period.end)
                                    val periodStart = period.start
                                    val lastDay = lastDays.getOrPut(Pair(periodStart, periodEnd)) {
                                        // Walks backward from the clipped end to the period start
                                        // and takes the first scheduled day, or null when none is
                                        // scheduled.
                                        generateSequence(periodEnd) { it.minusDays(1) }
                                            .takeWhile { it >= period.start }
                                            .firstOrNull { ActivityRules.isScheduledOn(task, it) }
                                    }
                                    if (lastDay == day) {
                                        addInWindow(
                                            winFrom, winTo, out,
                                            TimedValue(
                                                "end:$tid:${tg.id}:$periodStart", day.atTime(near), ItemType.PERIOD_ENDING,
                                                task.id, periodEnd, tg.id,
                                            ),
                                        )
                                    }
                                    // The warning falls about a fifth of the period before its
                                    // end, clamped to 1..14 days. Example: with daysBetween at 29,
                                    // ceil(30 * 0.2) = 6, so warnDay is 5 days before the end. A
                                    // length of 1 gives warnDay = periodEnd, which the next check
                                    // rejects.
                                    val warnDay = periodEnd.minusDays(
                                        ceil((DateUtils.daysBetween(periodStart, periodEnd) + 1) * 0.2).toInt().coerceIn(1, 14) - 1L
                                    )
                                    if (day == warnDay && warnDay != periodEnd && warnDay >= periodStart) {
                                        addInWindow(
                                            winFrom, winTo, out,
                                            TimedValue(
                                                "warn:$tid:${tg.id}:$periodStart", day.atTime(near), ItemType.PERIOD_ENDING,
                                                task.id, day, tg.id,
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Goals and make-ups: deadline and milestone reminders, plus the weekly pace check.
                    if (listOf(ActivityType.GOAL, ActivityType.MAKEUP).contains(type)) {
                        for (day in DateUtils.dateRange(laterOf(ltb, activityStart), ltf)) {
                            // Deadline and pace alerts are built only on scheduled days that do
                            // not count as done.
                            if (ActivityRules.isScheduledOn(task, day) && !ItemBuilder.isDoneOn(task, day, Long.MAX_VALUE)) {
                                val rule = ActivityRules.configOn(task, day)
                                val isGoal = type == ActivityType.GOAL
                                if (if (isGoal) rule.goal().deadlineReminders else rule.makeup().deadlineReminders) {
                                    val deadline = rule.deadline()
                                    // The main deadline has an empty label, which gives it no
                                    // suffix in its string below.
                                    val deadlines = listOfNotNull(deadline?.let { "" to it })
                                    val milestones = if (isGoal) {
                                        // Only goals have milestones, and milestones without a
                                        // date are ignored.
                                        rule.goal().milestones.mapNotNull { milestone -> milestone.date?.let { milestone.name to it } }
                                    } else {
                                        emptyList()
                                    }
                                    for ((label, date) in deadlines + milestones) {
                                        // Each deadline or milestone fires on its own date and
                                        // again three days before it.
                                        if (day == date || day == date.minusDays(3)) {
                                            val kind = if (isGoal) "goal" else "makeup"
                                            val suffix = if (label.isEmpty()) "" else ":$label"
                                            addInWindow(
                                                winFrom, winTo, out,
                                                TimedValue(
                                                    "$kind:${task.key()}:$day$suffix", day.atTime(near), ItemType.GOAL_DEADLINE,
                                                    task.key(), day, label,
                                                ),
                                            )
                                        }
                                    }
                                }
                                // The pace check needs a deadline or a target, and it runs only on
                                // the configured weekly summary day.
                                if (day.dayOfWeek == ns.weeklySummaryDay && (if (isGoal) {
                                        rule.goal().paceReminders && (rule.deadline() != null || rule.goalTarget() != null)
                                    } else {
                                        rule.makeup().paceReminders && (rule.makeupTarget != null || rule.deadline() != null)
                                    })) {
                                    // Set one minute after the weekly summary time, so it sorts
                                    // after a weekly summary on the same day.
                                    addInWindow(
                                        winFrom, winTo, out,
                                        TimedValue(
                                            "pace:${task.key()}:$day", day.atTime(ns.weeklySummaryTime).plusMinutes(1),
                                            ItemType.PACE_BEHIND, task.key(), day,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Project deadlines: three days before and on the day itself.
            if (ns.alerts) {
                // Only active categories with remindDeadline set are considered; categories
                // without a deadline are skipped below.
                val projects = ctx.snapshot().categories().filter { it.remindDeadline && it.status == ProjectState.ACTIVE }
                for (category in projects) {
                    val deadline = category.deadline ?: continue
                    // The string includes both the deadline and the day, so the two alerts for one
                    // deadline stay distinct.
                    for (day in listOf(deadline.minusDays(3), deadline)) {
                        // This alert fires at the snapshot preferences' notice time, not the
                        // settings value used for activity alerts.
                        addInWindow(
                            winFrom, winTo, out,
                            TimedValue(
                                "project:${category.id}:$deadline:$day",
                                day.atTime(ctx.snapshot().preferences().noticeTime),
                                ItemType.PROJECT_DEADLINE, date = day, projectId = category.id,
                            ),
                        )
                    }
                }
            }

            // One daily and one weekly summary per day of the scanned range.
            for (day in DateUtils.dateRange(ltb, ltf)) {
                // A daily summary is queued for every day of the widened range; only those the
                // window accepts are kept.
                if (ns.dailySummary) {
                    addInWindow(
                        winFrom, winTo, out,
                        TimedValue("daily:$day", day.atTime(ns.dailySummaryTime), ItemType.DAILY_SUMMARY, null, day),
                    )
                }
                // The weekly summary needs both the weekly switch and the configured weekday.
                if (ns.weeklySummary && day.dayOfWeek == ns.weeklySummaryDay) {
                    addInWindow(
                        winFrom, winTo, out,
                        TimedValue("weekly:$day", day.atTime(ns.weeklySummaryTime), ItemType.WEEKLY_SUMMARY, null, day),
                    )
                }
            }
            items = out
        }

        // Each alarm is first adjusted by afterSnooze and then by afterQuietHours, and the sort
        // uses the adjusted time. Alarms whose key is already in the fired map, or whose channel
        // is not in defer, are dropped. Sorting before distinctBy keeps the earliest alarm for
        // each repeated id.
        return items.asSequence()
            .map { it.afterSnooze(appData).afterQuietHours(ns) }
            .filter { !appData.fired.containsKey(it.key) && (defer as Set<Any?>).contains(channelOf(it.kind)) }
            .sortedBy { it.time }
            .distinctBy { it.id }
            .toList()
    }
