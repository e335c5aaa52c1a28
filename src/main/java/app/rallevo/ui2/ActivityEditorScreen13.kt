/*
 * Turns plan items into display rows and drives the save path of the activity editor. formatItem
 * branches on the item's concrete subtype and builds a name, a status detail and a tone;
 * occurrence and period rows also pass through withComparison with the extra items. Saving starts
 * at applyUnitChange, which can block a unit change, fixes the effective date and calls saveDraft.
 * saveDraft may ask for confirmation and re-enter itself, then builds the binding change and runs
 * the update through vm.performAction. syncActivity re-enters itself from the permission callback
 * with the user's answer.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.copy
import app.rallevo.core.DailySource
import app.rallevo.core.Measure
import app.rallevo.core.Tone
import androidx.compose.runtime.MutableState
import app.rallevo.android.MainActivity
import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.DailyBinding
import app.rallevo.core.Draft
import app.rallevo.core.LogEntry
import app.rallevo.core.MeasurementSpec
import app.rallevo.platform.daysBetween
import app.rallevo.platform.hasPermission
import app.rallevo.platform.isGranted
import app.rallevo.records.OpenRecords
import app.rallevo.tasks.isBlocked
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.Form
import app.rallevo.ui3.HomeViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import app.rallevo.ui3.postMessage

/**
 * Builds one row per item; every branch keeps item.tone as it is, and only the text depends on
 * subtype and state. An item of any other subtype throws NoWhenBranchMatchedException.
 */
