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

val TaskItem.time: java.time.LocalTime? get() = dueTime
val TaskItem.deadline: java.time.LocalDate? get() = taskDeadline

/** The task's days to its deadline as the item holds them (negative once overdue). */
val TaskItem.overdueDays: Int? get() = this.daysTo

/** Whether the task has been started (its computed standing). */
val TaskItem.isStarted: Boolean get() = computeState() == TaskStatus.STARTED

/** A monitor row's detail: its reading's standing ([LocalizedStrings.getEntryStateLabel]). */
fun LocalizedStrings.formatTrackerDetail(item: MonitorItem): String = getEntryStateLabel(item)
