package app.rallevo.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.OccurrenceStats
import app.rallevo.ui2.TimingDeck

// The time-adherence panels of a period's timed items, as the editor's parts call them: each deck
// is the [ReportPanels] group's mode of the same rank.

/** The panel of [deck] for the stats, in a panel's column. */
@Composable
fun ColumnScope.ReportPanels(strings: LocalizedStrings, stats: OccurrenceStats, formatter: LocalizedFormatter, deck: TimingDeck = TimingDeck.SUMMARY) {
    ReportPanels(strings, stats, formatter, deck.ordinal).f(this, D.q_2.wrap(currentComposer), 0)
}

/** The same panel with the arguments in the group's other order. */
@Composable
fun ColumnScope.ReportPanels(stats: OccurrenceStats, formatter: LocalizedFormatter, strings: LocalizedStrings, deck: TimingDeck = TimingDeck.SUMMARY) =
    ReportPanels(strings, stats, formatter, deck)
