package app.rallevo.ui2

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rallevo.ui3.DetailRoute
import app.rallevo.android.AgendaApp
import app.rallevo.android.ReminderReceiver
import app.rallevo.core.NotifSettings
import app.rallevo.resetComposeDispatcher
import app.rallevo.core.Activity
import app.rallevo.core.GoalLink
import app.rallevo.core.GoalMilestone
import app.rallevo.android.MainActivity
import app.rallevo.core.AppData
import app.rallevo.core.ActivityType
import app.rallevo.core.Category
import app.rallevo.core.Config as ActivityConfig
import app.rallevo.core.Freq
import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.MonitorAggregate
import app.rallevo.core.MonitorKind
import app.rallevo.core.MonitorMode
import app.rallevo.core.MonitorRule
import app.rallevo.core.Revision
import app.rallevo.core.Schedule
import app.rallevo.core.Lang
import app.rallevo.core.PeriodKind
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.FormFieldSetter
import app.rallevo.ui3.PlanningFormState
import app.rallevo.core.ProjectState
import app.rallevo.core.Settings
import app.rallevo.core.TimeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

// Jobs 59-74: goals, make-up, monitoring, time commitments; categories and projects.
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
class GoalCategoryJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private val store get() = app.controller
    private var shown: MainActivity? = null

    /** Starts MainActivity in English on the given categories, once the store has loaded. */
    private fun launch(categories: List<Category> = emptyList()): MainActivity {
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shown = activity
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (store.ready.value && (store.data.value.categories != categories || store.data.value.settings.lang != Lang.EN)) {
                check(store.commitChange(false, true) { data: AppData ->
                    AppData.copy(data, Settings.copy(data.settings, Lang.EN, null, null, null, 0.0, null, null, false, null, null, null, 2046),
                        categories, null, null, null, null, null, null, null, null, 2041)
                })
            }
            settle()
            if ("Reports" in screen() && store.data.value.categories == categories) return activity
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    // Compose lays out changed content when the view draws, which Robolectric's default graphics mode never does.
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        shown?.window?.decorView?.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), android.graphics.Bitmap.Config.ARGB_8888))) }
        Thread.sleep(5)
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }
    }

    private fun nodes(): List<Pair<View, SemanticsNode>> {
        val windows = windows()
        val found = mutableListOf<Pair<View, SemanticsNode>>()
        fun walk(node: SemanticsNode, root: View) { found += root to node; node.children.forEach { walk(it, root) } }
        fun views(view: View) {
            if (view is RootForTest) { view.measureAndLayoutForTest(); walk(view.semanticsOwner.unmergedRootSemanticsNode, view) }
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        windows.forEach(::views)
        return found
    }

    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun screen() = nodes().flatMap { it.second.texts() }

    private fun tap(text: String, last: Boolean = true) {
        val (root, node) = nodes().filter { it.second.texts().contains(text) }.let { if (last) it.lastOrNull() else it.firstOrNull() } ?: error("nothing shows \"$text\" in ${screen()}")
        val b = node.boundsInRoot
        val t = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.center.x, b.center.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, b.center.x, b.center.y, 0))
        settle()
    }

    private fun type(current: String, value: String) {
        val isField = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        await { nodes().any { isField(it.second) } }
        val node = nodes().map { it.second }.last(isField)
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Lets the store's command queue and the screen run until done holds. */
    private fun await(done: () -> Boolean) {
        repeat(200) { if (done()) return; settle() }
        error("timed out; the screen shows ${screen()}")
    }

    /** Clicks the nearest clickable node around the last one whose text matches, once it shows (dialogs and sheets lie last). */
    private fun click(match: (String) -> Boolean) {
        await { nodes().any { it.second.texts().any(match) } }
        var node: SemanticsNode? = nodes().last { it.second.texts().any(match) }.second
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun click(text: String) = click { it == text }

    /** Types into the first text field that shows label (empty: the first field), once it shows. */
    private fun enter(label: String, value: String) {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val isField = { n: SemanticsNode -> n.config.contains(SemanticsActions.SetText) && (label.isEmpty() || n.all().any { label in it.texts() }) }
        await { nodes().any { isField(it.second) } }
        nodes().map { it.second }.first(isField).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private fun activities() = store.data.value.activities.map { it as Activity }

    /** The editor has closed after saving: no route or sheet over the tabs. */
    private fun saved() = shown!!.host.tabStack.isEmpty() && shown!!.host.sheetStack.isEmpty()

    /**
     * Adds a cumulative goal of 12 through the "+" sheet and the editor, due today; with milestone, a
     * milestone of 6 of that name; with link, the activity of that title is linked to it (contributing
     * when asked).
     */
    private fun addGoal(link: String? = null, milestone: String? = null, contributes: Boolean = false): Activity {
        click("+")
        click("Cumulative goal")
        enter("", "Read books")
        enter("Target", "12")
        click("No end")
        click { it.startsWith("Today") }
        click("OK")
        if (milestone != null) {
            click("Add milestone")
            enter("Milestone name", milestone)
            enter("Amount", "6")
        }
        if (link != null) click(link)
        if (contributes) click("Contributes")
        click("Save")
        await { activities().any { it.title == "Read books" } && saved() }
        return activities().single { it.title == "Read books" }
    }

    private fun categories() = store.data.value.categories.map { it as Category }

    private val work = Category("c1", "Work", null, 0, false, "Office and clients", null, ProjectState.ACTIVE)
    private val build = Category("c2", "Build", "c1", 0, true, "", LocalDate.now().plusDays(2), ProjectState.ACTIVE)
    private val garden = Category("c3", "Garden", null, 1, false, "", null, ProjectState.ACTIVE)

    // Compose's frame clock stays bound to the first test's main looper, so the screen is driven
    // in one test: job 68, the Categories tab lists the categories with their activity counts and
    // the projects apart; job 70, Options edits a category; job 69, a category's screen shows its
    // description, branches and actions; job 70, it adds a branch under it, which the parent's chevron
    // then shows, while the parent's row still opens its sheet; job 71, deleting asks first, then removes
    // the category; job 70, New category adds one at the top.
    @Test
    fun theCategoriesTabListsEditsOpensAndAddsBranches() {
        launch(listOf(work, build, garden))
        tap("Categories")
        assertEquals(listOf("Work", "Activities: 0", "Garden", "Activities: 0"),
            screen().filter { it == "Work" || it == "Garden" || it.startsWith("Activities") })
        tap("Projects")
        assertTrue("Build" in screen() && "Work" !in screen())
        tap("Categories", last = false)
        tap("Options")
        type("Garden", "Yard")
        tap("Save")
        assertEquals("Yard", categories().first { it.id == "c3" }.name)
        tap("Work")
        assertTrue(screen().containsAll(listOf("Office and clients", "Build", "Reorder", "Delete category")))
        tap("Add subcategory or project")
        enter("Category name", "Clients")
        tap("Save")
        assertEquals("c1", categories().single { it.name == "Clients" }.parentId)
        tap("Branches")
        assertEquals(listOf("Work", "Clients", "Yard"), screen().filter { it in setOf("Work", "Clients", "Yard") })
        tap("Work", last = false)
        assertTrue(screen().containsAll(listOf("Clients", "Reorder", "Delete category")))
        shown!!.onBackPressedDispatcher.onBackPressed() // the sheet closes
        settle()
        tap("Yard")
        tap("Delete category")
        assertTrue("Its activities move to “Unclassified”; nothing is deleted" in screen())
        tap("Delete")
        await { categories().filter { !it.project }.map { it.name }.sorted() == listOf("Clients", "Work") } // the store's queue may still be saving
        tap("New category")
        enter("Category name", "Home")
        tap("Save")
        assertEquals(null, categories().single { it.name == "Home" }.parentId)
    }

    // Job 68: a search that finds no category shows the first commit's empty item (nothing showed below the period row);
    // a word of a category's description finds it (the first commit's searchCategories; the name alone was matched).
    @Test
    fun aSearchFindingNoCategoryShowsTheEmptyItemAndADescriptionsWordFindsOne() {
        launch(listOf(work, garden))
        click("Categories")
        enter("", "Zoo")
        assertTrue(screen().containsAll(listOf("No matching projects", "No activities in this category yet")))
        enter("", "CLIENTS")
        assertTrue("Work" in screen() && "Garden" !in screen())
    }

    // Jobs 70 and 72: the editor's Category row opens the picker, whose New category files the new task in
    // a category made there; the category's sheet lists the task, whose row opens its page.
    @Test
    fun theEditorFilesANewActivityInANewCategory() {
        val activity = launch(listOf(work))
        click("+")
        click("Task")
        enter("", "Pay the rent")
        click("Category")
        click("New category")
        enter("Category name", "Bills")
        click("Save")
        await { categories().any { it.name == "Bills" } && "Bills" in screen() }
        click("Save")
        await { activities().any { it.title == "Pay the rent" } && saved() }
        val rent = activities().single()
        assertEquals(categories().single { it.name == "Bills" }.id, rent.categoryId)
        click("Categories")
        click("Bills")
        tap("Pay the rent", last = false) // its row in the list (its results come after it)
        await { activity.host.tabStack.lastOrNull() == DetailRoute(rent.id) && activity.host.sheetStack.isEmpty() }
    }

    // Jobs 70 and 72: New category's Parent row opens the picker, whose choice comes back to the form with the
    // name kept; Save files the category under it, which the parent's sheet lists.
    @Test
    fun aNewCategoryIsFiledUnderTheParentPickedInItsForm() {
        launch(listOf(garden))
        click("Categories")
        click("New category")
        enter("Category name", "Beds")
        click("None")
        click("Garden")
        click("Save")
        click("Garden")
        await { "Beds" in screen() }
    }

    // Job 59: a goal due today with a milestone, made in the editor, shows its plan, pace and milestone on its overview.
    @Test
    fun aGoalWithADeadlineShowsItsPlanAndPace() {
        val activity = launch()
        val goal = addGoal(milestone = "Half")
        assertEquals(LocalDate.now(), goal.config.deadline)
        assertEquals(listOf("Half" to 6.0), goal.config.goalSpec.plan.milestones.map { (it as GoalMilestone).title to it.threshold })
        activity.host.openOverview(goal.id)
        await { "Remaining workdays" in screen() }
        val shown = screen()
        assertEquals("1", shown[shown.indexOf("Remaining workdays") + 1])
        assertTrue(shown.containsAll(listOf("Progress", "Plan", "Required pace", "Expected by now", "Milestones", "Half", "Due / reached")))
    }

    // Job 59: a goal's periodic rate (the GoalSpec's rate, the first commit's SettingsUpdater 11)
    // is saved, shown on its page and kept by an edit.
    @Test
    fun aGoalsRateIsSavedAndKeptByAnEdit() {
        launch()
        click("+")
        click("Cumulative goal")
        enter("", "Read books")
        enter("Target", "12")
        click("Periodic rate")
        enter("Amount", "2")
        click("Save")
        await { activities().any { it.title == "Read books" } && saved() }
        val rate = { activities().single().config.goalSpec.rate.let { it?.period to it?.amount } }
        assertEquals(PeriodKind.WEEK to 2.0, rate())
        click("Read books") // its Home row opens its page
        await { "2 times / Week" in screen() }
        click("Options")
        click("Edit")
        click("Save")
        await { "Edit activity" !in screen() }
        assertEquals(PeriodKind.WEEK to 2.0, rate())
    }

    // A goal's and a make-up's rest margins are their days left less the days their rate needs, negative
    // when short, on their pages and Home rows: 300 at 10 a day in 10 days is 20 short; 5 at 2 a day in 4 days leaves 1.
    @Test
    fun aGoalsAndAMakeupsRestMarginsAreTheDaysLeftOverAtTheirRate() {
        val activity = launch()
        val today = LocalDate.now()
        click("+")
        click("Cumulative goal")
        enter("", "Pages read")
        enter("Target", "300")
        FormFieldSetter(activity.host.sheet as ActivityForm, 26).invoke(today.plusDays(9)) // Deadline, as its picker's OK sets it
        click("Periodic rate")
        click("Day")
        enter("Amount", "10")
        click("Save")
        await { saved() }
        click("+")
        click("Make up the previous days")
        enter("", "Missed runs")
        enter("Count", "5")
        click("Periodic rate")
        enter("Rate", "2")
        FormFieldSetter(activity.host.sheet as ActivityForm, 26).invoke(today.plusDays(3)) // End date
        click("Save")
        await { saved() && activities().size == 2 }
        await { screen().let { rows -> rows.any { it.endsWith("· Plan short by 20 days at current pace") } && rows.any { it.endsWith("· Rest margin: 1 days") } } }
        click("Pages read")
        await { "Workday deficit" in screen() }
        val goal = screen()
        assertEquals("20", goal[goal.indexOf("Workday deficit") + 1])
        assertTrue(goal.containsAll(listOf("Margin: none (short by 20 days)", "Increase pace to meet the plan.")))
        click("Home")
        click("Missed runs")
        await { "Rest-day margin" in screen() }
        assertEquals("1", screen().let { it[it.indexOf("Rest-day margin") + 1] })
    }

    // Jobs 60 and 62: the goal editor links another activity (of another measure, so as a reference
    // only); the goal's Options cancel it after a confirmation (its page then shows it cancelled), and reopen it.
    @Test
    fun aGoalLinksAnActivityAndIsCancelledAndReopened() {
        val activity = launch()
        click("+")
        click("Recurring activity")
        enter("", "Read pages")
        click("Save")
        await { activities().any { it.title == "Read pages" } && saved() }
        val pages = activities().single { it.title == "Read pages" }.id
        val goal = addGoal(link = "Read pages")
        assertEquals(listOf(GoalLink(pages, false)), goal.config.goalSpec.plan.links)
        click("Read books") // its Home row opens its page
        await { "Linked contributions are not duplicated in overall record totals." in screen() }
        click("Notes") // the progress's info (job 19)
        await { "Progress = completed / target. Expected progress follows elapsed time. Completion date is estimated from actual pace." in screen() }
        click("Confirm")
        click("Options")
        click("Cancel goal")
        assertTrue("Recorded achievements are preserved." in screen())
        click("Confirm")
        await { ActionsKt.isGoalClosed(activities().single { it.id == goal.id }, LocalDate.now(), Long.MAX_VALUE) && "Cancelled" in screen() }
        click("Options")
        click("Reopen goal")
        click("Confirm")
        await { !ActionsKt.isGoalClosed(activities().single { it.id == goal.id }, LocalDate.now(), Long.MAX_VALUE) && "Cancelled" !in screen() }
    }

    // Job 62: a cancelled goal, gone from Home and the agenda's days, is found under the agenda search's status
    // "Cancelled" (the first commit's status filter), whose row opens its page to reopen it.
    @Test
    fun aCancelledGoalIsFoundByTheAgendasStatusFilter() {
        launch()
        val goal = addGoal()
        click("Read books") // its Home row opens its page
        click("Options")
        click("Cancel goal")
        click("Confirm")
        await { ActionsKt.isGoalClosed(activities().single(), LocalDate.now(), Long.MAX_VALUE) && "Cancelled" in screen() }
        shown!!.onBackPressedDispatcher.onBackPressed()
        click("Agenda")
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // the status's drop-down waits for the clock's frames
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        click("Status")
        click("Cancelled")
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        click("Read books")
        await { shown!!.host.tabStack.lastOrNull() == DetailRoute(goal.id) }
        click("Options")
        click("Reopen goal")
        click("Confirm")
        await { !ActionsKt.isGoalClosed(activities().single(), LocalDate.now(), Long.MAX_VALUE) }
    }

    // Job 60: a recurring activity counted in times, linked as contributing to a goal in times: what it logs counts toward the goal.
    @Test
    fun aContributingActivityCountsTowardItsGoal() {
        val activity = launch()
        click("+")
        click("Recurring activity")
        enter("", "Run km")
        (activity.host.sheet as ActivityForm).setMeasureKind(Measure.COUNT) // Measure: Times (its drop-down left alone)
        click("Save")
        await { activities().any { it.title == "Run km" } && saved() }
        val goal = addGoal(link = "Run km", contributes = true)
        click("Run km") // its Home row opens its page
        click("Add entry")
        type("1", "5")
        click("Save")
        await { store.data.value.summary.entriesFor(activities().single { it.title == "Run km" }.id).isNotEmpty() }
        activity.host.openOverview(goal.id)
        await { "Remaining" in screen() }
        val shown = screen()
        assertEquals("7 times", shown[shown.indexOf("Remaining") + 1])
    }

    // Job 61: a recurring activity's editor lists its goals; while a monthly goal takes its amount from the weekly
    // one, moving the weekly goal to another period asks first ("Change weekly goal") and leaves the monthly goal
    // its derived amount as its own; removing the weekly goal asks first too ("Remove weekly goal").
    @Test
    fun weeklyGoalsAreChangedAndRemovedAfterAsking() {
        val activity = launch()
        click("+")
        click("Recurring activity")
        click("Add goal")
        enter("Amount", "7")
        click("Add goal")
        click("Month") // the second goal's period
        click("Calculate from the weekly goal")
        val form = activity.host.sheet as ActivityForm
        val (weekly, monthly) = form.resolveSlots().map { it as PlanningFormState }
        tap("Year", last = false) // the weekly goal's period
        assertTrue("The dependent goal will need an independent amount." in screen())
        click("Confirm")
        await { weekly.getPeriod() == PeriodKind.YEAR && monthly.getAmount() == "30" && !monthly.isEnabled() }
        tap("Week", last = false)
        click("Calculate from the weekly goal")
        tap("Remove target", last = false) // the weekly goal's
        assertTrue(screen().containsAll(listOf("Remove weekly goal", "Dependent goals will need independent amounts.")))
        click("Delete")
        await { form.resolveSlots() == listOf(monthly) && !monthly.isEnabled() && "Remove target" in screen() }
    }

    // Job 67: a time commitment made in the editor is logged at the current time from its page's
    // Actual time; its stats count the day and show its time adherence and timing.
    @Test
    fun aTimeCommitmentIsLoggedAndItsTimingShows() {
        val activity = launch()
        click("+")
        click("Time commitment")
        enter("", "Wake up")
        click("Save")
        await { activities().any { it.title == "Wake up" } && saved() }
        val wake = activities().single { it.title == "Wake up" }
        click("Wake up") // its Home row opens its page, whose day offers the actual time
        click("Actual time")
        click("Use current time")
        click("Save")
        await { store.data.value.summary.entriesFor(wake.id).isNotEmpty() }
        click("Stats")
        await { "Timing accuracy" in screen() }
        val shown = screen()
        assertTrue("Time adherence" in shown)
        // One decided day, early, on time or late by the clock: "early / exact / late".
        assertEquals(1, shown[shown.indexOf("Early / exact / late") + 1].split(" / ").sumOf { it.trim().toInt() })
        // The summary tiles (count above label) count the one day since the start, and no day unrecorded.
        fun tile(label: String) = shown[shown.indexOf(label) - 1].toInt()
        assertEquals(listOf(1, 0), listOf(tile("On time") + tile("Late"), tile("Not recorded")))
        // By weekday: the day's mean deviation from the target time, as its Target deviation.
        val deviation = timedDayOf(store.currentSnapshot(), wake, store.currentSnapshot().today).deviation!!
        assertTrue(shown.any { it.endsWith(" · ${if (deviation > 0) "+" else ""}$deviation Minutes") })
    }

    // Job 67: the commitment's kind, success goal and strict window chosen in the editor are saved,
    // and its edit shows them again.
    @Test
    fun aTimeCommitmentsRuleIsSavedFromTheEditor() {
        val activity = launch()
        click("+")
        click("Time commitment")
        enter("", "Wake up")
        click("At the time")
        enter("Success goal (%)", "80")
        click("Strict window")
        click("Save")
        await { activities().any { it.title == "Wake up" } && saved() }
        val config = activities().single().config
        assertEquals(listOf<Any?>(TimeMode.AT, 80, true), listOf(config.getTimingMode(), config.timingCount, config.isTimingActive()))
        activity.host.openOverview(activities().single().id)
        click("Options")
        click("Edit")
        await { nodes().any { it.second.config.getOrNull(SemanticsProperties.EditableText)?.text == "80" } } // Success goal (%)
    }

    // Job 67: on a past day's log sheet the actual time picked in the time picker's sheet, over the log sheet, is kept and saved.
    @Test
    fun aPastDaysActualTimeIsPickedAndSaved() {
        val activity = launch()
        click("+")
        click("Time commitment")
        enter("", "Leave for work")
        (activity.host.sheet as ActivityForm).startDate.value = LocalDate.now().minusDays(3) // its Start date (the dialog left alone)
        click("Save")
        await { activities().any { it.title == "Leave for work" } && saved() }
        val leave = activities().single { it.title == "Leave for work" }
        activity.host.addLogSheet(leave.id, LocalDate.now().minusDays(1), LocalDate.now().minusDays(1)) // the page's Actual time on yesterday
        click("Choose actual time")
        click("23:00") // the picker's field, at the target time, opens the clock
        tap("7 hours") // at its place on the dial
        click("OK")
        click("Done")
        await { "07:00" in screen() && "Choose actual time" !in screen() }
        click("Save")
        await { store.data.value.summary.entriesFor(leave.id).isNotEmpty() }
        assertEquals(420.0, (store.data.value.summary.entriesFor(leave.id).single() as app.rallevo.core.LogEntry).amount, 0.0)
    }

    // Job 72: an activity's Category row opens the category picker sheet (the tree, "No category"),
    // whose choice files the activity.
    @Test
    fun theCategoryPickerFilesAnActivity() {
        val activity = launch(listOf(work, build, garden))
        click("+")
        click("Task")
        enter("", "Pay the rent")
        click("Save")
        await { activities().any { it.title == "Pay the rent" } && saved() }
        val rent = activities().single { it.title == "Pay the rent" }
        activity.host.openOverview(rent.id)
        click("Category")
        await { "Pick a category" in screen() || "No category" in screen() }
        assertTrue(screen().containsAll(listOf("No category", "Work", "Build", "Garden")))
        click("Garden")
        await { activities().single { it.id == rent.id }.categoryId == "c3" }
        // Job 71: Garden's sheet moves it up, above Work (its first unlabelled control), then its activities into Work.
        activity.onBackPressedDispatcher.onBackPressed()
        click("Categories")
        click("Garden")
        val sheet = nodes().last { "Reorder" in it.second.texts() }.first
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        nodes().dropWhile { "Reorder" !in it.second.texts() }.first { (root, node) -> root == sheet && node.config.contains(SemanticsActions.OnClick) && node.all().all { it.texts().isEmpty() } }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
        await { categories().single { it.id == "c3" }.order < categories().single { it.id == "c1" }.order }
        click { it.startsWith("Move") }
        click("Work")
        await { activities().single { it.id == rent.id }.categoryId == "c1" }
    }

    // Job 69: a category's screen with an activity logged shows the activity's results and the trend over the
    // categories' period.
    @Test
    fun aCategoryShowsItsActivitiesResultsAndTrend() {
        launch(listOf(garden))
        val start = store.today().minusDays(3)
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, java.time.DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val config = ActivityConfig(MeasurementSpec(Measure.QTY, "km"), schedule, null, null, null, null, null, null, null, null, null, null, 0xFFC)
        val walk = Activity("a1", ActivityType.FIXED, "Walk", "", "c3", false, start, null, 0L, null, listOf(Revision(config, start)),
            null, null, null, null, false, 0x95FF28)
        check(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, null, null, listOf(walk), null, null, null, null, null, null, null, 2038) })
        check(store.applyCommands(listOf(ActivityViews.buildLogCommand(walk, start, 2.0, null, null, null, 0, 0x170))))
        click("Categories")
        click("Garden")
        await { screen().containsAll(listOf("Activity results", "Trend within selected period")) }
        // The activity's completion over the period follows its results title.
        assertEquals("Walk", screen().let { it[it.indexOf("Activity results") + 1] })
        // Each step of the trend lies within the period, so no two of its bars start on the same day.
        val steps = screen().let { it.subList(it.indexOf("Trend within selected period") + 1, it.indexOf("Open detailed report")) }
        assertEquals(steps.distinct(), steps)
    }

    // Job 69: a monitor begun today in a category covers only its own days of the categories' period.
    @Test
    fun aCategorysMonitorCoversItsOwnDays() {
        launch(listOf(garden))
        val rule = MonitorRule(MonitorKind.READING, MonitorAggregate.AVERAGE, MonitorMode.RANGE, PeriodKind.WEEK, 7, 20.0, 60.0, 0.0, 10.0, false, false, false)
        val config = ActivityConfig(MeasurementSpec(Measure.QTY, "%"), null, null, null, null, null, null, null, null, null, null, rule, 2044)
        val soil = Activity("m1", ActivityType.MONITOR, "Soil", "", "c3", false, store.today(), null, 0L, null, listOf(Revision(config, store.today())),
            null, null, null, null, false, 0x95FF28)
        check(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, null, null, listOf(soil), null, null, null, null, null, null, null, 2038) })
        click("Categories")
        click("Garden")
        await { "Monitoring coverage" in screen() }
        assertEquals("1", screen().let { it[it.indexOf("Days in range") + 1] })
    }

    // Job 74: a category's page opens its report: the Reports tab at the category level, on that category.
    @Test
    fun aCategoryOpensItsReport() {
        val activity = launch(listOf(work, build, garden))
        click("Categories")
        click("Garden")
        click("Open detailed report")
        await { activity.host.sheetStack.isEmpty() && "Reports" in screen() }
        assertEquals("c3", activity.host.pendingImport.value)
        // The level pills, then the chosen category.
        assertTrue(screen().windowed(2).contains(listOf("Category", "Garden")))
    }

    // Job 73: a project made in the Projects list, its deadline today, is announced when its alarm fires, at the evening
    // notice time (this minute, so due whatever the hour), with smart alerts on and quiet hours off.
    @Test
    fun aProjectDueTodayIsAnnounced() {
        val deadline = LocalDate.now()
        launch(listOf(work))
        tap("Categories")
        tap("Projects")
        click("New project")
        enter("Category name", "Launch")
        click("—") // Project deadline: none yet
        click { it.startsWith("Today") }
        click("OK")
        click("Save")
        await { categories().any { it.name == "Launch" } && shown!!.host.sheetStack.isEmpty() }
        val project = categories().single { it.name == "Launch" }
        assertEquals(deadline, project.deadline)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(store.update { s: Settings ->
            val notif = NotifSettings.`copy$default`(s.notif, true, false, false, null, null, false, null, false, null, null,
                true, null, 0, false, 15194)
            Settings.copy(s, null, null, null, java.time.LocalTime.now().withSecond(0).withNano(0), 0.0, notif, null, false, null, null, null, 2007)
        })
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).setAction("app.rallevo.action.FIRE"))
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        await { notifications.activeNotifications.isNotEmpty() }
        val posted = notifications.activeNotifications.single { it.tag == "project:${project.id}:$deadline:${LocalDate.now()}" }
        val extras = posted.notification.extras
        assertTrue("Project due today" in listOf("android.title", "android.text").map { extras.getCharSequence(it).toString() })
    }
}

