/*
 * Tests the app's real start-up, which opens agenda.db in noBackupFilesDir, and check it through
 * the controller's ready flag before each assertion. Each test calls app.onCreate again to
 * simulate a restart over the same files. What is left at the database path between restarts
 * decides what the next load finds: saved settings, text that is not a database, or a directory.
 * The screen tests go through ScreenDriver's launch, click, await and shown.
 */
package app.rallevo.android

import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.rallevo.ScreenDriver
import app.rallevo.resetComposeDispatcher
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.ui3.SettingsAmountUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

// Job 1 and 2: the real AgendaApp opens agenda.db, creates the channels and loads the store; job 2's
// start screen and notices through MainActivity (the app starts in Arabic).
@RunWith(RobolectricTestRunner::class)
class AgendaAppTest : ScreenDriver() {
    /**
     * Collects the unmerged semantics nodes of the first root in every window that has one, not
     * only the activity's own window.
     */
    override fun nodes() = windows().mapNotNull { firstRoot(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    private val db get() = File(app.noBackupFilesDir, "agenda.db")

    // The load runs on the IO dispatcher and hands back to the main looper.
    private fun awaitReady(): AgendaStore {
        // Waits at most 250 rounds of idle plus a 20 ms sleep, which is about five seconds of real
        // time, and then fails.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) return app.controller
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    /**
     * Opens the file read-only and lists only the app's tables, skipping SQLite's internal tables
     * and android_metadata.
     */
    private fun tables() = SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use { d ->
        d.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT GLOB 'sqlite_*' AND name <> 'android_metadata'", null)
            .use { c -> buildSet { while (c.moveToNext()) add(c.getString(0)) } }
    }

    @Test
    fun startsOnAnEmptyDeviceAndKeepsWhatIsWrittenAcrossARestart() {
        val store = awaitReady()
        // The importances 4 and 3 are the platform's IMPORTANCE_HIGH and IMPORTANCE_DEFAULT.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associate { it.id to it.importance }
        assertEquals(mapOf("reminders" to 4, "smart" to 4, "summaries" to 3), channels)
        // A fresh device must start with the settings of an AppData whose fields are all null
        // except the last.
        assertEquals(AppData(null, null, null, null, null, null, null, null, null, null, 2047).settings, store.currentSettings())
        assertTrue(store.update(SettingsAmountUpdate(0.625)))
        assertEquals(setOf("snapshots", "records"), tables())
        // The restart reloads from disk, so reading 0.625 back shows that the update reached the
        // file.
        app.onCreate()
        assertEquals(0.625, awaitReady().currentSettings().near, 0.0)
    }

    @Test
    fun aDamagedDatabaseIsMovedAsideAndTheAppStillStarts() {
        awaitReady()
        // Text that is not SQLite makes the next load fail to open the file.
        db.writeText("not a database ".repeat(100))
        app.onCreate()
        val store = awaitReady()
        // The app starts in Arabic, so the notice is the Arabic one.
        assertEquals("تعذرت قراءة البيانات الأصلية. تحقق من النسخة المستردة أو استعد نسخة احتياطية سليمة.", store.error.value)
        // Nothing is saved over the damaged file until restored data is written.
        assertTrue(!store.update(SettingsAmountUpdate(0.625)))
        // This commit succeeds where the plain update was refused. Afterwards exactly one recovery
        // copy sits beside the file, and a new database holds both tables.
        assertTrue(AgendaStore.commitWithDefaults(store, false, true, { data: AppData -> data }, 0))
        assertEquals(1, app.noBackupFilesDir.listFiles { f -> f.name.startsWith("agenda.db.recovery-") }!!.size)
        assertEquals(setOf("snapshots", "records"), tables())
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun theRecoveryNoticeAndARefusedSaveAreShown() {
        awaitReady()
        db.writeText("not a database ".repeat(100))
        app.onCreate()
        launch()
        await { "تعذرت قراءة البيانات الأصلية. تحقق من النسخة المستردة أو استعد نسخة احتياطية سليمة." in shown() }
        click("الإعدادات")
        click("English")
        await { shown().any { it.startsWith("تعذّر الحفظ: ") } }
    }

    @Test
    fun storageThatCannotBeOpenedShowsTheStartScreenUntilRetryOpensIt() {
        awaitReady()
        // A directory at the database's path cannot be opened, so start-up stays on the retry
        // screen.
        db.delete()
        db.mkdirs()
        app.onCreate()
        // The loading spinner draws frames forever unless they wait for the clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        resetComposeDispatcher()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        await { "إعادة محاولة فتح البيانات" in shown() && "تصدير سجل التشخيص" in shown() }
        // Removing the directory lets the retry create a fresh database.
        assertTrue(db.deleteRecursively())
        click("إعادة محاولة فتح البيانات")
        await { app.controller.ready.value && "الرئيسية" in shown() }
        // The choreographer's pause is global, so it is lifted for whatever runs next.
        ShadowChoreographer.setPaused(false)
    }
}
