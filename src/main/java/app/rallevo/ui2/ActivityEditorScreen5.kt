/*
 * Turns completion totals into three labelled summary items and draws them as a card of columns,
 * each with a title, a value, a thin segmented bar and an optional note. buildSummaryRows fills
 * the LabelledItem list that SummaryCard renders, and the public summaryCardOf passes every
 * argument through to it. ChoiceRow draws a scrollable pill row of labels with one highlighted
 * index, and previousRange steps a date window back by one period. The private alarm helpers add
 * an activity's alarms to a shared list, keeping only those whose time falls inside a window.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Tone
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.ui3.AppTheme
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.Dimens
import app.rallevo.ui3.LabelledItem
import app.rallevo.ui3.Text
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Returns the Dues, Achievement and Progress items in that fixed order. When total is 0, every
 * value is a dash, the Achievement and Progress bars are empty, and their colour is gray. With
 * total 10, done 6 and partial 1, the Dues bar is 0.6 green, 0.1 orange and 0.3 red, and
 * Achievement reads "6/10".
 */
fun buildSummaryRows(
    totals: CompletionTotals,
    pendingActivities: Int,
    accent: Tone,
    formatter: LocalizedFormatter,
    strings: LocalizedStrings
): List<LabelledItem> {
    val total = totals.total
    val done = totals.done
    val partial = totals.partial
    // Every share divides by total, so an empty total sets the shares to zero instead of dividing
    // by zero.
    val none = total == 0
    val arabic = strings.isArabic
    // Shares of the total that are done, partly done and still open
    val breakdown = listOf(
        (if (none) 0f else done.toFloat() / total) to Tone.GREEN,
        (if (none) 0f else partial.toFloat() / total) to Tone.ORANGE,
        (if (none) 0f else (total - done - partial).toFloat() / total) to Tone.RED
    )
    // The Dues note such as "Pending 3" appears only when pendingActivities is positive. Otherwise
    // it is blank, and SummaryCard then draws no note line.
    return listOf(
        LabelledItem(
            title = if (arabic) "الاستحقاقات" else "Dues",
            value = if (none) "—" else total.toString(),
            options = breakdown,
            color = Tone.GRAY,
            note = if (pendingActivities > 0) (if (arabic) "غير محسوم " else "Pending ") + pendingActivities else ""
        ),
        LabelledItem(
            title = if (arabic) "الإنجاز" else "Achievement",
            value = if (none) "—" else "$done/${total}",
            options = when {
                none -> emptyList()
                else -> listOf(totals.completionRatio().toFloat() to accent)
            },
            color = when {
                none -> Tone.GRAY
                else -> accent
            },
            note = when {
                none -> ""
                else -> formatter.percent(totals.completionRatio())
            },
        ),
        LabelledItem(
            title = if (arabic) "التقدم" else "Progress",
            value = if (none) "—" else formatter.percent(totals.progressRatio()),
            options = when {
                none -> emptyList()
                else -> listOf(totals.progressRatio().toFloat() to accent)
            },
            color = when {
                none -> Tone.GRAY
                else -> accent
            },
            note = "",
        ),
    )
}

/**
 * Maps every DateRange constant to an Arabic word and its English equivalent. Both are passed to
 * chooseLocalized in that order, and the when has no else branch.
 */
fun kindLabel(kind: DateRange, strings: LocalizedStrings): String = when (kind) {
    DateRange.DAY -> strings.chooseLocalized("يوم", "Day")
    DateRange.WEEK -> strings.chooseLocalized("أسبوع", "Week")
    DateRange.MONTH -> strings.chooseLocalized("شهر", "Month")
    DateRange.YEAR -> strings.chooseLocalized("سنة", "Year")
    DateRange.CUSTOM -> strings.chooseLocalized("مخصص", "Custom")
}

/** The summary card with every argument given, as the Java restart lambda recomposes it. */
@Composable
@JvmName("SummaryCard")
fun summaryCardOf(items: List<LabelledItem>, modifier: Modifier) = SummaryCard(items, modifier)

/**
 * Each item gets an equal-weight column, so the card splits its width evenly among however many
 * items it is given.
 */
