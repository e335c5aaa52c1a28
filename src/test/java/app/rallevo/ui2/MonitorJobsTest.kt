package app.rallevo.ui2

import app.rallevo.ScreenDriver
import android.content.Intent
import android.app.NotificationManager
import android.net.Uri
import app.rallevo.android.MainActivity
import app.rallevo.android.ReminderReceiver
import app.rallevo.core.NotifSettings
import app.rallevo.core.Settings
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.LogEntry
import app.rallevo.core.MonitorAggregate
import app.rallevo.ui3.DatedCategoryKey
import app.rallevo.ui3.DetailRoute
import app.rallevo.ui3.DetailTab
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

// Jobs 65, 66, 80, 97 and 99: monitoring activities created through the add sheet and the editor, driven through MainActivity.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MonitorJobsTest : ScreenDriver() {
    @get:Rule val temp = TemporaryFolder()
    override val clickLast = true
    override val readsDescriptions = true

    /** Every node of every shown window's root (the activity's, and a menu's popup), the newest window's first. */
    override fun nodes() = windows().mapNotNull { firstRoot(it) }.reversed().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A monitor made in the editor from the add sheet that a day of the agenda opens (so it starts that day): a reading in
     * unit, averaged per day, kept between low and high.
     */
    private fun createMonitor(title: String, unit: String, low: String, high: String, start: LocalDate = app.controller.today()): Activity {
        activity.host.sheetStack.add(DatedCategoryKey(start, 2))
        click("متابعة الوزن أو الحد من استخدام الهاتف")
        type("مثال: وقت", title)
        click("قراءة مستقلة") // Reading
        click("نطاق") // Range
        click("المتوسط") // Average
        type("الحد الأدنى", low)
        type("الحد الأعلى", high)
        type("وحدة القياس", unit)
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().any { it.title == title } }
        return activities().single { it.title == title }
    }

    private fun createWeightMonitor(): Activity {
        launch()
        return createMonitor("Weight", "kg", "60", "80")
    }

    private fun logs() = app.controller.currentSnapshot().data.logs.map { it as LogEntry }

    @Test
    fun aMeasurementRecordedFromTheMonitorsPageShowsOutsideItsBounds() {
        val weight = createWeightMonitor()
        assertEquals(ActivityType.MONITOR, weight.type)
        click("Weight") // its Home row opens its page
        click("إضافة تسجيل") // Add entry
        await { shown().contains("تسجيل قياس / واقعة") } // Record measurement
        type("", "95")
        click("حفظ")
        await { logs().isNotEmpty() }
        assertEquals(95.0, logs().single().amount, 0.0)
        await { shown().contains("خارج الحدود") } // Outside bounds
    }

    /** Answers the document picker the app opened with a file under the temp folder, and returns what the app wrote to it. */
    private fun savedDocument(name: String): String {
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals(name, request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = temp.newFile(name)
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await { file.length() > 0 }
        return file.readText()
    }

    @Test
    fun theMonitorsVisibleRecordsAreExportedAsCsv() {
        val weight = createWeightMonitor()
        activity.host.openOverview(weight.id)
        click("إضافة تسجيل")
        type("", "72.5")
        click("حفظ")
        // The records' summary line (range · total · count) shows the new reading.
        await { shown().any { it.contains(" · 72.5 kg · ") } }
        click("تصدير السجل المعروض") // Export visible records
        val csv = savedDocument("agenda-monitor.csv")
        assertTrue(csv.lines().any { it.contains("Weight") && it.contains("72.5") })
    }

    @Test
    fun twoMonitorsAreCorrelatedOverTheirPairedDays() {
        launch()
        val today = app.controller.today()
        val weight = createMonitor("Weight", "kg", "60", "80", today.minusDays(5))
        val sleep = createMonitor("Sleep", "h", "6", "9", today.minusDays(5))
        // Three days of both readings, logged as the batch logging does: the more sleep, the less weight.
        val days = (1..3).map { today.minusDays(it.toLong()) }
        val commands = days.mapIndexed { i, day -> ActivityViews.buildLogCommand(weight, day, 70.0 + 2 * i, null, null, null, 0, 0x170) } +
            days.mapIndexed { i, day -> ActivityViews.buildLogCommand(sleep, day, 8.0 - i, null, null, null, 0, 0x170) }
        assertTrue(app.controller.applyCommands(commands))
        // The Stats tab (from its Home row) offers the other monitor to compare with; chosen, their days are paired.
        click("Weight")
        click("الإحصاءات") // Stats
        await { shown().contains("الارتباط") && shown().contains("بدون") } // Correlation, None
        ShadowChoreographer.setPaused(true) // the drop-down's popup waits on frames unless they wait for the clock
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        click("بدون")
        click("Sleep")
        ShadowChoreographer.setPaused(false)
        await { shown().contains("-1.00") } // Pearson correlation
        assertEquals("3", shown()[shown().indexOf("أزواج الأيام المشتركة") + 1]) // Paired days
    }

    private fun showsStatsOf(a: Activity) = (activity.host.tabStack.lastOrNull() as? DetailRoute)?.let { it.id == a.id && it.tab == DetailTab.STATS } == true

    @Test
    fun theReportsOpenTheMonitorsAndTheChosenActivitysStatistics() {
        val weight = createWeightMonitor()
        click("التقارير") // Reports
        click("المتابعة") // Follow-up
        click("إحصاءات الرصد") // Monitor statistics
        await { showsStatsOf(weight) }
        activity.host.tabStack.clear()
        await { "خيارات" !in shown() } // the activity's page (with its Options) has closed
        click("نظرة عامة") // Overview
        click("نشاط") // Activity level
        click("اختر نشاطًا") // Choose activity
        click("Weight")
        click("إحصاءات النشاط التفصيلية") // Activity statistics
        await { showsStatsOf(weight) }
    }

    @Test
    fun anAbstinenceMonitorCountsItsRelapses() {
        launch()
        val today = app.controller.today()
        activity.host.sheetStack.add(DatedCategoryKey(today.minusDays(3), 2))
        click("متابعة الوزن أو الحد من استخدام الهاتف")
        type("مثال: وقت", "Smoking")
        click("عدد مرات") // Count
        click("امتناع") // Abstinence
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val smoking = activities().single()
        // One cigarette two days ago is a breach; the day before it stays unrecorded.
        assertTrue(app.controller.applyCommands(listOf(ActivityViews.buildLogCommand(smoking, today.minusDays(2), 1.0, null, null, null, 0, 0x170))))
        activity.host.pushTab(smoking.id, DetailTab.STATS)
        await { shown().contains("نوبات الانتكاس") } // Relapses
        val rows = shown()
        assertEquals("1", rows[rows.indexOf("نوبات الانتكاس") + 1])
        assertEquals("1", rows[rows.indexOf("أيام المخالفة") + 1]) // Breach days
    }

    // Job 65: a measure picked after its combination (SelectionCallback 9) resets the combination to the first the new
    // measure offers: Reading offers no Sum, so the monitor saves with Latest.
    @Test
    fun aReadingPickedAfterSumSavesWithLatest() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("متابعة الوزن أو الحد من استخدام الهاتف")
        type("مثال: وقت", "Tea")
        click("كمية تراكمية") // Quantity
        click("حد أقصى") // Maximum
        click("المجموع") // Sum
        click("قراءة مستقلة") // Reading
        type("الحد الأعلى", "3")
        type("وحدة القياس", "cups")
        click("حفظ")
        await { activities().isNotEmpty() }
        assertEquals(MonitorAggregate.LATEST, activities().single().config.monitor.aggregate)
    }

    // Job 105: a reading out of bounds today, on a monitor begun three days ago, alerts at the end-of-day alert time (the
    // notice time, here a minute ago) as a breach; yesterday, with nothing read, was within bounds.
    @Test
    fun aReadingOutOfBoundsAlertsAsABreach() {
        launch()
        val today = app.controller.today()
        val weight = createMonitor("Weight", "kg", "60", "80", today.minusDays(3))
        assertTrue(app.controller.applyCommands(listOf(ActivityViews.buildLogCommand(weight, today, 95.0, null, null, null, 0, 0x170))))
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(app.controller.update { s: Settings ->
            val notif = NotifSettings.`copy$default`(s.notif, true, false, false, null, null, false, null, false, null, null, true, null, 0, false, 16383 and (1 or 4 or 32 or 128 or 1024).inv())
            Settings.copy(s, null, null, null, LocalTime.now().minusMinutes(1), 0.0, notif, null, false, null, null, null, 2047 and (8 or 32).inv())
        })
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).setAction("app.rallevo.action.FIRE"))
        val posted = app.getSystemService(NotificationManager::class.java)!!
        await { posted.activeNotifications.any { it.tag.startsWith("monitor-breach:${weight.id}:") } }
    }

    // Job 99: the editor links a daily activity to a CSV file; its page picks the file, and its days are imported after review.
    @Test
    fun dailyValuesAreImportedFromALinkedCsvFile() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا")
        type("", "Read")
        click("ملف CSV") // Daily values source: CSV file
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val read = activities().single()
        activity.host.openOverview(read.id)
        click("اختيار ملف CSV") // Select CSV file
        val request = shadowOf(activity).nextStartedActivityForResult
        val today = app.controller.today()
        val file = temp.newFile("read.csv").apply { writeText("date,amount\n$today,1\n") }
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        click("استيراد") // Import, on the review
        await { logs().any { it.accountId == read.id && it.date == today } }
    }
}
