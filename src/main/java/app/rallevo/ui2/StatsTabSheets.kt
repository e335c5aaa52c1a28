/*
 * Opens the Stats tab's bottom sheets by pushing composable content onto the HomeViewModel's
 * sheetStack, wrapped by L.a_2 and Filters with a fixed key for each sheet. The range filter keeps
 * its own copy of the range and bounds, and reports every change through onPick. The day lists are
 * built by filtering day records by kind and shown newest first.
 */
package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.ui3.AppText
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.Filters
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LocalTextStyles
import java.time.LocalDate

// The Stats tab's sheets (ActivityEditorScreen3.kt): the range filter and the day lists behind its tiles.

private const val RANGE_FILTER_KEY = 1_604_221_938
/**
 * The key passed with the day-list content. The range filter uses the other key, one lower.
 */
private const val DAY_LIST_KEY = 1_604_221_939

/**
 * Opens the range filter: the range kinds, "Last 30 days" and "Lifetime" (from the activity's
 * start, or today when it starts later, to today), and for a custom range its from and to days.
 * Each change goes to [onPick] with the range and the custom bounds.
 */
fun showRangeFilter(
    sheets: HomeViewModel, modes: List<DateRange>, range: DateRange, customStart: LocalDate, customEnd: LocalDate,
    schedule: DayContext, formatter: LocalizedFormatter, strings: LocalizedStrings, a: Activity,
    onPick: (DateRange, LocalDate, LocalDate) -> Unit,
) {
    // The lambda captures the arguments. They are read when the sheet composes, not when it is
    // opened.
    val content: @Composable () -> Unit = {
        RangeFilter(sheets, modes, range, customStart, customEnd, schedule, formatter, strings, a, onPick)
    }
    // Each call pushes another sheet onto the stack.
    sheets.sheetStack.add(Filters(L.a_2(RANGE_FILTER_KEY, content, true)))
}

/**
 * Local state is seeded once through remember, so changes to the passed values after opening do
 * not reset the sheet.
 */
@Composable
private fun RangeFilter(
    sheets: HomeViewModel, modes: List<DateRange>, initial: DateRange, initialStart: LocalDate, initialEnd: LocalDate,
    schedule: DayContext, formatter: LocalizedFormatter, strings: LocalizedStrings, a: Activity,
    onPick: (DateRange, LocalDate, LocalDate) -> Unit,
) {
    var range by remember { mutableStateOf(initial) }
    var from by remember { mutableStateOf(initialStart) }
    var to by remember { mutableStateOf(initialEnd) }
    // The local state is updated first so the sheet redraws with the choice. Then the caller gets
    // the same range and bounds.
    fun pick(newRange: DateRange, start: LocalDate, end: LocalDate) {
        range = newRange; from = start; to = end
        onPick(newRange, start, end)
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Picking a range kind keeps the current custom bounds. If the range is not in modes,
        // indexOf gives −1.
        OptionList(modes.map { kindLabel(it, strings) }, modes.indexOf(range), { pick(modes[it], from, to) })
        LabeledButton(strings.pick("\u0622\u062e\u0631 30 \u064a\u0648\u0645\u064b\u0627", "Last 30 days"), {
            // Today minus 29 days through today, both ends included, makes 30 days.
            pick(DateRange.CUSTOM, schedule.today.minusDays(29), schedule.today)
        })
        LabeledButton(strings.pick("\u0645\u0646\u0630 \u0627\u0644\u0628\u062f\u0627\u064a\u0629", "Lifetime"), {
            // The range starts at the activity's start, or at today when the activity starts
            // later, so the start is never after the end.
            pick(DateRange.CUSTOM, earlierOf(a.startDate, schedule.today), schedule.today)
        })
        // The from and to rows are shown only for a custom range.
        if (range == DateRange.CUSTOM) {
            LabeledRow(strings.fromLabel, formatter.formatShortDayMonth(from), {
                // The picker has no limits. The chosen day replaces only its own end, so the range
                // can end up with from after to.
                sheets.pushDatePicker(from, null, null) { day: LocalDate -> pick(DateRange.CUSTOM, day, to) }
            })
            LabeledRow(strings.toLabel, formatter.formatShortDayMonth(to), {
                sheets.pushDatePicker(to, null, null) { day: LocalDate -> pick(DateRange.CUSTOM, from, day) }
            })
        }
    }
}

/** The activity's days from start to end (not past today), each against its goal. */
fun dayRecords(schedule: DayContext, a: Activity, start: LocalDate, end: LocalDate): List<DayRecord> =
    adherenceStats(schedule, a, start, end).entries

/**
 * Each opener keeps only the days of one kind and titles the list. The three openers differ only
 * in the kind and title.
 */
fun openCompletedDays(sheets: HomeViewModel, strings: LocalizedStrings, days: List<DayRecord>) =
    openDayList(sheets, strings.pick("\u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0643\u062a\u0645\u0644\u0629", "Complete days"), days.filter { it.kind == DayKind.COMPLETE })

fun openPartialDays(sheets: HomeViewModel, strings: LocalizedStrings, days: List<DayRecord>) =
    openDayList(sheets, strings.pick("\u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u062c\u0632\u0626\u064a\u0629", "Partial days"), days.filter { it.kind == DayKind.PARTIAL })

fun openMissedDays(sheets: HomeViewModel, strings: LocalizedStrings, days: List<DayRecord>) =
    openDayList(sheets, strings.pick("\u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0641\u0627\u0626\u062a\u0629", "Missed days"), days.filter { it.kind == DayKind.MISSED })

/** A sheet listing days, newest first, each with what was recorded against its goal. */
private fun openDayList(sheets: HomeViewModel, title: String, days: List<DayRecord>) {
    val content: @Composable () -> Unit = {
        val styles = LocalTextStyles.current
        val formatter = app.rallevo.ui.currentFormatter()
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            AppText(title, style = styles.title)
            // A dash stands in for an empty list.
            if (days.isEmpty()) AppText("\u2014", style = styles.body)
            // A reversed view, newest first when the days come oldest first.
            for (day in days.asReversed()) {
                // A local copy so the null check below can smart-cast the goal.
                val goal = day.goal
                // With a positive goal the line reads amount over goal: 3 recorded against 5 shows
                // "3 / 5". A null or zero goal shows just "3".
                AppText(
                    "${formatter.formatDate(day.date)}  " +
                        (if (goal != null && goal > 0) "${LocalizedFormatter.formatNumber(day.amount)} / ${LocalizedFormatter.formatNumber(goal)}" else LocalizedFormatter.formatNumber(day.amount)),
                    style = styles.body,
                )
            }
        }
    }
    // Pushed like the range filter, but under its own key.
    sheets.sheetStack.add(Filters(L.a_2(DAY_LIST_KEY, content, true)))
}
