/*
 * Tests a linked device calendar through CalendarEventReader and the store's computeEventsResult,
 * working against a DeviceCalendar provider registered under CalendarContract's authority. Events
 * are inserted as ContentValues built by event, and deviceCalendar sets up the provider and
 * returns its single calendar. Each import test reads events and passes them to
 * computeEventsResult, and the store must already hold the binding when it does. The file also
 * covers a contributing-apps loader failing when Health Connect is absent, and the widget's
 * midnight alarm.
 */
package app.rallevo.sync

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import app.rallevo.android.AgendaApp
import app.rallevo.android.ReminderReceiver
import app.health.HealthFontProvider
import app.rallevo.core.AgendaStore
import app.rallevo.core.DailySource
import app.rallevo.core.ScheduleUtilsKt
import app.rallevo.core.CalendarBinding
import app.rallevo.core.ExternalEvent
import app.rallevo.ui.StateTransform
import app.rallevo.ui2.ExternalCalendar
import android.Manifest
import hosts.DeviceCalendar
import android.content.ContentValues
import android.provider.CalendarContract
import org.junit.Assert.assertThrows
import org.robolectric.Robolectric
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
    /**
     * The Robolectric application is cast to the app's own Application class, which gives the
     * tests the store and the package name.
     */
    private val app = RuntimeEnvironment.getApplication() as AgendaApp

    companion object {
        /** An event at 9:00 on date, as a calendar app adds it, with the owner app and status given. */
        fun event(date: LocalDate, title: String, owner: String? = null, status: Int = 1) = ContentValues().apply {
            // 9:00 on date in the system zone, converted to epoch millis; dtend adds 3,600,000 ms,
            // which is one hour.
            val begin = date.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            put("calendar_id", 1L); put("title", title); put("dtstart", begin); put("dtend", begin + 3_600_000)
            // customAppPackage marks the app that owns the event, and eventStatus uses
            // CalendarContract's codes, where 1 is confirmed and 2 is cancelled.
            put("eventTimezone", ZoneId.systemDefault().id); put("customAppPackage", owner); put("eventStatus", status)
        }
    }

    /** The device calendar's stand-in with one calendar, "Work", holding events. */
    private fun deviceCalendar(vararg events: ContentValues): ExternalCalendar {
        // READ_CALENDAR must be granted before the reader queries the provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Registering the provider before the inserts makes the resolver calls below reach it.
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("calendar_displayName", "Work"); put("account_name", "me@example.org"); put("account_type", "LOCAL"); put("name", "work")
        })
        events.forEach { app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, it) }
        // Only one calendar row was inserted, so single() holds.
        return CalendarEventReader(app).getCalendars().single() as ExternalCalendar
    }

    /**
     * The titles are sorted so that comparisons do not depend on the store's map order.
     */
    private fun AgendaStore.titles() = data.value.summary.activities().values.map { it.title }.sorted()

    @Test
    fun previewedEventsAreImportedOnceAndTheAppsOwnOrCancelledOnesNotAtAll() {
        val store = app.readyStore()
        val day = LocalDate.now().plusDays(2)
        val calendar = deviceCalendar(event(day, "Review"), event(day, "Exported", owner = app.packageName), event(day, "Cancelled", status = 2))
        // A span of day to day+367 is refused with IllegalArgumentException, while 30 days is
        // read.
        assertThrows(IllegalArgumentException::class.java) { CalendarEventReader(app).readEvents(calendar, day, day.plusDays(367)) }
        val read = CalendarEventReader(app).readEvents(calendar, day, day.plusDays(30))
        // The event owned by this app's package and the cancelled one are dropped, which leaves
        // only Review.
        assertEquals(listOf("Review"), read.map { (it as ExternalEvent).title })
        val binding = CalendarBinding(calendar.key, calendar.identity)
        // The binding is stored before importing, and computeEventsResult receives the same
        // binding.
        assertTrue(store.update(StateTransform(true, binding)))
        repeat(2) { n ->
            val result = AgendaStore.computeEventsResult(store, read, store.data.value, binding, binding, day, day.plusDays(30), 0)!!
            // 1 - n expects 1 added on the first run and 0 on the second, so re-importing the same
            // events adds nothing.
            assertEquals(1 - n, result.added)
        }
        assertEquals(listOf("Review"), store.titles())
    }

    @Test
    fun anImportFollowsItsSourceAndOneMissingAtTheSourceIsMarkedButKept() {
        val store = app.readyStore()
        val day = LocalDate.now().plusDays(2)
        val calendar = deviceCalendar(event(day, "Review"))
        val binding = CalendarBinding(calendar.key, calendar.identity)
        assertTrue(store.update(StateTransform(true, binding)))
        // The read covers a single day (day to day) and always passes the store's current data.
        fun import() = AgendaStore.computeEventsResult(store, CalendarEventReader(app).readEvents(calendar, day, day), store.data.value, binding, binding, day, day, 0)!!
        import()
        // No selection is given, so the single event is renamed.
        app.contentResolver.update(CalendarContract.Events.CONTENT_URI, ContentValues().apply { put("title", "Review moved") }, null, null)
        // A changed title at the source counts as an update, not an addition.
        assertEquals(1, import().updated)
        assertEquals(listOf("Review moved"), store.titles())
        // Deleting every row leaves the import with no counterpart at the source.
        app.contentResolver.delete(CalendarContract.Events.CONTENT_URI, null, null)
        import()
        // The import record is flagged missingAtSource, while the activity keeps its last title.
        assertTrue(store.currentSettings().sync.imports.single().missingAtSource)
        assertEquals(listOf("Review moved"), store.titles())
    }

    @Test
    fun contributingAppsAreReadFromHealthConnectAndWithoutItTheReadFails() {
        val loader = UsageAppLabelLoader(7, HealthFontProvider(app, 2), DailySource.STEPS, 5)
        // Without Health Connect the read fails, and the panel says it could not read the apps.
        val failure = runCatching { app.awaitOnMain { kotlinx.coroutines.coroutineScope { loader.load(this) } } }.exceptionOrNull()
        // The coroutine is run through awaitOnMain and the exception is caught, so the test can
        // compare its message.
        assertEquals("Health Connect unavailable", failure?.message)
        // A known package name maps to its friendly label.
        assertEquals("Samsung Health", ScheduleUtilsKt.friendlyPackageName("com.sec.android.app.shealth"))
    }

    @Test
    fun theMidnightRefreshSchedulesTheNextOneAtTomorrowsStart() {
        app.readyStore()
        // The explicit intent sends the widget action straight to ReminderReceiver.
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).setAction("app.rallevo.action.WIDGET"))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Up to 100 rounds of idling the main looper and sleeping 20 ms give the asynchronous work
        // time to set the alarm.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (alarms.scheduledAlarms.any { it.operation != null && shadowOf(it.operation).requestCode == 7002 }) return@repeat
            Thread.sleep(20)
        }
        // Exactly one alarm with request code 7002 must exist, which is the widget refresh this
        // test looks for.
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == 7002 }
        // The alarm fires at the start of tomorrow in the system zone.
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
    }
}
