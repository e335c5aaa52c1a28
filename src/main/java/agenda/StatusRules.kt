package agenda

import app.rallevo.core.Tone
import app.rallevo.ui2.ItemState
import app.rallevo.ui2.PlanItem

/** How the widget ranks the statuses of the plan items that stand behind one row. */
object StatusRules {
    private val severity = listOf(Tone.RED, Tone.ORANGE, Tone.BLUE, Tone.TEAL, Tone.GREEN, Tone.GRAY)

    /** The most pressing status among rows (red before orange before the rest), or null for none. */
    fun pickWorstStatus(rows: List<PlanItem>): WorstStatus? =
        rows.map { WorstStatus(it.state(), it.range()) }
            .minByOrNull { severity.indexOf(it.status).let { i -> if (i < 0) severity.size else i } }
}

/** An item's state and the tone it shows in. */
data class WorstStatus(val state: ItemState, val status: Tone)
