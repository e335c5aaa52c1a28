package app.rallevo.ui2.reminders

import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.AppointmentPlan
import app.rallevo.core.AppointmentSpec
import app.rallevo.core.Category
import app.rallevo.core.Config
import app.rallevo.core.GoalMilestone
import app.rallevo.core.GoalPlan
import app.rallevo.core.MakeupPlan
import app.rallevo.core.MonitorRule
import app.rallevo.core.NotifSettings
import app.rallevo.core.PeriodicSpec
import app.rallevo.core.PlanRate
import app.rallevo.core.ProjectState
import app.rallevo.core.Reminder
import app.rallevo.core.Settings
import app.rallevo.core.Target
import app.rallevo.core.TaskDetails
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.Alarm
import app.rallevo.ui2.AlarmKind
import app.rallevo.ui2.ApptOccurrence
import app.rallevo.ui2.DateWindow
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.MonitorItem
import app.rallevo.ui2.TimedValue
import app.rallevo.ui2.TimingRule
import app.rallevo.ui2.addInWindow
import app.rallevo.ui2.getTimingForDate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

// The settings, rules and activities under the names the reminder planner (collectReminders,
// reminderOffsets) reads them by; ActivityEditorScreen4 and 9 import them, other parts read some of
// these names otherwise.

/** The notification settings. */
val Settings.notifications: NotifSettings get() = notif

/** The time of the day's notices (ending periods, deadlines, monitor checks): the evening time. */
val Settings.noticeTime: LocalTime get() = eveningTime

/** The alarm as its snooze lets it fire: a snoozed one comes back when the snooze ends (snoozed maps its key to that epoch millisecond). */
fun Alarm.afterSnooze(data: AppData): Alarm {
    val until = (data.snoozed[key] as? Number)?.toLong() ?: return this
    val end = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(until), java.time.ZoneId.systemDefault())
    return if (end <= at) this else Alarm(key, end, kind, aid, date, extra, categoryId)
}

/**
 * The alarm as the quiet hours let it fire: one falling inside them (a window past midnight, such as
 * 22:00 to 07:00, wraps round) waits until they end ("Alerts wait until quiet hours end").
 */
fun Alarm.afterQuietHours(ns: NotifSettings): Alarm {
    val from = ns.quietFrom ?: return this
    val to = ns.quietTo ?: return this
    val time = at.toLocalTime()
    if (!ns.quietOn || !(if (from <= to) time >= from && time < to else time >= from || time < to)) return this
    val end = at.toLocalDate().atTime(to).let { if (it <= at) it.plusDays(1) else it }
    return Alarm(key, end, kind, aid, date, extra, categoryId)
}

/** Whether the smart notices (monitors, ending periods, deadlines, projects) are on. */
val NotifSettings.alerts: Boolean get() = smart

val NotifSettings.dailySummaryTime: LocalTime get() = dailyTime

val NotifSettings.weeklySummaryDay: java.time.DayOfWeek get() = weeklyDay

val NotifSettings.weeklySummaryTime: LocalTime get() = weeklyTime

/** Minutes before the time that the reminder fires. */
val Reminder.offsetMinutes: Int get() = leadMinutes

/** Minutes before the time that the reminder fires. */
val Reminder.offset: Int get() = leadMinutes

/** The further lead minutes, each a reminder of its own. */
@Suppress("UNCHECKED_CAST")
val Reminder.extraOffsets: List<Int> get() = additionalLeadMinutes as List<Int>

/** The further times of day, each a reminder of its own. */
@Suppress("UNCHECKED_CAST")
val Reminder.extraTimes: List<LocalTime> get() = additionalTimes as List<LocalTime>

/** Whether a reminder fires at the target time itself. */
val Reminder.atStart: Boolean get() = atTarget

/** The appointment part of a config. */
val Config.plan: AppointmentSpec get() = appointmentSpec

/** An appointment's plan: lead, travel, participants. */
val AppointmentSpec.appointment: AppointmentPlan get() = plan

/** The minutes of travel planned around an appointment. */
val AppointmentPlan.travelMinutes: Int get() = followMinutes

