/*
 * Compose pieces for an activity editor: occurrence cards, a filterable log of an activity's
 * occurrences, an appointment summary card, a bar chart and a plain drawing surface, plus small
 * helpers for ordering nullable values, building comparators and continuations, and writing CSV
 * text. The log keeps four filter states (from date, to date, outcome, search text) keyed on the
 * activity id, recomputes the visible occurrences whenever one changes, and renders each one
 * through OccurrenceTask followed by its change history. Composables read strings, formatter and
 * screen locals during composition and pass them down as arguments. The JvmName and
 * JvmMultifileClass annotations merge these top-level functions into one ActivityEditorScreen
 * facade class shared with any other file that uses the same name.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Tone
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.Attendance
import app.rallevo.core.Mark
import app.rallevo.core.MarkStatus as Outcome
import app.rallevo.ui2.ApptItem as OccurrenceItem
import app.rallevo.ui2.log.attendance
import app.rallevo.ui2.log.date
import app.rallevo.ui2.log.history
import app.rallevo.ui2.log.outcome
import app.rallevo.ui2.log.start
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.activityContext
import app.rallevo.ui3.localizedFormatter
import app.rallevo.ui3.localizedStrings
import app.rallevo.ui3.screenLocals
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** Card showing a single occurrence of an activity. */
@Composable
fun OccurrenceTask(item: OccurrenceItem) {
    // Locals are read here during composition, because the lambda passed to showSection receives
    // them as plain arguments.
    val strings = localizedStrings()
    val formatter = localizedFormatter()
    val screen = screenLocals()
    showSection {
        OccurrenceDetails(formatter, item, strings, screen)
    }
}

fun appendElement(base: j1.l_2, element: m1.e_2): j1.l_2 {
    return base.then(k1.b_2(element))
}

/** Filterable log of an activity's recorded occurrences, with change histories. */
@Composable
fun renderActivityLog(activity: Activity) {
    val context = activityContext()
    val screen = screenLocals()
    val strings = localizedStrings()
    val formatter = localizedFormatter()
    // Keying remember on activity.id resets every filter when a different activity is shown, but
    // keeps the filters across recompositions of the same activity.
    val fromState = remember(activity.id) { mutableStateOf(defaultStartDate(activity)) }
    val toState = remember(activity.id) {
        val today = context.today
        val markDates = ArrayList<LocalDate>()
        // Marks without a date are skipped. If no mark has a date, both bounds passed below are
        // the start date.
        for (mark: Mark in activity.marks.values) {
            val date = mark.date
            if (date != null) {
                markDates.add(date)
            }
        }
        val latest = markDates.maxOrNull()
        val start = activity.startDate
        // Today, kept between the activity's start and its latest marked date.
        mutableStateOf(coerceBetween(today, start, latest ?: start))
    }
    val outcomeState = remember(activity.id) { mutableStateOf<Outcome?>(null) }
    val queryState = remember(activity.id) { mutableStateOf("") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(formatter.formatRange(fromState.value, toState.value), Modifier.weight(1f), LocalTextStyles.current.body)
        // The lambda captures the State holders rather than their values. Its keys do not change
        // when a filter value changes, so the same callback is kept across those changes.
        val onFilter = remember(screen, strings, formatter, fromState, toState, outcomeState, queryState) {
            { showLogFilter(fromState, toState, outcomeState, queryState, formatter, strings, screen) }
        }
        IconAction(
            icon = "filter",
            onClick = onFilter,
            contentDescription = if (strings.isArabic) "تصفية" else "Filter",
        )
    }
    val from = fromState.value
    val to = toState.value
    val outcome = outcomeState.value
    val query = queryState.value
    // The keys are the current filter values, so any change to a filter reruns the filtering. The
    // block reads the same states again and sees the same values during this composition.
    val items = remember(context, activity, from, to, outcome, query) {
        val series = collectOccurrences(context, activity, fromState.value, toState.value)
        val result = ArrayList<OccurrenceItem>()
        for (item in series.items) {
            // Unmarked occurrences are only listed while awaiting or resting.
            if (item.mark == null) {
                val state = item.state
                if (state != ItemState.AWAITING && state != ItemState.REST) {
                    continue
                }
            }
            // When an outcome is selected, unmarked items are dropped as well, because their
            // outcome reads as null and never equals the selection.
            if (outcomeState.value != null && item.mark?.outcome != outcomeState.value) {
                continue
            }
            // A query made only of whitespace counts as blank and turns text filtering off.
            if (!queryState.value.isBlank()) {
                // The start text is matched case-sensitively, but the attendance note is matched
                // ignoring case. For example, the query "late" keeps an item whose note is "Late
                // arrival" even if its start text does not contain "late". Items with no
                // attendance are dropped once their start text fails to match.
                val text = item.occurrence.start().toString()
                if (!text.contains(queryState.value, false)) {
                    val attendance: Attendance = item.attendance() ?: continue
                    val note = attendance.note
                    if (note == null || !note.contains(queryState.value, true)) {
                        continue
                    }
                }
            }
            result.add(item)
        }
        result.toList()
    }
    // The empty state does not stop the rest of the screen, so the series-changes section below
    // can still appear.
    if (items.isEmpty()) {
        showEmptyState("calendar", if (strings.isArabic) "لا توجد نتائج مسجلة" else "No recorded results", "")
    }
    for (item in items) {
        OccurrenceTask(item)
        // An item without a mark gets an empty history, so no history section is drawn for it.
        val history: Collection<*> = item.mark?.history ?: emptyList<Any>()
        if (history.isNotEmpty()) {
            showSection(if (strings.isArabic) "سجل التغييرات" else "Change history") {
                ChangeHistoryList(history, strings, formatter)
            }
        }
    }
    // The series-changes section appears only with two or more revisions, which means the series
    // changed at least once.
    if (activity.revisions.size > 1) {
        showSection(if (strings.isArabic) "تغييرات السلسلة" else "Series changes") {
            SeriesChangeList(activity, formatter)
        }
    }
}

