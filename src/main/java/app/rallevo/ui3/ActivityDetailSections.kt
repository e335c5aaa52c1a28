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

/** The pause toggle, the excluded days and the rest days ([PauseScreenContent]). */
@Composable
fun ActivityStatusContent(strings: LocalizedStrings, activity: Activity, viewModel: HomeViewModel, restDays: Int?,
                          colors: AppColors, paused: Boolean, ctx: DayContext, store: AgendaStore) {
    PauseScreenContent(strings, activity, viewModel, restDays, ActivityColors(colors.accent.value.toLong()), paused, ctx, store)
        .h(D.q_2.wrap(currentComposer), 0)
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

