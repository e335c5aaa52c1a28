package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.DailyBinding
import app.rallevo.core.Measure
import app.rallevo.core.Revision
import java.time.LocalDate

// The save flow's own small types (ActivityEditorScreen13.saveDraft, SyncBatchLambda's save step).

/** The form's daily binding before the save and the one the save leaves in place (null: none). */
class BindingChange(@JvmField val previous: DailyBinding?, @JvmField val current: DailyBinding?) : BindingChoice(previous, current) {
    /** From the form's binding state, which holds a [DailyBinding] or null. */
    constructor(previous: Any?, current: Any?) : this(previous as DailyBinding?, current as DailyBinding?)
}

/** The same change as the store's update step (ActivityAction) reads it: the binding the form opened with and the one chosen. */
open class BindingChoice(@JvmField val original: DailyBinding?, @JvmField val selected: DailyBinding?)

/** A recorded unit as the history compares it: the unit text counts only for a quantity. */
fun unitPair(measure: Measure?, unit: String?): Pair<Measure?, String> =
    measure to (if (measure == Measure.QTY) unit.orEmpty().trim() else "")

/** The revisions an edit leaves: the config takes effect from the effective day ([reviseHistory]). */
fun schedulingRevisionsForEdit(activity: Activity, cfg: Config, today: LocalDate, effectiveFrom: LocalDate?): List<Revision> =
    reviseHistory(activity, cfg, today, effectiveFrom)

/** The other appointments that an appointment's occurrences from [from] meet ([conflictsAhead]), one per activity. */
fun conflictsFor(ctx: ActivityContext, activity: Activity, from: LocalDate): List<Activity> =
    conflictsAhead(ctx, activity, from).map { it.activity }

/** The record type the binding reads. */
val DailyBinding.recordType: app.rallevo.core.DailySource get() = source

/** Whether the binding keeps the whole day's records (kept up to date by itself). */
val DailyBinding.allDay: Boolean get() = autoMaintain