internal fun formatItem(item: PlanItem, ctx: ActivityContext, fmt: LocalizedFormatter, extras: List<PlanItem>): DisplayRow {
    val labels = fmt.labels
    // Null times stay null so callers can fall back with ?:, e.g. a DONE occurrence with no
    // configured time gets an empty name.
    fun clock(t: LocalTime?) = t?.let { LocalizedFormatter.formatClock(it) }
    // State constants are matched by their declaration position.
    return when (item) {
        is OccurrenceItem -> {
            val c = item.config
            val name = when {
                // A done-style measure that still has a requirement shows only its clock time;
                // this case is checked before the pair format below.
                c.measurement.measure == Measure.DONE && item.required > 0.0 -> clock(c.time) ?: ""
                // Any non-zero requirement, or any state other than REST, shows done against
                // required; only a REST item with nothing required reaches the next cases.
                item.required != 0.0 || item.state != ItemState.REST ->
                    fmt.formatPair(item.kind, item.title, item.done, item.required)
                // A rest occurrence with something logged shows it as extra, e.g. done 2.0 gives
                // the formatted amount after the extra prefix; with nothing logged it falls to the
                // rest title.
                item.done > 0.0 -> {
                    val amount = fmt.formatValue(item.kind, item.title, item.done)
                    labels.chooseLocalized("إضافي: $amount", "Extra: $amount")
                }
                else -> labels.getRestTitle()
            }
            // Positions without a branch leave the detail null, so reordering ItemState changes
            // which text appears.
            val status = when (item.state.ordinal) {
                // Falls back to a fixed localized label when the occurrence has no configured
                // time.
                3 -> clock(c.time) ?: labels.chooseLocalized("اقترب المساء", "Evening")
                4 -> labels.chooseLocalized("متأخر", "Late")
                5 -> labels.getMissedLabel()
                10 -> labels.getRestTitle()
                else -> null
            }
            withComparison(DisplayRow(name, status, item.tone), extras, fmt, ctx)
        }
        is TimedItem -> {
            val window = fmt.formatRangeLabel(item.config, item.rule)
            val offset = item.deviation
            val actual = item.actual
            when {
                // The actual duration is shown only when both the actual value and the deviation
                // exist; if either is null the state-based branch below is used.
                actual != null && offset != null -> {
                    // A zero deviation gets the on-time label; any other value, positive or
                    // negative, goes through labels.formatDuration.
                    val offsetText = when {
                        offset == 0 -> labels.chooseLocalized("في الوقت", "On time")
                        offset > 0 -> labels.formatDuration(offset)
                        else -> labels.formatDuration(offset)
                    }
                    DisplayRow(
                        name = concat(window, " · ", fmt.formatDuration(actual)),
                        detail = concat(fmt.formatStatus(item), " · ", offsetText),
                        tone = item.tone,
                    )
                }
                else -> {
                    // Without a recorded value the name is just the window, and the detail depends
                    // only on the state position.
                    DisplayRow(
                        name = window,
                        detail = when (item.state.ordinal) {
                            3 -> labels.chooseLocalized("اقترب الوقت", "Almost time")
                            4 -> labels.chooseLocalized("متأخر", "Late")
                            5 -> fmt.formatStatus(item)
                            else -> null
                        },
                        tone = item.tone,
                    )
                }
            }
        }
        is TaskItem -> {
            val today = ctx.today
            val time = clock(item.time)
            val planned = item.plannedDate
            val deadline = item.deadline
            // The planned date shows only when it differs from the deadline; the name is then the
            // prefix and planned date, followed by the deadline part when a deadline exists, e.g.
            // "Planned: <date> · Deadline: <date>".
            val name = if (planned != null && planned != deadline) {
                val prefix = if (labels.isArabic()) "تنفيذ: " else "Planned: "
                val plannedText = fmt.formatDate(planned, today)
                val deadlineText = deadline?.let {
                    " · " + (if (labels.isArabic()) "آخر أجل: " else "Deadline: ") + fmt.formatDate(it, today)
                } ?: ""
                prefix + plannedText + deadlineText
            } else if (deadline != null) {
                // A deadline of today shows only the time, or an empty name without one; another
                // day shows the formatted date and, when set, the time, joined by a space.
                if (deadline == today) time ?: ""
                else listOfNotNull(fmt.formatDate(deadline, today), time).joinToString(" ")
            } else {
                ""
            }
            // Checked in order, so cancelled wins over waiting, waiting over late, and late over
            // in progress.
            val status = when {
                item.computeState() == TaskStatus.CANCELLED -> labels.getCancelledLabel()
                // The waiting label applies only to tasks not yet started that isBlocked reports
                // as blocked in ctx.data.
                !item.isStarted && isBlocked(ctx.data, item.id) -> if (labels.isArabic()) "بانتظار" else "Waiting"
                // A late task whose deadline is before today shows overdue days, with overdueDays
                // negated and a null count treated as 0; late with no deadline, or a deadline
                // today or later, uses the plain late label.
                item.state == ItemState.LATE ->
                    if (deadline != null && deadline < today) labels.formatOverdueDays(-(item.overdueDays ?: 0))
                    else labels.chooseLocalized("متأخر", "Late")
                item.computeState() == TaskStatus.STARTED -> labels.chooseLocalized("جارٍ الآن", "In progress")
                else -> null
            }
            DisplayRow(name, status, item.tone)
        }
        is SessionItem -> {
            val session = item.session
            val name = fmt.formatSession(session)
            val status = when (item.state.ordinal) {
                1 -> if (item.isOngoing) labels.chooseLocalized("جارٍ الآن", "In progress") else null
                3 -> {
                    val startTime = session.time
                    // A countdown appears only for sessions dated today that have a start time.
                    if (startTime != null && session.date == ctx.today) {
                        // Whole minutes from now until the start; e.g. a 14:00 start seen at 13:20
                        // gives 40, while a start at or before now gives zero or less and no
                        // label.
                        val minutes = Duration.between(ctx.now, session.date.atTime(startTime)).toMinutes().toInt()
                        if (minutes > 0) {
                            labels.chooseLocalized("بعد ${labels.formatMinutes(minutes)}", "in ${labels.formatMinutes(minutes)}")
                        } else null
                    } else null
                }
                5 -> labels.getEndedLabel()
                8 -> labels.getCancelledLabel()
                9 -> labels.chooseLocalized("سجّل الحضور", "Mark attendance")
                else -> null
            }
            DisplayRow(name, status, item.tone)
        }
        is PeriodItem -> {
            val status = when {
                item.phase == PeriodPhase.OPEN && item.state == ItemState.SOON ->
                    labels.formatDaysLeft((daysBetween(ctx.today, item.endDate) + 1).coerceAtLeast(0))
                item.phase == PeriodPhase.ENDED && item.state == ItemState.MISSED -> labels.getMissedLabel()
                else -> null
            }
            val name = fmt.formatPair(item.kind, item.unit, item.done, item.required)
            withComparison(DisplayRow(name, status, item.tone), extras, fmt, ctx)
        }
        is DeadlineItem -> {
            val status = when {
                // A done deadline never shows a status, even after its phase has ended.
                item.state == ItemState.DONE -> null
                item.phase == PeriodPhase.ENDED -> labels.chooseLocalized("متأخر", "Late")
                // A soon item with a null daysLeft shows no status.
                item.state == ItemState.SOON -> item.daysLeft?.let { labels.formatDaysLeft(it) }
                else -> null
            }
            val spec = item.config.measurement
            DisplayRow(fmt.formatPair(spec.measure, spec.unit, item.done, item.required), status, item.tone)
        }
        is ProgressItem -> {
            val status = if (item.behindPlan) labels.chooseLocalized("متأخر عن الخطة", "Behind plan") else null
            val spec = item.config.measurement
            DisplayRow(fmt.formatPair(spec.measure, spec.unit, item.done, item.required), status, item.tone)
        }
        is TrackerItem -> {
            val config = item.config
            // A missing value shows a dash; showCounts appends completed over planned, e.g. " ·
            // 3/5".
            val valueText = item.value?.let { value ->
                val spec = config.measurement
                fmt.formatValue(spec.measure, spec.unit, value)
            } ?: "—"
            val name = valueText + if (config.options.showCounts) " · ${item.completedCount}/${item.plannedCount}" else ""
            DisplayRow(name, labels.formatTrackerDetail(item), item.tone)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Joins three strings in order; used for the " · " separated row texts.
 */
private fun concat(prefix: String, middle: String, amount: String) = prefix + middle + amount

/** Saves the draft; an edit of an existing activity that raises warnings asks for confirmation first. */
internal fun saveDraft(existing: Activity?, ctx: ActivityContext, vm: HomeViewModel,
                       labels: LocalizedStrings, form: ActivityForm, draftPending: MutableState<Boolean>,
                       host: Form, cfg: Draft, typeChanged: Boolean) {
    val source = existing
    // The confirmation check runs only for an edit with typeChanged false where the configuration
    // in force today or the end date differs from the stored activity. The confirmed re-entry
    // passes true, which skips this block so the dialog is not shown twice.
    if (source != null && !typeChanged
        && (cfg.cfg != cfgOn(source, ctx.today) || cfg.endDate != source.endDate)) {
        // Built only to check for warnings: it carries the scheduling revisions the edit would
        // produce and the draft's start and end dates.
        val updated = source.copy(
            revisions = schedulingRevisionsForEdit(source, cfg.cfg, ctx.today, cfg.effectiveFrom),
            startDate = cfg.startDate, endDate = cfg.endDate,
        )
        val warnings = buildList {
            if (cfg.type == ActivityType.APPOINTMENT) {
                val conflicts = conflictsFor(ctx, updated, ctx.today)
                if (conflicts.isNotEmpty()) add(
                    (if (labels.isArabic()) "تعارض المواعيد مع: " else "Appointment conflicts with: ") +
                        conflicts.joinToString { it.name },
                )
            }
            val triggerTypes = setOf(ActivityType.FIXED, ActivityType.TIMED, ActivityType.APPOINTMENT)
            // For fixed, timed and appointment types, a null next occurrence from the collection
            // start means the edit leaves nothing to carry out; effectiveFrom falls back to today
            // here.
            if (cfg.type in triggerTypes && nextOccurrence(updated, collectStart(ctx.today, cfg.effectiveFrom ?: ctx.today)) == null) {
                add(if (labels.isArabic()) "لن تبقى وقائع تنفيذ بعد التعديل." else "No further occurrences will remain after this edit.")
            }
        }
        if (warnings.isNotEmpty()) {
            // Confirming re-runs saveDraft with the same arguments and typeChanged true; returning
            // here means nothing is saved unless the user confirms.
            vm.confirm(
                labels.getConfirmLabel(),
                warnings.joinToString("\n"),
                labels.getSaveLabel(),
                false,
            ) { saveDraft(source, ctx, vm, labels, form, draftPending, host, cfg, true) }
            return
        }
    }
    // Set before the update runs; the same state is handed to finishActivitySave.
    draftPending.value = true
    val previous = form.binding.value
    // A new binding is built only when the form differs from the draft and can export it,
    // otherwise the current binding is kept; even then it is null unless the selected option's
    // provider matches recordTypeFromState.
    val binding = if (!form.matchesDraft(cfg) && form.canExport(cfg)) {
        form.selectedOption?.takeIf { form.recordTypeFromState == it.provider }?.let { recordType ->
            val sync = SyncMeasurement.fromConfig(cfg.type, cfg.cfg)
            DailyBinding(
                hcId = form.hcId,
                recordType = recordType,
                value = form.count2,
                allDay = form.isAllDay && recordType.category.supportsAllDay,
                measurement = MeasurementSpec(sync.measure, if (sync.measure == Measure.QTY) sync.unit.trim() else ""),
                bindingSource = (form.bindingExtra.value as String?)?.takeIf {
                    // The extra source and amount are attached only for the HEALTH slot; the
                    // amount also needs a complete sync measurement and a number that parses.
                    form.recordTypeFromState == ActiveSlot.HEALTH
                },
                bindingAmount = parseLocalizedNumber(form.bindingAmount.value as String)?.takeIf {
                    sync.isComplete && form.recordTypeFromState == ActiveSlot.HEALTH
                },
            )
        }
    } else {
        form.binding.value
    }
    // Pairs the binding before the edit with the new one so the update can tell what changed.
    val bindings = BindingChange(previous, binding)
    val limit = form.getLimit()
    // The limit is passed on only when it is non-zero and appears among the form's conflicts;
    // otherwise null.
    val conflictLimit = limit.takeIf { it != 0 && it in computeConflicts(form) }
    // The update runs first, and finishActivitySave receives the saved result together with the
    // binding change.
    vm.performAction(
        { hv -> vm.updateActivity(hv, cfg, bindings) },
        { saved -> finishActivitySave(saved, vm, host, conflictLimit, form, cfg, labels, bindings, draftPending) },
    )
}

/** Reminders of the last six hours, one per key. */
internal fun recentItems(data: AppData, clock: LocalDateTime, hidden: Set<String>): List<Alarm> {
    val ctx = ActivityContext(data, clock)
    // Collects over 48 hours but keeps only reminders within six hours up to the clock, both ends
    // inclusive; at 18:00, times 12:00 and 18:00 stay while 11:59 and 18:01 are dropped.
    val finished = collectReminders(data, ctx, clock.minusHours(48), clock, hidden)
        .filter { it.time <= clock && it.time >= clock.minusHours(6) }
    // distinctBy keeps the first reminder for each key, in collected order.
    return finished.distinctBy { it.key }
}

/** Continues after a local activity save: waits for access, asks for the record permission when needed, then syncs. */
internal fun syncActivity(vm: HomeViewModel, labels: LocalizedStrings, includeRecord: Boolean, binding: DailyBinding,
                          savedId: String, granted: Boolean) {
    // Without access only a message is posted and nothing is synced.
    if (!granted) {
        vm.postMessage(
            if (labels.isArabic()) "حُفظ النشاط؛ المزامنة تنتظر إذن الوصول."
            else "Activity saved; synchronization is waiting for access.",
        )
        return
    }

    if (includeRecord) {
        // The record permission is requested only when the binding value is ready, passing whether
        // the record type is SLEEP, and hasPermission holds; the callback re-enters with the
        // answer as granted, so a refusal ends at the message above.
        if (binding.value.isReady(binding.recordType == DailySource.SLEEP)
            && hasPermission(vm.host.host as MainActivity)) {
            val app = vm.host
            if (!isGranted(app.host as MainActivity)) {
                app.requestPermission { allowed -> syncActivity(vm, labels, includeRecord, binding, savedId, allowed) }
                return
            }
        }
    }

    // All-day bindings open the records screen through the events channel instead of syncing;
    // otherwise a sync runs only with includeRecord and its result is posted as a message.
    if (binding.allDay) {
        (vm.host.host as MainActivity).events.send(OpenRecords)
    } else if (includeRecord) {
        vm.host.startSync(savedId) { result -> vm.postMessage(labels.describeSyncResult(result)) }
    }
}

/** Counts grouped entries per tone. */
internal fun <T> groupCounts(grouping: Grouping<T, Tone>): Map<Tone, Int> =
    grouping.eachCount()

// ─── Unit transition validation ───────────────────────────────────────────────

/** Applies a unit change only if the recorded history can remain interpretable. */
internal fun applyUnitChange(
    today: LocalDate, changing: Boolean, entries: List<LogEntry>, form: ActivityForm, labels: LocalizedStrings,
    cfg: Draft, existing: Activity?, ctx: ActivityContext, vm: HomeViewModel,
    draftPending: MutableState<Boolean>, host: Form,
    effectiveFrom: LocalDate?,
) {
    // Without an explicit effective date the change applies from today.
    val effectiveDate = effectiveFrom ?: today
    if (changing && entries.isNotEmpty()) {
        // Only entries dated on or after the effective date are compared, so older entries keep
        // their recorded unit; a single mismatching measure and unit pair blocks the save with an
        // error.
        val futureOrToday = entries.filter { it.date >= effectiveDate }
        val incompatible = futureOrToday.any {
            val spec = cfg.cfg.measurement
            unitPair(it.recordedMeasure, it.recordedUnit) != unitPair(spec.measure, spec.unit)
        }
        if (incompatible) {
            form.setErrorMessage(
                if (labels.isArabic())
                    "لا يمكن إعادة تفسير الإنجازات التاريخية بوحدة أخرى دون تحويل صريح. اختر الاحتفاظ بالسجل وتطبيق الوحدة مستقبلًا، أو عدّل السجلات القديمة بصورة مستقلة."
                else "Recorded history cannot be reinterpreted in another unit without an explicit conversion. Keep historical entries and apply the unit in the future, or revise past records separately.",
            )
            return
        }
    }
    if (changing) {
        // An end date before the effective date leaves no period for the new unit; no end date, or
        // one on the effective date, passes.
        val endedBeforeEffect = cfg.endDate?.let { it < effectiveDate } == true
        if (endedBeforeEffect) {
            form.setErrorMessage(
                if (labels.isArabic())
                    "لا توجد فترة مستقبلية لتطبيق الوحدة الجديدة؛ راجع تاريخ نهاية النشاط."
                else "No future period remains for the new unit; review the activity end date.",
            )
            return
        }
    }
    // The effective date is fixed on the draft before saving.
    saveDraft(existing, ctx, vm, labels, form, draftPending, host, cfg.copy(effectiveFrom = effectiveDate), false)
}
