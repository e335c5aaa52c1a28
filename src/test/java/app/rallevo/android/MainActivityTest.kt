/*
 * Robolectric tests that start MainActivity with an Intent and check where its host lands: the
 * screen, the sheet stack, the report level, the report tab and the month range. launch resets the
 * Compose dispatcher, builds and sets up the activity, then waits until the app controller says
 * its store is ready. Only after that are the host's fields read. The second test also calls
 * handleIntent directly on the running activity.
 */
package app.rallevo.android

import app.rallevo.resetComposeDispatcher
import android.content.Intent
import android.os.Looper
import app.rallevo.ui3.AgendaTab
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.DatedCategoryKey
import app.rallevo.ui3.ReportLevel
import app.rallevo.ui3.ReportTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

// Jobs 3 and 11: MainActivity opens on the home tab; links from outside open their screen, and
// Back closes what they opened before it leaves the app.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each round, which is about
     * 5 seconds of sleep in all. If ready never turns true, it throws. Reading host state before
     * then would see state from before the store loaded.
     */
    private fun launch(intent: Intent): MainActivity {
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) return controller.get()
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    private fun intent() = Intent(app, MainActivity::class.java)

    @Test
    fun opensHomeAndAnAddLinkOpensTheNewActivitySheetThatBackClosesFirst() {
        val activity = launch(intent().putExtra("add", true))
        // Runs main-thread work that is still queued once ready is true, before the sheet stack is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AgendaTab.HOME, activity.host.getScreen())
        assertTrue(activity.host.sheetStack.last() is DatedCategoryKey)
        // The first Back only pops the sheet and leaves the activity running. The second, with no
        // sheet left, finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.host.sheetStack.isEmpty())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWeeklySummaryLinkOpensTheGeneralReportOfThatWeekAndUnknownLinksAreDropped() {
        val activity = launch(intent().putExtra("kind", "WEEKLY_SUMMARY").putExtra("date", "2026-03-04"))
        assertEquals(AgendaTab.REPORTS, activity.host.getScreen())
        assertEquals(ReportLevel.GENERAL, activity.host.getSettingsTab())
        assertEquals(ReportTab.OVERVIEW, activity.host.reportTab.value)
        assertEquals(DateRange.WEEK, activity.host.monthState.getMode())
        assertEquals(LocalDate.parse("2026-03-04"), activity.host.monthState.getAnchor())
        // Switching to AGENDA first means a change of screen caused by the unknown "aid" link
        // would show. An empty tabStack shows that nothing was pushed either.
        activity.host.setScreen(AgendaTab.AGENDA)
        activity.handleIntent(intent().putExtra("aid", "no-such-activity"))
        assertEquals(AgendaTab.AGENDA, activity.host.getScreen())
        assertTrue(activity.host.tabStack.isEmpty())
    }
}
