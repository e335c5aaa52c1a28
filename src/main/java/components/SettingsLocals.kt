package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.rallevo.core.Activity
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.Settings
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.commitData
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ScreenLocalReads

// The screen locals under the names the settings screen imports them by, as ScreenLocals gives
// them, and the one path by which its sections change the stored settings.

@Composable
@ReadOnlyComposable
fun currentViewModel(): HomeViewModel = ScreenLocalReads.currentUser()

@Composable
@ReadOnlyComposable
fun currentHomeData(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun currentStrings(): LocalizedStrings = ScreenLocalReads.currentSettings()

@Composable
@ReadOnlyComposable
fun currentSession(): LocalizedFormatter = ScreenLocalReads.currentSession()

/** Replaces the settings through the store's update, as the other settings screens do. */
fun updateSettings(vm: HomeViewModel, store: AgendaStore, update: (Settings) -> Settings) =
    commitData(vm, store) { data ->
        AppData.copy(data, update(data.settings), null, null, null, null, null, null, null, null, null, 2.inv())
    }
