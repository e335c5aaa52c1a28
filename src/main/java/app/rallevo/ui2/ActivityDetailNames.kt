package app.rallevo.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.Tone
import app.rallevo.ui3.LocalAppColors
import java.time.LocalDate

// The details page's reads of an activity (ActivityEditorScreen17) and its small pieces.

/** Whether the activity is due on the day ([ActivityPlanKt.isDueOn]). */
fun isDueOn(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isDueOn(activity, day)

/**
 * Whether missed work of the activity can be turned into a make-up: a recurring activity with
 * planned days or periods that it can fall behind on.
 */
fun isEditable(activity: Activity): Boolean =
    activity.type == ActivityType.FIXED || activity.type == ActivityType.FLEXIBLE || activity.type == ActivityType.TIMED

/**
 * Days in a row, back from [today], on which the activity was due and done; days it wasn't due
 * don't break the run, and today counts only once done.
 */
fun currentStreak(ctx: DayContext, activity: Activity, today: LocalDate): Int? {
    var streak = 0
    var day = today
    while (day >= activity.startDate) {
        if (ActivityPlanKt.isScheduledOn(activity, day)) {
            val done = ActivityPlanKt.reportFor(ctx, activity, day)?.status == ItemState.DONE
            if (done) streak++ else if (day != today) break
        }
        day = day.minusDays(1)
    }
    return streak
}

/** A circle outlined in the tone's colour, its content centred inside. */
@Composable
fun TonedCircle(size: Dp, tone: Tone, strokeWidth: Dp, padding: Dp, content: @Composable () -> Unit) {
    val color = LocalAppColors.current.forTone(tone).main
    Box(
        Modifier.size(size).border(BorderStroke(strokeWidth, color), CircleShape).padding(padding),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** A card of the app's look ([settingsCard]). */
@Composable
fun AppCard(content: @Composable ColumnScope.() -> Unit) = settingsCard(Modifier, content)

/** Draws a compiled composable section (a lambda of the composer and its change flags) in place. */
@Suppress("UNCHECKED_CAST")
@Composable
fun RenderSection(section: Any) {
    (section as (Any?, Any?) -> Any?).invoke(D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

/** A report's completion figures ([Report.summary]). */
typealias ReportSummary = CompletionTotals

/** A report's completion figures: what was done of what was due, the partial ones and the progress rate. */
@Composable
fun ReportSummaryContent(summary: ReportSummary, strings: LocalizedStrings, formatter: LocalizedFormatter, colors: app.rallevo.ui3.AppColors) {
    val styles = app.rallevo.ui3.LocalTextStyles.current
    app.rallevo.ui3.AppText(strings.chooseLocalized("المنجز", "Done") + ": " + strings.describeProgress(summary.done, summary.total), style = styles.body)
    if (summary.partial > 0) {
        app.rallevo.ui3.AppText(strings.chooseLocalized("جزئي", "Partial") + ": " + summary.partial, style = styles.small, color = colors.muted)
    }
    app.rallevo.ui3.AppText(formatter.percent(summary.progressRate()), style = styles.small, color = colors.forTone(Tone.BLUE).main)
}
