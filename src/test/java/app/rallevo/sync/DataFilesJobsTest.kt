/*
 * Drives the app's Settings screens in a Robolectric activity and answers the system file pickers
 * it opens, checking what lands in the files and in the store. settingsInEnglish launches the app,
 * switches the language and opens a tab. pick hands a file Uri back to the activity-for-result
 * request that is pending. saved first checks the suggested file name and then waits until the app
 * has written the file. A picker request must already be pending before pick or saved runs, so
 * each helper awaits it first.
 */
package app.rallevo.sync

import android.content.Intent
import android.net.Uri
import app.rallevo.ScreenDriver
import app.rallevo.core.ActivityType
import app.rallevo.ui3.SettingsAmountUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate

// Jobs 58, 92-96, 98 and 100: Settings' data files, from the row the user taps to the system file picker's answer.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DataFilesJobsTest : ScreenDriver() {
    /**
     * Gives each test a fresh directory, so a file handed to a picker never holds a previous
     * test's output.
     */
    @get:Rule val temp = TemporaryFolder()
    override val clickLast = true

    /** Every node of every shown window's root, the newest window's first. */
    override fun nodes() = windows().mapNotNull { firstRoot(it) }.reversed().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A getter, so each use reads app.controller again instead of keeping the first controller it
     * saw.
     */
    private val store get() = app.controller

    /**
     * first runs after launch but before any tap. The settings entry is found by its Arabic label,
     * and English is then chosen so the later taps match English labels.
     */
    private fun settingsInEnglish(tab: String, first: () -> Unit = {}) {
        launch()
        first()
        click("الإعدادات")
        click("English")
        click(tab)
    }

    /** Answers the system file picker the app opened with file, as the app receives its result. */
    private fun pick(file: File) {
        // Without this wait nextStartedActivityForResult can return null, and request.intent below
        // would throw.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The non-peek getter consumes the request, so a later pick sees only requests started
        // after this one.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    /** Answers the save picker for the file named name, and returns what the app wrote. */
    private fun saved(name: String): File {
        // peek leaves the request in place, so the pick call below can still consume it.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // EXTRA_TITLE is the name the app suggests to the save picker; the name includes today's
        // ISO date.
        assertEquals(name, shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TITLE))
        // The write happens after the result arrives, so an empty file means the app has not
        // finished yet.
        return temp.newFile(name).also { file -> pick(file); await { file.length() > 0 } }
    }

    @Test
    fun aSavedBackupRestoresTheDataItWasTakenFrom() {
        settingsInEnglish("Data")
        // The value 0.625 is stored before the backup, so the backup's JSON must contain it.
        assertTrue(store.update(SettingsAmountUpdate(0.625)))
        click("Create backup")
        click("Confirm") // Export unencrypted file
        val backup = saved("rallevo-${LocalDate.now()}.json")
        assertTrue(backup.readText().contains("\"near\": 0.625"))
        // Changing near to 0.25 after the backup is what lets the restore show: only the restore
        // can bring back 0.625.
        assertTrue(store.update(SettingsAmountUpdate(0.25)))
        click("Restore from backup")
        pick(backup)
        click("Confirm")
        await { store.currentSettings().near == 0.625 }
    }

    // The screen recreated (a rotation) while the save picker is open: the backup waiting for the picker's answer is kept.
    @Test
    fun aBackupIsWrittenAfterTheScreenIsRecreatedWhileThePickerIsOpen() {
        settingsInEnglish("Data")
        click("Create backup")
        click("Confirm")
        // The save request is captured before recreation, because the answer must reach the new
        // activity instance.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        controller.recreate()
        // The shadow calls below must target the recreated activity, not the destroyed one.
        activity = controller.get()
        settle()
        val backup = temp.newFile("backup.json")
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        settle()
        // The file receives the settings JSON even though the request was started by the old
        // instance.
        await { backup.readText().contains("\"near\"") }
    }

    @Test
    fun anEncryptedBackupNeedsALongPasswordAndOpensOnlyWithIt() {
        settingsInEnglish("Data")
        click("Export encrypted backup")
        // A short password must be refused, and the next line's error text is the evidence.
        type("Password", "short")
        click("Export encrypted backup")
        await { "Couldn't create the file" in shown() }
        type("Password", "correct horse")
        click("Export encrypted backup")
        val backup = saved("rallevo-${LocalDate.now()}.ajbackup")
        // An encrypted file starts with its own header line rather than JSON.
        assertTrue(backup.readText().startsWith("RALLEVO-ENC-1\n"))
        click("Restore from backup")
        pick(backup)
        // A wrong password keeps the backup closed, and the restore is confirmed only after the
        // right one is given.
        type("Password", "wrong horse")
        click("Open backup")
        await { "Incorrect password or damaged file." in shown() }
        type("Password", "correct horse")
        click("Open backup")
        click("Confirm")
        await { "Restored" in shown() }
    }

    @Test
    fun theFirstCopyOfTheDayCanBeRestored() {
        // The day's first copy is taken at its first change.
        settingsInEnglish("Data") { assertTrue(store.update(SettingsAmountUpdate(0.625))) }
        assertTrue(store.update(SettingsAmountUpdate(0.25)))
        click("Automatic copies")
        // Picks the day's first copy, which holds 0.625, over the later state that holds 0.25.
        click("First")
        click("Confirm")
        await { store.currentSettings().near == 0.625 }
        // The state that was replaced (0.25) is saved as the before-restore copy.
        assertTrue(store.storage.readBackup("before-restore")!!.contains("0.25"))
    }

    @Test
    fun entriesAndDiagnosticsAreSavedAsFiles() {
        settingsInEnglish("Data")
        click("Export entries (CSV)")
        click("Confirm") // Export unencrypted report
        val csv = saved("rallevo-${LocalDate.now()}.csv").readText()
        // The check uses endsWith because only the trailing columns are fixed here.
        assertTrue(csv.lines().first().endsWith(",activity_id,entry_id,entry_time,created_at_utc,original_due_date,Time goal,Deviation minutes,Violation minutes,Result,planned_start_utc,planned_end_utc,appointment_zone,arrival_utc,actual_start_utc,actual_end_utc,actual_duration_minutes,appointment_history,external_source"))
        click("General")
        click("About")
        click("Export local diagnostics")
        assertTrue(saved("agenda-diagnostics.txt").readText().startsWith("Agenda schema 1"))
    }

    @Test
    fun aCalendarFilesEventsAndTasksAreImportedAfterTheirReview() {
        settingsInEnglish("Sync")
        click("Files")
        click("ICS")
        click("Select ICS file")
        // Tomorrow's ISO date with the dashes removed gives the basic date form that ICS DTSTART
        // and DUE use.
        val day = LocalDate.now().plusDays(1).toString().replace("-", "")
        pick(temp.newFile("in.ics").apply { writeText("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:ev@test\r\nSUMMARY:Team meeting\r\n" +
            "DTSTART:${day}T100000Z\r\nDTEND:${day}T110000Z\r\nEND:VEVENT\r\nBEGIN:VTODO\r\nUID:todo@test\r\nSUMMARY:Pay rent\r\nDUE;VALUE=DATE:$day\r\nEND:VTODO\r\nEND:VCALENDAR\r\n") })
        // The review counts one VEVENT and one VTODO and skips nothing.
        await { "2 items; 0 skipped" in shown().joinToString("\n") }
        click("Import")
        await { activities().size == 2 }
        val task = activities().single { it.title == "Pay rent" }
        assertEquals(ActivityType.TASK, task.type)
        // A VTODO becomes a TASK whose id carries the taskfile- prefix, while the VEVENT becomes
        // an APPOINTMENT.
        assertTrue(task.id.startsWith("taskfile-"))
        assertEquals(ActivityType.APPOINTMENT, activities().single { it.title == "Team meeting" }.type)
        click("Select ICS file")
        // A calendar with no components yields the no-items message instead of a review.
        pick(temp.newFile("empty.ics").apply { writeText("BEGIN:VCALENDAR\r\nEND:VCALENDAR\r\n") })
        await { "No importable items; 0 skipped." in shown() }
    }
}
