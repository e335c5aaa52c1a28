package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.ui3.PasswordSheet
import app.rallevo.ui3.Filters
import app.rallevo.ui2.AutomaticCopiesSection
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.ui2.commitData
import components.updateSettings
import app.rallevo.core.Settings
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.CsvExportAction2
import app.rallevo.ui3.ExportAction
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.MenuActions
import app.rallevo.ui3.ResetDisplayAction

// The settings screen's actions on the view model, under the names it calls them by. Each hands
// on to the action class the rest of the app runs for the same job.

/** Opens the in-app help, which holds the colour guide (menu code 17). */
fun HomeViewModel.showColourGuide() { MenuActions(this, 17).a() }

/** Opens the notes on how progress and make-up are counted (menu code 15). */
fun HomeViewModel.showNotes() { MenuActions(this, 15).a() }

/** Opens the About page (menu code 16). */
fun HomeViewModel.showAbout() { MenuActions(this, 16).a() }

/** Picks a backup file and restores it (menu code 19). */
fun HomeViewModel.restoreBackup() { MenuActions(this, 19).a() }

/** Forgets the stored position of the floating "+" button. */
fun HomeViewModel.resetFabPosition(store: AgendaStore) =
    updateSettings(this, store) { Settings.copy(it, null, null, null, null, 0.0, null, null, false, null, null, null, 64.inv()) }

/** Writes a backup file of all data. */
fun HomeViewModel.createBackup(s: LocalizedStrings, homeData: DayContext, store: AgendaStore) {
    ExportAction(this, s, homeData, store).a()
}

/** Writes the CSV export of the entries. */
fun HomeViewModel.exportCsv(s: LocalizedStrings, homeData: DayContext, settings: Settings) {
    CsvExportAction2(this, s, homeData, settings).invoke()
}

/** Asks for confirmation, then restores the default display options. */
fun HomeViewModel.resetDisplayOptions(s: LocalizedStrings, store: AgendaStore) {
    ResetDisplayAction(this, s, store).invoke()
}

/** The data the day context was built from. */
val DayContext.current: AppData get() = data

/** The archived activities. */
val DayContext.archived: Lazy<List<Activity>> get() = endedActivities

/** Takes an activity out of the archive. */
fun HomeViewModel.unarchive(store: AgendaStore, activity: Activity) =
    commitData(this, store) { data: AppData ->
        AppData.copy(data, null, null, data.activities.map {
            if (it is Activity && it.id == activity.id) Activity.`copy$default`(it,
                null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, null, null,
                null, null, null, false, null, (1024 or 2048).inv()) else it
        }, null, null, null, null, null, null, null, 8.inv())
    }

/** Asks for a password in a sheet, then saves the backup encrypted with it (SubmitAction mode 0 without text). */
fun HomeViewModel.exportEncryptedBackup() {
    val content: @Composable () -> Unit = { handlers.BackupPasswordForm(null) }
    sheetStack.add(PasswordSheet(L.a_2(-1093826511, content, true)))
}

/** Opens the list of automatic copies, where one can be restored. */
fun HomeViewModel.showAutoBackups() {
    val content: @Composable () -> Unit = { AutomaticCopiesSection() }
    sheetStack.add(Filters(L.a_2(-1093826512, content, true)))
}
