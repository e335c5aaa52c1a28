package app.rallevo.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.rallevo.core.Activity
import app.rallevo.core.AgendaStore
import app.rallevo.core.Config
import app.rallevo.core.Tone
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.DetailRow
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings

// The sections of an activity's details page (ActivityEditorScreen17.showActivityDetails).

/** The name and category rows ([ActivityEditorContent], kind 1). */
@Composable
fun ActivityInfoContent(strings: LocalizedStrings, activity: Activity, viewModel: HomeViewModel, categories: List<*>, store: AgendaStore) {
    ActivityEditorContent(strings, activity, viewModel, categories, store).h(D.q_2.wrap(currentComposer), 0)
}

/** The target, repeat and reminder rows of the config ahead ([ActivityEditorContent], kind 2). */
@Composable
fun FuturePlanContent(strings: LocalizedStrings, activity: Activity, formatter: LocalizedFormatter, viewModel: HomeViewModel, config: Config) {
    ActivityEditorContent(strings, activity, formatter, viewModel, config).h(D.q_2.wrap(currentComposer), 0)
}

/**
 * Where the activity stands: archived or active, whether it is due today, and its current streak
 * of completed days when it has one.
 */
@Composable
fun ActivityStatusContent(strings: LocalizedStrings, activity: Activity, viewModel: HomeViewModel, streak: Int?,
                          colors: AppColors, dueToday: Boolean, ctx: DayContext, store: AgendaStore) {
    Column {
        if (activity.archivedAt != null) {
            DetailRow("archive", strings.chooseLocalized("مؤرشف", "Archived"), null, null, Tone.GRAY)
        } else if (activity.endDate != null && activity.endDate < ctx.today) {
            DetailRow("calendar", strings.chooseLocalized("منتهٍ", "Ended"), activity.endDate.toString(), null, Tone.GRAY)
        } else {
            DetailRow(
                "calendar",
                if (dueToday) strings.chooseLocalized("مستحق اليوم", "Due today") else strings.chooseLocalized("غير مستحق اليوم", "Not due today"),
                null, null, if (dueToday) Tone.BLUE else Tone.GRAY,
            )
        }
        if (streak != null && streak > 0) {
            DetailRow("check", strings.chooseLocalized("السلسلة الحالية", "Current streak"), streak.toString(), null, Tone.ORANGE)
        }
    }
}

/** The number inside a toned badge, bolder when highlighted. */
@Composable
fun BadgeValue(highlighted: Boolean, value: Int, strokeWidth: Dp, colors: AppColors, tone: Tone) {
    AppText(
        value.toString(),
        style = LocalTextStyles.current.small.copy(fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal),
        color = if (highlighted) colors.forTone(tone).main else colors.forTone(tone).text,
        maxLines = 1,
    )
}

