package app.rallevo.sync

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.provider.CalendarContract
import app.rallevo.DeviceCalendarUser
import app.rallevo.ScreenDriver
import app.rallevo.android.AutoSyncJobService
import app.rallevo.android.MainActivity
import android.content.Intent
import app.rallevo.core.Activity
import app.rallevo.core.CalendarBinding
import app.rallevo.ui2.ExternalCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

// Jobs 6, 7, 49, 51 and 106-108: the device calendar (its stand-in) linked, imported from, reviewed and
// published to through Settings > Sync's Calendar source and an appointment's Send to calendar.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class CalendarJobsTest : ScreenDriver() {
    override val clickLast = true

    override fun nodes() = windows().flatMap { allRoots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private val today = LocalDate.now()

    @Before
    fun deviceCalendar() = DeviceCalendarUser.register(app)

    private fun put(title: String, day: LocalDate, hour: Int = 9) = DeviceCalendarUser.put(app, title, day.atTime(hour, 0))

    private fun titles() = activities().map { it.title }.sorted()

    /** The user grants the calendar permissions the app asked for last; the answer comes back as the system sends it. */
    private fun grant() {
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size))
        android.app.Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, answer)
        settle()
    }

    /** Settings > Sync in English, where Choose calendar asks for calendar access and lists the calendars. */
    private fun chooseCalendar() {
        launch()
        click("الإعدادات") // Settings
        click("English")
        click("Sync")
        click("Choose calendar")
        grant()
        click("Personal · me@example.org")
    }

    /** Job 106's path: the calendar chosen and its automatic sync switched on. */
    private fun link() {
        chooseCalendar()
        click("Automatic sync and direct import")
        await { app.controller.currentSettings().sync.calendars.isNotEmpty() }
    }

    private fun message() = (activity.host.messageState.value as app.rallevo.ui3.SnackbarEvent?)?.message

    /** The app comes back to the foreground. */
    private fun returnToApp() {
        controller.pause().resume()
        settle()
    }

    /** A linked calendar's event, Review, imported when the app comes back to the foreground. */
    private fun importReview() { put("Review", today.plusDays(2)); link(); returnToApp(); await { titles() == listOf("Review") } }

    // Job 106: the chosen calendar is linked for automatic sync and the periodic job is scheduled.
    @Test
    fun aCalendarIsLinkedForAutomaticSync() {
        link()
        await { app.getSystemService(JobScheduler::class.java)!!.getPendingJob(42017) != null }
        val calendar = CalendarEventReader(app).getCalendars().single() as ExternalCalendar
        assertEquals(listOf(CalendarBinding(calendar.key, calendar.identity)), app.controller.currentSettings().sync.calendars)
        assertTrue(shown().contains("Automatic refresh covers the last 30 and next 90 days."))
    }

    // Job 6: an event added later arrives when the system runs the scheduled auto-sync job.
    @Test
    fun theScheduledJobBringsANewEvent() {
        link()
        put("Checkup", today.plusDays(5))
        val jobs = app.getSystemService(JobScheduler::class.java)!!
        await { jobs.getPendingJob(42017) != null }
        val job = jobs.getPendingJob(42017)!!
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<AutoSyncJobService>).create().get()
        // The system hands the job its parameters; nothing here builds them, so an empty instance stands in.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        assertTrue(service.onStartJob(unsafe.allocateInstance(JobParameters::class.java) as JobParameters))
        await { titles() == listOf("Checkup") }
    }

    // Job 7: an event added while the app was away arrives when it comes back to the foreground.
    @Test
    fun returningToTheAppBringsANewEvent() {
        link()
        put("Checkup", today.plusDays(5))
        returnToApp()
        await { titles() == listOf("Checkup") }
    }

    // Job 107: a range's events are previewed and imported once (the first commit's LoadDataAction reports the counts); a second
    // import adds nothing, and without calendar access Import is refused.
    @Test
    fun aRangeIsPreviewedAndImportedOnce() {
        put("Review", today.plusDays(2))
        chooseCalendar()
        repeat(2) { n ->
            click("Preview and import appointments")
            await { shown().any { it.startsWith("1 occurrences from Personal") } }
            click("Import")
            await { message()?.startsWith("Added ${1 - n} · updated 0 · unchanged $n ·") == true }
        }
        assertEquals(listOf("Review"), titles())
        // Calendar access taken back after the preview: Import is refused.
        click("Preview and import appointments")
        await { shown().any { it.startsWith("1 occurrences from Personal") } }
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CALENDAR)
        click("Import")
        await { message() == "Sync failed. Try again later." }
    }

    // Job 108: an event moved at its source after a local edit waits for review; accepting it replaces the appointment.
    @Test
    fun anExternalChangeIsReviewedAndAccepted() {
        importReview()
        val id = activities().single().id
        app.controller.updateActivity(id) { a: Activity -> Activity.`copy$default`(a, null, "Mine", null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, 33554426) }
        put("Review", today.plusDays(4))
        returnToApp()
        await { shown().contains("External change needs review") }
        click("Accept external version")
        click("Confirm")
        await { titles() == listOf("Review") }
        assertEquals(today.plusDays(4), activities().single().startDate)
    }

    // Job 49: an appointment gone from its source is archived, after the notice that its records stay.
    @Test
    fun anAppointmentMissingAtItsSourceIsArchived() {
        importReview()
        DeviceCalendarUser.remove(app, "Review")
        returnToApp()
        await { shown().contains("Missing at source") }
        click("Archive")
        await { shown().contains("The appointment will be archived without deleting its records.") }
        click("Confirm")
        await { activities().single().archivedAt != null }
    }

    // Job 51: Send to calendar lists the writable calendars, confirms and publishes; a second send updates the event.
    @Test
    fun anAppointmentIsPublishedAndRepublished() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب") // Doctor's visit
        type("مثال", "Dentist")
        click("حفظ") // Save
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        repeat(2) {
            await { message() == null }
            activity.host.openOverview(activities().single().id)
            click("خيارات") // Options
            click("إرسال إلى التقويم") // Send to calendar
            if (it == 0) {
                click("اختيار التقويم") // Choose calendar
                grant()
            }
            click("إرسال إلى التقويم المختار") // Publish to selected calendar
            click("إرسال") // Publish
            if (it == 0) grant() // the write access
            await { message() == "تم الإرسال إلى التقويم." } // Published to calendar.
        }
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title", "customAppPackage"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Dentist" to app.packageName, it.getString(0) to it.getString(1))
        }
    }
}
