package app.rallevo.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.Tone
import app.rallevo.support.ToneStyles
import app.rallevo.ui2.DayBoard
import app.rallevo.ui2.DayCoverage
import app.rallevo.ui2.DayRow
import app.rallevo.ui2.DayScore
import app.rallevo.ui2.DayView
import app.rallevo.core.Lang
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.PlanItem
import app.rallevo.ui3.AppColors
import java.time.LocalDate

/** One row of the widget: an open agenda item of the day, its colour and whether it is ticked. */
data class ScheduledEntry(
    val title: String,
    val chip: String,
    val line: String,
    val tone: Tone,
    val date: LocalDate,
    val checkable: Boolean,
    val done: Boolean,
)

/**
 * The widget's face: a header with "+" (the add sheet), the date and the needs-action line (the
 * app) and the day's completion in a circle of the day's tone, then one line per entry. With
 * hideDetails the header only offers to open the app and no entry is listed.
 */
@Composable
fun AgendaWidgetContent(
    dateLabel: String,
    hideDetails: Boolean,
    strings: LocalizedStrings,
    headLabel: String,
    completionText: String,
    tone: Tone,
    entries: List<ScheduledEntry>,
    context: Context,
    dashIntent: Intent,
    editorIntent: Intent,
) {
    val arabic = strings.isArabic()
    val palette = AppColors.palette
    val subtitle = if (hideDetails) (if (arabic) "افتح أجندتي" else "Open My Agenda") else headLabel
    val completion = if (hideDetails) "" else completionText
    val shown = if (hideDetails) emptyList() else entries
    Column(GlanceModifier.fillMaxSize().background(ColorProvider(palette.surface)).padding(12.dp)) {
        Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(
                GlanceModifier.size(34.dp).cornerRadius(17.dp).background(ColorProvider(palette.accent))
                    .clickable(actionStartActivity(editorIntent))
                    .semantics { contentDescription = if (arabic) "إضافة" else "Add" },
                contentAlignment = Alignment.Center,
            ) {
                Text("+", style = TextStyle(ColorProvider(palette.accentText), 20.sp, FontWeight.Bold))
            }
            Spacer(GlanceModifier.width(10.dp))
            Column(GlanceModifier.defaultWeight().clickable(actionStartActivity(dashIntent))) {
                Text(dateLabel, style = TextStyle(ColorProvider(palette.text), 15.sp, FontWeight.Bold), maxLines = 1)
                Text(subtitle, style = TextStyle(ColorProvider(palette.muted), 12.sp), maxLines = 2)
            }
            if (completion.isNotBlank()) {
                val colors = ToneStyles.colors(tone)
                Box(
                    GlanceModifier.size(42.dp).cornerRadius(21.dp).background(ColorProvider(colors.container))
                        .clickable(actionStartActivity(dashIntent)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(completion, style = TextStyle(ColorProvider(colors.text), 12.sp, FontWeight.Bold), maxLines = 1)
                }
            }
        }
        Spacer(GlanceModifier.height(6.dp))
        for (entry in shown) EntryRow(entry, arabic, context, dashIntent)
    }
}

/** The widget's face with its details shown, in Arabic or English: the face the Java content lambdas draw (t2.a_2.a). */
@Composable
fun AgendaFace(title: String, subtitle: String, completion: String, tone: Tone, entries: List<ScheduledEntry>, context: Context,
               dashIntent: Intent, editorIntent: Intent, arabic: Boolean) =
    AgendaWidgetContent(title, false, LocalizedStrings(if (arabic) Lang.AR else Lang.EN), subtitle, completion, tone, entries, context,
        dashIntent, editorIntent)

/** One entry: its tick box (checkable) or status dot, its title and line, and its chip. */
@Composable
private fun EntryRow(entry: ScheduledEntry, arabic: Boolean, context: Context, dashIntent: Intent) {
    val colors = ToneStyles.colors(entry.tone)
    val palette = AppColors.palette
    Row(
        GlanceModifier.fillMaxWidth().padding(vertical = 4.dp).clickable(actionStartActivity(dashIntent)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (entry.checkable) {
            val state = if (entry.done) (if (arabic) "منجز: " else "Done: ") else (if (arabic) "غير منجز: " else "Not done: ")
            Box(
                GlanceModifier.size(22.dp).cornerRadius(6.dp)
                    .background(ColorProvider(if (entry.done) colors.accent else colors.container))
                    .semantics { contentDescription = state + entry.title },
                contentAlignment = Alignment.Center,
            ) {
                if (entry.done) Text("✓", style = TextStyle(ColorProvider(Color.White), 13.sp, FontWeight.Bold))
            }
        } else {
            Box(GlanceModifier.size(22.dp), contentAlignment = Alignment.Center) {
                Box(GlanceModifier.size(12.dp).cornerRadius(6.dp).background(ColorProvider(if (entry.done) colors.accent else palette.neutral))) {}
            }
        }
        Spacer(GlanceModifier.width(10.dp))
        Column(GlanceModifier.defaultWeight()) {
            Text(entry.title, style = TextStyle(ColorProvider(palette.text), 14.sp), maxLines = 1)
            if (entry.line.isNotBlank() && entry.line != entry.title) {
                Text(entry.line, style = TextStyle(ColorProvider(colors.text), 12.sp), maxLines = 1)
            }
        }
        if (entry.chip.isNotBlank()) {
            Spacer(GlanceModifier.width(6.dp))
            Box(GlanceModifier.cornerRadius(10.dp).background(ColorProvider(colors.container)).padding(horizontal = 8.dp, vertical = 2.dp)) {
                Text(entry.chip, style = TextStyle(ColorProvider(colors.content), 11.sp, FontWeight.Medium), maxLines = 1)
            }
        }
    }
}

// The plan's members under the names the widget reads.

/** The view with score put in (DayView's static withScore). */
fun DayView.withScore(score: DayScore): DayView = DayView.withScore(this, score)

/** The plan items of the day that belong to each item key (the view's extras). */
@Suppress("UNCHECKED_CAST")
val DayView.rowsByKey: Map<String, List<PlanItem>>
    get() = extras as Map<String, List<PlanItem>>

/** The activity the item plans. */
fun PlanItem.definition(): Activity = activity()

/** The item's own colour: the tone of its range. */
fun PlanItem.color(): Tone = range()

/** The activity's short mark: its appearance icon, or nothing. */
val Activity.chip: String get() = appearanceIcon.orEmpty()

val Activity.kind: ActivityType get() = type

/** The day the row acts on. */
val DayRow.date: LocalDate get() = actionDate

/** Whether the row can be ticked now, on its day. */
val DayRow.checkableNow: Boolean get() = actionable && !overdue

/** Whether the row can still be ticked after its time passed. */
val DayRow.checkableLate: Boolean get() = overdue

/** How many of the day's rows need action now. */
fun DayBoard.actionCount(): Int = countEnabled()

/** The day's recording coverage: how many expected records are in. */
val DayBoard.recorded: DayCoverage get() = coverage

val DayCoverage.total: Int get() = expected

val DayCoverage.done: Int get() = recorded
