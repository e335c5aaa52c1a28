package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.Tone
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalTextStyles

// The day sheet's and the compact day card's names (PanelRenderer kinds 0 and 1) for the calendar's
// day (CalendarDay), its view (DayView) and its rows (DayRow).

/** A row of a calendar day as the agenda lists it. */
typealias AgendaItem = DayRow

/** The agenda's day: the calendar's day view shown with a given indicator score. */
object AgendaDay {
    /** The day's view with [detail] as its indicator ([DayView.withIndicator]). */
    @JvmStatic
    fun copyWith(day: DayView, detail: DayScore): DayView = DayView.withIndicator(day, detail)
}

// The screen's formatter (ScreenLocals.sessionLocal).
private val agendaFormatter: LocalizedFormatter
    @Composable get() = app.rallevo.ui3.ScreenLocals.sessionLocal.current as LocalizedFormatter

/** The day panel's composables, with their arguments in the order Java calls them. */
object AgendaViews {
    /** A day's heading: its date and how much of its plan is done, in the indicator's tone (grey while nothing is planned). */
    @JvmStatic
    @Composable
    fun DaySummaryHeader(view: DayView) {
        val context = app.rallevo.ui3.currentSchedule()
        val totals = view.score.totals
        val tone = view.score.colorFor(view.date, context.today, context.threshold()) ?: Tone.GRAY
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(agendaFormatter.formatWeekdayDayMonth(view.date), Modifier.weight(1f), LocalTextStyles.current.title, maxLines = 1)
            ToneLabel("${totals.done} / ${totals.total}", tone)
        }
    }

    /** A row of the day ([PlanItemRow]); with [showDescription], the row's description under its title. */
    @JvmStatic
    @Composable
    fun AgendaItemRow(day: DayView, item: DayRow, modifier: Modifier?, showDescription: Boolean) {
        val description = if (showDescription) DayRowSupport.describeRow(item, agendaFormatter) else null
        PlanItemRow(item.item, day.date, modifier ?: Modifier, emptyList<Any>(), description, null, null, day.date)
    }

    /** The icon of the activity's type in the tone's colour. */
    @JvmStatic
    @Composable
    fun ActivityIcon(activity: Activity, tone: Tone?, modifier: Modifier?, size: Int) {
        app.rallevo.ui3.AppIcon(typeIcon(activity.type), modifier, size.dp, toneColor(tone))
    }
}
