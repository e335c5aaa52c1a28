package app.rallevo.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.rallevo.core.ActivityType
import app.rallevo.core.AppData
import app.rallevo.core.Tone
import app.rallevo.ui3.AppIcon
import app.rallevo.ui3.AppText
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalAppTypography
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month

// The Stats tab's names (ActivityEditorScreen3.kt) for what the app holds under other names.

/** The recurring (fixed or flexible) types, whose days are counted as complete, partial or missed. */
fun isCounted(type: ActivityType): Boolean = PlanHelpers.isFixed(type)

fun DayContext.today(): LocalDate = today

/** The loaded program: the settings, activities and logs the day context reads. */
val DayContext.program: AppData get() = data

/** The share from which a partly done past day reads as near. */
fun DayContext.thresholds(): Double = toneRules()

/** A rate's tone for a period of dayCount days, ended or still open. */
fun statusColorFor(rate: Double, dayCount: Int, ended: Boolean, threshold: Double): Tone =
    Widgets.toneFor(rate, dayCount, ended, threshold)

fun periodFor(range: DateRange, anchor: LocalDate, weekStart: DayOfWeek, customStart: LocalDate, customEnd: LocalDate): DateWindow =
    createPeriod(range, anchor, weekStart, customStart, customEnd)

fun periodLabel(range: DateRange, period: DateWindow, formatter: LocalizedFormatter): String =
    formatRangeLabel(range, period, formatter)

fun percentOf(rate: Double): Int = fractionToPercent(rate)

object DisplayFormatter {
    fun percent(rate: Double): String = LocalizedFormatter.formatPercent(rate)
}

fun LocalizedStrings.pick(arabic: String, english: String): String = chooseLocalized(arabic, english)

/** "done of total days". */
fun LocalizedStrings.daysOf(done: Int, total: Int): String =
    pick("$done \u0645\u0646 $total \u064a\u0648\u0645", "$done of $total days")

val LocalizedStrings.completionRateLabel: String get() = pick("\u0646\u0633\u0628\u0629 \u0627\u0644\u0625\u0646\u062c\u0627\u0632", "Completion rate")
val LocalizedStrings.weightedRateLabel: String get() = pick("\u0627\u0644\u0646\u0633\u0628\u0629 \u0627\u0644\u0645\u0631\u062c\u062d\u0629", "Weighted rate")
val LocalizedStrings.daysUnit: String get() = pick("\u0623\u064a\u0627\u0645", "days")
val LocalizedStrings.restDaysLabel: String get() = pick("\u0623\u064a\u0627\u0645 \u0627\u0644\u0631\u0627\u062d\u0629", "Rest days")
val LocalizedStrings.entriesTitle: String get() = entriesLabel
val LocalizedStrings.timelineTitle: String get() = pick("\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a", "Notes")

fun LocalizedFormatter.monthName(month: Month): String = formatMonthName(month)

/** Arabic-Indic and Eastern Arabic-Indic digits as ASCII digits, the Arabic decimal separator as '.'. */
fun normalizeArabicDigits(s: String): String = buildString(s.length) {
    for (c in s) {
        append(
            when (c) {
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                '\u066B' -> '.'
                else -> c
            }
        )
    }
}

/** A stat card that opens something when tapped. */
fun Modifier.clickableCard(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** An icon that acts as a button. */
@Composable
fun AppIconButton(icon: String, onClick: () -> Unit, contentDescription: String? = null, autoMirror: Boolean = false) {
    val described = if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier
    Box(described.clickable(onClick = onClick).padding(8.dp), contentAlignment = Alignment.Center) {
        AppIcon(icon, mirrorInRtl = autoMirror)
    }
}

/** A ring filled to progress in the tone's colour (size and stroke in dp) with the first commit's percent label ([app.rallevo.ui3.ProgressRing]) in its middle; an empty ring shows none. */
@Composable
fun PercentRing(percent: Int, progress: Float, tone: Tone, size: Float, stroke: Float, empty: Boolean = false) {
    val colors = LocalAppColors.current
    Box(Modifier.size(size.dp).progressRing(stroke, colors.border, toneColor(tone), if (empty) 0f else progress), contentAlignment = Alignment.Center) {
        app.rallevo.ui3.ProgressRing(empty, percent, size, colors, tone).invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
}

/** A section title that opens and closes the section below it. */
@Composable
fun CollapsibleHeader(title: String, expanded: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(title, Modifier.weight(1f), LocalAppTypography.current.title)
        AppIcon(if (expanded) "chevron-up" else "chevron-down")
    }
}

/** The config in force on a day. */
fun configAt(activity: app.rallevo.core.Activity, day: LocalDate): app.rallevo.core.Config = ConfigResolver.configAt(activity, day)

fun earlierOf(a: LocalDate, b: LocalDate): LocalDate = app.rallevo.ui2.reminders.earlierOf(a, b)

/** What an entry measures. */
typealias TrackingMode = app.rallevo.core.Measure

val app.rallevo.core.Config.trackingMode: TrackingMode get() = measurement.kind

/** A breakdown's key: the measure and its unit. */
fun metricKey(mode: TrackingMode, unit: String?): Pair<TrackingMode, String?> = Pair(mode, unit)

/** The length in days of the periodic target of the config, or null when it has none. */
fun periodLength(activity: app.rallevo.core.Activity, config: app.rallevo.core.Config): Int? =
    config.target?.let { periodLength(it) }

/** A counted group's section title; practice outside any group is listed as "Other". */
fun LocalizedStrings.groupTitle(group: String): String = group.ifEmpty { pick("\u0623\u062e\u0631\u0649", "Other") }
