package app.rallevo.ui2

import app.rallevo.core.DailyBinding
import app.rallevo.core.Measure

// The save flow's own small types (ActivityEditorScreen13.saveDraft, SyncBatchLambda's save step).

/** The form's daily binding before the save and the one the save leaves in place (null: none). */
class BindingChange(@JvmField val previous: DailyBinding?, @JvmField val current: DailyBinding?)

/** A recorded unit as the history compares it: the unit text counts only for a quantity. */
fun unitPair(measure: Measure?, unit: String?): Pair<Measure?, String> =
    measure to (if (measure == Measure.QTY) unit.orEmpty().trim() else "")
