package app.rallevo.ui2

import app.rallevo.ScreenDriver
import androidx.compose.ui.semantics.getOrNull
import android.content.Intent
import app.rallevo.android.MainActivity
import app.rallevo.core.ActivityType
import app.rallevo.core.Freq
import app.rallevo.core.Measure
import app.rallevo.core.PeriodKind
import app.rallevo.core.Target
import app.rallevo.core.Priority
import app.rallevo.ui3.DateNavigationAction
import app.rallevo.ui3.Form
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// Jobs 20-27: the new activity's type sheet and the shared editor form, driven through MainActivity.
// A tall screen, so the home list composes its rows below the summary.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EditorJobsTest : ScreenDriver() {
    // A dialog's vector icons can't draw under Robolectric's legacy graphics; its layout is done by then.
    override fun draw() = windows().forEachIndexed { i, it -> runCatching { drawView(it) }.onFailure { e -> if (i == 0) throw e } }

    /** The newest shown window's nodes (a dropdown's popup or a dialog over the activity). */
    override fun nodes() = windows().mapNotNull { firstRoot(it) }.last().semanticsOwner.unmergedRootSemanticsNode.all()

    @Test
    fun aTaskPickedFromTheAddSheetIsSavedAndShowsOnHome() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("إرسال تقرير")
        assertEquals(ActivityType.TASK, (activity.host.tabStack.last() as Form).type)
        type("", "Pay the rent")
        click("عاجلة")
        click("حفظ")
        await { activity.host.tabStack.isEmpty() }
        assertEquals(listOf("Pay the rent"), activities().map { it.title })
        assertEquals(Priority.URGENT, activities().single().task.priority)
        await { shown().contains("Pay the rent") }
    }

    @Test
    fun aDailyActivityIsSavedWithItsScheduleStrictPeriodsAndReminder() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        click("التذكير")
        click("حفظ")
        await { activity.host.tabStack.isEmpty() }
        val config = ActivityPlanKt.configAt(activities().single(), app.controller.currentSnapshot().today)
        assertEquals(Freq.DAILY, config.schedule.frequency)
        // A new fixed activity is strict until a flexible pace is chosen, so it needs no multi-day quota.
        assertTrue(config.periodic.mandatory)
        assertTrue(config.reminder.enabled)
        assertEquals(java.time.LocalTime.of(9, 0), config.reminder.time)
    }

    // Jobs 20-21: the notes and Important of the name's section are saved, and an edit shows them.
    @Test
    fun notesAndImportantAreSavedAndShownOnEdit() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        click("مهم") // Important
        type("ملاحظات", "After the dawn prayer") // Notes
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals("After the dawn prayer" to true, activities().single().let { it.notes to it.important })
        activity.host.openOverview(activities().single().id)
        click("خيارات") // Options
        click("تعديل") // Edit
        await { "After the dawn prayer" in shown() }
    }

    // Job 24: every 3 days counted from the last completion (schedule.floating, the first commit's
    // SettingsUpdater 7, shown where Every N is): an entry logged a day late moves the next day to 3 days after it.
    // The page's Delete takes the entry's day out of the anchors and Undo puts both back; the entry shifted a
    // day earlier (on the 18th from the 16th to the 15th) restarts the schedule from its new day.
    @Test
    fun everyThreeDaysFromTheLastCompletionMovesWithALateEntryItsDeleteAndItsShift() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        val today = app.controller.currentSnapshot().today
        click("قراءة 10 صفحات يوميًا")
        type("", "Water")
        (activity.host.sheet as app.rallevo.ui3.ActivityForm).startDate.value = today.minusDays(6)
        type("1", "3") // Every N (its field shows 1)
        click("آخر إنجاز") // The last completion
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertTrue(ActivityPlanKt.configAt(activities().single(), today).schedule.floating)
        assertEquals(today, ActivityPlanKt.nextOccurrence(activities().single(), today)) // the 6th day before, the 3rd, today
        activity.host.submit(buildLogCommand(activities().single(), today.minusDays(2), 1.0), null)
        await { app.controller.currentData().logs.size == 1 }
        assertEquals(today.plusDays(1), ActivityPlanKt.nextOccurrence(activities().single(), today))
        val next = { ActivityPlanKt.nextOccurrence(activities().single(), today) }
        activity.host.openOverview(activities().single().id)
        listOf("الإحصاءات", "تحديد", "الكل", "حذف (1)", "تأكيد").forEach { click(it) } // Stats, Select, All, Delete (1), Confirm
        await { app.controller.currentData().logs.isEmpty() }
        assertEquals(today, next())
        click("تراجع") // Undo
        await { next() == today.plusDays(1) }
        listOf("تحديد", "الكل", "نقل التواريخ").forEach { click(it) } // Select, All, Shift dates
        click(today.minusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US))) // the Date
        val day = today.minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        click(shown().first { it.endsWith(day) }) // the picker's day
        click("OK")
        click("تم") // Done
        await { next() == today }
    }

    /** Picks option in the dropdown menu that shows current: its popup waits on frames forever unless they wait for the clock. */
    private fun choose(current: String, option: String) {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        click(current)
        click(option)
        ShadowChoreographer.setPaused(false)
        settle()
    }

    /** The daily example made in the editor from the add sheet opened on day, measured in pages unless done. */
    private fun newDaily(day: java.time.LocalDate, pages: Boolean) {
        DateNavigationAction(activity.host, day, 2).invoke() // the agenda day's "Add on this day"
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        if (pages) pages()
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
    }

    /** Quantity (its missing unit and amount now fail validation, which must leave their fields shown), 10 pages a day. */
    private fun pages() {
        choose("إتمام", "كمية") // Completion -> Quantity
        type("وحدة القياس", "صفحة") // Unit
        if ("المقدار" !in shown()) click("المقدار لكل يوم") // Amount per day (off for a new one, counting days), which shows the Amount
        type("المقدار", "10") // Amount
    }

    private fun measurementOn(day: java.time.LocalDate) = ActivityPlanKt.configAt(activities().single(), day).measurement

    /** A daily activity begun days ago made through the editor, then its page's Options › Edit; gives today. */
    private fun editNewDaily(days: Long, pages: Boolean): java.time.LocalDate {
        launch()
        val today = app.controller.currentSnapshot().today
        newDaily(today.minusDays(days), pages)
        activity.host.openOverview(activities().single().id)
        click("خيارات") // Options
        click("تعديل") // Edit
        return today
    }

    // Job 25: the measurement chosen in the editor (by its Arabic name) and its unit are saved.
    @Test
    fun aDailyActivityIsMeasuredInTheChosenUnit() {
        launch()
        val today = app.controller.currentSnapshot().today
        newDaily(today, pages = true)
        assertEquals(Measure.QTY to "صفحة", measurementOn(today).let { it.measure to it.unit })
    }

    // Job 22: an activity begun a week ago, measured anew, asks how the edit applies; from today keeps the past as it was.
    @Test
    fun aChangedMeasurementAppliesFromTodayWhenChosen() {
        val today = editNewDaily(7, pages = false)
        pages()
        click("حفظ")
        await { shown().contains("سجلات الإنجاز لا تتغير في الحالتين.") } // Your entries are never changed in either case.
        click("تصحيح البيانات التاريخية") // Correct the historical data
        await { shown().contains("سيُعاد تقييم 7 من 7 يومًا") } // 7 of 7 days will be re-evaluated
        click("على الخطة المستقبلية من اليوم") // To the future plan, from today
        click("تطبيق") // Apply
        await { activity.host.tabStack.last() !is Form && measurementOn(today).measure == Measure.QTY }
        assertEquals(10.0, ActivityPlanKt.configAt(activities().single(), today).periodic.amount, 0.0)
        assertEquals(Measure.DONE, measurementOn(today.minusDays(1)).measure)
    }

    // Job 22: the From day picked on the date picker's sheet stays on the scope sheet, and the correction applies from it.
    @Test
    fun aCorrectionAppliesFromThePickedDay() {
        val today = editNewDaily(3, pages = true)
        type("10", "20") // Amount (its field shows 10; its label is the heading above it)
        click("حفظ")
        click("تصحيح البيانات التاريخية") // Correct the historical data
        click(shown().first { it.startsWith("من ") }) // From (the start)
        val start = today.minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US))
        var node = nodes().last { start in it.texts() } // the picker sheet's Date (the editor's Start date shows the same day)
        while (!node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) node = node.parent!!
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        val day = today.minusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        await { shown().any { it.endsWith(day) } }
        click(shown().first { it.endsWith(day) }) // the picker's day
        click("OK")
        click("تم") // Done
        await { shown().contains("سيُعاد تقييم 2 من 3 يومًا") } // 2 of 3 days will be re-evaluated
        click("تطبيق") // Apply
        await { ActivityPlanKt.configAt(activities().single(), today).periodic.amount == 20.0 }
        assertEquals(20.0, ActivityPlanKt.configAt(activities().single(), today.minusDays(2)).periodic.amount, 0.0)
        assertEquals(10.0, ActivityPlanKt.configAt(activities().single(), today.minusDays(3)).periodic.amount, 0.0)
    }

    // Job 23: a new appointment at the time another already holds asks before saving, and saves on confirm.
    @Test
    fun aConflictingAppointmentIsSavedAfterConfirming() {
        launch()
        repeat(2) {
            DateNavigationAction(activity.host, app.controller.currentSnapshot().today.plusDays(1), 2).invoke()
            click("زيارة الطبيب") // Doctor visit
            type("", "Visit $it")
            click("حفظ")
        }
        await { "تعارض في المواعيد خلال السنة المقبلة مع: Visit 0" in shown() } // Conflicts within the next year with: (the other's title)
        assertEquals(1, activities().size)
        click("تأكيد") // Confirm
        await { activities().size == 2 }
    }

    // Job 23: a new end date asks first, since changed bounds may change past commitments; confirming saves it.
    @Test
    fun aChangedEndDateIsSavedAfterConfirming() {
        val today = editNewDaily(0, pages = false)
        click("بلا نهاية") // No end
        val day = today.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        await { shown().any { it.endsWith(day) } }
        click(shown().first { it.endsWith(day) }) // the picker's day
        click("OK")
        click("حفظ")
        await { shown().contains("تغيير حدود النشاط قد يغير الاستحقاقات السابقة. هل تريد اعتماد التصحيح؟") }
        assertEquals(null, activities().single().endDate)
        click("تأكيد") // Confirm
        await { activities().single().endDate == today }
    }

    // Job 25: the amount typed for a new fixed activity measured in a quantity is saved as its amount a day.
    @Test
    fun aNewDailyActivityKeepsItsAmountPerDay() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        pages() // Quantity, "Amount per day" on, with its Daily pace field
        await { shown().contains("الوتيرة اليومية") }
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val today = app.controller.currentSnapshot().today
        assertEquals(10.0, ActivityPlanKt.configAt(activities().single(), today).periodic.amount, 0.0)
    }

    // Jobs 21 and 35: a measure in Times counts days; its Amount shows only with "Amount per day" on, where the save reads it.
    @Test
    fun theAmountShowsWithAmountPerDay() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Floss")
        choose("إتمام", "عدد المرات") // Completion -> Times
        assertFalse(shown().contains("المقدار")) // Amount
        click("المقدار لكل يوم") // Amount per day
        type("المقدار", "3")
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals(3.0, ActivityPlanKt.configAt(activities().single(), app.controller.currentSnapshot().today).periodic.amount, 0.0)
    }

    // Job 25: a distance kept without a target: Quantity in km with no amount is saved (a picked measure leaves "Amount per day" off).
    @Test
    fun aQuantityWithoutAnAmountIsSaved() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Cycle")
        choose("إتمام", "كمية") // Completion -> Quantity
        type("وحدة القياس", "km") // Unit
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals("km", measurementOn(app.controller.currentSnapshot().today).unit)
    }

    // Job 24: Every N typed for a plan repeating by days is saved as its interval.
    @Test
    fun theIntervalTypedInTheEditorIsSaved() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        choose("Every day", "Days")
        type("1", "2") // Every N (its field shows 1; its label is the heading above it)
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals(2, ActivityPlanKt.configAt(activities().single(), app.controller.currentSnapshot().today).schedule.interval)
    }

    // Job 24: a plan repeating on days shows the week's day chips; the day tapped off is left out of its schedule.
    @Test
    fun theWeekdaysPickedInTheEditorAreSaved() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        choose("Every day", "Days")
        click(java.time.DayOfWeek.FRIDAY.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale("ar"))) // the Friday chip, off
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val days = ActivityPlanKt.configAt(activities().single(), app.controller.currentSnapshot().today).schedule.weekdays
        assertEquals((java.time.DayOfWeek.entries - java.time.DayOfWeek.FRIDAY).toSet(), days.toSet())
    }

    // Job 24: a monthly plan's days of the month are typed in the editor and saved as its schedule's days.
    @Test
    fun theDaysOfTheMonthTypedInTheEditorAreSaved() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        choose("Every day", "Monthly")
        await { shown().contains("أيام الشهر") } // Days of the month (its field shows 1, as Every N's does)
        nodes().filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) && it.texts() == listOf("1") }[1]
            .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("8"))
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals(listOf(8), ActivityPlanKt.configAt(activities().single(), app.controller.currentSnapshot().today).schedule.monthDays)
    }

    // Job 27: the editor's additional options open the icon sheet; the icon picked there is saved with the activity.
    @Test
    fun anIconPickedInTheEditorIsSaved() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        click("تلقائية") // the Icon row: Automatic
        await { shown().contains("الأيقونة التلقائية") } // the sheet's Automatic icon
        var node: androidx.compose.ui.semantics.SemanticsNode? = nodes().first {
            it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.contains("calendar") == true }
        while (!node!!.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) node = node.parent
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settle()
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals("calendar", activities().single().appearanceIcon)
    }
    // The recurring editor's schedule kind (the first commit's StateSetterLambda 4). A free periodic quota
    // of 3 a week makes a new activity FLEXIBLE with that quota.
    @Test
    fun aFreePeriodicQuotaIsSavedAsAFlexibleActivity() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Run")
        click("حصة دورية حرة") // Free periodic quota
        type("المقدار", "3") // the quota's Amount (a week by default)
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        // Home's line tells what is left of the quota (before the mend "Remaining: 0" with nothing done).
        await { shown().any { it.startsWith("المتبقي: ") } } // Remaining:
        assertFalse(shown().any { it.startsWith("المتبقي: 0") })
        val run = activities().single()
        assertEquals(ActivityType.FLEXIBLE, run.type)
        val quota = ActivityPlanKt.configAt(run, app.controller.currentSnapshot().today).periodic.targets.single() as Target
        assertEquals(PeriodKind.WEEK, quota.period)
        assertEquals(3.0, quota.amount, 0.0)
    }

    // A flexible schedule is saved not owed daily, with the weekly goal the pick adds; on an edit, the
    // scheduled commitment makes it owed daily again.
    @Test
    fun aFlexibleScheduleIsNotOwedDailyUntilMadeACommitment() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Run")
        click("جدول مرن") // Flexible schedule
        type("المقدار", "3") // the weekly goal's Amount
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val today = app.controller.currentSnapshot().today
        val periodic = ActivityPlanKt.configAt(activities().single(), today).periodic
        assertEquals(ActivityType.FIXED, activities().single().type)
        assertFalse(periodic.mandatory)
        assertEquals(PeriodKind.WEEK, (periodic.targets.single() as Target).period)
        activity.host.openOverview(activities().single().id)
        click("خيارات") // Options
        click("تعديل") // Edit
        click("منتظم ملزم") // Scheduled commitment
        click("حفظ")
        await { activity.host.tabStack.last() !is Form && ActivityPlanKt.configAt(activities().single(), today).periodic.mandatory }
    }
}
