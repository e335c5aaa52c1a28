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
