package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Obligation
import java.time.LocalDate

// Completion totals of commitments: each decided one counts, done when complete, partial when
// missed with some progress; open ones (complete null) are left out.
fun summarize(commitments: List<*>): CompletionTotals {
    var totals = CompletionTotals()
    for (commitment in commitments) {
        val it = commitment as Commitment
        val complete = it.complete ?: continue
        totals = totals.plus(CompletionTotals(1, if (complete) 1 else 0, if (!complete && it.ratio > 0.0) 1 else 0, it.ratio))
    }
    return totals
}

object Obligations {
    // The make-up obligations taken from an activity's missed work, in stored order.
    @JvmStatic
    fun obligationsOf(context: DayContext, activity: Activity): List<Obligation> {
        val pairs = (context.data.summary.obligationsByActivity.value as Map<*, *>)[activity.id] as List<*>? ?: return emptyList()
        return pairs.map { (it as Pair<*, *>).second as Obligation }
    }

    // The activity's obligations dated within from..to (by their date, else the day they were added).
    @JvmStatic
    fun obligationsFlow(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): Sequence<Obligation> =
        obligationsOf(context, activity).asSequence().filter {
            val day: LocalDate? = it.date ?: it.addedOn
            day != null && day >= from && day <= to
        }
}
