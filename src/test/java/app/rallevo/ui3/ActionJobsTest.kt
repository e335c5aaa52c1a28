package app.rallevo.ui3

import app.rallevo.ui3.DetailRoute
import app.rallevo.resetComposeDispatcher
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.Config
import app.rallevo.core.Freq
import app.rallevo.core.Lang
import app.rallevo.core.SkipKind
import app.rallevo.core.InvalidDayPolicy
import app.rallevo.core.Revision
import app.rallevo.core.Schedule
import app.rallevo.core.TaskDetails
import app.rallevo.ui2.LocalizedStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

// Jobs 35-58 (and 44): what the actions on one activity, appointment or task do, run through the screens.
@RunWith(RobolectricTestRunner::class)
class ActionJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp

    private fun store(): AgendaStore {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) return app.controller
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    // The activities are stored as they are (the app shows Arabic, its default language).
    private fun seed(vararg activities: Activity) = AgendaStore.commitWithDefaults(store(), false, false, { d: AppData ->
        AppData.copy(d, null, null, activities.toList(), null, null, null, null, null, null, null, 2039)
    }, 3)

    private fun activity(id: String, type: ActivityType, start: LocalDate = store().today().minusDays(3)): Activity {
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, java.time.DayOfWeek.SATURDAY, false, null, InvalidDayPolicy.values()[0], null)
        val config = Config(null, schedule, null, null, null, null, null, null, null, null, null, null, 4093)
        return Activity(id, type, "Title $id", "", null, false, start, null, 0L, null, listOf(Revision(config, start)),
            emptyList<Any>(), emptyList<Any>(), TaskDetails(), null, false, 1 + 8 + 16 + 32 + 256 + 512 + 1024 + 1048576 + 8388608)
    }

    private fun open(aid: String): MainActivity {
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        settle()
        activity.host.openOverview(aid)
        settle()
        return activity
    }

    // The store runs commands on a background dispatcher, so settling also waits a little.
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(15) }

    private fun roots(activity: MainActivity): List<RootForTest> {
        val found = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    // Clicks the innermost clickable node that shows the text (rows may lie below the fold), the last one if several.
    private fun tap(activity: MainActivity, text: String) {
        fun SemanticsNode.shows(): Boolean = texts().contains(text) || children.any { it.shows() }
        fun search(node: SemanticsNode): SemanticsNode? = node.children.mapNotNull { search(it) }.lastOrNull()
            ?: node.takeIf { it.config.contains(SemanticsActions.OnClick) && it.shows() }
        val node = roots(activity).reversed().firstNotNullOfOrNull { search(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: error("nothing shows \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun stored(id: String) = store().currentData().activities.map { it as Activity }.firstOrNull { it.id == id }

    /** MainActivity on Home, then the activity's page opened from its row there (a tall screen shows the rows). */
    private fun openFromHome(aid: String): MainActivity {
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Home's list lays its rows out when the window draws, which the legacy graphics mode never does by itself.
        val decor = activity.window.decorView
        repeat(5) { settle(); decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))) }
        tap(activity, "Title $aid")
        assertEquals(DetailRoute(aid), activity.host.tabStack.last())
        return activity
    }

    // Job 40: the page's Archive, then Settings > Data > Archive lists it; its name opens its page, whose
    // Restore from archive brings it back.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    fun archiveUndoAndRestoreFromTheOverview() {
        seed(activity("walk", ActivityType.FIXED))
        val activity = openFromHome("walk")
        tap(activity, "أرشفة النشاط") // Archive
        assertNotNull(stored("walk")!!.archivedAt)
        tap(activity, "الإعدادات") // Settings
        tap(activity, "البيانات") // Data
        tap(activity, "الأرشيف (1)") // Archive (1)
        tap(activity, "Title walk")
        assertEquals(DetailRoute("walk"), activity.host.tabStack.last())
        tap(activity, "استرجاع من الأرشيف") // Restore from archive
        assertNull(stored("walk")!!.archivedAt)
        assertEquals(1, store().currentData().activities.size)
    }

    @Test
    fun pauseFromTodayAndResume() {
        seed(activity("swim", ActivityType.FIXED))
        val activity = open("swim")
        tap(activity, "إيقاف مؤقت") // the page's Pause switch, named as its row
        val skip = stored("swim")!!.skips.single() as app.rallevo.core.Skip
        assertEquals(SkipKind.PAUSE, skip.kind)
        assertEquals(store().today(), skip.from)
        tap(activity, "إيقاف مؤقت")
        assertTrue(stored("swim")!!.skips.none { (it as app.rallevo.core.Skip).kind == SkipKind.PAUSE && it.to == null })
    }

    // Job 36: Pause on a day with an entry asks first (its entries are kept); Confirm pauses from today.
    @Test
    fun pauseOnADayWithAnEntryAfterConfirm() {
        seed(activity("floss", ActivityType.FIXED))
        val activity = open("floss")
        tap(activity, "إضافة تسجيل") // Add entry
        tap(activity, "حفظ") // Save
        assertEquals(1, store().currentData().logs.size)
        tap(activity, "إيقاف مؤقت") // Pause
        tap(activity, "تأكيد") // Confirm "Actual entries are retained, …"
        assertEquals(listOf(SkipKind.PAUSE), stored("floss")!!.skips.map { (it as app.rallevo.core.Skip).kind })
    }

    @Test
    fun deleteAfterConfirmRemovesTheActivity() {
        seed(activity("run", ActivityType.FIXED), activity("read", ActivityType.FIXED))
        val activity = open("run")
        tap(activity, "حذف النشاط") // Delete
        tap(activity, "إلغاء") // Cancel keeps it
        assertNotNull(stored("run"))
        tap(activity, "حذف النشاط")
        tap(activity, "حذف") // the confirm
        assertNull(stored("run"))
        assertTrue(store().currentData().deletedActivities.contains("run"))
        assertNotNull(stored("read"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    fun duplicateMakesACopyWithANewId() {
        seed(activity("dup", ActivityType.FIXED))
        tap(openFromHome("dup"), "نسخ النشاط") // Duplicate
        val copy = store().currentData().activities.map { it as Activity }.single { it.id != "dup" }
        assertEquals("Title dup (نسخة)", copy.title) // "(copy)"
        assertEquals(store().today(), copy.startDate)
    }

    // The overview's Options opens the activity's actions (job 35); their Edit opens the editor on it.
    @Test
    fun optionsOpenTheActionsAndEdit() {
        seed(activity("yoga", ActivityType.FIXED))
        val activity = open("yoga")
        tap(activity, "خيارات") // Options
        tap(activity, "تعديل") // Edit
        assertEquals("yoga", (activity.host.tabStack.last() as Form).editId)
        assertTrue(activity.host.sheetStack.isEmpty())
    }

    // Job 55: the task's Options cancel it after a confirmation; then they offer Reopen task, which asks too.
    @Test
    fun taskCancelAfterConfirmAndReopen() {
        seed(activity("job", ActivityType.TASK))
        val activity = open("job")
        tap(activity, "خيارات") // Options
        tap(activity, "إلغاء المهمة") // Cancel task
        assertTrue(!stored("job")!!.task.isCancelled())
        tap(activity, "تأكيد") // Confirm "Cancellation will be recorded."
        assertTrue(stored("job")!!.task.isCancelled())
        tap(activity, "خيارات")
        tap(activity, "إعادة فتح المهمة") // Reopen task
        tap(activity, "تأكيد") // Confirm "Return it to pending tasks?"
        assertTrue(!stored("job")!!.task.isCancelled())
    }

    // Job 44: Settings' Alerts tab tells what the device clock takes and opens its alarm list.
    @Test
    fun theAlertsTabOpensTheDeviceAlarms() {
        seed()
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        settle()
        tap(activity, "الإعدادات") // Settings
        tap(activity, "التنبيهات") // Alerts
        tap(activity, "فتح منبّهات الجهاز") // Open device alarms
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(activity).nextStartedActivity.action)
    }
}
