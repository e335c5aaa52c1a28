@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.Skip
import app.rallevo.support.ScheduleSupport
import app.rallevo.ui3.ActivityPanels
import app.rallevo.ui3.AppColors
import app.rallevo.ui3.AppText
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.DateSelectionPanel
import app.rallevo.ui3.Filters
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.PanelContentLambda
import app.rallevo.ui3.PillRowContent3
import app.rallevo.ui3.ReminderPanels
import app.rallevo.ui3.ScreenLocalReads
import java.time.LocalDate

// The pieces of an activity's view (RenderActivity): the period pills, the year's months, the
// period's breakdown, batch logging and the day's section, through the app's own panels.

/** A year's months, each with its summary. */
typealias YearProgress = CalendarYear

/** A period's days with its summary. */
typealias PeriodProgress = CalendarOverview

/** The activity's months of [anchor]'s year. */
fun yearProgressOf(context: DayContext, activity: Activity, anchor: LocalDate): CalendarYear =
    ScheduleSupport.buildYearView(context, anchor.year, setOf(activity.id))

/** The activity's days of the period. */
fun periodProgressOf(context: DayContext, period: DateWindow, activity: Activity): CalendarOverview =
    ScheduleSupport.buildRange(context, period, setOf(activity.id))

/** A panel: a titled container without a title. */
@Composable
fun Panel(content: @Composable ColumnScope.() -> Unit) = TitledContainer(null, Modifier, content)

/** The modifier made tappable ([Modifier.tappable]). */
fun tappable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.tappable(onClick)

/** The pills over the period: today, and logging several days at once where the type allows it ([PillRowContent3]). */
@Composable
fun PeriodSettings(
    strings: LocalizedStrings, context: DayContext, anchor: MutableState<LocalDate>, isAppointment: Boolean, isMonitor: Boolean,
    batchLogMode: MutableState<Boolean>, selectedDates: MutableState<Set<LocalDate>>, kind: MutableState<DateRange>,
) {
    PillRow {
        PillRowContent3(strings, context, anchor, isAppointment, isMonitor, batchLogMode, selectedDates, kind)
            .invoke(this, D.q_2.wrap(currentComposer), 0)
    }
}

/** One month of the year: its days' completion, tapped to open the month ([ActivityViews.showMonthView]). */
@Composable
fun MonthCell(month: CalendarMonth, anchor: LocalDate, modifier: Modifier, onClick: () -> Unit) =
    ActivityViews.showMonthView(month, anchor, modifier, onClick)

/** The period's days, picked for batch logging or opened one by one ([ReminderPanels] 0). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PeriodBreakdown(
    progress: CalendarOverview?, strings: LocalizedStrings, palette: AppColors, context: DayContext, activity: Activity,
    period: DateWindow, days: List<*>, spacing: Dp, formatter: LocalizedFormatter, batchLogMode: MutableState<Boolean>,
    isTimed: Boolean, selectedDates: MutableState<Set<LocalDate>>, anchor: MutableState<LocalDate>, host: HomeViewModel,
) {
    Column {
        ReminderPanels(progress, strings, LocalTextStyles.current, context, activity, period, days, palette, formatter,
            batchLogMode, isTimed, selectedDates, anchor, host).invoke(this, D.q_2.wrap(currentComposer), 0)
    }
}

/** Logs the activity on every selected date at once, with a time or an amount ([DateSelectionPanel]). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun BatchLogging(
    strings: LocalizedStrings, formatter: LocalizedFormatter, palette: AppColors, isTimed: Boolean, host: HomeViewModel,
    time: MutableState<*>, activity: Activity, count: MutableState<Int>, amount: MutableState<String>,
    selectedDates: MutableState<Set<LocalDate>>, batchLogMode: MutableState<Boolean>, context: DayContext,
) {
    Column {
        DateSelectionPanel(strings, formatter, LocalTextStyles.current, isTimed, host, time, activity, count, amount, selectedDates,
            batchLogMode, context).f(this, D.q_2.wrap(currentComposer), 0)
    }
}

/** A monitor's period on the day: its card and its figures, then the day's reading with Add entry ([HistorySheetContent] 1). */
@Composable
fun MonitorDay(activity: Activity, date: LocalDate) {
    val context = ScreenLocalReads.currentSchedule()
    val item = MonitorEvaluator.evaluateStatus(context, activity, date)
    ActivityRules.MonitorCard(item)
    ActivityRules.renderMonitorDetails(item)
    val day = monitorReadings(context, activity, date, date).firstOrNull()
    Panel {
        app.rallevo.ui3.HistorySheetContent(day, ScreenLocalReads.currentSettings(), ActivityPlanKt.configOn(activity, date), ScreenLocalReads.currentUser(),
            activity, date, context, ScreenLocalReads.currentSession()).invoke(this, D.q_2.wrap(currentComposer), 0)
    }
}

