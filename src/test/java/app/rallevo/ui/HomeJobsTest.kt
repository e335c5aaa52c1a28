package app.rallevo.ui

import app.rallevo.StartApp
import app.rallevo.resetComposeDispatcher
import android.os.Looper
import android.os.SystemClock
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
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.Category
import app.rallevo.core.Config
import app.rallevo.core.Draft
import app.rallevo.core.Freq
import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.PeriodKind
import app.rallevo.core.PeriodicSpec
import app.rallevo.core.ProjectState
import app.rallevo.core.Revision
import app.rallevo.core.Schedule
import app.rallevo.core.TaskDetails
import app.rallevo.core.TaskSpec
import app.rallevo.core.Target
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.AgendaMode
import app.rallevo.ui3.AgendaDay
import app.rallevo.ui3.AgendaTab
import app.rallevo.ui3.DatedCategoryKey
import app.rallevo.ui3.DetailRoute
import app.rallevo.ui3.DetailTab
import app.rallevo.ui3.HelpSheet
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.MenuActions
import app.rallevo.ui3.NotesSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowChoreographer
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

// Jobs 11-19: the home screen, the "+" button, the agenda and its day sheet, search, an activity's
// detail, Back, messages with Undo and the help sheets, through MainActivity as the app starts it.
// The screen is tall so that every list item is laid out; the app starts in Arabic.
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w400dp-h2400dp")
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private lateinit var activity: MainActivity
    private val vm: HomeViewModel get() = activity.host
    private val store: AgendaStore get() = app.controller
    private val today = LocalDate.now()

    private fun launch(): MainActivity {
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) return activity.also { settle() }
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    /** Lets the main looper and the background day builds run until the screen is still. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** A daily habit from start (today), saved as the editor saves it (an undoable edit). */
    private fun addHabit(title: String, start: LocalDate = today, category: String? = null): String {
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), null, start, null, null, true, null, null, null, 1896)
        val config = Config(null, schedule, null, null, null, null, null, null, null, null, null, null, 4093)
        val draft = Draft("h-$title", ActivityType.FIXED, title, "", category, false, start, null, config, emptyList<Any>(), 0.0, null, null,
            TaskDetails(), null, null, null, false, 0)
        val ok = AgendaStore.commitWithDefaults(store, true, false, { d: AppData -> store.applyDraft(d, draft, draft.id, today, true) }, 0)
        assertTrue(ok)
        settle()
        return draft.id
    }

    private fun root(): View {
        fun walk(view: View): View? = if (view is RootForTest) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(activity.window.decorView)!!
    }

    /** The screen's nodes, laid out first (as a touch would) since the idle looper draws no frames here. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val root = root() as RootForTest
        root.measureAndLayoutForTest()
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun texts() = nodes().flatMap { it.texts() }

    private fun shows(text: String) = texts().any { it.contains(text) }

    private fun node(text: String) = nodes().first { n -> n.texts().any { it == text } }

    private fun touch(action: Int, x: Float, y: Float, down: Long) {
        root().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Clicks the control that shows text (the node itself or the nearest clickable around it). */
    private fun tap(text: String) {
        var target: SemanticsNode? = node(text)
        while (target != null && !target.config.contains(SemanticsActions.OnClick)) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Waits for the background day builds and store commands. */
    private fun waitUntil(done: () -> Boolean): Boolean {
        repeat(100) { if (done()) return true; settle() }
        return false
    }

    private fun waitFor(text: String) = waitUntil { shows(text) }

    @Test
    fun homeShowsTheDayCardAndWelcomesTheFirstActivityThenListsIt() {
        launch()
        assertTrue(waitFor("الإنجازات اليومية")) // Daily achievements
        tap("أضف أول نشاط")
        assertTrue(vm.sheetStack.last() is DatedCategoryKey)
        vm.dismissSheet()
        addHabit("Read")
        assertTrue(waitFor("Read"))
        assertFalse(shows("أضف أول نشاط"))
    }

    // Past midnight with the app open, Home follows to the new day (the first commit's DateRangeSync, run when
    // the day context's today changes); it stayed on the old day, a "Past day" with "Back to today".
    @Test
    fun homeFollowsTheNewDayPastMidnight() {
        launch()
        StartApp.DeviceClock.install()
        StartApp.DeviceClock.offset = Duration.between(java.time.LocalDateTime.now(), today.plusDays(1).atStartOfDay()).toMillis() + 1000
        try {
            assertTrue(waitUntil { store.currentSnapshot().today == today.plusDays(1) })
            settle()
            assertTrue("اليوم" in texts()) // Today
            assertFalse(shows("العودة لليوم")) // Back to today
        } finally {
            StartApp.DeviceClock.offset = 0
        }
    }

    // Job 11: a task due today and not done adds nothing to the day's score (it counted as done: "1 من 1").
    @Test
    fun aTaskDueTodayNotDoneLeavesTheDaysScoreEmpty() {
        launch()
        addTask("Run", today, null)
        assertTrue(waitFor("Run"))
        assertEquals("—", texts().let { it[it.indexOf("الإنجازات اليومية") + 1] }) // Daily achievements: no score
        assertFalse(shows("1 من 1"))
    }

    // Job 11: a daily 6 km with a weekly goal beside it ("Amount per day" on), 4 km logged today, is counted in the day's
    // recording coverage as a daily amount without a goal is (its weekly goal had taken it out: no coverage row).
    @Test
    fun aDailyAmountBesideAWeeklyGoalCountsInTheRecordingCoverage() {
        launch()
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), today, null, DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val periodic = PeriodicSpec(6.0, listOf(Target("t1", PeriodKind.WEEK, 1, 30.0, null, false, null)), true, null, false)
        val config = Config(MeasurementSpec(Measure.QTY, "km"), schedule, null, null, null, periodic, null, null, null, null, null, null, 0xFDC)
        val cycle = Activity("c1", ActivityType.FIXED, "Cycle", "", null, false, today, null, 0L, null, listOf(Revision(config, today)),
            null, null, null, null, false, 0x95FF38)
        assertTrue(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, null, null, listOf(cycle), null, null, null, null, null, null, null, 2039) })
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(cycle, today, 4.0, null, null, null, 0, 0x170))))
        assertTrue(waitFor("تغطية التسجيل")) // Recording coverage
        assertTrue(shows("1 من 1"))
    }

    // Job 11: two daily activities both logged today fill the day's progress indicator (it read 50%, the ratios' mean divided by the count again).
    @Test
    fun twoActivitiesLoggedTodayFillTheDaysProgressIndicator() {
        launch()
        for (id in listOf(addHabit("Read"), addHabit("Walk"))) {
            val habit = store.data.value.activities.single { it.id == id }
            assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(habit, today, 1.0, null, null, null, 0, 0x170))))
        }
        val label = "مؤشر تقدم اليوم" // Daily progress indicator
        assertTrue(waitUntil { texts().let { it.getOrNull(it.indexOf(label) + 1) } == LocalizedFormatter.formatPercent(1.0) })
    }

    // Job 11: a habit logged today leaves the day card's "Needs attention" to the task still due (every item of today ranked there: 2).
    @Test
    fun aHabitLoggedTodayLeavesNeedsAttention() {
        launch()
        addTask("Run", today, null)
        val id = addHabit("Read")
        val habit = store.data.value.activities.single { it.id == id }
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(habit, today, 1.0, null, null, null, 0, 0x170))))
        assertTrue(waitUntil { texts().let { it.getOrNull(it.indexOf("مؤشر تقدم اليوم") + 1) } == LocalizedFormatter.formatPercent(1.0) })
        assertEquals("1", texts().let { it[it.indexOf("عناصر تحتاج انتباهًا") + 1] }) // Needs attention
    }

    // Job 13: the agenda's day puts a habit logged today under a collapsed "Completed and recorded" header (the section, hidden
    // by the day preferences, left no sign).
    @Test
    fun theAgendasDayShowsTheDoneSectionCollapsed() {
        launch()
        val id = addHabit("Read")
        val habit = store.data.value.activities.single { it.id == id }
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(habit, today, 1.0, null, null, null, 0, 0x170))))
        vm.setScreen(AgendaTab.AGENDA)
        vm.setCalendarScale(AgendaMode.DAY)
        assertTrue(waitFor("المنجز والمسجل")) // Completed and recorded
        assertTrue("مطوية" in texts() && "Read" !in texts()) // Collapsed
    }

    // Job 11: a daily activity's page shows today, with nothing logged yet, as a day without a record, not as a rest day.
    @Test
    fun aDailyActivitysPageShowsTodayUnloggedAsNoRecordNotRest() {
        launch()
        addHabit("Walk")
        assertTrue(waitFor("Walk"))
        tap("Walk")
        assertTrue(waitFor("بلا تسجيل")) // No record
        assertFalse("راحة" in texts()) // Rest
    }

    @Test
    fun plusButtonOpensTheAddSheetAndADragStoresWhereItWasLeft() {
        launch()
        tap("إضافة نشاط")
        assertTrue(vm.sheetStack.last() is DatedCategoryKey)
        vm.dismissSheet()
        settle()
        assertNull(store.currentSettings().fab)
        val start = node("إضافة نشاط").boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, start.x, start.y, down)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, start.x - step * 20, start.y - step * 60, down)
        touch(MotionEvent.ACTION_UP, start.x - 200, start.y - 600, down)
        settle()
        val fab = store.currentSettings().fab
        assertNotNull(fab)
        assertTrue(fab!!.y < 1f)
        assertTrue(vm.sheetStack.isEmpty())
    }

    // Job 13: the agenda moves by its period, returns to today and shows each display chosen from its menu (the first
    // commit's SelectDropdownContent, the chosen one checked).
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun agendaMovesByItsPeriodReturnsToTodayAndShowsEachDisplay() {
        launch()
        tap("الأجندا")
        assertEquals(AgendaMode.MONTH, vm.calendarScale.value)
        tap("الفترة التالية")
        assertEquals(today.plusMonths(1), vm.anchorDate.value)
        tap("العودة لليوم")
        assertEquals(today, vm.anchorDate.value)
        // Each display from the "Choose display" menu (its popup polls its position on each frame, so frames wait for the clock).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val labels = listOf("يوم", "أسبوع", "شهر", "سنة", "قائمة") // Day, Week, Month, Year, List
        for (mode in listOf(AgendaMode.WEEK, AgendaMode.YEAR, AgendaMode.LIST, AgendaMode.DAY)) {
            tap(labels[vm.calendarScale.value.ordinal])
            val popup = allWindows().last() as RootForTest
            popup.measureAndLayoutForTest()
            fun listed(node: SemanticsNode): List<String> = node.texts() + node.children.flatMap { listed(it) }
            val options = listed(popup.semanticsOwner.unmergedRootSemanticsNode)
            assertEquals("\u2713", options[options.indexOf(labels[vm.calendarScale.value.ordinal]) + 1]) // the chosen display is checked
            fun find(node: SemanticsNode): SemanticsNode? = if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == labels[mode.ordinal] } == true) node
                else node.children.firstNotNullOfOrNull { find(it) }
            var option = find(popup.semanticsOwner.unmergedRootSemanticsNode)
            while (option != null && !option.config.contains(SemanticsActions.OnClick)) option = option.parent
            option!!.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
            assertEquals(mode, vm.calendarScale.value)
            assertTrue(mode.name, shows("بحث في الأنشطة"))
        }
        ShadowChoreographer.setPaused(false)
    }

    /** The composed roots of every shown window (the activity's, then popups). */
    private fun allWindows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        fun walk(view: View): View? = if (view is RootForTest) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).filter { it.isShown }.mapNotNull { walk(it) }
    }

    /** Taps a day in the agenda's month grid (the last node showing its number: the grid follows the period's figures). */
    private fun tapToday() = tapDay(today)

    private fun tapDay(date: LocalDate) {
        var day: SemanticsNode? = nodes().last { n -> n.texts().any { it == date.dayOfMonth.toString() } }
        while (day != null && !day.config.contains(SemanticsActions.OnClick)) day = day.parent
        day!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    // Jobs 14 and 16: a day tapped in the month grid opens its sheet, whose row opens the activity (the sheet
    // closes); the day's board shows that day on Home.
    @Test
    fun aTappedDayOpensItsSheetWhoseBoardShowsThatDayOnHome() {
        launch()
        val id = addHabit("Walk")
        tap("الأجندا") // Agenda
        tapToday()
        assertEquals(AgendaDay(null, today), vm.sheetStack.last())
        assertTrue(waitFor("Walk"))
        assertTrue(shows("فتح اليوم"))
        tap("Walk")
        assertEquals(DetailRoute(id, DetailTab.OVERVIEW), vm.tabStack.last())
        assertTrue(vm.sheetStack.isEmpty())
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        tapToday()
        tap("لوحة اليوم")
        assertTrue(vm.sheetStack.isEmpty())
        assertEquals(AgendaTab.HOME, vm.getScreen())
        assertEquals(today, vm.selectedDate.value)
    }

    // Job 14: "Open day" in the day sheet of an activity's page (the first commit's DateNavigationAction 1) closes the
    // sheet and sets the agenda on that day's Day view, the page staying (the page was closed for the agenda).
    @Test
    fun openDayFromAnActivitysPageSetsTheAgendaOnThatDay() {
        launch()
        val id = addHabit("Floss")
        assertTrue(waitFor("Floss"))
        tap("Floss")
        tapToday()
        tap("فتح اليوم") // Open day
        assertTrue(vm.sheetStack.isEmpty())
        assertEquals(DetailRoute(id, DetailTab.OVERVIEW), vm.tabStack.last())
        assertEquals(AgendaMode.DAY, vm.calendarScale.value)
        assertEquals(today, vm.anchorDate.value)
    }

    // Job 13: the month grid (the first commit's PlanDatePanel over WeekRingGrid) lays its days in weeks of seven.
    @Test
    fun theMonthGridLaysItsDaysInWeeksOfSeven() {
        launch()
        tap("الأجندا") // Agenda
        val (first, eighth) = listOf("1", "8").map { d -> nodes().last { n -> n.texts().any { it == d } }.boundsInRoot }
        assertEquals(first.center.x, eighth.center.x, 1f)
        assertTrue(eighth.top >= first.bottom)
    }

    // Jobs 13 and 14: a daily habit begun yesterday, nothing logged: yesterday's sheet counts its day missed, as its
    // page and Reports do (it read "0 / 0" with the row "Soon", and the month's completion "0 / 0").
    @Test
    fun aPastDaysSheetCountsItsUnloggedDayMissed() {
        launch()
        addHabit("Floss", today.minusDays(1))
        tap("الأجندا") // Agenda
        if (today.minusDays(1).month != today.month) tap("الفترة السابقة") // Previous period
        tapDay(today.minusDays(1))
        assertTrue(waitFor("Floss"))
        assertTrue("فائت" in texts()) // Missed
        assertTrue(shows("0 / 1"))
        assertFalse(shows("0 / 0"))
    }

    // Job 14: "Add on this day" in a day's sheet opens the editor on that day with the day sheet closed, so its Save
    // is reached and stores the appointment.
    @Test
    fun addOnThisDayOpensTheEditorWithNoSheetOverItAndSaves() {
        launch()
        tap("الأجندا") // Agenda
        tapToday()
        tap("إضافة في هذا اليوم") // Add on this day
        tap("زيارة الطبيب") // Doctor visit
        assertTrue(vm.sheetStack.isEmpty())
        assertFalse(shows("إضافة في هذا اليوم"))
        nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Vet"))
        settle()
        tap("حفظ") // Save
        assertTrue(waitUntil { store.currentSnapshot().data.activities.any { (it as app.rallevo.core.Activity).title == "Vet" } })
    }

    // Job 15: the search keeps the activities whose title, notes, category path or entries hold the text, case and marks
    // ignored (the first commit's ActionHandler 6; the title and notes alone were matched, so "kitchen" found nothing).
    @Test
    fun searchKeepsOnlyTheActivitiesThatMatch() {
        launch()
        val kitchen = Category("k1", "Kitchen", null, 0, false, "", null, ProjectState.ACTIVE)
        assertTrue(AgendaStore.commitWithDefaults(store, true, false, { d: AppData -> AppData.copy(d, null, listOf(kitchen), null, null, null, null, null, null, null, null, 2042) }, 0))
        addHabit("Swim")
        addHabit("Cook", category = "k1")
        vm.setScreen(AgendaTab.AGENDA)
        vm.setCalendarScale(AgendaMode.DAY)
        settle()
        assertTrue(waitFor("Swim") && shows("Cook"))
        fun search(text: String) = nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        search("swi")
        assertEquals("swi", vm.activityQuery.value.text)
        assertTrue(waitUntil { !shows("Cook") })
        assertTrue(shows("Swim"))
        search("kitchen")
        assertTrue(waitUntil { !shows("Swim") })
        assertTrue(shows("Cook"))
    }

    /** A task with its deadline and planned date (the TaskSpec's first and second dates), saved as the editor saves it. */
    private fun addTask(title: String, deadline: LocalDate, planned: LocalDate?) {
        val config = Config(null, null, null, null, null, null, null, null, TaskSpec(deadline, planned, null, null, false), null, null, null, 3839)
        val draft = Draft("t-$title", ActivityType.TASK, title, "", null, false, today, null, config, emptyList<Any>(), 0.0, null, null,
            TaskDetails(), null, null, null, false, 0)
        assertTrue(AgendaStore.commitWithDefaults(store, true, false, { d: AppData -> store.applyDraft(d, draft, draft.id, today, true) }, 0))
    }

    // Job 13: a task due tomorrow, with no planned date, is listed on its due day in the agenda.
    @Test
    fun aTaskIsListedOnItsDueDay() {
        launch()
        addTask("Pay rent", today.plusDays(1), null)
        vm.setScreen(AgendaTab.AGENDA)
        vm.setCalendarScale(AgendaMode.DAY)
        settle()
        tap("الفترة التالية") // Next period: tomorrow
        assertEquals(today.plusDays(1), vm.anchorDate.value)
        assertTrue(waitFor("Pay rent"))
    }

    // Job 58: a task planned for tomorrow and due two days later is listed in its planned day's sheet too.
    @Test
    fun aTaskIsListedOnItsPlannedDay() {
        launch()
        addTask("Write report", today.plusDays(3), today.plusDays(1))
        tap("الأجندا") // Agenda
        if (today.plusDays(1).month != today.month) tap("الفترة التالية") // Next period
        tapDay(today.plusDays(1))
        assertEquals(AgendaDay(null, today.plusDays(1)), vm.sheetStack.last())
        assertTrue(waitFor("Write report"))
    }

    // Jobs 13 and 14: a day of the week display draws its first three items and "Show rest of day: 1" for the fourth,
    // which opens the day's sheet (it read "and 1 more", which opened nothing).
    @Test
    fun aWeekDayShowsThreeItemsAndItsRestOpensTheDay() {
        launch()
        for (title in listOf("Walk", "Read", "Floss", "Stretch")) addHabit(title)
        vm.setScreen(AgendaTab.AGENDA)
        vm.setCalendarScale(AgendaMode.WEEK)
        settle()
        assertTrue(waitFor("عرض بقية اليوم: 1")) // Show rest of day: 1
        tap("عرض بقية اليوم: 1")
        assertEquals(AgendaDay(null, today), vm.sheetStack.last())
    }

    // Jobs 11 and 16: an activity's row on Home opens its page on the overview, then its Stats tab.
    @Test
    fun anActivityOpensOnItsOverviewAndItsStatsTab() {
        launch()
        val id = addHabit("Run")
        assertTrue(waitFor("Run"))
        tap("Run")
        assertEquals(DetailRoute(id, DetailTab.OVERVIEW), vm.tabStack.last())
        tap("الإحصاءات") // Stats
        assertEquals(DetailRoute(id, DetailTab.STATS), vm.tabStack.last())
        assertTrue(waitFor("أفضل سلسلة"))
    }

    @Test
    fun backClosesTheSheetThenTheDetailThenReturnsHomeThenLeaves() {
        launch()
        val id = addHabit("Yoga")
        vm.setScreen(AgendaTab.AGENDA)
        HomeViewModel.openOverview(vm, id)
        MenuActions(vm, 17).a()
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(vm.sheetStack.isEmpty())
        assertEquals(1, vm.tabStack.size)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(vm.tabStack.isEmpty())
        assertEquals(AgendaTab.AGENDA, vm.getScreen())
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(AgendaTab.HOME, vm.getScreen())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMessageOffersUndoWhichRevertsTheEditAndAPlainOneClearsByItself() {
        launch()
        addHabit("Nap")
        HomeViewModel.`postMessage$default`(vm, "Added", true, "تراجع", false, null, null, 48)
        settle()
        assertTrue(shows("Added"))
        tap("تراجع")
        assertTrue(waitUntil { store.currentSnapshot().data.activities.isEmpty() })
        HomeViewModel.`postMessage$default`(vm, "Saved", false, null, false, null, null, 62)
        settle()
        assertTrue(shows("Saved"))
        // StatusClearTask clears it after 3.5 s.
        assertTrue(waitUntil { vm.messageState.value == null })
        assertFalse(shows("Saved"))
    }

    // Job 19: Settings' General tab opens the colour guide and the notes as sheets.
    @Test
    fun theColourGuideAndTheNotesOpenAsSheets() {
        launch()
        tap("الإعدادات") // Settings
        tap("دليل الألوان") // Colour guide
        assertEquals(HelpSheet, vm.sheetStack.last())
        assertTrue(shows("منجز أو ضمن الحدود")) // Done, or within its limits
        vm.dismissSheet()
        settle()
        tap("ملاحظات") // Notes
        assertEquals(NotesSheet, vm.sheetStack.last())
        assertTrue(shows("التقدم = المنجز"))
    }
}
