/*
 * Reads the four screen locals as typed values: each method of ScreenLocalReads takes one local's
 * current value and casts it. The twelve top-level functions give three alternative names to each
 * of the four reads. All are ReadOnlyComposable, so calling them only reads the composition.
 */
package app.rallevo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings

/**
 * The screen locals that ShowContent provides, read from Kotlin under the getters' names of
 * [ScreenLocals]: the day context sits in userLocal and the view model in scheduleLocal.
 */
object ScreenLocalReads {
    /**
     * The casts are checked only at run time: a local holding another type makes the read throw
     * ClassCastException in the calling composable.
     */
    @Composable
    @ReadOnlyComposable
    fun currentSchedule(): DayContext = ScreenLocals.userLocal.current as DayContext

    @Composable
    @ReadOnlyComposable
    fun currentSession(): LocalizedFormatter = ScreenLocals.sessionLocal.current as LocalizedFormatter

    @Composable
    @ReadOnlyComposable
    fun currentSettings(): LocalizedStrings = ScreenLocals.settingsLocal.current as LocalizedStrings

    @Composable
    @ReadOnlyComposable
    fun currentUser(): HomeViewModel = ScreenLocals.scheduleLocal.current as HomeViewModel
}

/**
 * The top-level names all delegate to the object, so which local supplies which value is decided
 * in ScreenLocalReads alone.
 */
@Composable
@ReadOnlyComposable
fun currentSchedule(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun currentSession(): LocalizedFormatter = ScreenLocalReads.currentSession()

@Composable
@ReadOnlyComposable
fun currentSettings(): LocalizedStrings = ScreenLocalReads.currentSettings()

/**
 * Named for the view model, unlike the object's currentUser that it calls; screenLocals below also
 * returns this HomeViewModel, not the locals.
 */
@Composable
@ReadOnlyComposable
fun currentViewModel(): HomeViewModel = ScreenLocalReads.currentUser()

@Composable
@ReadOnlyComposable
fun activityContext(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun localizedFormatter(): LocalizedFormatter = ScreenLocalReads.currentSession()

@Composable
@ReadOnlyComposable
fun localizedStrings(): LocalizedStrings = ScreenLocalReads.currentSettings()

@Composable
@ReadOnlyComposable
fun screenLocals(): HomeViewModel = ScreenLocalReads.currentUser()

@Composable
@ReadOnlyComposable
fun localActivityContext(): DayContext = ScreenLocalReads.currentSchedule()

@Composable
@ReadOnlyComposable
fun localFormatter(): LocalizedFormatter = ScreenLocalReads.currentSession()

@Composable
@ReadOnlyComposable
fun localStrings(): LocalizedStrings = ScreenLocalReads.currentSettings()

@Composable
@ReadOnlyComposable
fun localViewModel(): HomeViewModel = ScreenLocalReads.currentUser()