/** A timed activity's day: its target and recorded time, then what can be done with the date. */
@Composable
fun TimedSessions(item: TimedItem, activity: Activity) {
    Column {
        PanelContentLambda(item, activity, 1).invoke(this, D.q_2.wrap(currentComposer), 0)
    }
}

/** The day of an activity: its state, entries, adding one and excluding the date ([ActivityPanels] 0). */
@Composable
fun DayDetails(
    skip: Skip?, strings: LocalizedStrings, log: DayAmount, formatter: LocalizedFormatter, config: Config, context: DayContext,
    activity: Activity, host: HomeViewModel, date: MutableState<LocalDate>,
) {
    Column {
        ActivityPanels(skip, strings, log, formatter, config, context, activity, host, date).invoke(this, D.q_2.wrap(currentComposer), 0)
    }
}

/** A target period's card: its days, progress and state. */
@Composable
fun showActivityScreen(item: PeriodItem) {
    val strings = ScreenLocalReads.currentSettings()
    val formatter = ScreenLocalReads.currentSession()
    Column(cardContainer(Modifier.fillMaxWidth(), radius = 20.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppText(formatter.formatDateSpan(item.start, item.end), Modifier.weight(1f), LocalTextStyles.current.body)
            ToneLabel(LocalizedFormatter.formatPercent(item.computeRatio()), item.tone)
        }
        ActivityViews.showLabeledValue(strings.chooseLocalized("الإنجاز", "Progress"), formatter.formatProgress(item.measure, item.unit, item.done, item.required))
        if (item.daysLeft > 0) ActivityViews.showLabeledValue(strings.chooseLocalized("الأيام المتبقية", "Days left"), item.daysLeft.toString())
    }
}

/**
 * Opens the view's filter sheet: the period kind, logging several days at once and, for
 * appointments, every appointment day; each change goes to [onPick] with the other two values.
 */
fun HomeViewModel.showFilter(
    strings: LocalizedStrings, kinds: List<DateRange>, kind: DateRange, batch: Boolean, isAppointment: Boolean, allDays: Boolean,
    onPick: (DateRange, Boolean, Boolean) -> Unit,
) {
    val content: @Composable () -> Unit = {
        ViewFilter(strings, kinds, kind, batch, isAppointment, allDays) { k, b, a -> dismissSheet(); onPick(k, b, a) }
    }
    sheetStack.add(Filters(L.a_2(VIEW_FILTER_KEY, content, true)))
}

private const val VIEW_FILTER_KEY = 1_604_221_937

@Composable
private fun ViewFilter(
    strings: LocalizedStrings, kinds: List<DateRange>, kind: DateRange, batch: Boolean, isAppointment: Boolean, allDays: Boolean,
    onPick: (DateRange, Boolean, Boolean) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OptionList(kinds.map { kindLabel(it, strings) }, kinds.indexOf(kind), { onPick(kinds[it], batch, allDays) })
        ToggleRow(strings.chooseLocalized("تسجيل عدة أيام", "Log multiple days"), batch, { onPick(kind, it, allDays) })
        if (isAppointment) {
            ToggleRow(strings.chooseLocalized("كل أيام المواعيد", "All appointment days"), allDays, { onPick(kind, batch, it) })
        }
    }
}
