/*
 * Checks two things against the real application. Linking a calendar makes scheduleAutoSync
 * register a persisted periodic JobScheduler job, and unlinking removes it. A sync run reports a
 * linked calendar that cannot be found as a failure rather than aborting. linkCalendars rewrites
 * the stored sync preferences through the store's update. scheduleAutoSync and syncAll then read
 * those preferences, so linking must come before each call.
 */
package app.rallevo.sync

import android.Manifest
import android.app.job.JobScheduler
import app.rallevo.android.AgendaApp
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.CalendarBinding
import app.rallevo.core.Lang
import app.rallevo.core.Settings
import app.rallevo.core.SyncPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Jobs 6 and 7: the auto-sync job is scheduled for a linked calendar, and a sync run counts a
// source it can't reach as a failure instead of ending the run.
@RunWith(RobolectricTestRunner::class)
class ExternalSyncManagerTest {
    /**
     * The Robolectric application is cast to the app's own Application class, which owns the store
     * and preferences.
     */
    private val app = RuntimeEnvironment.getApplication() as AgendaApp

    // The store's update hands the settings to the transform.
    private fun linkCalendars(store: AgendaStore, vararg calendars: CalendarBinding) = assertTrue(store.update { s: Settings ->
        val sync = SyncPreferences.`copy$default`(s.sync, ArrayList(calendars.toList()), ArrayList<Any?>(), null, null, 12)
        Settings.copy(s, null, null, null, null, 0.0, null, null, false, null, sync, null, 1535)
    })

    @Test
    fun aLinkedReadableCalendarSchedulesThePeriodicJobAndUnlinkingCancelsIt() {
        val store = app.readyStore()
        // READ_CALENDAR is granted before scheduling, so the calendar counts as readable.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val jobs = app.getSystemService(JobScheduler::class.java)!!
        linkCalendars(store, CalendarBinding("1", "calendar-identity"))
        app.preferences.scheduleAutoSync()
        // The job is looked up by the fixed id the scheduler uses.
        val job = jobs.getPendingJob(42017)
        assertNotNull(job)
        assertTrue(job!!.isPersisted)
        // 900000 ms is a 15-minute period.
        assertEquals(900000L, job.intervalMillis)
        // The empty vararg unlinks every calendar, so the next scheduleAutoSync must cancel the
        // job.
        linkCalendars(store)
        app.preferences.scheduleAutoSync()
        assertNull(jobs.getPendingJob(42017))
    }

    @Test
    fun aSyncRunCountsAnUnreachableCalendarAndReportsNothingWithoutSources() {
        val store = app.readyStore()
        // With nothing linked there is no source to sync, so syncAll gives null rather than an
        // outcome.
        assertNull(app.awaitOnMain { app.preferences.syncAll(false) })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // No calendar provider answers here, so the linked calendar is not found.
        linkCalendars(store, CalendarBinding("1", "calendar-identity"))
        // The one calendar cannot be reached, so it is counted once in failures and the run still
        // returns.
        val outcome = app.awaitOnMain { app.preferences.syncAll(false) }!!
        assertEquals(1, outcome.failures)
        assertEquals("Last automatic refresh: 0 added, 0 updated, 0 conflicts, 0 skipped, 1 unavailable sources", outcome.format(Lang.EN))
        // An unknown activity id yields null.
        assertNull(app.awaitOnMain { app.preferences.syncHealthActivity("no-such-activity") })
    }
}
