package app.rallevo.ui3

import app.rallevo.ui2.Commitment
import app.rallevo.ui2.LocalizedStrings

/**
 * The period history's "All periods" button (kind 0): clears the picked period and opens the
 * list of every period, in the history's order.
 */
class PeriodsAction(
    private val actions: HomeViewModel,
    private val strings: LocalizedStrings,
    private val selection: androidx.compose.runtime.MutableState<Any?>,
    private val periods: List<Commitment>,
    private val kind: Int,
) : q2.a_2<Any?> {
    override fun a(): Any? {
        selection.value = null
        ActionTask(actions, strings.pick("\u0643\u0644 \u0627\u0644\u0641\u062a\u0631\u0627\u062a", "All periods"), ArrayList(periods), 24).invoke()
        return Unit
    }
}
