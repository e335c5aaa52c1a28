/*
 * Draws one of thirteen panel bodies for an activity or day screen. Each constructor sets kind and
 * stores its arguments in the untyped slots first to sixth, plus strings, using a slot layout
 * specific to that kind. f then dispatches on kind and casts the slots back with that same layout,
 * so a constructor and its branch must always change together. Every branch checks its change
 * flags to decide whether to skip drawing, and otherwise emits widgets from Widgets, Controls,
 * Charts, Texts and Agenda. Tap handlers are small action objects that are built again only when
 * one of their inputs is reported changed.
 */
package app.rallevo.ui3

import app.rallevo.actions.ListAction
import app.rallevo.callbacks.LogAction
import app.rallevo.core.Activity
import app.rallevo.core.ActivityQuery
import app.rallevo.core.Config
import app.rallevo.core.DurationSession
import app.rallevo.core.GoalLink
import app.rallevo.core.LogEntry
import app.rallevo.core.MeasurementSpec
import app.rallevo.ui2.PeriodItem
import app.rallevo.core.TaskDetails
import app.rallevo.core.TaskEvent
import app.rallevo.ui2.ActivityContext
import app.rallevo.ui2.ActivityStats
import app.rallevo.ui2.Agenda
import app.rallevo.ui2.AgendaDay
import app.rallevo.ui2.AgendaItem
import app.rallevo.ui2.AmountKind
import app.rallevo.ui2.Charts
import app.rallevo.ui2.ComputeLambda
import app.rallevo.ui2.ConfigResolver
import app.rallevo.ui2.Controls
import app.rallevo.ui2.Correlation
import app.rallevo.ui2.DateWindow
import app.rallevo.ui2.DayState
import app.rallevo.ui2.CalendarDay as DayView
import app.rallevo.ui2.GoalUnit
import app.rallevo.ui2.IndexAction
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.PeriodEntry
import app.rallevo.ui2.PeriodSelection
import app.rallevo.ui2.PeriodStats
import app.rallevo.ui2.SuccessRate
import app.rallevo.core.Tone
import app.rallevo.ui2.Widgets
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import app.rallevo.ui3.ActivityActions as ActivityAction
import app.rallevo.ui3.DateNavigationAction as DayAction
import app.rallevo.ui3.PanelTimerAction as TimerAction