/** The day a task's window starts. */
val Config.startDate: LocalDate? get() = taskStartDate

/** The time a task's window starts on its start day. */
val Config.startTime: LocalTime? get() = time

/** The day a task is due (the end of its window). */
val Config.dueDate: LocalDate? get() = taskDeadline

/** The time a task is due on its due day. */
val Config.dueTime: LocalTime? get() = taskTime

/** The periodic targets of a flexible or fixed activity. */
val Config.targetPlan: PeriodicSpec get() = periodic

/** A goal's plan: milestones, deadline and pace alerts. */
fun Config.goal(): GoalPlan = goalPlan

/** A make-up's plan: order, deadline and pace alerts. */
fun Config.makeup(): MakeupPlan = makeupPlan

/** The date the goal or make-up is due by. */
fun Config.deadline(): LocalDate? = deadline

/** The rate a goal keeps. */
fun Config.goalTarget(): Target? = target

/** The rate a make-up keeps. */
val Config.makeupTarget: PlanRate? get() = planRate

val GoalPlan.deadlineReminders: Boolean get() = deadlineAlerts

val GoalPlan.paceReminders: Boolean get() = paceAlerts

val MakeupPlan.deadlineReminders: Boolean get() = deadlineAlerts

val MakeupPlan.paceReminders: Boolean get() = paceAlerts

/** The day a milestone is due by. */
val GoalMilestone.date: LocalDate? get() = due

val GoalMilestone.name: String get() = title

val MonitorRule.nearReminder: Boolean get() = nearAlert

val MonitorRule.breachReminder: Boolean get() = breachAlert

/** A monitor that counts its scheduled days only reminds on days it is open. */
val MonitorRule.remindOnlyWhenOpen: Boolean get() = scheduled

/** A task's details, whose standing the planner reads. */
val Activity.status: TaskDetails get() = task

/** A cancelled task needs no more reminders. */
fun TaskDetails.isDone(): Boolean = isCancelled()

/** The key of the activity's alarms: its id. */
fun Activity.key(): String = id

/** The day an occurrence was planned for, before any move. */
val ApptOccurrence.originalDate: LocalDate get() = origin

/** The app data the context was built from. */
fun DayContext.snapshot(): AppData = data

@Suppress("UNCHECKED_CAST")
fun AppData.categories(): List<Category> = categories as List<Category>

fun AppData.preferences(): Settings = settings

/** A project category takes deadline reminders. */
val Category.remindDeadline: Boolean get() = project

val Category.status: ProjectState get() = projectState

/** The earlier of the two dates (the first when they are equal). */
fun earlierOf(a: LocalDate, b: LocalDate): LocalDate = if (a <= b) a else b

/** The day's timing of a timed activity: its slot's start and end minutes. */
fun ActivityViews.timeSlotOn(activity: Activity, day: LocalDate): TimingRule = getTimingForDate(activity, day)

/** A minute of a day as a date and time; minutes past 1440 fall on the days after. */
object DayMinutes {
    fun at(minute: Int, day: LocalDate): LocalDateTime = day.atStartOfDay().plusMinutes(minute.toLong())
}

/**
 * The day's reminder at [fireAt] and one at each further time of the day, in time order: the first
 * keeps the plain id, the later ones get ":1", ":2" and so on, as the timed slots' reminders do.
 */
fun addDayReminders(
    from: LocalDateTime, to: LocalDateTime, out: MutableList<Alarm>, activity: Activity, day: LocalDate,
    fireAt: LocalDateTime, extraTimes: List<LocalTime>,
) {
    (listOf(fireAt) + extraTimes.map { day.atTime(it) }).distinct().sorted().forEachIndexed { index, at ->
        val suffix = if (index == 0) "" else ":$index"
        addInWindow(from, to, out, TimedValue("act:${activity.id}:$day$suffix", at, AlarmKind.ACTIVITY_TIME, activity.id, day))
    }
}

/** The days of the evaluated monitor period. */
val MonitorItem.period: DateWindow get() = DateWindow(start, end)

/** Whether the monitor's bounds were breached in the period. */
val MonitorItem.breached: Boolean get() = breach
