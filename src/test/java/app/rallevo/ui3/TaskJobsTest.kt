package app.rallevo.ui3

import app.rallevo.ScreenDriver
import android.content.Intent
import app.rallevo.android.MainActivity
import app.rallevo.core.Activity
import app.rallevo.core.SkipKind
import app.rallevo.core.TaskAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Jobs 37, 53, 54, 56, 57 and 58: tasks made through the add sheet and the editor (or a calendar file), then driven on their page.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TaskJobsTest : ScreenDriver() {
    // Every window's nodes (the date picker is a dialog), a day's cell named by its description.
    override fun nodes() = windows().flatMap { allRoots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    override val readsDescriptions = true

    /** The one stored activity. */
    private fun task(): Activity = activities().single()

    /** A task made in the editor from the add sheet's example, its page then open. */
    private fun newTask(title: String, fill: () -> Unit = {}) {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("إرسال تقرير")
        type("", title)
        fill()
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && app.controller.currentSnapshot().data.activities.isNotEmpty() }
        activity.host.openOverview(task().id)
        await { shown().contains("خيارات") }
    }

    private fun events() = task().task.events.map { (it as app.rallevo.core.TaskEvent).action }

    // Job 53: steps typed in the editor (a blank one is dropped) are ticked and unticked on the task's page.
    @Test
    fun stepsFromTheEditorAreTickedOnTheTaskPage() {
        newTask("Send report") {
            click("إضافة خطوة") // Add step
            type("الخطوات", "Draft")
            click("إضافة خطوة")
        }
        assertEquals(listOf("Draft"), task().task.steps.map { (it as app.rallevo.core.TaskStep).title })
        click("Draft")
        await { events() == listOf(TaskAction.STEP_DONE) && shown().contains("إنجاز خطوة") } // Step completed
        assertTrue((task().task.steps.single() as app.rallevo.core.TaskStep).done)
        click("Draft")
        await { events().last() == TaskAction.STEP_UNDONE && shown().contains("إعادة فتح خطوة") } // Step reopened
    }

    // Job 54: Start work records its event and leaves the task in progress; saving its log completes it.
    @Test
    fun startWorkThenCompleteThroughTheLog() {
        newTask("Send report")
        click("بدء التنفيذ") // Start work
        // In progress; "بدء التنفيذ" is left only as the history's "Started" row.
        await { events() == listOf(TaskAction.START) && shown().contains("قيد التنفيذ") && shown().count { it == "بدء التنفيذ" } == 1 }
        activity.host.openLogEntry(task().id, app.controller.currentSnapshot().today)
        click("حفظ")
        await { shown().contains("منجزة") && shown().contains("تسجيل الإنجاز") } // Completed, with its completion row
    }

    // Job 56: the estimate and the deadline from the editor show on the page; Reschedule asks first and moves only the planned date.
    @Test
    fun estimateShowsAndRescheduleMovesThePlannedDate() {
        newTask("Send report") {
            type("الوقت المقدر", "90")
            click("بلا تاريخ") // Due date: Undated
            click("Today, " + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
            click("OK")
        }
        await { shown().contains("المدة التقديرية") } // Estimate
        val due = task().config.taskSpec.dueDate
        assertEquals(app.controller.currentSnapshot().today, due)
        fun row(label: String) = shown().let { it[it.indexOf(label) + 1] }
        assertTrue(row("آخر أجل") != "بدون" && row("تاريخ التنفيذ المخطط") == "بدون") // Deadline set, Planned date: None
        click("إعادة جدولة") // Reschedule
        click("تم") // the date sheet's Done, on today
        await { shown().any { it.startsWith("موعد التنفيذ الجديد: ") && it.endsWith("آخر أجل لا يتغير.") } }
        click("تأكيد")
        val today = app.controller.currentSnapshot().today
        await { task().config.taskSpec.plannedDate == today && row("تاريخ التنفيذ المخطط") != "بدون" }
        assertEquals(due, task().config.taskSpec.dueDate)
        // The history's Schedule changed row: the planned date and deadline before, then after.
        await { shown().contains(" / $due \u2192 $today / $due") }
    }

    // Jobs 53-58: a new task recorded as done yesterday (Done on) is done on that day, with no work date
    // taken from it; its edit offers no Done on.
    @Test
    fun aTaskDoneYesterdayIsDoneOnThatDay() {
        val today = java.time.LocalDate.now()
        val yesterday = today.minusDays(1)
        val pattern = java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)
        newTask("Pay rent") {
            click("بلا تاريخ") // Due date: Undated
            click("Today, " + today.format(pattern))
            click("OK")
            click("لم تنجز بعد") // Done on: Not done yet
            if (yesterday.month != today.month) click("Change to previous month")
            click(yesterday.format(pattern))
            click("OK")
        }
        await { shown().contains("منجزة") } // Completed
        assertEquals(listOf(yesterday), app.controller.data.value.summary.entriesFor(task().id).map { (it as app.rallevo.core.LogEntry).date })
        assertEquals(listOf(today, null), task().config.taskSpec.let { listOf(it.dueDate, it.plannedDate) })
        click("خيارات") // Options
        click("تعديل") // Edit
        await { activity.host.tabStack.last() is Form }
        assertTrue("أنجزت في" !in shown()) // no Done on for a saved task
    }

    // Job 56: a task completed on another day than its deadline keeps that deadline on its page (its entry's deadline is the task's).
    @Test
    fun aCompletedTaskKeepsItsDeadline() {
        val today = java.time.LocalDate.now()
        val due = if (today.minusDays(1).month == today.month) today.minusDays(1) else today.plusDays(1)
        newTask("Pay water bill") {
            click("بلا تاريخ") // Due date: Undated
            click(due.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
            click("OK")
        }
        fun row(label: String) = shown().let { it[it.indexOf(label) + 1] }
        await { task().config.taskSpec.dueDate == due && row("آخر أجل") != "بدون" } // Deadline
        val deadline = row("آخر أجل")
        activity.host.openLogEntry(task().id, app.controller.currentSnapshot().today)
        click("حفظ")
        await { shown().contains("منجزة") } // Completed
        assertEquals(deadline, row("آخر أجل"))
    }

    // Job 57: Waiting for blocks the task (no Start work, its steps only read, the log refuses to open) until it is saved blank.
    @Test
    fun waitingForBlocksTheTask() {
        newTask("Send report") {
            click("إضافة خطوة")
            type("الخطوات", "Draft")
        }
        click("بانتظار") // Waiting for
        type("الشخص أو سبب الانتظار", "Sara")
        click("حفظ")
        await { task().task.waitingFor == "Sara" && shown().contains("Sara") }
        assertTrue("بدء التنفيذ" !in shown())
        assertTrue(shown().containsAll(listOf("Draft", "لم تتم"))) // the step as a row: Pending
        activity.host.openLogEntry(task().id, app.controller.currentSnapshot().today)
        await { shown().contains("المهمة بانتظار إزالة العائق.") } // Clear the task's blocker first.
        assertTrue(activity.host.sheetStack.none { it is LogRecord })
        click("بانتظار") // a blank Waiting for clears the blocker
        type("Sara", "")
        click("حفظ")
        await { task().task.waitingFor == null && shown().contains("بدء التنفيذ") }
    }

    // Job 57: while the task waits, its Stats' Add entry refuses too.
    @Test
    fun waitingForRefusesTheStatsEntry() {
        newTask("Send report")
        click("بانتظار") // Waiting for
        type("الشخص أو سبب الانتظار", "Embassy")
        click("حفظ")
        await { task().task.waitingFor == "Embassy" }
        click("الإحصاءات") // Stats
        click("إضافة تسجيل") // Add entry
        await { shown().contains("المهمة بانتظار إزالة العائق.") } // Clear the task's blocker first.
        assertTrue(activity.host.sheetStack.none { it is LogRecord })
    }

    // A daily "Read" made through the add sheet, its page opened.
    private fun openNewDailyActivity() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && app.controller.currentSnapshot().data.activities.isNotEmpty() }
        activity.host.openOverview(task().id)
    }

    // Job 37: the activity's Options skip today's occurrence after the day is picked and confirmed.
    @Test
    fun optionsSkipOneOccurrence() {
        openNewDailyActivity()
        click("خيارات") // Options
        click("تخطي استحقاق واحد") // Skip one occurrence
        click("تم")
        await { shown().contains("استثناء هذا اليوم؟") } // Exclude this day?
        click("تأكيد")
        val today = app.controller.currentSnapshot().today
        await { task().skips.any { (it as app.rallevo.core.Skip).from == today } }
    }

    // Job 37: the "Exclude specific days" sheet's From/To saves an exclusion, and its row's trash asks ActionTask 12's confirm first.
    @Test
    fun excludedDaysAreSavedAsAnExclusionAndRemovedAfterConfirming() {
        openNewDailyActivity()
        click("استثناء أيام محددة") // Exclude specific days
        click("حتى أستأنف") // To: Until I resume
        val today = app.controller.currentSnapshot().today
        val day = today.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        click(shown().first { it.endsWith(day) }) // the picker's day: From and To both today
        click("OK")
        click("حفظ")
        await { task().skips.isNotEmpty() }
        assertEquals(SkipKind.EXCLUDE, (task().skips.single() as app.rallevo.core.Skip).kind)
        click("استثناء أيام محددة")
        await { "حتى أستأنف" in shown() }
        val all = nodes()
        all.drop(all.indexOfLast { it.texts() == listOf("حفظ") } + 1) // the row's trash, after the sheet's Save
            .first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && it.texts().isEmpty() }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        await { "إزالة الاستثناء تعيد تقييم الأيام." in shown() } // Removing exclusion re-evaluates these dates.
        assertEquals(1, task().skips.size)
        click("تأكيد") // Confirm
        await { task().skips.isEmpty() }
    }

    // Job 58's rules: a completed or a recurring VTODO is skipped; an open one becomes one task keyed "taskfile-", even imported twice.
    @Test
    fun onlyOpenOneOffTodosOfACalendarFileBecomeTasks() {
        launch()
        val day = app.controller.currentSnapshot().today.plusDays(2)
        val d = day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        val ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\n" +
            "BEGIN:VTODO\r\nUID:a@test\r\nSUMMARY:Pay rent\r\nDUE;VALUE=DATE:$d\r\nEND:VTODO\r\n" +
            "BEGIN:VTODO\r\nUID:b@test\r\nSUMMARY:Old\r\nDUE;VALUE=DATE:$d\r\nCOMPLETED:20260101T000000Z\r\nEND:VTODO\r\n" +
            "BEGIN:VTODO\r\nUID:c@test\r\nSUMMARY:Weekly\r\nDTSTART;VALUE=DATE:$d\r\nRRULE:FREQ=WEEKLY\r\nEND:VTODO\r\nEND:VCALENDAR\r\n"
        activity.host.importCalendar(ics)
        await { shown().any { it.startsWith("1 عنصرًا؛ تخطي 2") } } // 1 item; 2 skipped
        click("استيراد") // Import
        await { shown().contains("جديد 1 · تحديث 0 · تعارض 0 · تخطٍ 2") } // New 1, updated 0, conflicts 0, skipped 2
        assertTrue(task().id.startsWith("taskfile-"))
        assertEquals(day, task().config.taskSpec.dueDate)
        activity.host.importCalendar(ics)
        click("استيراد")
        await { shown().contains("جديد 0 · تحديث 0 · تعارض 0 · تخطٍ 2") }
        assertEquals("Pay rent", task().title) // still the one task
    }
}
