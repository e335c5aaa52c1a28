package app.rallevo.ui3

import app.rallevo.resetComposeDispatcher
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import android.content.ContextWrapper
import android.content.Intent
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.AppData
import app.rallevo.core.Category
import app.rallevo.core.Config as ActivityConfig
import app.rallevo.core.FlexibleDayMode
import app.rallevo.core.Freq
import app.rallevo.core.GoalSpec
import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.PeriodKind
import app.rallevo.core.PeriodicSpec
import app.rallevo.core.ProjectState
import app.rallevo.core.Revision
import app.rallevo.core.Schedule
import app.rallevo.core.TaskDetails
import app.rallevo.core.Target
import app.rallevo.core.TaskSpec
import app.rallevo.core.Lang
import app.rallevo.core.ThemeMode
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.Commitment
import app.rallevo.ui2.LocalizedFormatter
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import java.time.Duration

// Jobs 75-91: the Reports tab and the settings, driven through MainActivity's own screen.
@RunWith(RobolectricTestRunner::class)
class ReportSettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private lateinit var activity: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun launch(): MainActivity {
        resetComposeDispatcher()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        repeat(250) {
            settle(1)
            if (app.controller.ready.value) return activity.also { settle() }
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    // Compose lays out changed content when the view draws, which Robolectric's default mode never does.
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), Bitmap.Config.ARGB_8888))) }
        Thread.sleep(15)
    }

    // Every shown compose root, the dialogs' windows included.
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).filter { v -> v === activity.window.decorView || v.isShown && generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }.mapNotNull { root(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    private fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the nearest clickable node around the one showing text. */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("nothing shows \"$text\" in ${texts()}")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Changes are committed on the IO dispatcher and handed back to the main looper.
        settle()
        Thread.sleep(300)
        settle(10)
    }

    /** On a loaded machine a change may come back from the IO dispatcher after tap's rounds: settles until done, at most 250 rounds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (done()) return; settle(1); Thread.sleep(20) }
    }

    /** A drop-down's popup polls its position on each frame, so frames wait for the clock while one is open. */
    private fun pacedFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun settingsInEnglish() {
        launch()
        activity.host.setScreen(AgendaTab.SETTINGS)
        settle()
        tap("English")
        waitFor { "Reports" in texts() }
    }

    @Test
    fun languageSwitchesTheWholeScreenToEnglishAndBack() {
        launch()
        tap("الإعدادات")
        tap("English")
        assertEquals(Lang.EN, app.controller.currentSettings().lang)
        assertTrue(texts().containsAll(listOf("Settings", "Language", "English", "Home", "Reports")))
        tap("العربية")
        assertEquals(Lang.AR, app.controller.currentSettings().lang)
        assertTrue("الإعدادات" in texts())
    }

    @Test
    fun themeAndWeekStartAreStoredTheWeekStartAfterConfirming() {
        settingsInEnglish()
        tap("Dark")
        assertEquals(ThemeMode.DARK, app.controller.currentSettings().theme)
        // The week start is the first commit's drop-down (ScreenSection 8), whose pick asks first.
        pacedFrames()
        tap("Choose week start")
        tap("Sunday")
        assertTrue(texts().containsAll(listOf("Week starts on", "Past weeks will also be regrouped. Continue?")))
        assertEquals(DayOfWeek.SATURDAY, app.controller.currentSettings().weekStart)
        tap("Confirm")
        assertEquals(DayOfWeek.SUNDAY, app.controller.currentSettings().weekStart)
        // The Categories tab's Week follows it, as Home's and Reports' weeks do.
        val sunday = app.controller.today().with(java.time.temporal.TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        tap("Categories")
        tap("Week")
        assertTrue(LocalizedFormatter(Lang.EN).formatDateSpan(sunday, sunday.plusDays(6)) in texts())
    }

    @Test
    fun alertSwitchesAreStoredAndThePermissionsAndUpcomingAlertsShow() {
        settingsInEnglish()
        tap("Alerts")
        tap("Daily summary")
        assertEquals(false, app.controller.currentSettings().notif.dailySummary)
        tap("30")
        assertEquals(30, app.controller.currentSettings().notif.snoozeMinutes)
        tap("90%")
        assertEquals(0.9, app.controller.currentSettings().near, 0.0)
        assertTrue("No scheduled and permitted alerts" in texts())
        // Allowed to notify, the summary turned back on is listed (today at 20:00, or tomorrow once that time is past).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        tap("Daily summary")
        assertTrue(texts().toString(), texts().any { it.startsWith("Summaries · ") } && "No scheduled and permitted alerts" !in texts())
        tap("Android notification settings")
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue("Alerts may be delayed without exact alarm access." in texts())
        tap("Allow exact alarms")
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
    }

    // Job 85: the first commit's alerts panel has the "Notifications" switch, which hides the rows it holds.
    @Test
    fun notificationsAreTurnedOffAndOnAgain() {
        settingsInEnglish()
        tap("Alerts")
        tap("Notifications")
        assertEquals(false, app.controller.currentSettings().notif.enabled)
        assertTrue("Daily summary" !in texts() && "End-of-day alert" in texts())
        tap("Notifications")
        assertEquals(true, app.controller.currentSettings().notif.enabled)
        assertTrue("Daily summary" in texts())
    }

    // Jobs 86 and 88: notifications allowed while the app was away (the permission's dialog, the system's settings),
    // the app back in front sets the alarm of the summary the Alerts list shows; it waited for the next data change.
    @Test
    fun notificationsAllowedAwaySetTheSummaryAlarmOnReturn() {
        settingsInEnglish()
        tap("Alerts")
        assertTrue("No scheduled and permitted alerts" in texts())
        controller.pause()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        controller.resume()
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        val fire = { alarms.scheduledAlarms.any { alarm -> alarm.operation?.let { shadowOf(it).savedIntent.action } == "app.rallevo.action.FIRE" } }
        waitFor(fire)
        assertTrue(fire())
    }

    @Test
    fun displayOptionsChangeAndResetAfterConfirming() {
        settingsInEnglish()
        tap("Display")
        val before = app.controller.currentSettings().display
        tap("Weekly workload")
        assertEquals(!before.weeklyWorkload, app.controller.currentSettings().display.weeklyWorkload)
        // The rings card is the first commit's, with the day indicator's switch.
        tap("Day indicator covers all activities even when filtered")
        assertEquals(!before.dayIndicatorCoversAll, app.controller.currentSettings().display.dayIndicatorCoversAll)
        tap("Reset display options")
        assertTrue("Activities and records will not change." in texts())
        tap("Confirm")
        // Under load the reset is stored after the tap's rounds.
        waitFor { app.controller.currentSettings().display == before }
        assertEquals(before, app.controller.currentSettings().display)
    }

    // Job 89: a weekly goal not owed every day ("Run 3 times a week") has its row under the flexible accounting's
    // caption (the first commit's ScreenSection 7); the mode picked for it is stored and still shown after a recreate.
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun aWeeklyGoalsOwnFlexibleAccountingIsKept() {
        settingsInEnglish()
        val start = app.controller.today()
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val weekly = PeriodicSpec(1.0, listOf(Target("t1", PeriodKind.WEEK, 1, 3.0, null, false, null)), false, null, true)
        val run = seed(ActivityType.FIXED, "Run", start, ActivityConfig(MeasurementSpec(Measure.COUNT, ""), schedule, null, null, null, weekly, null, null, null, null, null, null, 0xFDC))
        pacedFrames()
        tap("Display")
        val caption = texts().indexOfFirst { it.startsWith("Allowed rest days are not failures.") }
        assertEquals(listOf("Run", "Select", "Global default"), texts().subList(caption + 1, caption + 4))
        tap("Global default")
        tap("Daily execution and period resolution")
        waitFor { app.controller.currentSettings().display.flexibleOverrides[run.id] == FlexibleDayMode.PERIOD_RESOLUTION }
        ShadowChoreographer.setPaused(false) // the recreated window's first traversal runs without waiting for a frame
        controller.recreate()
        activity = controller.get()
        settle()
        tap("Display")
        val shown = texts()
        assertEquals("Daily execution and period resolution", shown[shown.indexOf("Run") + 2])
    }

    @Test
    fun aboutPageOpensItsLinksInTheBrowser() {
        settingsInEnglish()
        tap("About")
        tap("Privacy policy")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://publisher.example/en/"))
    }

    // Tall enough for the report list to show its tabs and first panels.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun reportsTabChoosesItsPeriodAndTabsAndExportsTheReport() {
        settingsInEnglish()
        tap("Reports")
        assertTrue(texts().containsAll(listOf("Week", "Month", "Year", "General", "Category", "Activity", "Export report")))
        tap("Week")
        assertEquals(DateRange.WEEK, activity.host.monthState.getMode())
        tap("Category")
        assertEquals(ReportLevel.CATEGORY, activity.host.getSettingsTab())
        tap("Task")
        assertEquals(ActivityType.TASK, activity.host.getActivityFilter().activityType)
        tap("Activity")
        assertTrue("Choose activity" in texts())
        tap("Follow-up")
        assertEquals(ReportTab.FOLLOWUP, activity.host.reportTab.value)
        assertTrue("Nothing to follow up in this period" in texts())
        tap("Export report")
        assertTrue("Export unencrypted report" in texts())
        tap("Confirm")
        val save = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.action)
        assertTrue(save.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("rallevo-report-.*\\.csv")))
    }

    // Job 81: the exported report gives each activity's done share of its planned days, as its row on the screen does.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun theExportedReportGivesEachActivitysCompletion() {
        settingsInEnglish()
        val walk = dailyWalkBegunThreeDaysAgo()
        assertTrue(app.controller.applyCommands(listOf(ActivityViews.buildLogCommand(walk, walk.startDate, 2.0, null, null, null, 0, 0x170))))
        tap("Reports")
        tap("Last 7 days")
        tap("Export report")
        tap("Confirm")
        val file = java.io.File.createTempFile("report", ".csv")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        waitFor { file.length() > 0 }
        assertTrue(file.readText(), file.readLines()[1] == "Walk,1,3,33%")
    }

    // Job 112: Settings > Sync names the sources and tells sharing apart from sync.
    @Test
    fun syncPageNamesTheSources() {
        settingsInEnglish()
        tap("Sync")
        assertTrue(texts().containsAll(listOf("Sync sources", "Calendar", "Clock", "Health", "Files", "Share activity with another app")))
        // Each source pill is chosen (their choices hold while a flag is on, which is off here); Files shows its file kinds.
        for (source in listOf("Health", "Clock", "Calendar")) tap(source)
        assertTrue("ICS" !in texts())
        tap("Files")
        assertTrue(texts().containsAll(listOf("ICS", "CSV")))
    }

    /** A daily walk in km, begun three days ago, as the only activity. */
    private fun dailyWalkBegunThreeDaysAgo(): Activity {
        val store = app.controller
        val start = store.today().minusDays(3)
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val config = ActivityConfig(MeasurementSpec(Measure.QTY, "km"), schedule, null, null, null, null, null, null, null, null, null, null, 0xFFC)
        val walk = Activity("a1", ActivityType.FIXED, "Walk", "", null, false, start, null, 0L, null, listOf(Revision(config, start)),
            null, null, null, null, false, 0x95FF38)
        assertTrue(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, null, null, listOf(walk), null, null, null, null, null, null, null, 2038) })
        return walk
    }

    // Jobs 76 and 78: the overview's totals, breakdowns and comparison; its Missed count lists the missed
    // commitments, and one opens the agenda on its day.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun overviewTotalsAndMissedCommitmentsOpenTheAgendaOnTheirDay() {
        settingsInEnglish()
        val walk = dailyWalkBegunThreeDaysAgo()
        val start = walk.startDate
        tap("Reports")
        tap("Last 7 days")
        assertTrue(texts().containsAll(listOf("Overall", "0 / 3 · 0%", "By activity type", "By category", "Compared with the previous equal period", "Selected interval")))
        assertEquals(1, texts().count { it == "By category" })
        tap("Missed")
        val missed = activity.host.sheetStack.last() as CommitmentsSection
        assertEquals("Missed", missed.title)
        assertEquals((0L..2L).map { start.plusDays(it) }, missed.items.map { (it as Commitment).date }.sorted())
        tap(texts().last { it.endsWith(" · 0%") })
        assertEquals(AgendaTab.AGENDA, activity.host.screen)
        assertEquals(start.plusDays(2), activity.host.anchorDate.value)
    }

    // Job 76: the overview's highlights name the activity with the best completion over the period.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun overviewHighlightsTheBestActivity() {
        settingsInEnglish()
        val store = app.controller
        val walk = dailyWalkBegunThreeDaysAgo()
        val start = walk.startDate
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(walk, start, 2.0, null, null, null, 0, 0x170))))
        tap("Reports")
        tap("Last 7 days")
        val shown = texts()
        assertEquals("Walk", shown[shown.indexOf("Highlights") + 1])
    }

    // Job 76: at the General level "By category" gives the activities filed under no category an "Uncategorized" row,
    // so the shares of completions add up to 100%.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun byCategoryGivesTheActivitiesWithNoCategoryAnUncategorizedRow() {
        loggedTodayIn(listOf(Category("c1", "Garden", null, 0, false, "", null, ProjectState.ACTIVE)), "Walk" to null, "Water" to "c1")
        assertEquals(listOf("Garden · 1", "Uncategorized · 1") to listOf("50%", "50%"), byCategory())
    }

    // Jobs 74 and 76: a category's row opens the Category level at it, whose "By category" gives its sub-category
    // and its own activities ("Directly in: Garden") their rows.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun theCategoryLevelBreaksTheChosenCategoryDownIntoItsSubCategories() {
        loggedTodayIn(listOf(Category("c1", "Garden", null, 0, false, "", null, ProjectState.ACTIVE), Category("c2", "Beds", "c1", 0, false, "", null, ProjectState.ACTIVE)),
            "Walk" to "c1", "Water" to "c2")
        tap("Garden · 2")
        assertEquals(listOf("Beds · 1", "Directly in: Garden · 1") to listOf("50%", "50%"), byCategory())
    }

    /** Daily activities (title to category id) under categories, each logged today, then the Reports tab. */
    private fun loggedTodayIn(categories: List<Category>, vararg filed: Pair<String, String?>) {
        settingsInEnglish()
        val store = app.controller
        val daily = dailyWalkBegunThreeDaysAgo()
        val made = filed.mapIndexed { i, (title, category) ->
            Activity("a$i", ActivityType.FIXED, title, "", category, false, daily.startDate, null, 0L, null, daily.revisions, null, null, null, null, false, 0x95FF28) }
        assertTrue(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, null, categories, made, null, null, null, null, null, null, null, 2034) })
        assertTrue(store.applyCommands(made.map { ActivityViews.buildLogCommand(it, store.today(), 2.0, null, null, null, 0, 0x170) }))
        tap("Reports")
    }

    /** "By category"'s rows of one activity each, and the rows' shares of completions. */
    private fun byCategory(): Pair<List<String>, List<String>> = texts().let { shown ->
        shown.filter { it.endsWith(" · 1") } to shown.indices.filter { shown[it] == "Share of completions" }.map { shown[it + 1] }
    }

    /** An activity of type and title begun on start with config, as the only activity. */
    private fun seed(type: ActivityType, title: String, start: LocalDate, config: ActivityConfig): Activity {
        val made = Activity("s1", type, title, "", null, false, start, null, 0L, null, listOf(Revision(config, start)), emptyList<Any>(), emptyList<Any>(), TaskDetails(), null, false, 0)
        assertTrue(app.controller.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, null, null, listOf(made), null, null, null, null, null, null, null, 2038) })
        return made
    }

    // Job 80: a report that holds a task gives the tasks' results; one done before its deadline reads "Deadline adherence / 100%".
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun overviewGivesTheTasksDeadlineAdherence() {
        settingsInEnglish()
        val today = app.controller.today()
        val run = seed(ActivityType.TASK, "Run", today, ActivityConfig(null, null, null, null, null, null, null, null, TaskSpec(today.plusDays(1), null, null, null, false), null, null, null, 3839))
        assertTrue(app.controller.applyCommands(listOf(ActivityViews.buildLogCommand(run, today, 1.0, null, null, null, 0, 0x170))))
        tap("Reports")
        val shown = texts()
        assertEquals("100%", shown[shown.indexOf("Deadline adherence") + 1])
    }

    // Job 77: a goal of 30 begun today and due on the month's last day expects its whole target by the month's end
    // (not the share expected by today).
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun followUpExpectsAGoalsWholeTargetByItsDeadlineAtTheMonthsEnd() {
        settingsInEnglish()
        val today = app.controller.today()
        seed(ActivityType.GOAL, "Chapters", today, ActivityConfig(null, null, null, today.withDayOfMonth(today.lengthOfMonth()), null, null, null, null, null,
            GoalSpec(30.0, null, 2), null, null, 4095 and (8 or 512).inv()))
        tap("Reports")
        tap("Month")
        tap("Follow-up")
        val shown = texts()
        assertEquals("30", shown[shown.indexOf("Expected by period end") + 1])
    }
}
