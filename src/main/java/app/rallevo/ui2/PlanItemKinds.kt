package app.rallevo.ui2

// The plan item kinds under the names the day list's formatter (ActivityEditorScreen13.formatItem) uses.

/** An appointment's item: its session is the occurrence. */
typealias SessionItem = ApptItem

/** A goal's item: progress toward a total by a deadline. */
typealias DeadlineItem = GoalItem

/** A make-up plan's item: settled against the plan. */
typealias ProgressItem = MakeupItem

/** A monitor's item: readings over its window. */
typealias TrackerItem = MonitorItem

val ApptItem.session: ApptOcc get() = occurrence
val ApptItem.isOngoing: Boolean get() = inProgress
val GoalItem.required: Double get() = total
val MakeupItem.behindPlan: Boolean get() = behind
val MonitorItem.value: Double? get() = amount
val MonitorItem.completedCount: Int get() = recordedDays
val MonitorItem.plannedCount: Int get() = expectedDays

/** Done of required with the unit as the measure shows it ([LocalizedFormatter.formatRatio]). */
fun LocalizedFormatter.formatPair(m: app.rallevo.core.Measure, unit: String, done: Double, required: Double): String =
    formatRatio(m, unit, done, required)
