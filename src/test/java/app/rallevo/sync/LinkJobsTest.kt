package app.rallevo.sync

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import app.rallevo.android.AgendaApp
import app.rallevo.android.ReminderReceiver
import app.health.HealthFontProvider
import app.rallevo.core.Activity
import app.rallevo.core.AgendaStore
import app.rallevo.ui2.ImportSwapAction
import app.rallevo.core.DailySource
import app.rallevo.core.ScheduleUtilsKt
import app.rallevo.core.CalendarBinding
import app.rallevo.core.ExternalEvent
import app.rallevo.ui.StateTransform
import app.rallevo.ui2.ExternalCalendar
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.robolectric.Robolectric
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

// Jobs 106-115: a linked device calendar, Health Connect where it is unavailable, and the agenda widget.
@RunWith(RobolectricTestRunner::class)
class LinkJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp

    /** A device calendar with one calendar, "Work", and the events in [events]. */
    class DeviceCalendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri.pathSegments[0] == "calendars") addRow(arrayOf("1", "Work", "me@example.org", 700, "LOCAL", "work"))
                else events.forEach { addRow(it) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        val events = mutableListOf<Array<Any?>>()

        // event_id, begin, end, title, description, location, allDay, zone, rrule, rdate, original_id,
        // originalInstanceTime, customAppPackage, eventStatus, uid2445
        fun event(id: Long, date: LocalDate, title: String, owner: String? = null, status: Int = 1): Array<Any?> {
            val begin = date.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return arrayOf(id, begin, begin + 3_600_000, title, "", "", 0, ZoneId.systemDefault().id, null, null, null, null, owner, status, "e$id@example.org")
        }
    }

    private fun deviceCalendar(vararg rows: Array<Any?>): ExternalCalendar {
        events.clear()
        events.addAll(rows)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        return CalendarEventReader(app).getCalendars().single() as ExternalCalendar
    }

    private fun AgendaStore.titles() = data.value.summary.activities().values.map { it.title }.sorted()

    @Test
    fun aLinkedCalendarsAppointmentsArriveWithTheNextSyncRun() {
        val store = app.readyStore()
        val today = LocalDate.now()
        val calendar = deviceCalendar(event(1, today.plusDays(3), "Dentist"), event(2, today.plusDays(120), "Too far"))
        assertTrue(store.update(StateTransform(true, CalendarBinding(calendar.key, calendar.identity))))
        val outcome = app.awaitOnMain { app.preferences.syncAll(false) }!!
        assertEquals(0, outcome.failures)
        assertEquals(1, outcome.total.added)
        assertEquals(listOf("Dentist"), store.titles())
    }

    @Test
    fun previewedEventsAreImportedOnceAndTheAppsOwnOrCancelledOnesNotAtAll() {
        val store = app.readyStore()
        val day = LocalDate.now().plusDays(2)
        val calendar = deviceCalendar(event(1, day, "Review"), event(2, day, "Exported", owner = app.packageName), event(3, day, "Cancelled", status = 2))
        assertThrows(IllegalArgumentException::class.java) { CalendarEventReader(app).readEvents(calendar, day, day.plusDays(367)) }
        val read = CalendarEventReader(app).readEvents(calendar, day, day.plusDays(30))
        assertEquals(listOf("Review"), read.map { (it as ExternalEvent).title })
        val binding = CalendarBinding(calendar.key, calendar.identity)
        assertTrue(store.update(StateTransform(true, binding)))
        repeat(2) { n ->
            val result = AgendaStore.computeEventsResult(store, read, store.data.value, binding, binding, day, day.plusDays(30), 0)!!
            assertEquals(1 - n, result.added)
        }
        assertEquals(listOf("Review"), store.titles())
    }

    @Test
    fun anImportFollowsItsSourceAndOneMissingAtTheSourceIsMarkedButKept() {
        val store = app.readyStore()
        val day = LocalDate.now().plusDays(2)
        val calendar = deviceCalendar(event(1, day, "Review"))
        val binding = CalendarBinding(calendar.key, calendar.identity)
        assertTrue(store.update(StateTransform(true, binding)))
        fun import() = AgendaStore.computeEventsResult(store, CalendarEventReader(app).readEvents(calendar, day, day), store.data.value, binding, binding, day, day, 0)!!
        import()
        events[0] = event(1, day, "Review moved")
        assertEquals(1, import().updated)
        assertEquals(listOf("Review moved"), store.titles())
        events.clear()
        import()
        assertTrue(store.currentSettings().sync.imports.single().missingAtSource)
        assertEquals(listOf("Review moved"), store.titles())
    }

    @Test
    fun anExternalChangeToALocallyEditedAppointmentWaitsForReviewAndAcceptingItReplacesIt() {
        val store = app.readyStore()
        val day = LocalDate.now().plusDays(2)
        val calendar = deviceCalendar(event(1, day, "Review"))
        val binding = CalendarBinding(calendar.key, calendar.identity)
        assertTrue(store.update(StateTransform(true, binding)))
        fun import() = AgendaStore.computeEventsResult(store, CalendarEventReader(app).readEvents(calendar, day, day), store.data.value, binding, binding, day, day, 0)!!
        import()
        val id = store.currentSettings().sync.imports.single().aid
        // Every part but the title (mask bit 4) stays.
        assertTrue(store.updateActivity(id) { a: Activity -> Activity.`copy$default`(a, null, "Mine", null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, 33554426) })
        events[0] = event(1, day, "Review moved")
        assertEquals(1, import().conflict)
        assertNotNull(store.currentSettings().sync.imports.single().externalChange)
        assertEquals(listOf("Mine"), store.titles())
        assertTrue(AgendaStore.commitWithDefaults(store, false, true, ImportSwapAction(0, 0, id, store), 0))
        assertEquals(listOf("Review moved"), store.titles())
    }

    @Test
    fun contributingAppsAreReadFromHealthConnectAndWithoutItTheReadFails() {
        val loader = UsageAppLabelLoader(7, HealthFontProvider(app, 2), DailySource.STEPS, 5)
        // Without Health Connect the read fails, and the panel says it could not read the apps.
        val failure = runCatching { app.awaitOnMain { kotlinx.coroutines.coroutineScope { loader.load(this) } } }.exceptionOrNull()
        assertEquals("Health Connect unavailable", failure?.message)
        assertEquals("Samsung Health", ScheduleUtilsKt.friendlyPackageName("com.sec.android.app.shealth"))
    }

    @Test
    fun theMidnightRefreshSchedulesTheNextOneAtTomorrowsStart() {
        app.readyStore()
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).setAction("app.rallevo.action.WIDGET"))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (alarms.scheduledAlarms.any { it.operation != null && shadowOf(it.operation).requestCode == 7002 }) return@repeat
            Thread.sleep(20)
        }
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == 7002 }
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
    }
}