@Composable
private fun SummaryCard(items: List<LabelledItem>, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    val type = AppTheme.type
    Row(
        modifier = modifier
            .fillMaxWidth()
            .cardContainer(Dimens.spacingMedium)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        items.forEach { item ->
            Column(
                modifier = Modifier.Companion.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(
                    text = item.title,
                    style = type.labelMediumStyle,
                    color = colors.secondaryText,
                    maxLines = 1
                )
                // The item's tone chooses both the value's text colour and the bar's track
                // background, so the unfilled part of the bar shows in the same tone.
                val accent = colors.forStatus(item.color)
                Text(
                    text = item.value,
                    style = type.titleMediumStyle,
                    color = accent.text,
                    maxLines = 1
                )
                // Compose rejects a weight that is not positive, so zero shares are dropped here.
                // A zero total therefore yields no segments at all.
                val availableOptions = item.options.filter { it.first > 0f }
                // Whatever the segments leave unfilled becomes spacer weight. An Achievement ratio
                // of 0.4 gives a 0.4 segment and a 0.6 spacer. The Dues shares sum to about 1, so
                // almost nothing remains.
                val remaining = 1f - availableOptions.sumOf { it.first.toDouble() }.toFloat()
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(CircleShape)
                        .background(accent.background),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    availableOptions.forEach { (weight, tone) ->
                        Box(
                            modifier = Modifier.Companion
                                .weight(weight)
                                .fillMaxHeight()
                                .background(colors.forStatus(tone).bar)
                        )
                    }
                    // The small threshold skips the spacer when float rounding leaves a tiny or
                    // negative remainder, which would otherwise be an invalid or sliver weight.
                    if (remaining > 0.001f) {
                        Spacer(
                            modifier = Modifier.Companion.weight(remaining)
                        )
                    }
                }
                if (item.note.isNotBlank()) {
                    Text(
                        text = item.note,
                        style = type.labelMediumStyle,
                        color = colors.secondaryText,
                        maxLines = 1
                    )
                }

            }
        }
    }
}

private fun dateOf(state: MutableState<LocalDate>) = state.value
private fun intOf(state: MutableState<Int>) = state.value
private fun kindOf(state: MutableState<DateRange>) = state.value

/**
 * Adds one alarm at firstTime whose id is "act:" with the activity id and date. It then adds one
 * alarm for each other time on that date, with the time appended to the id so the ids stay
 * distinct. Every alarm passes through the range check, so some or none may be added.
 */
private fun addActivityEvents(
    rangeStart: LocalDateTime,
    rangeEnd: LocalDateTime,
    events: ArrayList<Alarm>,
    activity: Activity,
    date: LocalDate,
    firstTime: LocalDateTime,
    times: List<LocalTime>
) {
    val activityId = activity.id
    addEventIfInRange(
        rangeStart = rangeStart,
        rangeEnd = rangeEnd,
        events = events,
        event = Alarm(
            id = "act:$activityId:$date",
            at = firstTime,
            kind = AlarmKind.ACTIVITY_TIME,
            ownerId = activityId,
            referenceDate = date
        )
    )

    // A time that lands exactly on firstTime for this date is skipped, so the first alarm is never
    // added twice.
    times.filterNotNull().filter { date.atTime(it) != firstTime }.forEach { time ->
        addEventIfInRange(
            rangeStart = rangeStart,
            rangeEnd = rangeEnd,
            events = events,
            event = Alarm(
                id = "act:$activityId:$date:$time",
                at = date.atTime(time),
                kind = AlarmKind.ACTIVITY_TIME,
                ownerId = activityId,
                referenceDate = date
            )
        )

    }

}

/**
 * Both bounds are inclusive: an alarm exactly at rangeStart or rangeEnd is kept.
 */
private fun addEventIfInRange(rangeStart: LocalDateTime, rangeEnd: LocalDateTime, events: ArrayList<Alarm>, event: Alarm) {

    if (event.at >= rangeStart && event.at <= rangeEnd) {
        events += event
    }
}

/**
 * Highlights the label at the selected index and reports taps through onSelect with that label's
 * index. A selected value outside the list's indices highlights nothing. The row scrolls sideways
 * when the labels are wider than the space.
 */
@Composable
fun ChoiceRow(
    labels: ArrayList<String>,
    selected: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    val colors = AppTheme.colors

    val type = AppTheme.type
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .background(colors.surface)
            .border(1.dp, colors.border, CircleShape)
            .horizontalScroll(rememberScrollState())
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        labels.forEachIndexed { index, label ->
            val active = index == selected
            // The pill's background fades over 160 ms between the accent colour and transparent
            // whenever the selection changes. The text colour switches at once.
            val background by animateColorAsState(
                targetValue = if (active) colors.accent else Color.Companion.Transparent,
                animationSpec = tween(durationMillis = 160)
            )
            Box(
                modifier = Modifier.Companion
                    .clip(CircleShape)
                    .background(background)
                    .clickable { onSelect(index) }
                    .padding(horizontal = 14.dp, vertical = 9.dp),
                contentAlignment = Alignment.Companion.TopStart
            ) {
                Text(
                    text = label, style = type.bodySmallStyle,
                    color = if (active) colors.accentText else colors.text, maxLines = 1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * For CUSTOM, the new window has the same length as the current one, as countDays() reports it,
 * and ends the day before current.from. A window counted as 7 days starting on day 10 becomes days
 * 3 to 9. For other kinds, createPeriod is anchored on the day before the current start and also
 * receives the current bounds.
 */
fun previousRange(kind: DateRange, current: DateWindow, firstDay: DayOfWeek): DateWindow = when (kind) {
    DateRange.CUSTOM ->
        DateWindow(
            current.from.minusDays(current.countDays()),
            current.from.minusDays(1)
        )

    else -> createPeriod(kind, current.from.minusDays(1), firstDay, current.from, current.to)
}