// Content of panels, sheet frames and pill rows; [kind] selects which one is drawn
// and the captured values are interpreted accordingly.
@Suppress("UNCHECKED_CAST")
class PanelRenderer : q2.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of f. The constructors set it to a value from 0 to 12, and 12 falls to
     * the else branch, so any value other than 0 to 11 draws the correlation picker.
     */
    val kind: Int
    /**
     * Used by every kind to choose Arabic or English text through isArabic or pick. It is the only
     * captured value with a fixed type.
     */
    val strings: LocalizedStrings
    /**
     * first to sixth hold untyped arguments whose meaning depends on kind. Each is cast back in f
     * or in the helper for that kind, so storing an argument in the wrong slot fails as a
     * ClassCastException only when the panel is drawn.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        stats: ActivityStats?,
        strings: LocalizedStrings,
        previous: SuccessRate?,
        activity: Activity,
        window: DateWindow,
        context: ActivityContext,
        formatter: LocalizedFormatter,
        current: SuccessRate,
    ) {
        // Success panel (kind 9). successPanel reads the previous rate from second, the activity
        // from third, the context from fourth, the current rate from fifth and the window from
        // sixth. stats may be null, and the streak rows are then left out.
        kind = 9
        first = stats
        this.strings = strings
        second = previous
        third = activity
        sixth = window
        fourth = context
        fifth = current
    }

    constructor(
        stats: ActivityStats,
        firstDay: DayOfWeek,
        context: ActivityContext,
        formatter: LocalizedFormatter,
        strings: LocalizedStrings,
        typography: AppTypography,
        colors: AppColors,
    ) {
        // Weekday chart (kind 8). weekdayChart reads the stats from first, the first day of the
        // week from second, the formatter from third, the context from fourth, the colors from
        // fifth and the typography from sixth.
        kind = 8
        first = stats
        second = firstDay
        fourth = context
        third = formatter
        this.strings = strings
        sixth = typography
        fifth = colors
    }

    constructor(
        view: DayView?,
        context: ActivityContext,
        filterId: String?,
        query: ActivityQuery?,
        strings: LocalizedStrings,
        actions: ScreenActions,
        date: LocalDate,
    ) {
        // Day summary panel (kind 0). A null view draws only MissingContent. filterId and query
        // only decide whether the scope note appears, and date drives the open, add and board
        // buttons.
        kind = 0
        first = view
        fourth = context
        second = filterId
        third = query
        this.strings = strings
        sixth = actions
        fifth = date
    }

    constructor(
        view: DayView,
        onOpen: q2.a_2<*>,
        items: ArrayList<AgendaItem>,
        strings: LocalizedStrings,
        typography: AppTypography,
        context: ActivityContext,
        formatter: LocalizedFormatter,
    ) {
        // Agenda day preview (kind 1). onOpen is both the tap action of each of the first three
        // rows and the action of the show-rest button.
        kind = 1
        first = view
        second = onOpen
        third = items
        this.strings = strings
        sixth = typography
        fourth = context
        fifth = formatter
    }

    constructor(
        context: ActivityContext,
        activity: Activity,
        config: Config,
        formatter: LocalizedFormatter,
        unit: GoalUnit,
        strings: LocalizedStrings,
        actions: ScreenActions,
    ) {
        // Linked goals (kind 10). config supplies the goal links, unit decides how linked totals
        // are formatted, and activity together with context keys the cached totals.
        kind = 10
        fourth = context
        first = activity
        second = config
        third = formatter
        fifth = unit
        this.strings = strings
        sixth = actions
    }

    constructor(
        strings: LocalizedStrings,
        selectMode: androidx.compose.runtime.MutableState<Any?>,
        selected: androidx.compose.runtime.MutableState<Any?>,
        entries: ArrayList<LogEntry>,
        context: ActivityContext,
        activity: Activity,
        actions: ScreenActions,
    ) {
        // Log selection pills (kind 4). selectMode must hold a Boolean and selected a Set of entry
        // ids, both read through value. The action objects built in f receive these same state
        // holders.
        kind = 4
        this.strings = strings
        first = selectMode
        second = selected
        third = entries
        fourth = context
        fifth = activity
        sixth = actions
    }

    constructor(
        strings: LocalizedStrings,
        stats: ActivityStats,
        activity: Activity,
        window: DateWindow,
        context: ActivityContext,
        formatter: LocalizedFormatter,
        previous: ActivityStats?,
    ) {
        // Practice statistics (kind 5). previous may be null, and then the comparison row is left
        // out.
        kind = 5
        this.strings = strings
        first = stats
        second = activity
        third = window
        fourth = context
        sixth = formatter
        fifth = previous
    }

    constructor(
        strings: LocalizedStrings,
        activities: ArrayList<Activity>,
        selectedId: androidx.compose.runtime.MutableState<Any?>,
        context: ActivityContext,
        activity: Activity,
        window: DateWindow,
        formatter: LocalizedFormatter,
    ) {
        // Correlation picker (kind 12). selectedId holds the id of the chosen partner, compared
        // against each Activity.id in activities. activity is the one being compared with that
        // partner.
        kind = 12
        this.strings = strings
        first = activities
        second = selectedId
        fourth = context
        third = activity
        sixth = window
        fifth = formatter
    }

    constructor(
        session: DurationSession?,
        startedAt: Long?,
        strings: LocalizedStrings,
        actions: ScreenActions,
        activity: Activity,
        elapsed: androidx.compose.runtime.MutableState<Any?>,
        timerState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        // Timer pills (kind 11). While startedAt is non-null, elapsed must hold a Number of
        // seconds, because the stop label splits it into minutes and seconds.
        kind = 11
        first = session
        fourth = startedAt
        this.strings = strings
        sixth = actions
        second = activity
        third = elapsed
        fifth = timerState
    }

    constructor(
        entry: LogEntry?,
        strings: LocalizedStrings,
        formatter: LocalizedFormatter,
        actions: ScreenActions,
        activity: Activity,
        zone: ZoneId,
        context: ActivityContext,
    ) {
        // Entry and task history (kind 3). zone turns event timestamps into local time, and
        // context supplies the log store used to resolve each event's entry id.
        kind = 3
        first = entry
        this.strings = strings
        second = formatter
        sixth = actions
        third = activity
        fifth = zone
        fourth = context
    }

    constructor(
        title: String,
        typography: AppTypography,
        formatter: LocalizedFormatter,
        item: PeriodItem,
        unit: String,
        colors: ColorSet,
        strings: LocalizedStrings,
    ) {
        // Period item detail (kind 2). Unlike most kinds, typography goes in first and the title
        // in second. unit may be blank.
        kind = 2
        second = title
        first = typography
        fourth = formatter
        third = item
        sixth = unit
        fifth = colors
        this.strings = strings
    }

    constructor(
        totals: LinkedHashMap<Pair<AmountKind, String>, Double>,
        strings: LocalizedStrings,
        formatter: LocalizedFormatter,
        stats: ActivityStats,
        units: LinkedHashSet<*>,
        typography: AppTypography,
        colors: AppColors,
    ) {
        // Unit totals (kind 7). totals is walked with one row per amount kind and unit pair. units
        // only controls whether the separate-units note shows.
        kind = 7
        first = totals
        this.strings = strings
        fourth = formatter
        second = stats
        third = units
        sixth = typography
        fifth = colors
    }

    constructor(
        entries: List<PeriodEntry>?,
        strings: LocalizedStrings,
        actions: ScreenActions,
        activity: Activity,
        context: ActivityContext,
        selection: PeriodSelection,
        formatter: LocalizedFormatter,
    ) {
        // Period history (kind 6). entries must be non-null whenever the panel is drawn, since
        // periodHistory asserts it with !!.
        kind = 6
        first = entries
        this.strings = strings
        sixth = actions
        second = activity
        fourth = context
        third = selection
        fifth = formatter
    }

    /**
     * Draws rows for practice days, day count and excluded days. Averages, best day and the
     * previous-period comparison follow only when the stats hold at most one unit, because every
     * one of those amounts is formatted with a single unit.
     */
    private fun practiceStats(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as D.q_2
        val changed = (changedArg as Number).toInt()
        // Drawing is skipped, with Q() called instead, only when the flags masked with 0x11 equal
        // 16 and C() returns true. Flags 16 or 18 give 16 after masking; flags 17 give 17, so
        // drawing goes ahead. The same test guards every branch below.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.Q()
        } else {
            // Each label in this file is chosen between an Arabic and an English literal by
            // isArabic or pick on strings.
            val practiceLabel = if (strings.isArabic()) "\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0645\u0627\u0631\u0633\u0629"
            else "Practice days"
            val stats = first as ActivityStats
            Widgets.MetricRow(practiceLabel, stats.practiceDays().toString(), composer, 0)
            Widgets.MetricRow(strings.dayCountLabel(), stats.dayCount.toString(), composer, 0)
            val excludedLabel = if (strings.isArabic())
                "\u0623\u064a\u0627\u0645 \u0645\u0633\u062a\u062b\u0646\u0627\u0629 \u0623\u0648 \u0645\u062a\u0648\u0642\u0641\u0629"
            else "Excluded or paused days"
            val days = stats.days
            // Counts only days whose state is DayState.EXCLUDED. For example, 30 days with 4
            // excluded shows 4.
            val excluded = days.count { it.state == DayState.EXCLUDED }
            Widgets.MetricRow(excludedLabel, excluded.toString(), composer, 0)
            val totals = stats.totalsByUnit
            // Zero or one unit key means a single unit can format every amount below. With two or
            // more keys this whole block is skipped.
            if (totals.size <= 1) {
                val window = third as DateWindow
                val context = fourth as ActivityContext
                // Uses the configuration in force at the date Charts.limitDate returns for the
                // window end and today, so unit and measure follow that date's settings.
                val date = Charts.limitDate(window.end, context.today) as LocalDate
                val config = ConfigResolver.configAt(second as Activity, date)
                val countsDays = config.mode.countsDays
                val measurement: MeasurementSpec = config.measurement
                // When the configured mode counts days, amounts are labelled in days instead of
                // the measurement unit.
                val unit: String = if (countsDays) {
                    if (strings.isArabic()) "\u0623\u064a\u0627\u0645" else "days"
                } else {
                    measurement.unit
                }
                val averageLabel = if (strings.isArabic())
                    "\u0645\u062a\u0648\u0633\u0637 \u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0645\u0627\u0631\u0633\u0629"
                else "Average on practice days"
                // Averages over practice days only. A total of 30 over 4 practice days gives 7.5,
                // and zero practice days gives 0.0 instead of dividing by zero.
                val average = if (stats.practiceDays() > 0) {
                    stats.total / stats.practiceDays().toDouble()
                } else {
                    0.0
                }
                val formatter = sixth as LocalizedFormatter
                Widgets.MetricRow(averageLabel, formatter.formatAmount(measurement.measure, unit, average), composer, 0)
                val availableLabel = if (strings.isArabic())
                    "\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u062a\u0627\u062d\u0629"
                else "Average on available days"
                val kind = measurement.measure
                // The available-day average comes ready-made from the stats; only its formatting
                // happens here.
                Widgets.MetricRow(availableLabel, formatter.formatAmount(kind, unit, stats.availableDayAverage), composer, 0)
                // The best day is the highest strictly positive value. Days at zero or below are
                // ignored, so with no positive day no row is drawn. On a tie, maxByOrNull keeps
                // the day that comes first in the list.
                val best = days.filter { it.value > 0.0 }.maxByOrNull { it.value }
                composer.X(433153629)
                if (best != null) {
                    Widgets.MetricRow(
                        if (strings.isArabic()) "\u0623\u0641\u0636\u0644 \u064a\u0648\u0645" else "Best day",
                        formatter.formatDate(best.date) + " \u00b7 " + formatter.formatAmount(kind, unit, best.value),
                        composer,
                        0,
                    )
                }
                composer.q(false)
                val previous = fifth as ActivityStats?
                if (previous != null && previous.totalsByUnit.keys == totals.keys) {
                    Widgets.MetricRow(
                        if (strings.isArabic())
                            "\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629 \u0627\u0644\u0645\u0646\u0627\u0638\u0631\u0629"
                        else "Previous comparable period",
                        formatter.formatAmount(kind, unit, previous.total),
                        composer,
                        0,
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Draws the period hit summary, a bar chart of the last twelve periods after sorting, a
     * show-all button when more periods exist, and a row for each charted period.
     */
    private fun periodHistory(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as D.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) != 16 || !composer.C()) {
            // A null list throws here. The constructor accepts null, so this kind may only be
            // drawn once the list exists.
            val entries = (first as List<PeriodEntry>?)!!
            // The summary supplies hit and total counts, which are shown as a fraction through
            // strings.formatFraction.
            val summary = PeriodStats.summarizePeriods(entries)
            Widgets.MetricRow(strings.periodSummaryLabel(), strings.formatFraction(summary.hit, summary.total), composer, 0)
            // ItemComparator(6) sets the order, and takeLast keeps the last twelve of that order.
            // With 20 periods, sorted positions 9 to 20 are charted.
            val sorted = entries.sortedWith(ItemComparator(6))
            // Each entry's item is cast to PeriodItem, so an entry holding another item type fails
            // here.
            val recent = sorted.takeLast(12).map { it.item as PeriodItem }
            // Each bar's height is the Charts.progressOf value for its period, paired with that
            // period's color.
            val bars = recent.map { Pair(Charts.progressOf(it).toFloat(), it.color) }
            val formatter = fifth as LocalizedFormatter
            // Labels are each period's start date in short form, one per bar, and every bar gets
            // the same weight of 1.0f.
            val labels = recent.map { formatter.formatShortDate(it.start) }
            val weights = recent.map { 1.0f }
            composer.X(433182512)
            val actions = sixth as ScreenActions
            val activity = second as Activity
            val context = fourth as ActivityContext
            // The bar handler is built again when any of recent, actions, activity or context is
            // reported changed, or when L() returns the D.m_2.a object, compared by identity.
            // Otherwise the value from L() is used unchanged.
            val chartChanged = composer.i(recent) or composer.i(actions) or composer.i(activity) or composer.i(context)
            var onBarClick = composer.L()
            val empty = D.m_2.a
            if (chartChanged || onBarClick === empty) {
                // IndexAction receives the same recent list the bars are drawn from, so a bar's
                // position lines up with the matching position in that list.
                onBarClick = IndexAction(recent, actions, activity, context, 8)
                composer.h0(onBarClick)
            }
            val barAction = onBarClick as q2.c_2<Any?, *>
            composer.q(false)
            Charts.BarChart(bars, labels, null, 0.0f, weights, barAction, composer, 0, 12)
            composer.X(433186052)
            // The button appears only when sorting produced more periods than the twelve charted.
            // For example, 20 periods give the label "All periods (20)".
            if (sorted.size > recent.size) {
                val size: Int
                val prefix: String
                if (strings.isArabic()) {
                    size = sorted.size
                    prefix = "\u0639\u0631\u0636 \u0643\u0644 \u0627\u0644\u0641\u062a\u0631\u0627\u062a ("
                } else {
                    size = sorted.size
                    prefix = "All periods ("
                }
                val showAllLabel = "$prefix$size)"
                composer.X(433189647)
                val selection = third as PeriodSelection
                val showAllChanged = composer.i(actions) or composer.i(strings) or composer.g(selection) or composer.i(sorted)
                var onShowAll = composer.L()
                if (showAllChanged || onShowAll === empty) {
                    // PeriodsAction receives the full sorted list, not only the twelve charted
                    // periods.
                    onShowAll = PeriodsAction(actions, strings, selection, sorted, 0)
                    composer.h0(onShowAll)
                }
                val showAllAction = onShowAll as q2.a_2<*>
                composer.q(false)
                Controls.SecondaryButton(showAllLabel, showAllAction, null, null, null, composer, 0, 28)
            }
            composer.q(false)
            // Rows are listed in reverse chart order, so the last sorted period comes first.
            for (item in recent.asReversed()) {
                Charts.PeriodRow(item, composer, 0)
            }
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Draws one bar per weekday from the stats' averages, starting at the configured first day of
     * the week. It then names the weakest weekday when that day's value is below 1.0.
     */
    private fun weekdayChart(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as D.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) != 16 || !composer.C()) {
            val firstDay = second as DayOfWeek
            // Rotates the week so it starts at firstDay. With Sunday (value 7), step 0 gives
            // (7-1+0)%7+1 = 7, Sunday, and step 1 gives 7%7+1 = 1, Monday. With Monday the order
            // runs Monday to Sunday.
            val order = (0..6).map { DayOfWeek.of((firstDay.value - 1 + it) % 7 + 1) }
            val weekdayValues = (first as ActivityStats).weekdayValues
            // The pairs become a weekday lookup. A weekday that is missing, or mapped to null,
            // gets a bar of height 0.
            val averages = weekdayValues.toMap()
            val context = fourth as ActivityContext
            val bars = order.map { day ->
                val average = averages[day]
                val height = (average ?: 0.0).toFloat()
                val value = averages[day] ?: 0.0
                // The second argument to toneFor is 0 when the day has no average and 1 otherwise,
                // so a missing average and an average of zero reach toneFor differently.
                val tone = Widgets.toneFor(value, if (averages[day] == null) 0 else 1, true, context.toneSetting())
                Pair(height, tone)
            }
            val formatter = third as LocalizedFormatter
            val labels = order.map { formatter.weekdayShort(it) }
            // No tap handler is passed, unlike the period history chart.
            Charts.BarChart(bars, labels, null, 0.0f, null, null, composer, 0, 60)
            // Only weekdays with a non-null value are considered, and minByOrNull keeps the first
            // on ties. Tuesday 0.4 and Friday 0.9 names Tuesday; if every value is 1.0 or above,
            // nothing is named.
            val weakest = weekdayValues.filter { it.second != null }.minByOrNull { it.second!! }
            val weakestDay = weakest?.takeIf { it.second!! < 1.0 }?.first
            if (weakestDay != null) {
                val dayName = formatter.weekdayName(weakestDay)
                val text = strings.pick("\u0627\u0644\u0623\u0636\u0639\u0641: " + dayName, "Weakest: " + dayName)
                val typography = sixth as AppTypography
                val muted = (fifth as AppColors).muted
                Texts.Label(text, null, typography.small, muted, 0, null, composer, 0, 50)
            }
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Draws the streak rows and the previous period's success rate. When the configuration sets a
     * success goal, it also draws the goal percentage and, if the current rate has samples, a met
     * or missed badge.
     */
    private fun successPanel(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as D.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.Q()
        } else {
            composer.X(432908476)
            val stats = first as ActivityStats?
            if (stats != null) {
                Widgets.MetricRow(
                    strings.pick("\u0627\u0644\u0633\u0644\u0633\u0644\u0629 \u0627\u0644\u062d\u0627\u0644\u064a\u0629", "Current streak"),
                    stats.currentStreak.toString(),
                    composer,
                    0,
                )
                Widgets.MetricRow(
                    strings.pick("\u0623\u0641\u0636\u0644 \u0633\u0644\u0633\u0644\u0629", "Best streak"),
                    stats.bestStreak.toString(),
                    composer,
                    0,
                )
            }
            composer.q(false)
            val previousLabel = if (strings.isArabic())
                "\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629 \u0627\u0644\u0645\u0645\u0627\u062b\u0644\u0629"
            else "Previous equal period"
            // A previous rate with no samples counts as absent and shows an em dash. A null result
            // from formatPercent also shows the dash.
            val previous = (second as SuccessRate?)?.takeIf { it.samples.size > 0 }
            val previousText = if (previous != null) {
                LocalizedFormatter.formatPercent(previous.rate()) ?: "\u2014"
            } else {
                "\u2014"
            }
            Widgets.MetricRow(previousLabel, previousText, composer, 0)
            val window = sixth as DateWindow
            val context = fourth as ActivityContext
            val date = Charts.limitDate(window.end, context.today) as LocalDate
            // The goal is read from the configuration at the date Charts.limitDate gives for the
            // window end and today. A null goal hides both the goal row and the badge.
            val goal = ConfigResolver.configAt(third as Activity, date).successGoal
            if (goal != null) {
                // The integer goalPercent is both shown in the row and used as the target the rate
                // is compared with.
                val goalPercent = goal.toInt()
                Widgets.MetricRow(
                    if (strings.isArabic()) "\u0647\u062f\u0641 \u0627\u0644\u0646\u062c\u0627\u062d" else "Success goal",
                    "$goalPercent%",
                    composer,
                    0,
                )
                composer.X(432920908)
                val current = fifth as SuccessRate
                // No badge is drawn without samples, so an empty current period is neither met nor
                // missed.
                if (current.samples.size > 0) {
                    val rate = current.rate()
                    val hundred = 100.0
                    val target = goalPercent.toDouble()
                    // The rate is scaled by 100 before being compared with the percent goal. A
                    // rate of 0.85 gives 85, which meets a goal of 80 and yields the met label
                    // with GREEN. A rate of 0.75 yields RED. Reaching the goal exactly counts as
                    // met.
                    Controls.Badge(
                        if (rate * hundred >= target) strings.goalMetLabel() else strings.goalMissedLabel(),
                        if (current.rate() * hundred >= target) Tone.GREEN else Tone.RED,
                        null,
                        null,
                        composer,
                        0,
                        12,
                    )
                }
                composer.q(false)
            }
        }
        return Unit
    }

    /**
     * Lists each goal link in the configuration as a row for its target activity. The row shows
     * the target's measured total or a reference-only text, and tapping it opens the target.
     */
    private fun linkedGoals(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as D.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.Q()
        } else {
            composer.X(-1467207170)
            val context = fourth as ActivityContext
            val activity = first as Activity
            // Totals are recomputed by Agenda.measureTotals over the activity's configs, with
            // context.today, only when context or activity is reported changed or L() returns the
            // D.m_2.a object. Otherwise the value from L() is used.
            val totalsChanged = composer.g(context) or composer.g(activity)
            var cachedTotals = composer.L()
            val empty = D.m_2.a
            if (totalsChanged || cachedTotals === empty) {
                cachedTotals = Agenda.measureTotals(context, activity, activity.configs, context.today).totals
                composer.h0(cachedTotals)
            }
            val totals = cachedTotals as Map<String, Double>
            composer.q(false)
            for (link: GoalLink in (second as Config).relations.goals.links) {
                // A link whose activity id no longer resolves is skipped. The q(false) before
                // continue matches this X, just as every other path in this file pairs each X with
                // a later q(false).
                composer.X(1761322799)
                val target = context.activityById(link.activityId)
                if (target == null) {
                    composer.q(false)
                    continue
                }
                val text: String
                if (link.showsAmount) {
                    val goalUnit = fifth as GoalUnit
                    val kind = goalUnit.kind()
                    val unit = goalUnit.unit()
                    // The total is looked up by the target's id, defaulting to 0.0, and formatted
                    // with the GoalUnit's kind and unit rather than the target's own measurement.
                    val amount = totals[target.id] ?: 0.0
                    text = (third as LocalizedFormatter).formatAmount(kind, unit, amount)
                } else {
                    text = if (strings.isArabic()) "\u0631\u0627\u0628\u0637 \u0641\u0642\u0637" else "Reference only"
                }
                composer.X(-1467197581)
                val actions = sixth as ScreenActions
                val openChanged = composer.i(actions) or composer.i(target)
                var onOpen = composer.L()
                if (openChanged || onOpen === empty) {
                    // ActivityAction is built for the linked target, not for the activity that
                    // owns the links.
                    onOpen = ActivityAction(actions, target, 7)
                    composer.h0(onOpen)
                }
                val openAction = onOpen as q2.a_2<*>
                composer.q(false)
                Controls.LinkRow(target.title, text, openAction, null, "link", null, composer, 24576, 40)
                composer.q(false)
            }
        }
        return Unit
    }

    /**
     * Draws a start or stop pill while the session has no recorded amount, and a discard pill
     * whenever any session exists.
     */
    private fun timerPills(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as D.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.Q()
        } else {
            composer.X(388934048)
            val session = first as DurationSession?
            val amount = session?.amount
            val empty = D.m_2.a
            val timerState = fifth as androidx.compose.runtime.MutableState<Any?>
            val activity = second as Activity
            val actions = sixth as ScreenActions
            // A session that already holds an amount gets no start or stop pill, so only discard
            // remains.
            if (amount == null) {
                val startedAt = fourth as Long?
                val arabic = strings.isArabic()
                val label: String
                if (startedAt == null) {
                    label = if (arabic) "\u0627\u0628\u062f\u0623 \u0627\u0644\u0645\u0624\u0642\u062a" else "Start timer"
                } else {
                    val stopLabel = if (arabic) "\u0625\u064a\u0642\u0627\u0641" else "Stop"
                    val elapsed: androidx.compose.runtime.State<Any?> = third as androidx.compose.runtime.MutableState<Any?>
                    // The elapsed state must hold a Number and is read as whole seconds, once for
                    // minutes and again for the remainder.
                    val elapsedSeconds = (elapsed.value as Number).toLong()
                    val sixty = 60L
                    // Seconds are split into minutes and zero-padded seconds. 125 gives 2 and
                    // "05", shown after the stop label as 2:05; 59 gives 0:59.
                    label = stopLabel + " \u00b7 " + elapsedSeconds / sixty + ":" +
                        ((elapsed.value as Number).toLong() % sixty).toString().padStart(2, '0')
                }
                // The pill appears active exactly while startedAt is non-null.
                val running = startedAt != null
                composer.X(388940916)
                val toggleChanged = composer.i(actions) or composer.g(startedAt) or composer.i(activity)
                var onToggle = composer.L()
                if (toggleChanged || onToggle === empty) {
                    // TimerToggle captures startedAt, so when the start time changes, the
                    // g(startedAt) check causes a new toggle to be built.
                    onToggle = TimerToggle(actions, startedAt, activity, timerState)
                    composer.h0(onToggle)
                }
                val toggleAction = onToggle as q2.a_2<*>
                composer.q(false)
                Controls.Pill(label, running, toggleAction, null, "clock", null, composer, 24576, 40)
            }
            composer.q(false)
            if (session != null) {
                val discardLabel = if (strings.isArabic()) "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0645\u0624\u0642\u062a"
                else "Discard timer"
                composer.X(388949461)
                val discardChanged = composer.i(actions) or composer.i(strings) or composer.i(activity)
                var onDiscard = composer.L()
                if (discardChanged || onDiscard === empty) {
                    // Discard uses TimerAction with the same timerState that the toggle receives.
                    onDiscard = TimerAction(actions, strings, activity, timerState, 1)
                    composer.h0(onDiscard)
                }
                val discardAction = onDiscard as q2.a_2<*>
                composer.q(false)
                Controls.Pill(discardLabel, false, discardAction, null, "x", null, composer, 24624, 40)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 0 to 4 and 7 are drawn inline, kinds 5, 6 and 8 to 11 go to the
     * helpers above, and every other value draws the correlation picker. All paths return Unit.
     */
    override fun f(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Day summary: header, optional scope note, flexible obligations, agenda rows or an
            // empty message, counts, then the open, add and board buttons.
            0 -> {
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // A null view draws only MissingContent and nothing else of this panel.
                    val view = first as DayView?
                    if (view == null) {
                        composer.X(-408618692)
                        Widgets.MissingContent(composer, 0)
                        composer.q(false)
                    } else {
                        composer.X(217808587)
                        val day = view.day
                        // The header receives a copy of the day combined with the view's detail
                        // through AgendaDay.copyWith.
                        Agenda.DaySummaryHeader(AgendaDay.copyWith(day, view.detail), composer, 0)
                        composer.X(-408615117)
                        val context = fourth as ActivityContext
                        val showAchievements = context.store.settings.features.showAchievements
                        // The scope note needs achievements enabled and an active scope: a
                        // non-null filterId, or a query that Widgets.resolveQuery resolves. The
                        // filterId test comes first, so resolveQuery runs only when filterId is
                        // null.
                        if (showAchievements &&
                            ((second as String?) != null || Widgets.resolveQuery(context, third as ActivityQuery?) != null)
                        ) {
                            Texts.Label(
                                if (strings.isArabic())
                                    "\u0645\u0644\u062e\u0635 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0644\u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0646\u0634\u0637\u0629\u061b \u0627\u0644\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u062a\u0627\u0644\u064a\u0629 \u0644\u0644\u0646\u0637\u0627\u0642 \u0627\u0644\u0645\u062e\u062a\u0627\u0631."
                                else "Achievement summary covers all activities; details below follow the selected scope.",
                                null,
                                (composer.l(Texts.LocalTypography) as AppTypography).small,
                                0L,
                                0,
                                null,
                                composer,
                                0,
                                58,
                            )
                        }
                        composer.q(false)
                        composer.X(-408605081)
                        val obligations = view.flexibleObligations
                        val actions = sixth as ScreenActions
                        // SectionContent receives view, strings and actions. The obligations
                        // section is left out entirely when the list is empty.
                        if (!obligations.isEmpty()) {
                            Controls.Section(
                                if (strings.isArabic())
                                    "\u0627\u0633\u062a\u062d\u0642\u0627\u0642\u0627\u062a \u0627\u0644\u0623\u0647\u062f\u0627\u0641 \u0627\u0644\u0645\u0631\u0646\u0629 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645"
                                else "Flexible obligations on this day",
                                null,
                                L.b_2.c(-1655476440, SectionContent(view, strings, actions, 0), composer),
                                composer,
                                384,
                                2,
                            )
                        }
                        composer.q(false)
                        val items = view.items
                        // The empty message needs both lists empty. With obligations but no items,
                        // only the section above is shown, with no item rows and no message.
                        if (items.isEmpty() && obligations.isEmpty()) {
                            composer.X(-408589020)
                            Texts.Label(
                                strings.pick(
                                    "\u0644\u0627 \u0634\u064a\u0621 \u0645\u062c\u062f\u0648\u0644 \u0644\u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645",
                                    "Nothing scheduled for this day",
                                ),
                                null,
                                (composer.l(Texts.LocalTypography) as AppTypography).small,
                                0L,
                                0,
                                null,
                                composer,
                                0,
                                58,
                            )
                            composer.q(false)
                        } else {
                            composer.X(203845816)
                            for (item in items) {
                                Agenda.AgendaItemRow(day, item, null, true, composer, 3072, 4)
                            }
                            composer.q(false)
                        }
                        // The item count row is shown even when the count is zero.
                        Widgets.MetricRow(
                            if (strings.isArabic()) "\u0639\u0646\u0627\u0635\u0631 \u0627\u0644\u064a\u0648\u0645" else "Day items",
                            items.size.toString(),
                            composer,
                            0,
                        )
                        composer.X(-408581363)
                        // Appointments get a row only when at least one exists.
                        if (view.appointmentCount() > 0) {
                            Widgets.MetricRow(
                                if (strings.isArabic()) "\u0645\u0648\u0627\u0639\u064a\u062f" else "Appointments",
                                view.appointmentCount().toString(),
                                composer,
                                0,
                            )
                        }
                        composer.q(false)
                        val openLabel = if (strings.isArabic()) "\u0641\u062a\u062d \u0627\u0644\u064a\u0648\u0645" else "Open day"
                        composer.X(-408576183)
                        val date = fifth as LocalDate
                        val openChanged = composer.i(actions) or composer.i(date)
                        var onOpen = composer.L()
                        val empty = D.m_2.a
                        if (openChanged || onOpen === empty) {
                            // The open, add and board buttons all use DayAction with the same
                            // actions and date, told apart by the codes 1, 2 and 3.
                            onOpen = DayAction(actions, date, 1)
                            composer.h0(onOpen)
                        }
                        val openAction = onOpen as Function0<*>
                        composer.q(false)
                        val modifier = P.l_2.a
                        Controls.ActionButton(
                            openLabel,
                            openAction,
                            androidx.compose.foundation.layout.a_2.d(modifier, 1.0f),
                            "calendar",
                            false,
                            composer,
                            3456,
                            16,
                        )
                        // The add and board buttons share a hand-built row. Its calls must keep
                        // this order, and the b0 call that opens it is matched by the q(true)
                        // after the buttons.
                        val rowModifier = androidx.compose.foundation.layout.a_2.d(modifier, 1.0f)
                        val measurePolicy = t.N_2.a(t.j_2.h(8), P.b_2.o, composer, 6)
                        val hash = composer.P
                        val locals = composer.n()
                        val materialized = P.a_2.d(composer, rowModifier)
                        val factory = n0.i_2.b
                        composer.b0()
                        if (composer.O_3) {
                            composer.m(factory)
                        } else {
                            composer.k0()
                        }
                        D.e_2.Y(composer, measurePolicy, n0.i_2.e)
                        D.e_2.Y(composer, locals, n0.i_2.d)
                        val setHash = n0.i_2.f
                        if (composer.O_3 || composer.L() != hash) {
                            l1.G_2.j(hash, composer, hash, setHash)
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c)
                        val rowScope = t.P_2.a
                        val addLabel = if (strings.isArabic())
                            "\u0625\u0636\u0627\u0641\u0629 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645"
                        else "Add on this day"
                        composer.X(1600072507)
                        val addChanged = composer.i(actions) or composer.i(date)
                        var onAdd = composer.L()
                        if (addChanged || onAdd === empty) {
                            onAdd = DayAction(actions, date, 2)
                            composer.h0(onAdd)
                        }
                        val addAction = onAdd as Function0<*>
                        composer.q(false)
                        Controls.SecondaryButton(addLabel, addAction, rowScope.a(1.0f, true), "plus", null, composer, 3072, 16)
                        composer.X(1600075766)
                        // The board button is offered only for today or earlier dates, so future
                        // days get only the add button.
                        if (date <= context.today) {
                            val boardLabel = if (strings.isArabic()) "\u0644\u0648\u062d\u0629 \u0627\u0644\u064a\u0648\u0645" else "Day board"
                            composer.X(1600077853)
                            val boardChanged = composer.i(actions) or composer.i(date)
                            var onBoard = composer.L()
                            if (boardChanged || onBoard === empty) {
                                onBoard = DayAction(actions, date, 3)
                                composer.h0(onBoard)
                            }
                            val boardAction = onBoard as Function0<*>
                            composer.q(false)
                            Controls.SecondaryButton(boardLabel, boardAction, rowScope.a(1.0f, true), null, null, composer, 0, 24)
                        }
                        // These closing calls match, in reverse, the X opened for the board check,
                        // the row's b0, and the X opened for a non-null view.
                        composer.q(false)
                        composer.q(true)
                        composer.q(false)
                    }
                }
            }
            // Agenda preview for one day: header, up to three tappable rows with icon, title and
            // optional slot time, a show-rest button, an empty message, busy time and an overlap
            // badge.
            1 -> {
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.C()) {
                    val view = first as DayView
                    val onOpen = second as q2.a_2<*>
                    Widgets.DayHeader(view, onOpen, composer, 0)
                    composer.X(891872062)
                    val items = third as ArrayList<AgendaItem>
                    val formatter = fifth as LocalizedFormatter
                    val typography = sixth as AppTypography
                    val context = fourth as ActivityContext
                    // Only the first three items get rows. Five items draw three rows and a button
                    // reading "Show rest of day: 2".
                    for (item in items.take(3)) {
                        val modifier = P.l_2.a
                        // Each row taps through to the same onOpen as the header, not to its own
                        // item.
                        val rowModifier = Controls.clickableRow(
                            1,
                            composer,
                            androidx.compose.foundation.layout.a_2.d(modifier, 1.0f),
                            onOpen,
                            false,
                        )
                        val alignment = P.b_2.p
                        val measurePolicy = t.N_2.a(t.j_2.h(8), alignment, composer, 54)
                        val hash = composer.P
                        val locals = composer.n()
                        val materialized = P.a_2.d(composer, rowModifier)
                        val factory = n0.i_2.b
                        composer.b0()
                        if (composer.O_3) {
                            composer.m(factory)
                        } else {
                            composer.k0()
                        }
                        D.e_2.Y(composer, measurePolicy, n0.i_2.e)
                        D.e_2.Y(composer, locals, n0.i_2.d)
                        val setHash = n0.i_2.f
                        if (composer.O_3 || composer.L() != hash) {
                            l1.G_2.j(hash, composer, hash, setHash)
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c)
                        val rowScope = t.P_2.a
                        val activity = item.occurrence.activity()
                        // Items on a day after today get a GRAY icon; today and earlier days use
                        // the occurrence's own tone.
                        val afterToday = view.day.date.compareTo(context.today)
                        val occurrence = item.occurrence
                        Controls.ActivityIcon(
                            activity,
                            if (afterToday > 0) Tone.GRAY else occurrence.tone(),
                            null,
                            16,
                            composer,
                            3072,
                            4,
                        )
                        Texts.Label(
                            occurrence.activity().title,
                            rowScope.a(1.0f, true),
                            typography.body,
                            0L,
                            1,
                            null,
                            composer,
                            24576,
                            40,
                        )
                        composer.X(-1605453055)
                        val slot = item.slot
                        // Slot text appears only for items that have a slot, and it is formatted
                        // against the view's date.
                        if (slot != null) {
                            Texts.Label(
                                Charts.formatSlot(formatter, slot, view.day.date),
                                androidx.compose.foundation.layout.a_2.u(modifier, 118),
                                typography.small,
                                0L,
                                2,
                                null,
                                composer,
                                24624,
                                40,
                            )
                        }
                        composer.q(false)
                        composer.q(true)
                    }
                    composer.q(false)
                    composer.X(891887459)
                    if (items.size > 3) {
                        Controls.SecondaryButton(
                            (if (strings.isArabic())
                                "\u0639\u0631\u0636 \u0628\u0642\u064a\u0629 \u0627\u0644\u064a\u0648\u0645: "
                            else "Show rest of day: ") + (items.size - 3),
                            second as q2.a_2<*>,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            28,
                        )
                    }
                    composer.q(false)
                    composer.X(891891095)
                    // The empty message tests the full list, which is empty exactly when no rows
                    // were drawn.
                    if (items.isEmpty()) {
                        Texts.Label(
                            strings.pick(
                                "\u0644\u0627 \u0634\u064a\u0621 \u0645\u062c\u062f\u0648\u0644 \u0644\u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645",
                                "Nothing scheduled for this day",
                            ),
                            null,
                            typography.small,
                            (composer.l(Texts.LocalColors) as AppColors).muted,
                            0,
                            null,
                            composer,
                            0,
                            50,
                        )
                    }
                    composer.q(false)
                    val load = view.day.summary.load
                    composer.X(891895652)
                    // Busy time shows only when the showBusyTime feature is on and the load has
                    // more than zero busy minutes.
                    if (context.store.settings.features.showBusyTime) {
                        val busyMinutes = load.busyMinutes
                        if (busyMinutes > 0) {
                            Widgets.MetricRow(
                                if (strings.isArabic())
                                    "\u0648\u0642\u062a \u0645\u0634\u063a\u0648\u0644 \u0645\u062c\u062f\u0648\u0644"
                                else "Scheduled busy time",
                                formatter.formatMinutes(busyMinutes),
                                composer,
                                0,
                            )
                        }
                    }
                    composer.q(false)
                    val overlaps = load.overlaps
                    // The overlap badge ignores feature flags and shows whenever the count is
                    // positive.
                    if (overlaps > 0) {
                        Controls.Badge(
                            (if (strings.isArabic()) "\u062a\u062f\u0627\u062e\u0644\u0627\u062a: " else "Overlaps: ") + overlaps,
                            Tone.ORANGE,
                            null,
                            null,
                            composer,
                            48,
                            12,
                        )
                    }
                } else {
                    composer.Q()
                }
            }
            // Detail for one period item: title, progress text with unit, progress bar, required
            // and remaining amounts, and a surplus row.
            2 -> {
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val typography = first as AppTypography
                    Texts.Label(second as String, null, typography.small, 0L, 0, null, composer, 0, 58)
                    val item = third as PeriodItem
                    val progressText = (fourth as LocalizedFormatter).formatProgress(item.kind, item.done, item.required)
                    val unit = sixth as String
                    // A blank unit adds nothing; otherwise a space and the unit are appended.
                    // Progress text P with unit km becomes "P km".
                    val progressLine = progressText + if (unit.isBlank()) "" else " $unit"
                    val accent = (fifth as ColorSet).accent
                    Texts.Label(progressLine, null, typography.emphasis, accent, 0, null, composer, 0, 50)
                    // The bar uses the same Charts.progressOf value as the period history chart,
                    // with the item's color.
                    Controls.ProgressBar(Charts.progressOf(item).toFloat(), item.color, null, 8, composer, 3072, 4)
                    val requiredLabel = if (strings.isArabic())
                        "\u0627\u0644\u0645\u0637\u0644\u0648\u0628 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645"
                    else "Required on this day"
                    val formatter = fourth as LocalizedFormatter
                    val kind = item.kind
                    Widgets.MetricRow(requiredLabel, formatter.formatAmount(kind, unit, item.required), composer, 0)
                    Widgets.MetricRow(
                        if (strings.isArabic())
                            "\u0627\u0644\u0645\u062a\u0628\u0642\u064a \u0644\u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645"
                        else "Remaining for this day",
                        formatter.formatAmount(kind, unit, Agenda.remainingOf(item)),
                        composer,
                        0,
                    )
                    // The surplus row appears only above 1e-06, so leftovers this close to zero
                    // stay hidden.
                    if (Agenda.surplusOf(item) > 1e-06) {
                        Widgets.MetricRow(
                            if (strings.isArabic())
                                "\u0627\u0644\u0641\u0627\u0626\u0636 \u0644\u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645"
                            else "Surplus for this day",
                            formatter.formatAmount(kind, unit, Agenda.surplusOf(item)),
                            composer,
                            0,
                        )
                    }
                }
            }
            // History of an activity: an optional completion link for the given entry, then one
            // row per task event from last to first, then a fallback message.
            3 -> {
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.C()) {
                    composer.X(-856262463)
                    val activity = third as Activity
                    val formatter = second as LocalizedFormatter
                    val entry = first as LogEntry?
                    if (entry != null) {
                        val completionLabel = if (strings.isArabic())
                            "\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0625\u0646\u062c\u0627\u0632"
                        else "Completion"
                        val entryDate = formatter.formatEntryDate(entry.date)
                        val level = entry.level
                        // The level is appended after a separator only when present, passed
                        // through toInt and formatNumber.
                        val suffix = if (level == null) "" else " \u00b7 " + LocalizedFormatter.formatNumber(level.toInt())
                        val summary = entryDate + suffix
                        composer.X(-856257889)
                        val actions = sixth as ScreenActions
                        val openChanged = composer.i(actions) or composer.i(activity) or composer.i(entry)
                        var onOpen = composer.L()
                        if (openChanged || onOpen === D.m_2.a) {
                            onOpen = EntryAction(actions, activity, entry, 1)
                            composer.h0(onOpen)
                        }
                        val openAction = onOpen as q2.a_2<*>
                        composer.q(false)
                        Controls.LinkRow(completionLabel, summary, openAction, null, "check", null, composer, 24576, 40)
                    }
                    composer.q(false)
                    composer.X(-856255133)
                    val details: TaskDetails = activity.details
                    // asReversed walks events from the end of the list without copying it, so the
                    // last recorded event is listed first.
                    for (event: TaskEvent in details.events.asReversed()) {
                        // The timestamp is read as epoch milliseconds and placed in the zone
                        // stored in fifth. The resulting time is shown only when the event has no
                        // resolvable log entry.
                        val time = Instant.ofEpochMilli(event.timestamp).atZone(fifth as ZoneId).toLocalDateTime()
                        val entryId = event.entryId
                        // An entry id that entriesById lacks gives null, and the event then falls
                        // back to its own date and time.
                        val logged = if (entryId != null) {
                            (fourth as ActivityContext).store.logs().entriesById()[entryId] as LogEntry?
                        } else {
                            null
                        }
                        val type = event.type
                        val arabicLabel: String
                        val englishLabel: String
                        // Labels are chosen by the event type's ordinal, 0 to 6. Any other ordinal
                        // throws C2.u_2, so a new event type needs its own branch here.
                        when (type.ordinal) {
                            0 -> {
                                arabicLabel = "\u0628\u062f\u0621 \u0627\u0644\u062a\u0646\u0641\u064a\u0630"
                                englishLabel = "Started"
                            }
                            1 -> {
                                arabicLabel = "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0645\u0647\u0645\u0629"
                                englishLabel = "Cancelled"
                            }
                            2 -> {
                                arabicLabel = "\u0625\u0639\u0627\u062f\u0629 \u0641\u062a\u062d \u0627\u0644\u0645\u0647\u0645\u0629"
                                englishLabel = "Reopened"
                            }
                            3 -> {
                                arabicLabel = "\u0625\u0646\u062c\u0627\u0632 \u062e\u0637\u0648\u0629"
                                englishLabel = "Step completed"
                            }
                            4 -> {
                                arabicLabel = "\u0625\u0639\u0627\u062f\u0629 \u0641\u062a\u062d \u062e\u0637\u0648\u0629"
                                englishLabel = "Step reopened"
                            }
                            5 -> {
                                arabicLabel = "\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0645\u0648\u0627\u0639\u064a\u062f"
                                englishLabel = "Schedule changed"
                            }
                            6 -> {
                                arabicLabel = "\u0625\u0646\u062c\u0627\u0632 \u0633\u0627\u0628\u0642"
                                englishLabel = "Previous completion"
                            }
                            else -> throw C2.u_2()
                        }
                        val title = strings.pick(arabicLabel, englishLabel)
                        // A resolved log entry shows its date and optional level; otherwise the
                        // event date and its local time of day are shown.
                        val value = if (logged != null) {
                            val loggedLevel = logged.level
                            formatter.formatEntryDate(logged.date) +
                                if (loggedLevel == null) "" else " \u00b7 " + LocalizedFormatter.formatNumber(loggedLevel.toInt())
                        } else {
                            val timeOfDay = time.toLocalTime()
                            formatter.formatEntryDate(event.date) + " \u00b7 " + LocalizedFormatter.formatTime(timeOfDay)
                        }
                        Widgets.MetricRow(title, value, composer, 0)
                        // The logged entry's note wins. The event's note is used only when there
                        // is no logged entry or its note is null, and a blank note draws nothing.
                        val note = logged?.note ?: event.note
                        composer.X(-856240015)
                        if (!note.isBlank()) {
                            Texts.Label(
                                note,
                                null,
                                (composer.l(Texts.LocalTypography) as AppTypography).small,
                                (composer.l(Texts.LocalColors) as AppColors).muted,
                                0,
                                null,
                                composer,
                                0,
                                50,
                            )
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                    // The fallback message needs both no entry and an empty event list.
                    if (entry == null && details.events.isEmpty()) {
                        Texts.Label(
                            if (strings.isArabic())
                                "\u0644\u0627 \u062a\u0648\u062c\u062f \u062a\u063a\u064a\u064a\u0631\u0627\u062a \u0645\u0633\u062c\u0644\u0629."
                            else "No recorded changes.",
                            null,
                            null,
                            0L,
                            0,
                            null,
                            composer,
                            0,
                            62,
                        )
                    }
                } else {
                    composer.Q()
                }
            }
            // Selection toolbar for log entries: a Select toggle pill, then an All pill while
            // selecting, then shift, export and delete pills once anything is selected.
            4 -> {
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val selectLabel = if (strings.isArabic()) "\u062a\u062d\u062f\u064a\u062f" else "Select"
                    val selectMode = first as androidx.compose.runtime.MutableState<Any?>
                    // selectMode must hold a Boolean and selected a Set; otherwise these casts
                    // fail at draw time.
                    val selecting = selectMode.value as Boolean
                    composer.X(-383951593)
                    val selected = second as androidx.compose.runtime.MutableState<Any?>
                    val toggleChanged = composer.g(selectMode) or composer.g(selected)
                    var onToggle = composer.L()
                    val empty = D.m_2.a
                    if (toggleChanged || onToggle === empty) {
                        // StateAction receives both state holders, so the toggle has access to the
                        // selection set as well as the mode.
                        onToggle = StateAction(selectMode, selected, 5)
                        composer.h0(onToggle)
                    }
                    val toggleAction = onToggle as q2.a_2<*>
                    composer.q(false)
                    Controls.Pill(selectLabel, selecting, toggleAction, null, null, null, composer, 0, 56)
                    if (selectMode.value as Boolean) {
                        val allLabel = if (strings.isArabic()) "\u0627\u0644\u0643\u0644" else "All"
                        val entries = third as ArrayList<LogEntry>
                        // All is highlighted only when the list is non-empty and every entry id is
                        // in the selection. Three entries with two selected leave it off, and an
                        // empty list never shows it as selected.
                        val allSelected = !entries.isEmpty() &&
                            entries.all { (selected.value as Set<*>).contains(it.id) }
                        composer.X(-383946059)
                        val selectAllChanged = composer.g(selected) or composer.i(entries)
                        var onSelectAll = composer.L()
                        if (selectAllChanged || onSelectAll === empty) {
                            onSelectAll = ListAction(entries, 12, selected)
                            composer.h0(onSelectAll)
                        }
                        val selectAllAction = onSelectAll as q2.a_2<*>
                        composer.q(false)
                        Controls.Pill(allLabel, allSelected, selectAllAction, null, null, null, composer, 0, 56)
                        // Shift, export and delete appear only when at least one id is selected.
                        if (!(selected.value as Set<*>).isEmpty()) {
                            val shiftLabel = if (strings.isArabic())
                                "\u0646\u0642\u0644 \u0627\u0644\u062a\u0648\u0627\u0631\u064a\u062e"
                            else "Shift dates"
                            composer.X(-383940343)
                            val context = fourth as ActivityContext
                            val activity = fifth as Activity
                            val actions = sixth as ScreenActions
                            val shiftChanged = composer.i(context) or composer.i(activity) or composer.g(selected) or
                                composer.i(actions) or composer.g(selectMode) or composer.i(strings)
                            var onShift = composer.L()
                            if (shiftChanged || onShift === empty) {
                                // The shift and delete actions receive selectMode as well as the
                                // selection; export receives only the selection.
                                onShift = ShiftDatesAction(context, activity, actions, selected, strings, selectMode)
                                composer.h0(onShift)
                            }
                            val shiftAction = onShift as q2.a_2<*>
                            composer.q(false)
                            Controls.Pill(shiftLabel, false, shiftAction, null, null, null, composer, 48, 56)
                            val exportLabel = if (strings.isArabic()) "\u062a\u0635\u062f\u064a\u0631" else "Export"
                            composer.X(-383912497)
                            val exportChanged = composer.i(actions) or composer.i(context) or composer.i(activity) or
                                composer.g(selected) or composer.i(strings)
                            var onExport = composer.L()
                            if (exportChanged || onExport === empty) {
                                onExport = LogAction(actions, context, activity, selected, strings, 6)
                                composer.h0(onExport)
                            }
                            val exportAction = onExport as q2.a_2<*>
                            composer.q(false)
                            Controls.Pill(exportLabel, false, exportAction, null, null, null, composer, 48, 56)
                            val size: Int
                            val prefix: String
                            if (strings.isArabic()) {
                                size = (selected.value as Set<*>).size
                                prefix = "\u062d\u0630\u0641 ("
                            } else {
                                size = (selected.value as Set<*>).size
                                prefix = "Delete ("
                            }
                            // The delete label carries the selection size, so 3 selected ids give
                            // "Delete (3)".
                            val deleteLabel = "$prefix$size)"
                            composer.X(-383903099)
                            val deleteChanged = composer.i(actions) or composer.i(strings) or composer.g(selected) or
                                composer.g(selectMode)
                            var onDelete = composer.L()
                            if (deleteChanged || onDelete === empty) {
                                onDelete = SelectionAction(actions, strings, selected, selectMode, 1)
                                composer.h0(onDelete)
                            }
                            val deleteAction = onDelete as q2.a_2<*>
                            composer.q(false)
                            // Only the delete pill is given the RED tone.
                            Controls.Pill(deleteLabel, false, deleteAction, null, null, Tone.RED, composer, 196656, 24)
                        }
                    }
                }
            }
            5 -> return practiceStats(scope, composerArg, changedArg)
            6 -> return periodHistory(scope, composerArg, changedArg)
            // Unit totals: one Total row per amount kind and unit pair, the day count, and a note
            // when several units are present.
            7 -> {
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.C()) {
                    composer.X(433289955)
                    val formatter = fourth as LocalizedFormatter
                    // A LinkedHashMap iterates in insertion order, so rows follow the order in
                    // which totals were added. Every row shares the same Total label and differs
                    // only in amount and unit.
                    for ((key, value) in first as LinkedHashMap<Pair<AmountKind, String>, Double>) {
                        val total = (value as Number).toDouble()
                        val totalLabel = strings.pick("\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a", "Total")
                        Widgets.MetricRow(totalLabel, formatter.formatAmount(key.first, key.second, total), composer, 0)
                    }
                    composer.q(false)
                    // The day count row is shown whatever the number of units.
                    Widgets.MetricRow(strings.dayCountLabel(), (second as ActivityStats).dayCount.toString(), composer, 0)
                    // The separate-units note shows only when the set holds more than one unit.
                    if ((third as LinkedHashSet<*>).size > 1) {
                        val note = if (strings.isArabic())
                            "\u0627\u0644\u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0645\u062e\u062a\u0644\u0641\u0629 \u0645\u0639\u0631\u0648\u0636\u0629 \u0645\u0646\u0641\u0635\u0644\u0629 \u0648\u0644\u0627 \u062a\u062c\u0645\u0639 \u0641\u064a \u0631\u0633\u0645 \u0648\u0627\u062d\u062f."
                        else "Different units are shown separately."
                        val typography = sixth as AppTypography
                        val muted = (fifth as AppColors).muted
                        Texts.Label(note, null, typography.small, muted, 0, null, composer, 0, 50)
                    }
                } else {
                    composer.Q()
                }
            }
            8 -> return weekdayChart(scope, composerArg, changedArg)
            9 -> return successPanel(scope, composerArg, changedArg)
            10 -> return linkedGoals(scope, composerArg, changedArg)
            11 -> return timerPills(scope, composerArg, changedArg)
            else -> {
                // Correlation picker: a dropdown of activities headed by a none option. Once a
                // partner is picked, it shows the paired-day count and the Pearson coefficient
                // with a caution note.
                val composer = composerArg as D.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.C()) {
                    val noneLabels = Widgets.labelList(strings.noneLabel())
                    val activities = first as ArrayList<Activity>
                    val titles = activities.map { it.title }
                    // Options start with whatever labelList returns for the none label, followed
                    // by the titles in list order.
                    val options = noneLabels + titles
                    // selectedId is compared with each Activity.id. An unknown or null id gives
                    // indexOfFirst -1 and index 0, while a match at position 2 gives index 3.
                    val selectedId = second as androidx.compose.runtime.MutableState<Any?>
                    // Index 0 is the "none" entry, so the activity index is shifted by one.
                    val selectedIndex = activities.indexOfFirst { it.id == selectedId.value } + 1
                    composer.X(-228078975)
                    val selectChanged = composer.g(selectedId) or composer.i(activities)
                    var onSelect = composer.L()
                    val empty = D.m_2.a
                    if (selectChanged || onSelect === empty) {
                        onSelect = PickAction(activities, selectedId, 5)
                        composer.h0(onSelect)
                    }
                    val selectAction = onSelect as q2.c_2<Any?, *>
                    composer.q(false)
                    Controls.Dropdown(options, selectedIndex, selectAction, null, null, composer, 0, 24)
                    // With no partner, whether the none entry or an id not in the list, no
                    // statistics are shown.
                    val partner = activities.firstOrNull { it.id == selectedId.value }
                    if (partner != null) {
                        val context = fourth as ActivityContext
                        val window = sixth as DateWindow
                        val activity = third as Activity
                        // The same four values are passed as keys to Controls.rememberComputed and
                        // checked before ComputeLambda is built again.
                        val keys = arrayOf<Any?>(context, activity, partner, window)
                        composer.X(-228073522)
                        val computeChanged = composer.i(context) or composer.i(activity) or composer.i(partner) or
                            composer.i(window)
                        var compute = composer.L()
                        if (computeChanged || compute === empty) {
                            compute = ComputeLambda(context, activity, partner, window, 22)
                            composer.h0(compute)
                        }
                        val computeAction = compute as q2.a_2<*>
                        composer.q(false)
                        val correlation = Controls.rememberComputed(keys, computeAction, composer) as Correlation?
                        val pairedLabel = if (strings.isArabic())
                            "\u0623\u0632\u0648\u0627\u062c \u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0634\u062a\u0631\u0643\u0629"
                        else "Paired days"
                        // Both values fall back to an em dash. Paired days fall back when no
                        // correlation came back; the coefficient falls back in that case and also
                        // when the correlation has no coefficient.
                        var coefficientText = "\u2014"
                        val pairedText = correlation?.pairedDays?.toString() ?: "\u2014"
                        Widgets.MetricRow(pairedLabel, pairedText, composer, 0)
                        val coefficientLabel = if (strings.isArabic())
                            "\u0627\u0644\u0627\u0631\u062a\u0628\u0627\u0637 (\u0628\u064a\u0631\u0633\u0648\u0646)"
                        else "Pearson correlation"
                        if (correlation != null) {
                            val coefficient = correlation.coefficient
                            if (coefficient != null) {
                                // The coefficient is converted to Double before formatCoefficient
                                // formats it.
                                coefficientText = LocalizedFormatter.formatCoefficient(coefficient.toDouble())
                            }
                        }
                        Widgets.MetricRow(coefficientLabel, coefficientText, composer, 0)
                        Texts.Label(
                            if (strings.isArabic())
                                "\u0627\u0644\u0627\u0631\u062a\u0628\u0627\u0637 \u0644\u064a\u0633 \u0633\u0628\u0628\u064a\u0629\u060c \u0648\u064a\u0644\u0632\u0645 \u062b\u0644\u0627\u062b\u0629 \u0623\u064a\u0627\u0645 \u0645\u0634\u062a\u0631\u0643\u0629 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644."
                            else "Correlation does not imply causation; at least three paired days are needed.",
                            null,
                            null,
                            0L,
                            0,
                            null,
                            composer,
                            0,
                            62,
                        )
                    }
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
