/*
 * Robolectric tests that fill the app's store with activities, place the agenda widget through
 * WidgetHost and check the texts it shows and the intent its "+" carries. Each test commits its
 * data first (English labels, and optionally private notification details), logs entries through
 * applyCommands, and only then places the widget and reads its texts. Every test shares one
 * application object and its controller. A log made after placing shows up only once
 * WidgetHost.settle has let the widget update again.
 */
package app.rallevo.sync

import android.os.Looper
import app.rallevo.WidgetHost
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.AppData
import app.rallevo.core.Config
import app.rallevo.core.DayPreferences
import app.rallevo.core.Freq
import app.rallevo.core.Lang
import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.MonitorAggregate
import app.rallevo.core.MonitorKind
import app.rallevo.core.MonitorMode
import app.rallevo.core.MonitorRule
import app.rallevo.core.PeriodKind
import app.rallevo.core.NotifSettings
import app.rallevo.core.Revision
import app.rallevo.core.Schedule
import app.rallevo.core.Settings
import app.rallevo.core.TaskSpec
import app.rallevo.resetComposeDispatcher
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui3.DatedCategoryKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek

// Jobs 113-115: the agenda widget as the launcher places, shows and taps it.
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    /**
     * Every test reuses this application and its store, so each one replaces the activity list
     * with its own before placing the widget.
     */
    private val app = RuntimeEnvironment.getApplication() as AgendaApp

    private fun daily(id: String, title: String): Activity {
        // The start is three days back, so today is already inside the daily schedule and counts
        // as a due day.
        val start = app.controller.today().minusDays(3)
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val config = Config(MeasurementSpec(Measure.DONE, ""), schedule, null, null, null, null, null, null, null, null, null, null, 0xFFC)
        return Activity(id, ActivityType.FIXED, title, "", null, false, start, null, 0L, null, listOf(Revision(config, start)), null, null, null, null, false, 0x95FF38)
    }

    /**
     * Logs 1.0 for today and asserts the command was applied, so a rejected log fails the test
     * here rather than as a wrong count later.
     */
    private fun log(activity: Activity) =
        assertTrue(app.controller.applyCommands(listOf(ActivityViews.buildLogCommand(activity, app.controller.today(), 1.0, null, null, null, 0, 0x170))))

    /** English, two daily activities for today, the first one logged. */
    private fun twoForToday(privateDetails: Boolean = false): List<Activity> {
        // readyStore is used before any commit so the defaults that commitWithDefaults builds on
        // are in place.
        val store = app.readyStore()
        val made = listOf(daily("a1", "Walk"), daily("a2", "Read"))
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            val notif = NotifSettings.`copy$default`(d.settings.notif, false, false, false, null, null, false, null, false, null, null, false, null, 0, privateDetails, 8191)
            // The commit swaps in exactly these two activities and sets English, so the widget's
            // texts can be matched against English strings. privateDetails is passed into the
            // notification settings.
            AppData.copy(d, Settings.copy(d.settings, Lang.EN, null, null, null, 0.0, notif, null, false, null, null, null, 2014), null, made, null, null, null, null, null, null, null, 2036)
        })
        // Logging only "Walk" gives the state the tests expect: one done of two, one still needing
        // action.
        log(made[0])
        return made
    }

    // A daily activity left unlogged and a weight monitor read today: the reading counts as recorded (it had left the count).
    @Test
    fun aMonitorReadTodayCountsAsRecorded() {
        val store = app.readyStore()
        val start = store.today().minusDays(3)
        // Range 60 to 80 over a week, so the 72.0 reading logged below falls inside the range.
        val rule = MonitorRule(MonitorKind.READING, MonitorAggregate.AVERAGE, MonitorMode.RANGE, PeriodKind.WEEK, 7, 60.0, 80.0, 0.0, 10.0, false, false, false)
        val weight = Activity("m1", ActivityType.MONITOR, "Weight", "", null, false, start, null, 0L, null,
            listOf(Revision(Config(MeasurementSpec(Measure.QTY, "kg"), null, null, null, null, null, null, null, null, null, null, rule, 2044), start)), null, null, null, null, false, 0x95FF38)
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            AppData.copy(d, Settings.copy(d.settings, Lang.EN, null, null, null, 0.0, null, null, false, null, null, null, 2046), null, listOf(daily("a1", "Walk"), weight), null, null, null, null, null, null, null, 2036)
        })
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(weight, store.today(), 72.0, null, null, null, 0, 0x170))))
        val id = WidgetHost.place(app)
        // Filtering to the summary line keeps row titles and the date out of the comparison.
        assertEquals(listOf("Needs action: 1 · Recorded 1 of 2"), WidgetHost.texts(app, id).filter { it.startsWith("Needs action") })
    }

    // A task due today done beside a daily activity logged today: 2 of 2, the task listed once (it was counted and listed twice)
    // where the day preferences show the completed section.
    @Test
    fun aTaskDoneTodayCountsOnce() {
        val store = app.readyStore()
        val today = store.today()
        // The TaskSpec's due date is today, so the task belongs to today's count beside the daily
        // activity.
        val bill = Activity("t1", ActivityType.TASK, "Pay water bill", "", null, false, today, null, 0L, null,
            listOf(Revision(Config(null, null, null, null, null, null, null, null, TaskSpec(today, null, null, null, false), null, null, null, 3839), today)), null, null, null, null, false, 0x95FF38)
        // These DayPreferences let the completed section show, which is why the done task's title
        // can be counted on the widget.
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            AppData.copy(d, Settings.copy(d.settings, Lang.EN, null, null, null, 0.0, null, null, false, DayPreferences(false, true, false, true), null, null, 1790), null, listOf(daily("a1", "Walk"), bill), null, null, null, null, null, null, null, 2036)
        })
        log(bill)
        // A fresh copy with the stored id "a1" is enough to log against the stored activity.
        log(daily("a1", "Walk"))
        val shown = WidgetHost.texts(app, WidgetHost.place(app))
        // Both the summary and the "2/2" figure are checked: the task and the activity make two
        // items, not three.
        assertEquals(listOf("Needs action: 0 · Recorded 2 of 2", "2/2"), shown.filter { it.startsWith("Needs action") || it.contains("/") })
        assertEquals(1, shown.count { it == "Pay water bill" })
    }

    @Test
    fun thePlacedWidgetShowsTheDateTheCountsAndTodaysRows() {
        twoForToday()
        val id = WidgetHost.place(app)
        val shown = WidgetHost.texts(app, id)
        // The date is formatted with the same English formatter, so only the day shown is
        // compared, not the formatting.
        assertTrue(shown.contains(LocalizedFormatter(Lang.EN).formatDate(app.controller.today())))
        assertTrue(shown.contains("Needs action: 1 · Recorded 1 of 2"))
        assertTrue("Read" in shown && "Walk" !in shown) // the logged one is in the completed section, hidden by default
    }

    @Test
    fun hiddenDetailsOfferToOpenTheAppAndThePlusOpensTheAddSheet() {
        // With private details on, the widget should hide titles and counts and offer to open the
        // app instead.
        twoForToday(privateDetails = true)
        val id = WidgetHost.place(app)
        val shown = WidgetHost.texts(app, id)
        assertTrue(shown.contains("Open My Agenda"))
        assertTrue(shown.none { it == "Walk" || it.startsWith("Needs action") })
        // tap returns the intent behind the "+"; starting MainActivity with it checks where it
        // lands.
        val intent = WidgetHost.tap(app, id, "+")
        // Reset before building the activity so its composition starts on a fresh dispatcher.
        resetComposeDispatcher()
        val opened = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(opened.host.sheetStack.last() is DatedCategoryKey)
        WidgetHost.settle(app) // the activity's start updates the widget: that session ends here, not in the next test
    }

    @Test
    fun loggingAnotherItemChangesTheCountsAtTheNextUpdate() {
        val made = twoForToday()
        val id = WidgetHost.place(app)
        assertTrue(WidgetHost.texts(app, id).contains("Needs action: 1 · Recorded 1 of 2"))
        // The second log comes after placing, so the counts change only once the widget updates
        // again.
        log(made[1])
        // The wait gives that update time to land before the texts are read a second time.
        WidgetHost.settle(app, patience = 3000)
        val shown = WidgetHost.texts(app, id)
        assertEquals(listOf("Needs action: 0 · Recorded 2 of 2"), shown.filter { it.startsWith("Needs action") })
    }
}