fun <T> comparatorOf(vararg selectors: (T) -> Comparable<*>?): g2.a_2 {
    // Calling with no selectors throws IllegalArgumentException.
    require(selectors.size > 0)
    return g2.a_2(selectors)
}

/** Summary card for an appointment series. */
@Composable
fun renderSummary(series: AppointmentSeries) {
    val strings = localizedStrings()
    val formatter = localizedFormatter()
    showSection(if (strings.isArabic) "حصيلة المواعيد" else "Appointment summary") {
        AppointmentSummaryContent(strings, series, formatter)
    }
}

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The identity check returns 0 when both values are null or when both are the same object,
    // without calling compareTo.
    if (a === b) {
        return 0
    }
    // Nulls sort first: compareNullable(null, 3) is -1 and compareNullable(3, null) is 1.
    if (a == null) {
        return -1
    }
    if (b == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/** Bar chart with optional marker lines per bar and a row of labels below. */
@Composable
@JvmName("renderBarChart")
fun BarChart(
    values: ArrayList<Pair<Number, Tone>>,
    labels: ArrayList<String>,
    modifier: Modifier = Modifier,
    height: Dp = 84.dp,
    markers: List<Float> = emptyList(),
    onBarClick: ((Int) -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        Box(Modifier.fillMaxWidth().height(height)) {
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Bottom) {
                // Each bar takes an equal share of the width through weight 1. Labels below also
                // take weight 1 each, so labels line up with bars only when the two lists are the
                // same length.
                values.forEachIndexed { index, entry ->
                    val fraction = entry.first.toFloat()
                    val tone = colors.forTone(entry.second)
                    var barModifier = Modifier.weight(1f).fillMaxHeight()
                    if (onBarClick != null) {
                        // The click lambda is remembered per onBarClick and index, so a bar gets a
                        // new lambda only when one of those changes.
                        val onClick = remember(onBarClick, index) { { onBarClick(index) } }
                        barModifier = barModifier.tappable(onClick)
                    }
                    Box(barModifier, contentAlignment = Alignment.BottomCenter) {
                        if (fraction > 0f) {
                            Box(
                                Modifier.fillMaxWidth()
                                    .fillMaxHeight(fraction.coerceIn(0f, 1f))
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(tone.fill, RectangleShape)
                            )
                        }
                        // A bar gets no marker when its index has no entry in markers or when the
                        // entry is 0 or less.
                        val marker = markers.getOrNull(index)?.takeIf { it > 0f }
                        if (marker != null) {
                            // Inside a bottom-aligned box, the bottom padding raises the 1.dp
                            // line. A marker of 0.25 on an 84.dp chart sits 21.dp above the base.
                            Box(
                                Modifier.fillMaxWidth()
                                    .padding(bottom = height * marker.coerceIn(0f, 1f))
                                    .height(1.dp)
                                    .background(colors.muted, RectangleShape)
                            )
                        }
                    }
                }
            }
        }
        if (labels.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
                for (label in labels) {
                    AppText(label, Modifier.weight(1f), LocalTextStyles.current.caption, colors.muted, 1, TextAlign.Center)
                }
            }
        }
    }
}

fun createContinuation(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
    block: (Any?, Any?) -> Any?,
): Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
}

/** Empty area drawn by [onDraw]. */
@Composable
fun ChartCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // A Spacer has no size of its own, so modifier must give it one. Otherwise nothing is drawn.
    Spacer(modifier.drawBehind(onDraw))
}

/** Rows joined with CRLF, led by a byte order mark and ending in CRLF. */
fun toCsv(rows: ArrayList<*>): String {
    // Each row goes through csvLine. An empty list gives just the byte order mark followed by one
    // CRLF.
    return "\ufeff" + rows.joinToString("\r\n") { csvLine(it) } + "\r\n"
}
