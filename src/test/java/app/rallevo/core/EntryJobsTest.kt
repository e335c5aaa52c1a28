package app.rallevo.core

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rallevo.ScreenDriver
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui3.AppColors
import app.rallevo.ui3.SnackbarEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig
import java.time.DayOfWeek
import java.time.LocalDate

// Jobs 18, 28-34 and 64's split logging: entries logged, changed and taken back through the log sheet, the home
// batch pills and the entries of an activity's page, each reached from the control the user taps.
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w400dp-h2400dp")
class EntryJobsTest : ScreenDriver() {
    private val store get() = app.controller
    private val today get() = store.today()

    /** The newest shown window's nodes (a popup or dialog over the activity). */
    override fun nodes() = windows().mapNotNull { firstRoot(it) }.last().semanticsOwner.unmergedRootSemanticsNode.all()

    // The newest sheet's control, not the one under it.
    override val clickLast = true

    private fun daily(id: String, title: String, measure: Measure, unit: String = "km", daysAgo: Long = 10, periodic: PeriodicSpec? = null): Activity {
        val start = today.minusDays(daysAgo)
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val config = Config(MeasurementSpec(measure, unit), schedule, null, null, null, periodic, null, null, null, null, null, null, if (periodic == null) 0xFFC else 0xFDC)
        return Activity(id, ActivityType.FIXED, title, "", null, false, start, null, 0L, null, listOf(Revision(config, start)),
            null, null, null, null, false, 0x95FF38)
    }

    /** Launches the app in English with the given activities. */
    private fun start(vararg made: Activity) {
        launch()
        assertTrue(store.commitWithDefaults(false, false) { d: AppData -> AppData.copy(d, Settings.copy(d.settings, Lang.EN, null, null, null, 0.0, null, null, false, null, null, null, 2046), null, made.toList(), null, null, null, null, null, null, null, 2036) })
        settle()
    }

    /** The activity's page, as a tap on its row opens it, and its log sheet from "Add entry". */
    private fun logSheet(a: Activity) {
        activity.host.openOverview(a.id)
        settle()
        click("Add entry")
    }

    /** Clicks one of the two icons (a clickable without text: 0 the first, 1 the second) just before the text of an entry row. */
    private fun icon(text: String, index: Int) {
        await { text in shown() }
        val all = nodes()
        val at = all.indexOfLast { text in it.texts() }
        val icons = all.subList(0, at).filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && it.all().all { c -> c.texts().isEmpty() } }
        icons[icons.size - 2 + index].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun entries() = store.currentData().logs.map { it as LogEntry }

    // Jobs 28, 18 and 34: the typed amount is saved for the day, the message offers Undo, and Undo takes it back.
    @Test
    fun theLogSheetSavesTheTypedAmountAndUndoTakesItBack() {
        val a = daily("a1", "Walk", Measure.QTY)
        start(a)
        logSheet(a)
        type("km", "3.5")
        click("Save")
        await { entries().size == 1 }
        assertEquals(listOf(today to 3.5), entries().map { it.date to it.amount })
        await { activity.host.sheetStack.isEmpty() && activity.host.messageState.value != null }
        click("Undo")
        await { entries().isEmpty() }
    }

