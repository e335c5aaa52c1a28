package app.rallevo.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.rallevo.core.Activity
import app.rallevo.core.Tone
import app.rallevo.ui2.CalendarDay
import app.rallevo.ui2.DayBoard
import app.rallevo.ui2.DayRow
import app.rallevo.ui2.DayScore
import app.rallevo.ui2.DayView
import app.rallevo.ui2.DayWorkload
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.PlanItem
import app.rallevo.ui2.ReportItem

// The calendar day (CalendarDay), its view and rows under the names the day sheet and the compact
// day card read (PanelRenderer kinds 0 and 1).

/** The calendar day's view. */
val CalendarDay.day: DayView get() = view

/** The day's centre indicator. */
val CalendarDay.detail: DayScore get() = indicator

/** The flexible activities due on the day, each with its day score. */
val CalendarDay.flexibleObligations: List<*> get() = flexibleDue as List<*>

/** The rows the day shows. */
val CalendarDay.items: ArrayList<DayRow> get() = visibleEntries

/** How many of the shown rows are appointments ([CalendarDay.countFlexible]). */
fun CalendarDay.appointmentCount(): Int = countFlexible()

/** The day's plan board. */
val DayView.summary: DayBoard get() = board

/** The board's scheduled time. */
val DayBoard.load: DayWorkload get() = workload

/** Minutes of busy scheduled time. */
val DayWorkload.busyMinutes: Int get() = occupiedMinutes

/** How many busy spans overlap an earlier one. */
val DayWorkload.overlaps: Int get() = conflicts

/** The row's plan item. */
val DayRow.occurrence: PlanItem get() = item

/** The item's activity. */
fun ReportItem.activity(): Activity = activity

/** The item's tone. */
fun ReportItem.tone(): Tone? = range()

/** The day sheet's flexible obligations: one row per flexible activity due on the day ([InsightsPanel] 0). */
fun SectionContent(day: CalendarDay, strings: LocalizedStrings, actions: ScreenActions, selector: Int): @Composable () -> Unit =
    { Column { InsightsPanel(day, strings, actions, selector).invoke(this, D.q_2.wrap(currentComposer), 0) } }
