package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ScreenLocalReads

// The screen locals under the names the log sheet (ActivityEditorScreen15) imports them by, as
// ScreenLocals gives them: the view model that holds the sheets (store), the day context (view),
// the strings and the formatter.

typealias LogSheetRequest = app.rallevo.ui2.LogSheetRequest

@Composable
@ReadOnlyComposable
fun currentStore(): HomeViewModel = ScreenLocalReads.currentUser()

@Composable
@ReadOnlyComposable
fun currentView(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun currentStrings(): LocalizedStrings = ScreenLocalReads.currentSettings()

@Composable
@ReadOnlyComposable
fun currentFormatter(): LocalizedFormatter = ScreenLocalReads.currentSession()
