package app.rallevo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ScreenLocalReads

// The screen locals under the names the stats tab (ActivityEditorScreen3) imports them by, as
// ScreenLocals gives them: the day context, the strings, the formatter and the view model that
// holds the sheets.

@Composable
@ReadOnlyComposable
fun currentSchedule(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun currentStrings(): LocalizedStrings = ScreenLocalReads.currentSettings()

@Composable
@ReadOnlyComposable
fun currentFormatter(): LocalizedFormatter = ScreenLocalReads.currentSession()

@Composable
@ReadOnlyComposable
fun currentSheetHost(): HomeViewModel = ScreenLocalReads.currentUser()
