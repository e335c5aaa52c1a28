package app.rallevo.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.ui2.ControlViews

/** The menu's notes sheet, as an entry of the sheet stack. */
object NotesSheet : EmptyMarker

/** The menu's help sheet, as an entry of the sheet stack. */
object HelpSheet : EmptyMarker

/** The home list's first entry while nothing has been added yet: a greeting and where to start. */
@Composable
fun WelcomeCard() {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        AppText(ControlViews.localized("\u0645\u0631\u062d\u0628\u064b\u0627", "Welcome"), style = LocalTextStyles.current.title)
        AppText(
            ControlViews.localized("\u0627\u0636\u063a\u0637 + \u0644\u0625\u0636\u0627\u0641\u0629 \u0623\u0648\u0644 \u0646\u0634\u0627\u0637", "Tap + to add your first activity"),
            style = LocalTextStyles.current.body, color = LocalAppColors.current.muted,
        )
        // "Add your first activity", which opens the sheet that the "+" button opens.
        app.rallevo.ui.DashboardSection(ScreenLocals.settingsLocal.current, 2, ScreenLocals.scheduleLocal.current)
            .h(D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
}

/** A list of the categories under [title], "All" first; a tap hands the chosen id (null for all) to onPick and closes the sheet. */
@Composable
fun FolderPicker(title: String, selected: String?, onPick: (String?) -> Unit, vm: HomeViewModel) {
    val categories = currentSchedule().data.categories
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        AppText(title, style = LocalTextStyles.current.title)
        val all = ControlViews.localized("\u0627\u0644\u0643\u0644", "All")
        ControlViews.MenuRow(if (selected == null) "check" else "folder", all, { onPick(null); vm.dismissSheet() })
        for (category in categories) {
            val id = (category as app.rallevo.core.Category).id
            ControlViews.MenuRow(if (id == selected) "check" else "folder", category.name, { onPick(id); vm.dismissSheet() })
        }
    }
}

/** The help sheet: what the colours of the rings, bars and labels mean. */
@Composable
fun HelpSheetBody() {
    val s = ScreenLocals.settingsLocal.current as app.rallevo.ui2.LocalizedStrings
    AppText(s.chooseLocalized("\u062f\u0644\u064a\u0644 \u0627\u0644\u0623\u0644\u0648\u0627\u0646", "Colour guide"), style = LocalTextStyles.current.title)
    val guide = listOf(
        app.rallevo.core.Tone.GREEN to s.chooseLocalized("\u0645\u0646\u062c\u0632 \u0623\u0648 \u0636\u0645\u0646 \u0627\u0644\u062d\u062f\u0648\u062f", "Done, or within its limits"),
        app.rallevo.core.Tone.ORANGE to s.chooseLocalized("\u0645\u0627 \u0632\u0627\u0644 \u0645\u0641\u062a\u0648\u062d\u064b\u0627", "Still open"),
        app.rallevo.core.Tone.RED to s.chooseLocalized("\u0641\u0627\u0626\u062a \u0623\u0648 \u062e\u0627\u0631\u062c \u0627\u0644\u062d\u062f\u0648\u062f", "Missed, or outside its limits"),
        app.rallevo.core.Tone.BLUE to s.chooseLocalized("\u0645\u0633\u062c\u0651\u0644", "Recorded"),
        app.rallevo.core.Tone.GRAY to s.chooseLocalized("\u0631\u0627\u062d\u0629 \u0623\u0648 \u0644\u0627 \u062e\u0637\u0629", "Rest, or nothing planned"),
    )
    for ((tone, meaning) in guide) app.rallevo.ui2.ToneLabel(meaning, tone)
}

/** The notes sheet: how progress and makeup are counted. */
@Composable
fun NotesSheetBody() {
    val s = ScreenLocals.settingsLocal.current as app.rallevo.ui2.LocalizedStrings
    AppText(s.chooseLocalized("\u0645\u0644\u0627\u062d\u0638\u0627\u062a", "Notes"), style = LocalTextStyles.current.title)
    AppText(if (s.isArabic()) "التقدم = المنجز ÷ الهدف. المتوقع يتناسب مع الزمن المنقضي. موعد الإكمال تقدير من سرعة الإنجاز الفعلية."
        else "Progress = completed / target. Expected progress follows elapsed time. Completion date is estimated from actual pace.")
    AppText(if (s.isArabic()) "المكتمل هو المسدد حتى حد كل التزام. الفائض لا يرفع نسبة القضاء. المتأخر يقارن المسدد بالخطة حتى اليوم."
        else "Paid work is capped at each obligation. Surplus does not raise completion. Behind compares payments to the plan.")
}
