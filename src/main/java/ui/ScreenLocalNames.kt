package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ScreenLocalReads

// The screen locals under the names the activity view (ActivityEditorScreen9) imports them by, as
// ScreenLocals gives them: the view model that opens the dialogs, the day context, the strings and
// the formatter.

@Composable
@ReadOnlyComposable
fun currentDialogs(): HomeViewModel = ScreenLocalReads.currentUser()

@Composable
@ReadOnlyComposable
fun currentStore(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun currentStrings(): LocalizedStrings = ScreenLocalReads.currentSettings()

@Composable
@ReadOnlyComposable
fun currentFormats(): LocalizedFormatter = ScreenLocalReads.currentSession()
