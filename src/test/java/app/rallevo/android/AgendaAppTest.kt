package app.rallevo.android

import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.ui3.SettingsAmountUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Job 1 and 2: the real AgendaApp opens agenda.db, creates the channels and loads the store.
@RunWith(RobolectricTestRunner::class)
class AgendaAppTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private val db get() = File(app.noBackupFilesDir, "agenda.db")

    // The load runs on the IO dispatcher and hands back to the main looper.
    private fun awaitReady(): AgendaStore {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) return app.controller
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    private fun tables() = SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use { d ->
        d.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT GLOB 'sqlite_*' AND name <> 'android_metadata'", null)
            .use { c -> buildSet { while (c.moveToNext()) add(c.getString(0)) } }
    }

    @Test
    fun startsOnAnEmptyDeviceAndKeepsWhatIsWrittenAcrossARestart() {
        val store = awaitReady()
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associate { it.id to it.importance }
        assertEquals(mapOf("reminders" to 4, "smart" to 4, "summaries" to 3), channels)
        assertEquals(AppData(null, null, null, null, null, null, null, null, null, null, 2047).settings, store.currentSettings())
        assertTrue(store.update(SettingsAmountUpdate(0.625)))
        assertEquals(setOf("snapshots", "records"), tables())
        app.onCreate()
        assertEquals(0.625, awaitReady().currentSettings().near, 0.0)
    }

    @Test
    fun aDamagedDatabaseIsMovedAsideAndTheAppStillStarts() {
        awaitReady()
        db.writeText("not a database ".repeat(100))
        app.onCreate()
        val store = awaitReady()
        // The app starts in Arabic, so the notice is the Arabic one.
        assertEquals("تعذرت قراءة البيانات الأصلية. تحقق من النسخة المستردة أو استعد نسخة احتياطية سليمة.", store.error.value)
        // Nothing is saved over the damaged file until restored data is written.
        assertTrue(!store.update(SettingsAmountUpdate(0.625)))
        assertTrue(AgendaStore.commitWithDefaults(store, false, true, { data: AppData -> data }, 0))
        assertEquals(1, app.noBackupFilesDir.listFiles { f -> f.name.startsWith("agenda.db.recovery-") }!!.size)
        assertEquals(setOf("snapshots", "records"), tables())
    }
}
