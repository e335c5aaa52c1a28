package app.rallevo.core

import app.rallevo.resetComposeDispatcher
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.ActionTask
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.AidRequestAction
import app.rallevo.ui3.EntryActions
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.SnackbarEvent
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

// Jobs 28-34: log entries for an activity through the log sheet and the store.
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private val store get() = app.controller
    private lateinit var activity: MainActivity

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }

    /** Launches the app in English with one daily activity of type measured by measure. */
    private fun launch(type: ActivityType, measure: Measure, start: LocalDate = store.today().minusDays(10)): Activity {
        resetComposeDispatcher()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (i in 0 until 250) { if (store.ready.value) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val config = Config(MeasurementSpec(measure, "km"), schedule, null, null, null, null, null, null, null, null, null, null, 0xFFC)
        val made = Activity("a1", type, "Walk", "", null, false, start, null, 0L, null, listOf(Revision(config, start)),
            null, null, null, null, false, 0x95FF38)
        assertTrue(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, Settings.copy(d.settings, Lang.EN, null, null, null, 0.0, null, null, false, null, null, null, 2046), null, listOf(made), null, null, null, null, null, null, null, 2036) })
        settle()
        return made
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view is RootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows.forEach(::walk)
        return found
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun nodes(): List<Pair<View, SemanticsNode>> = roots().reversed().flatMap { root ->
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        all((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode).map { root to it }
    }

    private fun screen(): List<String> = nodes().flatMap { it.second.texts() }

    private fun tap(text: String) {
        val (root, node) = nodes().firstOrNull { it.second.texts().any { t -> t == text } } ?: error("nothing shows \"$text\" in ${screen()}")
        val b = node.boundsInRoot
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, b.center.x, b.center.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, b.center.x, b.center.y, 0))
        settle()
    }

    private fun type(label: String, value: String) {
        val node = nodes().map { it.second }.first { it.config.contains(SemanticsActions.SetText) && (it.texts() + it.children.flatMap { c -> c.texts() }).any { t -> t.contains(label) } }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private fun click(text: String) {
        val node = nodes().map { it.second }.first { n -> n.config.contains(SemanticsActions.OnClick) && n.children.any { it.texts().contains(text) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun entries() = store.currentData().logs.map { it as LogEntry }

    private fun command(a: Activity, date: LocalDate, amount: Double) = ActivityViews.buildLogCommand(a, date, amount, null, null, null, 0, 0x170)

    // Job 28: the log sheet saves the typed amount for the day and closes.
    @Test
    fun theLogSheetSavesTheTypedAmount() {
        val a = launch(ActivityType.FIXED, Measure.QTY)
        activity.host.openLogEntry(a.id, store.today())
        settle()
        type("km", "3.5")
        click("Save")
        assertEquals(listOf(store.today() to 3.5), entries().map { it.date to it.amount })
        assertTrue(activity.host.sheetStack.isEmpty())
    }

    // Job 30: a batch logs every day, or nothing when one of its entries is invalid.
    @Test
    fun aBatchLogsEveryDayOrNothing() {
        val a = launch(ActivityType.FIXED, Measure.QTY)
        val today = store.today()
        assertTrue(store.applyCommands(listOf(command(a, today.minusDays(1), 2.0), command(a, today.minusDays(2), 2.0))))
        assertFalse(store.applyCommands(listOf(command(a, today, 1.0), command(a, today.minusDays(3), -1.0))))
        assertEquals(setOf(today.minusDays(1), today.minusDays(2)), entries().map { it.date }.toSet())
    }

    // Job 33: a stopped timer's minutes go into the entry the log sheet saves, and the session ends.
    @Test
    fun aStoppedTimerFillsTheEntry() {
        val a = launch(ActivityType.FIXED, Measure.DURATION)
        val day = mutableStateOf(store.today())
        AidRequestAction(activity.host, null, a, day).invoke()
        settle()
        assertEquals(1, store.currentData().durationSessions.size)
        AidRequestAction(activity.host, 1L, a, day).invoke()
        settle()
        activity.host.openLogEntry(a.id, store.today())
        settle()
        click("Save")
        assertEquals(1, entries().size)
        assertTrue(store.currentData().durationSessions.isEmpty())
    }

    // Job 34: Undo on the message takes back the last change.
    @Test
    fun undoTakesBackTheLastLog() {
        val a = launch(ActivityType.FIXED, Measure.QTY)
        assertTrue(store.applyCommands(listOf(command(a, store.today(), 2.0))))
        HomeViewModel.`postMessage$default`(activity.host, "Logged", true, null, false, null, null, 60)
        (activity.host.messageState.value as SnackbarEvent).onAction.invoke()
        settle()
        assertTrue(entries().isEmpty())
    }

    // Job 31: a range's entries list, an entry opened from it for editing, and a deleted entry back with Undo.
    @Test
    fun anEntryIsEditedThenDeletedAndUndone() {
        val a = launch(ActivityType.FIXED, Measure.QTY)
        val today = store.today()
        assertTrue(store.applyCommands(listOf(command(a, today, 2.0), command(a, today.minusDays(1), 1.0))))
        val id = entries().single { it.date == today }.entryId
        activity.host.addLogSheet(a.id, today.minusDays(1), today)
        settle()
        assertTrue("Add entry" in screen())
        var row = nodes().map { it.second }.first { it.texts().any { t -> t.endsWith(" · 2 km") } }
        while (!row.config.contains(SemanticsActions.OnClick)) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        type("km", "5")
        click("Save")
        assertEquals(5.0, entries().single { it.entryId == id }.amount, 0.0)
        ActionTask(activity.host, entries().single { it.entryId == id }, LocalizedStrings(Lang.EN), a.id, 8).invoke()
        settle()
        val message = activity.host.messageState.value as SnackbarEvent
        assertTrue(message.message.startsWith("Deleted entry "))
        assertEquals(1, entries().size)
        message.onAction.invoke()
        settle()
        assertEquals(5.0, entries().single { it.entryId == id }.amount, 0.0)
    }

    // Job 32: the selected entries are deleted together, the others stay.
    @Test
    fun selectedEntriesAreDeletedTogether() {
        val a = launch(ActivityType.FIXED, Measure.QTY)
        val today = store.today()
        assertTrue(store.applyCommands((1L..3L).map { command(a, today.minusDays(it), 1.0) }))
        val picked = entries().filter { it.date != today.minusDays(2) }.map { it.entryId }.toSet()
        EntryActions(mutableStateOf(picked), mutableStateOf(null), LocalizedStrings(Lang.EN), activity.host).a()
        settle()
        assertEquals(listOf(today.minusDays(2)), entries().map { it.date })
    }
}
