package app.rallevo.ui3

import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.ui2.MonitorCorrelation

// The values the panel renderer reads under other names than their classes give them.

/** The number of days both activities have a value on, the pairs the coefficient is built from. */
val MonitorCorrelation.pairedDays: Int get() = pairs

/** A goal unit's measure: what its amounts are counted in. */
fun MeasurementSpec.kind(): Measure = measure

/** A goal unit's label, shown after its amounts. */
fun MeasurementSpec.unit(): String = unit

/** Whether a goal unit has no label to show. */
fun MeasurementSpec.isBlank(): Boolean = unit.isBlank()

/** A day's amount as the statistics panels read it. */
val app.rallevo.ui2.DayAmount.value: Double get() = amount

/** The weekday chart's values: each weekday with its rate, null where it had no day to count. */
@Suppress("UNCHECKED_CAST")
val app.rallevo.ui2.ActivityStats.weekdayValues: List<Pair<java.time.DayOfWeek, Double?>>
    get() = weekdayRates as List<Pair<java.time.DayOfWeek, Double?>>

/** The tone a period's bar and progress are drawn in. */
val app.rallevo.ui2.PeriodItem.color: app.rallevo.core.Tone get() = tone

/** The share of a day's requirement from which the charts tone it as near (teal): the near threshold. */
fun app.rallevo.ui2.DayContext.toneSetting(): Double = nearThreshold()

/** A log entry's id, as the selection sets hold it. */
val app.rallevo.core.LogEntry.id: String get() = entryId

/** The amount a measured entry recorded; null for an entry without a measure of its own. */
val app.rallevo.core.LogEntry.level: Double? get() = if (recordedMeasure == null) null else amount

/** When a task event happened, in epoch milliseconds. */
val app.rallevo.core.TaskEvent.timestamp: Long get() = atMillis

/** The log entry a task event completed, if any. */
val app.rallevo.core.TaskEvent.entryId: String? get() = completionId

/** What a task event did. */
val app.rallevo.core.TaskEvent.type: app.rallevo.core.TaskAction get() = action

/** The day a task event belongs to. */
val app.rallevo.core.TaskEvent.date: java.time.LocalDate get() = day

/** A task's details: its steps and events. */
val app.rallevo.core.Activity.details: app.rallevo.core.TaskDetails get() = task

/** The minutes a stopped timer recorded; null while it runs. */
val app.rallevo.core.DurationSession.amount: Double? get() = stoppedMinutes

/** The data a day context was built from, under the name the panels read it by. */
val app.rallevo.ui2.DayContext.store: app.rallevo.core.AppData get() = data

/** The data's log entries. */
@Suppress("UNCHECKED_CAST")
fun app.rallevo.core.AppData.logs(): List<app.rallevo.core.LogEntry> = logs as List<app.rallevo.core.LogEntry>

/** Log entries by their id. */
fun List<app.rallevo.core.LogEntry>.entriesById(): Map<String, app.rallevo.core.LogEntry> = associateBy { it.entryId }

/** Whether a goal link adds the linked activity's amount (else it is shown as a reference only). */
val app.rallevo.core.GoalLink.showsAmount: Boolean get() = contributes

/** A config's periodic mode, read for whether it counts days rather than amounts. */
val app.rallevo.core.Config.mode: app.rallevo.core.PeriodicSpec get() = periodic

/** Whether the periodic target counts days rather than amounts. */
val app.rallevo.core.PeriodicSpec.countsDays: Boolean get() = countDays

/** The success goal in percent of a timed activity, if it has one. */
val app.rallevo.core.Config.successGoal: Int? get() = timing?.timeSuccessGoal

/** A config's relations: its goal spec. */
val app.rallevo.core.Config.relations: app.rallevo.core.GoalSpec get() = goalSpec

/** The goal spec's plan: its milestones and links. */
val app.rallevo.core.GoalSpec.goals: app.rallevo.core.GoalPlan get() = plan

/** Each config an activity had, oldest revision first. */
val app.rallevo.core.Activity.configs: List<app.rallevo.core.Config> get() = revisions.map { it.config }

/** The optional parts of the day panels, as the settings switch them. */
class PanelFeatures(private val settings: app.rallevo.core.Settings) {
    /** The achievement rings (and so the note on what they cover). */
    val showAchievements: Boolean get() = settings.display.achievementRings

    /** The week display's busy time ("Weekly workload"). */
    val showBusyTime: Boolean get() = settings.display.weeklyWorkload
}

/** The settings' switches for the day panels. */
val app.rallevo.core.Settings.features: PanelFeatures get() = PanelFeatures(this)