    // Jobs 28 and 34: "Save and add another" (the first commit's StartOnceAction) offers Undo and refills the field with 1;
    // quick saves each take a key of their own, so all are kept, and Undo takes the last one back.
    @Test
    fun saveAndAddAnotherKeepsQuickSavesAndUndoTakesTheLastBack() {
        val a = daily("a1", "Floss", Measure.COUNT, "")
        start(a)
        logSheet(a)
        for (amount in listOf("2", "3", "4")) {
            type("", amount)
            click("Save and add another")
            await { (activity.host.messageState.value as SnackbarEvent?)?.actionLabel == "Undo" }
        }
        await { entries().size == 3 }
        assertEquals("1", nodes().first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }.texts().single())
        click("Undo")
        await { entries().map { it.amount } == listOf(2.0, 3.0) }
    }

    // Job 29: the presets add to the amount, and a done activity is checked off with Mark done.
    @Test
    fun presetsAddToTheAmountAndMarkDoneChecksOff() {
        val walk = daily("a1", "Walk", Measure.QTY)
        val read = daily("a2", "Read", Measure.DONE)
        start(walk, read)
        logSheet(walk)
        click("+5")
        click("+1")
        click("Save")
        await { entries().size == 1 }
        assertEquals(6.0, entries().single().amount, 0.0)
        await { activity.host.sheetStack.isEmpty() }
        activity.host.tabStack.clear()
        logSheet(read)
        assertTrue("Mark done" in shown())
        click("Save")
        await { entries().size == 2 }
        assertEquals(1.0, entries().single { it.accountId == read.id }.amount, 0.0)
    }

    // Job 29: with 0.4 km of a daily 1 km logged, the log sheet offers to complete the day's remaining 0.6 km.
    @Test
    fun theLogSheetCompletesTheDaysRemainder() = completeTheRemaining(daily("a1", "Walk", Measure.QTY), 0.4, "Complete the remaining 0.6 km", 1.0)

    // Job 29 with a weekly goal beside the amount a day (job 25): the lap logged counts, so the sheet completes the day's 3 laps.
    @Test
    fun theLogSheetCountsTheDaysEntryBesideAWeeklyGoal() = completeTheRemaining(
        daily("a1", "Swim laps", Measure.QTY, "laps", periodic = PeriodicSpec(4.0, listOf(Target("t1", PeriodKind.WEEK, 1, 20.0, null, false, null)), true, null, false)),
        1.0, "Complete the remaining 3 laps", 4.0)

    /** With logged on a's today, the log sheet's button named label completes the day, whose two entries then add up to total. */
    private fun completeTheRemaining(a: Activity, logged: Double, label: String, total: Double) {
        start(a)
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(a, today, logged, null, null, null, 0, 0x170))))
        logSheet(a)
        click(label)
        click("Save")
        await { entries().size == 2 }
        assertEquals(total, entries().sumOf { it.amount }, 1e-9)
    }

    // Job 30: the home batch logs one unit for every chosen row once confirmed, with a message (today's, also for an
    // activity begun ten days before with those days missed).
    @Test
    fun theHomeBatchLogsEveryChosenRow() {
        start(daily("a1", "Walk", Measure.DONE), daily("a2", "Read", Measure.DONE, daysAgo = 0))
        click("Batch entry")
        click("All")
        click("Save")
        assertTrue(shown().any { it.endsWith(" · 2 × 1") })
        click("Save")
        await { entries().size == 2 }
        assertEquals(setOf("a1", "a2"), entries().map { it.accountId }.toSet())
        await { (activity.host.messageState.value as SnackbarEvent?)?.actionLabel == "Undo" }
    }

    // Home's card counts a row as overdue only when it is listed overdue or late: two daily activities made today need action.
    @Test
    fun dailyActivitiesMadeTodayNeedActionAndAreNotOverdue() {
        start(daily("a1", "Walk", Measure.DONE, daysAgo = 0), daily("a2", "Read", Measure.DONE, daysAgo = 0))
        await { "Recording coverage" in shown() }
        assertTrue("Needs action: 2" in shown())
        assertTrue("Overdue actions" !in shown())
    }

    // Job 31: a page's entries over a range, one edited and one deleted, then back with Undo.
    @Test
    fun aPageEntryIsEditedThenDeletedAndUndone() {
        val a = daily("a1", "Walk", Measure.QTY)
        start(a)
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(a, today.minusDays(1), 2.0, null, null, null, 0, 0x170))))
        activity.host.openOverview(a.id)
        settle()
        click("Stats")
        icon("2 km", 1) // the entry's pencil
        type("km", "5")
        click("Save")
        await { entries().single().amount == 5.0 }
        icon("5 km", 0) // the entry's trash
        click("Delete")
        await { entries().isEmpty() }
        assertTrue((activity.host.messageState.value as SnackbarEvent).message.startsWith("Deleted entry "))
        click("Undo")
        await { entries().singleOrNull()?.amount == 5.0 }
    }

    // Jobs 16 and 31: the Stats tab's practice total adds every entry of a day (12.5 km and 6 km today).
    @Test
    fun thePracticeTotalAddsEveryEntryOfADay() {
        val a = daily("a1", "Walk", Measure.QTY)
        start(a)
        assertTrue(store.applyCommands(listOf(12.5, 6.0).map { ActivityViews.buildLogCommand(a, today, it, null, null, null, 0, 0x170) }))
        assertEquals(2, entries().size)
        activity.host.openOverview(a.id)
        settle()
        click("Stats")
        await { "Practice volume" in shown() }
        assertEquals("18.5 km", shown().let { it.drop(it.indexOf("Practice volume")) }.let { it[it.indexOf("Total") + 1] })
    }

    // Job 16: the Stats tab's range filter ends with "Close" (the first commit's SheetContent 2), which closes it.
    @Test
    fun theStatsRangeFilterClosesWithClose() {
        start(daily("a1", "Walk", Measure.QTY))
        activity.host.openOverview("a1")
        settle()
        click("Stats")
        var filter: SemanticsNode? = nodes().first { "Filter" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (!filter!!.config.contains(SemanticsActions.OnClick)) filter = filter.parent
        filter.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue("Last 30 days" in shown())
        click("Close")
        await { activity.host.sheetStack.isEmpty() && "Last 30 days" !in shown() }
    }

    // Job 16: the Stats tab's Completion rate ring reads its percent in its tone's colour (the first commit's ProgressRing).
    @Test
    fun theCompletionRingReadsItsPercentInItsTone() {
        val a = daily("a1", "Walk", Measure.QTY)
        start(a)
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(a, today, 2.0, null, null, null, 0, 0x170))))
        activity.host.openOverview(a.id)
        settle()
        click("Stats")
        await { "Completion rate" in shown() }
        val all = nodes()
        val ring = all.subList(0, all.indexOfFirst { "Completion rate" in it.texts() }).last { it.texts().singleOrNull()?.endsWith("%") == true }
        val layout = ArrayList<androidx.compose.ui.text.TextLayoutResult>()
        ring.config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        assertTrue(Tone.entries.map { AppColors(false).colorFor(it).color }.contains(layout.single().layoutInput.style.color))
    }

    // Job 16: a weekly goal's Stats draw its periods (the first commit's PanelRenderer kind 6); last week's bar opens that week's entries.
    @Test
    fun aPastWeeksBarOpensThatWeeksEntries() {
        val a = daily("a1", "Swim laps", Measure.QTY, "laps", daysAgo = 20, periodic = PeriodicSpec(4.0, listOf(Target("t1", PeriodKind.WEEK, 1, 20.0, null, false, null)), true, null, false))
        start(a)
        assertTrue(store.applyCommands(listOf(ActivityViews.buildLogCommand(a, today.minusDays(7), 5.0, null, null, null, 0, 0x170))))
        activity.host.openOverview(a.id)
        settle()
        click("Stats")
        await { "Periods met" in shown() }
        val onClick = androidx.compose.ui.semantics.SemanticsActions.OnClick
        // The bars: the controls without text from "Periods met" to the first period's row; the last is this week's.
        val bars = {
            val all = nodes()
            val from = all.indexOfFirst { "Periods met" in it.texts() }
            all.subList(from, from + all.drop(from).indexOfFirst { it.texts().any { t -> " – " in t } })
                .filter { it.config.contains(onClick) && it.all().all { c -> c.texts().isEmpty() } }
        }
        // Last week lies in the month shown unless this week began on its first day or before: then the chevron steps back a month.
        if (bars().size < 2) icon(shown().let { it[it.indexOf("Stats") + 1] }, 1)
        bars().let { it[it.size - 2] }.config[onClick].action!!.invoke()
        settle()
        await { shown().any { it.endsWith(" · 5 laps") } }
    }

    // Job 32: entries selected on the page are deleted together once confirmed.
    @Test
    fun selectedEntriesAreDeletedTogether() {
        val a = daily("a1", "Walk", Measure.QTY)
        start(a)
        assertTrue(store.applyCommands((1L..2L).map { ActivityViews.buildLogCommand(a, today.minusDays(it), 1.0, null, null, null, 0, 0x170) }))
        activity.host.openOverview(a.id)
        settle()
        click("Stats")
        click("Select")
        click("All")
        click("Delete (2)")
        click("Confirm")
        await { entries().isEmpty() }
    }

    // Job 33: the timer starts, is discarded, starts again, and its stopped minutes go into the saved entry.
    @Test
    fun aTimerIsDiscardedOrStoppedIntoTheEntry() {
        val a = daily("a1", "Walk", Measure.DURATION, "")
        start(a)
        logSheet(a)
        click("Start timer")
        await { store.currentData().durationSessions.size == 1 }
        click("Discard timer")
        click(shown().last { it.contains("Discard") || it == "Confirm" })
        await { store.currentData().durationSessions.isEmpty() }
        click("Start timer")
        await { shown().any { it.startsWith("Stop") } }
        click(shown().first { it.startsWith("Stop") })
        await { (store.currentData().durationSessions.singleOrNull() as DurationSession?)?.stoppedMinutes != null }
        click("Save")
        await { entries().size == 1 }
        assertTrue(store.currentData().durationSessions.isEmpty())
    }

    // Job 64: a make-up's log sheet also logs current work and make-up together ("Current amount" + "Makeup amount").
    @Test
    fun currentWorkAndMakeupAreLoggedTogether() {
        val source = daily("a1", "Walk", Measure.QTY)
        start(source)
        activity.host.openOverview(source.id)
        settle()
        click("Options")
        click("Turn missed work into make-up")
        click("Create")
        await { store.currentData().activities.any { (it as Activity).type == ActivityType.MAKEUP } }
        activity.host.openLogEntry(store.currentData().activities.map { it as Activity }.single { it.type == ActivityType.MAKEUP }.id, today)
        click("Log current work and make-up")
        val fields = { nodes().filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) } }
        await { fields().size >= 2 }
        fields()[0].config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("2"))
        fields()[1].config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("1"))
        settle()
        click("Save")
        await { entries().size == 2 }
        assertEquals(2.0, entries().single { it.accountId == "a1" }.amount, 0.0)
        assertEquals(1.0, entries().single { it.accountId != "a1" }.amount, 0.0)
    }
}
