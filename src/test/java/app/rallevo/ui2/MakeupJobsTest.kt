package app.rallevo.ui2

import app.rallevo.ScreenDriver
import android.content.Intent
import app.rallevo.android.MainActivity
import app.rallevo.android.ReminderReceiver
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.NotifSettings
import app.rallevo.core.Obligation
import app.rallevo.core.Settings
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.DetailRoute
import app.rallevo.ui3.FormFieldSetter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

// Jobs 63 and 64: missed work turned into a make-up activity, and the make-up activity itself, driven through MainActivity.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MakeupJobsTest : ScreenDriver() {
    override val clickLast = true

    // The activity's window, then its popups (the measure's dropdown).
    override fun nodes() = windows().flatMap { allRoots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** A daily activity saved through the editor, started days ago (as its start date picker sets it). */
    private fun dailyStartedDaysAgo(title: String, days: Long): Activity {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", title)
        val form = activity.host.sheet as ActivityForm
        form.startDate.value = app.controller.currentSnapshot().today.minusDays(days)
        settle()
        click("حفظ")
        await { activity.host.tabStack.isEmpty() }
        return activities().single { it.title == title }
    }

    /** The editor's make-up example, opened from the add sheet, with its title and count. */
    private fun newMakeup(title: String, count: String) {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("تعويض الأيام السابقة") // the make-up example
        type("", title)
        type("العدد", count) // Count
    }

    // Job 63: Options > "Turn missed work into make-up" shows the missed days from the start to
    // yesterday; Create makes a make-up activity owing each of them and opens it.
    @Test
    fun missedDaysBecomeAMakeupActivity() {
        val source = dailyStartedDaysAgo("Read", 4)
        click("Read") // its Home row opens its page
        click("خيارات") // Options
        click("حوّل الفائت إلى قضاء") // Turn missed work into make-up
        await { shown().contains("إنشاء") } // Create
        click("إنشاء")
        await { activity.host.tabStack.lastOrNull().let { it is DetailRoute && it.id != source.id } }
        val makeup = activities().single { it.type == ActivityType.MAKEUP }
        assertEquals(makeup.id, (activity.host.tabStack.last() as DetailRoute).id)
        assertTrue(activity.host.sheetStack.isEmpty())
        val today = app.controller.currentSnapshot().today
        assertEquals((4L downTo 1L).map { today.minusDays(it) }, makeup.obligations.map { (it as Obligation).date })
        assertTrue(makeup.obligations.all { (it as Obligation).sourceId == source.id })
        await { shown().contains("قضاء: Read") } // "Make-up: Read"
    }

    // Job 64: a make-up planned in the editor (three obligations in manual order, the third moved
    // up) and logged through "Log make-up" (its Stats tab's Add entry): the amount settles the obligations in that order, and
    // the make-up's page lists what is still open.
    @Test
    fun aPlannedMakeupIsSettledInItsOrder() {
        newMakeup("Old prayers", "3")
        click("يدوي") // Manual
        click("نقل للأعلى") // Move up, on #3
        await { shown().containsAll(listOf("#1 · 1", "#3 · 1", "#2 · 1")) && shown().indexOf("#3 · 1") < shown().indexOf("#2 · 1") }
        click("حفظ")
        await { activity.host.tabStack.isEmpty() }
        val id = activities().single().id
        click("Old prayers") // its Home row opens its page
        click("الإحصاءات") // Stats
        click("إضافة تسجيل") // Add entry
        await { shown().contains("تسجيل قضاء") } // Log make-up
        click("توزيع تلقائي") // Auto allocate
        type("", "2")
        click("حفظ")
        await { app.controller.currentData().logs.size == 2 }
        val ctx = app.controller.currentSnapshot()
        val makeup = ctx.getActivityById(id)!!
        assertEquals(listOf("#1", "#3", "#2"), makeup.obligations.map { (it as Obligation).label })
        assertEquals(listOf(1.0, 1.0, 0.0), makeup.obligations.map { settledAmount(ctx, makeup, it as Obligation) })
        assertEquals(2.0, ActivityRules.makeupProgress(ctx, makeup, false).done, 0.0)
        // Its page shows what was made up and the one obligation still open, also as the oldest.
        activity.host.openOverview(id)
        await { shown().containsAll(listOf("2/3", "#2 · 0/1")) }
        val oldest = shown().indexOf("أقدم التزام") // Oldest obligation
        assertEquals("#2", shown()[oldest + 1])
        assertTrue(shown().none { it.startsWith("#1") || it.startsWith("#3") })
    }

    // Job 63: a make-up of the range's days only; a day left out of the list under "Days"
    // (the first commit's SettingsUpdater 4) is not owed.
    @Test
    fun aDayLeftOutOfTheMakeupIsNotOwed() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("تعويض الأيام السابقة") // the make-up example
        type("", "Old prayers")
        val form = activity.host.sheet as ActivityForm
        val today = app.controller.currentSnapshot().today
        form.importTo.value = today.minusDays(2)
        form.importFrom.value = today.minusDays(4)
        click("الأيام المحددة فقط") // Only these days
        click("استبعاد") // Leave out, on the last day
        await { shown().containsAll(listOf("الأيام: 2", "إرجاع")) } // Days: 2, Put back
        click("حفظ")
        await { activity.host.tabStack.isEmpty() }
        assertEquals(listOf(today.minusDays(4), today.minusDays(3)), activities().single().obligations.map { (it as Obligation).date })
    }

    // A make-up log (the log sheet's automatic settling, as the store commits it) beyond what is
    // owed settles every obligation, oldest first, under one command; the rest stays on the last.
    @Test
    fun aMakeupLogBeyondTheDebtSettlesItAll() {
        val source = dailyStartedDaysAgo("Walk", 3)
        val today = app.controller.currentSnapshot().today
        val id = app.controller.exportRange(source.id, today.minusDays(3), today.minusDays(1))!! // the report's Convert
        activity.host.submit(buildLogCommand(activities().single { it.id == id }, today, 5.0), null)
        await { app.controller.currentData().logs.size == 3 }
        val ctx = app.controller.currentSnapshot()
        val makeup = ctx.getActivityById(id)!!
        val obligations = makeup.obligations.map { it as Obligation }.sortedBy { it.date }
        assertEquals(listOf(1.0, 1.0, 3.0), obligations.map { settledAmount(ctx, makeup, it) })
        assertEquals(1, ctx.getLog(id).entries.map { (it as app.rallevo.core.LogEntry).commandId }.distinct().size)
        val plan = ActivityRules.makeupProgress(ctx, makeup, false)
        assertEquals(3.0, plan.done, 0.0)
        assertEquals(3.0, plan.required, 0.0)
    }

    // Job 63 from the report: Follow-up lists the missed periods; Convert makes the make-up and says
    // so, after which the days count as converted and converting them again makes nothing.
    @Test
    fun theReportConvertsMissedPeriodsOnce() {
        val source = dailyStartedDaysAgo("Swim", 3)
        click("التقارير") // Reports
        click("منذ البداية") // Since the start: the month may not hold all three days
        click("المتابعة") // Follow-up
        await { shown().contains("عدد الفترات الفائتة: 3 · محول سابقًا: 0") } // Missed periods: 3 · Already converted: 0
        click("تحويل") // Convert
        await { shown().containsAll(listOf("أُنشئت خطة قضاء", "لا يوجد عمل فائت في هذه الفترة · محول سابقًا: 3")) } // Make-up plan created
        val makeup = activities().single { it.type == ActivityType.MAKEUP }
        assertEquals(3, makeup.obligations.size)
        val today = app.controller.currentSnapshot().today
        assertEquals(null, app.controller.exportRange(source.id, today.minusDays(3), today.minusDays(1)))
        assertEquals(2, activities().size)
    }

    // Today's work on the activity counts for today only: its missed days stay missed, and the debt
    // a make-up took from them stays owed.
    @Test
    fun todaysWorkLeavesThePastDebtOwed() {
        val source = dailyStartedDaysAgo("Walk", 3)
        val today = app.controller.currentSnapshot().today
        val id = app.controller.exportRange(source.id, today.minusDays(3), today.minusDays(2))!!
        activity.host.submit(buildLogCommand(source, today, 1.0), null)
        await { app.controller.currentData().logs.size == 1 }
        val ctx = app.controller.currentSnapshot()
        assertEquals(listOf(today.minusDays(1)), ActivityViews.missedEntries(ctx, source, today.minusDays(3), today.minusDays(1)).map { it.date })
        assertEquals(2.0, ActivityRules.makeupProgress(ctx, ctx.getActivityById(id)!!, false).required, 0.0)
    }

    // A make-up's plan keeps "Keep the rate" (its binding) and its behind-pace and deadline alerts through an
    // edit, each as its switch shows it; a rate edit keeps "Binding quota"; its deadline alert is due only while its switch is on.
    @Test
    fun aMakeupPlanKeepsItsSwitchesThroughAnEdit() {
        newMakeup("Old debts", "4")
        click("معدل دوري") // Periodic rate
        type("المعدل", "2") // Rate
        click("أسبوع") // Week
        val today = app.controller.currentSnapshot().today
        FormFieldSetter(activity.host.sheet as ActivityForm, 26).invoke(today.plusDays(3)) // End date, as its picker's OK sets it
        settle()
        click("تنبيهات التأخر عن الوتيرة") // Behind-pace alerts: off
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val id = activities().single().id
        fun plan() = ActivityRules.configOn(app.controller.currentSnapshot().getActivityById(id)!!, today).makeupSpec.plan
        assertEquals(listOf(true, false, true), plan().let { listOf(it.binding, it.paceAlerts, it.deadlineAlerts) })
        // Three days before its end, at the end-of-day alert time (a minute ago), the deadline alert is posted.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(app.controller.update { s: Settings ->
            val notif = NotifSettings.`copy$default`(s.notif, true, false, false, null, null, false, null, false, null, null, true, null, 0, false, 16383 and (1 or 4 or 32 or 128 or 1024).inv())
            Settings.copy(s, null, null, null, java.time.LocalTime.now().minusMinutes(1), 0.0, notif, null, false, null, null, null, 2047 and (8 or 32).inv())
        })
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).setAction("app.rallevo.action.FIRE"))
        val notifications = app.getSystemService(android.app.NotificationManager::class.java)!!
        await { notifications.activeNotifications.any { it.tag.startsWith("makeup:$id:") } }
        click("Old debts") // its Home row opens its page
        click("خيارات") // Options
        click("تعديل") // Edit
        type("2", "3") // Rate: its field shows 2, not its label
        click("تنبيهات الموعد النهائي") // Deadline alerts: off
        click("حفظ")
        click("تطبيق") // Apply
        await { plan().deadlineAlerts == false }
        assertEquals(listOf(true, false), plan().let { listOf(it.binding, it.paceAlerts) })
        await { shown().any { it.startsWith("حصة ملزمة") } } // Binding quota
        val due = AlarmPlanner.dueAlarms(app.controller.currentData(), java.time.LocalDateTime.now(), emptySet<String>())
        assertTrue(due.none { (it as Alarm).key.startsWith("makeup:$id:") })
    }

    // The amount typed for a make-up is each obligation's, or a total split over them (FormFieldSetter 19).
    @Test
    fun aMakeupTotalIsSplitOverItsObligations() {
        newMakeup("Laps", "3")
        ShadowChoreographer.setPaused(true) // the measure's dropdown waits on frames that wait for the clock
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        click("إتمام") // Measure: Completion
        click("عدد المرات") // Times
        ShadowChoreographer.setPaused(false)
        settle()
        type("1", "6") // Amount per day: its field shows 1, not its label
        await { shown().count { it.startsWith("#") && it.contains(" · 6") } == 3 }
        click("إجمالي يُقسَّم") // Total to split
        await { shown().count { it.startsWith("#") && it.contains(" · 2") } == 3 }
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals(listOf(2.0, 2.0, 2.0), activities().single().obligations.map { (it as Obligation).required })
    }

    // The editor's make-up mode "Missed days of an activity" (FormFieldSetter 13) and its activity
    // (StateSetterLambda 6, the make-up's sources) make a make-up owing that activity's missed days, in its measure.
    @Test
    fun aMakeupTakesTheMissedDaysOfItsSource() {
        val source = dailyStartedDaysAgo("Read", 4)
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("تعويض الأيام السابقة") // the make-up example
        type("", "Read debts")
        click("أيام فائتة من نشاط") // Missed days of an activity
        click("Read")
        click("حفظ")
        await { activities().any { it.type == ActivityType.MAKEUP } }
        val makeup = activities().single { it.type == ActivityType.MAKEUP }
        val today = app.controller.currentSnapshot().today
        assertEquals((4L downTo 1L).map { today.minusDays(it) }, makeup.obligations.map { (it as Obligation).date })
        assertTrue(makeup.obligations.all { (it as Obligation).sourceId == source.id })
    }
}
