package app.rallevo.sync

import app.rallevo.resetComposeDispatcher
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import android.widget.ScrollView
import android.widget.TextView
import app.rallevo.android.AgendaApp
import app.rallevo.android.HealthPrivacyActivity
import app.rallevo.android.MainActivity
import app.rallevo.android.ReminderReceiver
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.GoalSpec
import app.rallevo.core.Freq
import app.rallevo.core.PeriodKind
import app.rallevo.core.Schedule
import app.rallevo.core.PeriodicSpec
import app.rallevo.core.Target
import app.rallevo.core.TaskDetails
import app.rallevo.core.AppData
import app.rallevo.core.Category
import app.rallevo.core.ProjectState
import app.rallevo.core.ActivityQuery
import app.rallevo.core.Config
import app.rallevo.core.Reminder
import app.rallevo.core.Revision
import app.rallevo.core.AgendaStore
import app.rallevo.core.Lang
import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.NotifSettings
import app.rallevo.core.Settings
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.AboutScreen
import app.rallevo.ui3.AgendaTab
import app.rallevo.ui3.ConfirmRequest
import app.rallevo.ui3.Form
import app.rallevo.ui3.LogRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.sync.Mutex

// Jobs 4, 5, 8-10 and 101-104: the system's broadcasts and screens and the reminders it posts (the data files, jobs 92-100: DataFilesJobsTest).
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
    private val english = LocalizedStrings(Lang.EN)

    // The store loads on the IO dispatcher and hands back to the main looper.
    private fun settle(until: () -> Boolean = { false }) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun readyStore(): AgendaStore = app.controller.also { store -> settle { store.ready.value } }

    private fun launch(): MainActivity {
        resetComposeDispatcher()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { readyStore() }
    }

    private fun send(action: String, key: String? = null) {
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).setAction(action).putExtra("key", key))
        settle()
    }

    // The alarm scheduling that a test's broadcasts and activity starts begin ends within the test: its last step runs on
    // the main looper, which the next test starts emptied, and left half-done it would keep AlarmScheduler's lock (one for
    // the class's JVM) from the later tests, which then got no reminder alarm at all.
    @After
    fun letTheSchedulingEnd() = settle { !(AlarmScheduler::class.java.getDeclaredField("mutex").apply { isAccessible = true }.get(AlarmScheduler) as Mutex).isLocked }

    // Robolectric's scheduledAlarms is a copy: its clear() cancels nothing.
    private fun clearAlarms() { while (alarms.nextScheduledAlarm != null) continue }

    private fun confirm(activity: MainActivity) = (activity.host.sheetStack.removeLast() as ConfirmRequest).onConfirm.invoke()

    private fun importTask(activity: MainActivity, title: String) {
        val day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        activity.host.importCalendar("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VTODO\r\nUID:$title@test\r\nSUMMARY:$title\r\nDUE;VALUE=DATE:$day\r\nEND:VTODO\r\nEND:VCALENDAR\r\n")
        confirm(activity)
        settle { activity.app.controller.data.value.activities.isNotEmpty() }
    }

    // A daily summary due a minute ago, the only alert (quiet hours, on by default at night, the weekly summary and smart alerts off).
    private fun dailySummaryDue(store: AgendaStore) = assertTrue(store.update { s: Settings ->
        val notif = NotifSettings.`copy$default`(s.notif, true, false, false, null, null, true, LocalTime.now().minusMinutes(1),
            false, null, null, false, null, 0, false, 15130)
        Settings.copy(s, null, null, null, null, 0.0, notif, null, false, null, null, null, 2015)
    })

    @Test
    fun bootAndTheMidnightRefreshSetTheWidgetAlarmForTheNextMidnight() {
        readyStore()
        val midnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        settle { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(midnight, alarms.scheduledAlarms.single().triggerAtTime)
        clearAlarms()
        send("app.rallevo.action.WIDGET")
        assertEquals(midnight, alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun healthConnectsRationaleOpensThePrivacyNotice() {
        val rationale = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(app.packageName)
        assertEquals(HealthPrivacyActivity::class.java.name, app.packageManager.resolveActivity(rationale, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(HealthPrivacyActivity::class.java, rationale).setup().get()
        val text = ((screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView).getChildAt(0) as TextView).text
        assertTrue(text.contains("No server or health app receives them."))
    }

    @Test
    fun aFiredAlarmPostsTheDueSummaryOnceAndSnoozeTakesItBackUntilTheSnoozeEnds() {
        val activity = launch()
        val store = activity.app.controller
        importTask(activity, "Pay rent")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        dailySummaryDue(store)
        send("app.rallevo.action.FIRE")
        val key = "daily:${LocalDate.now()}"
        val posted = notifications.activeNotifications.single()
        assertEquals(key, posted.tag)
        assertTrue(store.data.value.fired.containsKey(key))
        assertEquals(listOf("تأجيل"), posted.notification.actions.map { it.title.toString() })
        // Its tap opens the agenda on its day.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.notification.contentIntent).savedIntent).setup().get()
        settle()
        assertEquals(AgendaTab.AGENDA, opened.host.getScreen())
        // The next summary, tomorrow, is the next alarm.
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
        send("app.rallevo.action.FIRE")
        assertEquals(1, notifications.activeNotifications.size)
        send("app.rallevo.action.SNOOZE", key)
        assertEquals(0, notifications.activeNotifications.size)
        // It comes back when the snooze minutes are over: the next alarm is then.
        val until = store.data.value.snoozed[key] as Long
        assertEquals((System.currentTimeMillis() + store.currentSettings().notif.snoozeMinutes * 60000L).toDouble(), until.toDouble(), 10000.0)
        assertEquals(until, reminderAlarm()!!.triggerAtTime)
    }

    // The task's reminder at time, on the day it is due.
    private fun remind(store: AgendaStore, task: Activity, time: LocalTime) {
        val c = task.config
        val reminder = Reminder(true, time, 0, null, false, null, null, 92)
        val config = Config(c.measurement, c.schedule, c.time, c.deadline, reminder, c.periodic, c.appointmentSpec, c.timing, c.taskSpec, c.goalSpec, c.makeupSpec, c.monitor)
        assertTrue(store.updateActivity(task.id) { a: Any? ->
            Activity.`copy$default`(a as Activity, null, null, null, null, false, null, null, null, 0L, null, null,
                listOf(Revision(config, task.revisions.single().from)), null, null, null, null, null, null, null, null, false, null, 33554431 - 8192)
        })
    }

    // Reminders on and the only alerts (summaries, on by default at 20:00, and smart alerts off), with the quiet hours
    // given (else off) and details private or shown; notifications allowed.
    private fun reminders(store: AgendaStore, quiet: Pair<LocalTime, LocalTime>? = null, privateDetails: Boolean = false) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val mask = 16380 and (4 or 32 or 128 or 1024).inv() and (if (quiet != null) 24.inv() else -1) and (if (privateDetails) 8192.inv() else -1)
        assertTrue(store.update { s: Settings ->
            Settings.copy(s, null, null, null, null, 0.0, NotifSettings.`copy$default`(s.notif, true, true, quiet != null, quiet?.first, quiet?.second,
                false, null, false, null, null, false, null, 0, privateDetails, mask), null, false, null, null, null, 2015)
        })
    }

    // Data changes reach the alarms after ScheduledSync's 500 ms wait, on the main looper's clock.
    private fun passTime(until: () -> Boolean) {
        for (i in 0 until 100) if (until()) return else { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun reminderAlarm() = alarms.scheduledAlarms.singleOrNull { it.operation != null && shadowOf(it.operation).requestCode == 7001 }

    private fun millis(at: java.time.LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aTaskReminderOffersLogProgressWhichOpensTheTask() {
        val activity = launch()
        val store = activity.app.controller
        importTask(activity, "Pay rent")
        val task = store.data.value.activities.single()
        remind(store, task, LocalTime.now().minusMinutes(1))
        reminders(store)
        send("app.rallevo.action.FIRE")
        val posted = notifications.activeNotifications.single()
        assertEquals("task:${task.id}:${LocalDate.now()}", posted.tag)
        val log = posted.notification.actions.first()
        assertEquals("سجّل إنجازًا", log.title.toString())
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(log.actionIntent).savedIntent).setup().get()
        settle()
        assertEquals(task.id, (opened.host.sheetStack.last() as LogRecord).aid)
    }

    @Test
    fun aReminderForLaterGetsItsAlarmAgainAfterABoot() {
        val activity = launch()
        val store = activity.app.controller
        importTask(activity, "Pay rent")
        val at = LocalDate.now().atTime(LocalTime.now().plusMinutes(2).withSecond(0).withNano(0))
        reminders(store)
        remind(store, store.data.value.activities.single(), at.toLocalTime())
        passTime { reminderAlarm() != null }
        assertEquals(millis(at), reminderAlarm()!!.triggerAtTime)
        clearAlarms()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        settle { reminderAlarm() != null }
        assertEquals(millis(at), reminderAlarm()!!.triggerAtTime)
    }

    // A task reminder that has fired and is then moved to later in the day gets its alarm at the new time.
    @Test
    fun aFiredReminderMovedToLaterGetsItsAlarmAgain() {
        val activity = launch()
        val store = activity.app.controller
        importTask(activity, "Pay rent")
        reminders(store)
        remind(store, store.data.value.activities.single(), LocalTime.now().minusMinutes(1))
        send("app.rallevo.action.FIRE")
        assertTrue(store.data.value.fired.containsKey("task:${store.data.value.activities.single().id}:${LocalDate.now()}"))
        val at = LocalDate.now().atTime(LocalTime.now().plusMinutes(2).withSecond(0).withNano(0))
        remind(store, store.data.value.activities.single(), at.toLocalTime())
        passTime { reminderAlarm()?.triggerAtTime == millis(at) }
        assertEquals(millis(at), reminderAlarm()?.triggerAtTime)
    }

    @Test
    fun privateDetailsPostTheReminderWithoutItsTitleOrText() {
        val activity = launch()
        val store = activity.app.controller
        importTask(activity, "Pay rent")
        remind(store, store.data.value.activities.single(), LocalTime.now().minusMinutes(1))
        reminders(store, privateDetails = true)
        send("app.rallevo.action.FIRE")
        val extras = notifications.activeNotifications.single().notification.extras
        assertEquals("تذكير من أجندتي", extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("تذكير من أجندتي", extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    // A reminder due a minute ago (at midnight just after it), inside quiet hours from an hour before now to an hour after,
    // is not posted when its alarm fires: its alarm is then at their end.
    @Test
    fun aReminderInQuietHoursWaitsUntilTheyEnd() {
        val activity = launch()
        val store = activity.app.controller
        importTask(activity, "Pay rent")
        val now = LocalTime.now()
        val end = java.time.LocalDateTime.now().plusHours(1).withSecond(0).withNano(0)
        remind(store, store.data.value.activities.single(), LocalTime.ofSecondOfDay(maxOf(0, now.toSecondOfDay() - 60).toLong()))
        reminders(store, quiet = now.minusHours(1) to end.toLocalTime())
        send("app.rallevo.action.FIRE")
        assertEquals(0, notifications.activeNotifications.size)
        assertEquals(millis(end), reminderAlarm()!!.triggerAtTime)
    }

    @Test
    fun aProjectDueTodayAlertsOnlyWithSmartAlertsOn() {
        val store = launch().app.controller
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val project = Category("p1", "Move house", null, 0, true, "", LocalDate.now(), ProjectState.ACTIVE)
        for (smart in listOf(false, true)) {
            assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
                val notif = NotifSettings.`copy$default`(d.settings.notif, true, false, false, null, null, false, null, false, null, null, smart, null, 0, false, 16383 and (1 or 4 or 32 or 128 or 1024).inv())
                AppData.copy(d, Settings.copy(d.settings, null, null, null, LocalTime.now().minusMinutes(1), 0.0, notif, null, false, null, null, null, 2047 and (8 or 32).inv()),
                    listOf(project), null, null, null, null, null, null, null, null, 2047 and (2 or 4).inv())
            })
            send("app.rallevo.action.FIRE")
            assertEquals(if (smart) listOf("موعد المشروع اليوم") else emptyList<String>(),
                notifications.activeNotifications.map { it.notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() })
        }
    }

    // An activity stored as of start with config, made now.
    private fun activity(id: String, type: ActivityType, title: String, start: LocalDate, config: Config) = Activity(id, type, title, "", null, false,
        start, null, System.currentTimeMillis(), null, listOf(Revision(config, start)), emptyList<Any>(), emptyList<Any>(), TaskDetails(), null, false, 0)

    // The posted notifications' titles and texts.
    private fun posted() = notifications.activeNotifications.map {
        it.notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString() to it.notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() }

    // A goal of 100 begun nine days ago and due in twenty with nothing logged is behind its pace (a third is expected by
    // now): its weekly pace check, a minute after the weekly summary's time on its day, alerts with what is left.
    @Test
    fun aGoalBehindItsPaceAlertsAfterTheWeeklySummaryTime() {
        val store = launch().app.controller
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = LocalDate.now().minusDays(9)
        val config = Config(null, null, null, LocalDate.now().plusDays(20), null, null, null, null, null, GoalSpec(100.0, null, 2), null, null, 4095 and (8 or 512).inv())
        val goal = activity("g1", ActivityType.GOAL, "Read pages", start, config)
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            val notif = NotifSettings.`copy$default`(d.settings.notif, true, false, false, null, null, false, null, false, LocalDate.now().dayOfWeek,
                LocalTime.now().minusMinutes(2), true, null, 0, false, 16383 and (1 or 4 or 32 or 128 or 256 or 512 or 1024).inv())
            AppData.copy(d, Settings.copy(d.settings, null, null, null, null, 0.0, notif, null, false, null, null, null, 2047 and 32.inv()),
                null, listOf(goal), null, null, null, null, null, null, null, 2047 and (2 or 8).inv())
        })
        send("app.rallevo.action.FIRE")
        assertEquals(listOf("Read pages" to "أنت متأخر عن المعدل المطلوب — المتبقي 100"), posted())
    }

    // A recurring activity with a daily goal of 3 and nothing logged: its period's last day is today, and at the end-of-day
    // alert time (the notice time) it alerts with what is left.
    @Test
    fun aPeriodEndingTodayAlertsWithWhatIsLeft() {
        val store = launch().app.controller
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = LocalDate.now().minusDays(2)
        val daily = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, java.time.DayOfWeek.SATURDAY, false, null, null, null, 2047 and 16.inv())
        val config = Config(null, daily, null, null, null, PeriodicSpec(1.0, listOf(Target("t1", PeriodKind.DAY, 1, 3.0, null, false, null)), false, null, false),
            null, null, null, null, null, null, 4095 and (2 or 32).inv())
        val read = activity("r1", ActivityType.FIXED, "Read pages", start, config)
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            val notif = NotifSettings.`copy$default`(d.settings.notif, true, false, false, null, null, false, null, false, null, null, true, null, 0, false, 16383 and (1 or 4 or 32 or 128 or 1024).inv())
            AppData.copy(d, Settings.copy(d.settings, null, null, null, LocalTime.now().minusMinutes(1), 0.0, notif, null, false, null, null, null, 2047 and (8 or 32).inv()),
                null, listOf(read), null, null, null, null, null, null, null, 2047 and (2 or 8).inv())
        })
        send("app.rallevo.action.FIRE")
        assertEquals(listOf("Read pages" to "تنتهي الفترة اليوم والمتبقي 3"), posted())
    }

    // A daily activity begun today, nothing logged, with its reminder a minute ago: its day is the period the alarm reads,
    // so the reminder is posted (it was not: only target periods were read, and a daily activity has none).
    @Test
    fun aDailyActivitysReminderIsPosted() {
        val store = launch().app.controller
        val daily = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), LocalDate.now(), null, java.time.DayOfWeek.SATURDAY, false, null, null, null, 2047 and 16.inv())
        val config = Config(null, daily, null, null, Reminder(true, LocalTime.now().minusMinutes(1), 0, null, false, null, null, 92),
            PeriodicSpec(1.0, emptyList<Any>(), true, null, false), null, null, null, null, null, null, 4095 and (2 or 16 or 32).inv())
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            AppData.copy(d, null, null, listOf(activity("f1", ActivityType.FIXED, "Floss teeth", LocalDate.now(), config)), null, null, null, null, null, null, null, 2047 and 8.inv())
        })
        reminders(store)
        send("app.rallevo.action.FIRE")
        assertEquals(listOf("Floss teeth" to "حان وقته"), posted())
    }

    // A daily activity begun three days ago (the week's first day), logged yesterday and today: the weekly summary counts
    // its four days as the week's report it opens does (2 of 4), not only the days with something logged (2 of 2).
    @Test
    fun theWeeklySummaryCountsTheWeekAsItsReportDoes() {
        val store = launch().app.controller
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val today = LocalDate.now()
        val start = today.minusDays(3)
        val daily = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), start, null, java.time.DayOfWeek.SATURDAY, false, null, null, null, 2047 and 16.inv())
        val wipe = activity("w1", ActivityType.FIXED, "Wipe counters", start, Config(null, daily, null, null, null, null, null, null, null, null, null, null, 4095 and 2.inv()))
        assertTrue(store.commitWithDefaults(false, false) { d: AppData ->
            val notif = NotifSettings.`copy$default`(d.settings.notif, true, false, false, null, null, false, null, true, today.dayOfWeek,
                LocalTime.now().minusMinutes(1), false, null, 0, false, 16383 and (1 or 4 or 32 or 128 or 256 or 512 or 1024).inv())
            AppData.copy(d, Settings.copy(d.settings, Lang.EN, null, start.dayOfWeek, null, 0.0, notif, null, false, null, null, null, 2047 and (1 or 4 or 32).inv()),
                null, listOf(wipe), null, null, null, null, null, null, null, 2047 and (2 or 8).inv())
        })
        assertTrue(store.applyCommands(listOf(today.minusDays(1), today).map { ActivityViews.buildLogCommand(wipe, it, 1.0, null, null, null, 0, 0x170) }))
        send("app.rallevo.action.FIRE")
        assertTrue(posted().toString(), posted().single().second.startsWith("You achieved 2 of 4 through "))
    }

    @Test
    fun theScreenAndTheOpenPagesSurviveRecreation() {
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        readyStore()
        controller.get().host.setScreen(AgendaTab.CATEGORIES)
        controller.get().host.tabStack.add(AboutScreen)
        controller.get().host.activityQuery.value = ActivityQuery.`copy$default`(controller.get().host.activityQuery.value, "rent", null, null, false, 62)
        controller.recreate()
        settle()
        assertEquals(AgendaTab.CATEGORIES, controller.get().host.getScreen())
        assertEquals(AboutScreen, controller.get().host.tabStack.last())
        assertEquals("rent", controller.get().host.activityQuery.value.text)
    }

    // The open form's or sheet's text fields (a form's first is its title), as the screen shows them.
    private fun textFields(activity: MainActivity): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.filter { it.config.contains(SemanticsActions.SetText) }
    }
    private fun titleField(activity: MainActivity) = textFields(activity).first()

    @Test
    fun anOpenFormKeepsItsTypedTitleAcrossRecreation() {
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        readyStore()
        controller.get().host.tabStack.add(Form(type = ActivityType.TASK))
        settle { controller.get().host.sheet != null }
        titleField(controller.get()).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Send the monthly report"))
        settle()
        controller.recreate()
        settle()
        assertEquals("Send the monthly report", titleField(controller.get()).config[SemanticsProperties.EditableText].text)
    }

    // An open log sheet's typed amount and note come back after the system recreates the activity: the sheet's fields
    // (EntryMapper) are saved as "logRaw" and read back from it (they were read under the name they were saved by).
    @Test
    fun anOpenLogSheetKeepsItsTypedAmountAndNoteAcrossRecreation() {
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val schedule = Schedule(Freq.DAILY, 1, emptyList<Any>(), emptyList<Any>(), LocalDate.now(), null, java.time.DayOfWeek.SATURDAY, false, null, null, null, 0x7EE)
        val config = Config(MeasurementSpec(Measure.QTY, "km"), schedule, null, null, null, null, null, null, null, null, null, null, 0xFFC)
        assertTrue(readyStore().commitWithDefaults(false, false) { d: AppData ->
            AppData.copy(d, null, null, listOf(activity("w1", ActivityType.FIXED, "Walk", LocalDate.now(), config)), null, null, null, null, null, null, null, 2047 and 8.inv())
        })
        settle() // the screen's data has Walk (a log sheet for an activity it lacks closes)
        controller.get().host.sheetStack.add(LogRecord("w1", LocalDate.now(), null))
        settle { textFields(controller.get()).size == 2 }
        textFields(controller.get()).zip(listOf("3", "Evening loop")) { field, text -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); settle() }
        controller.recreate()
        settle()
        assertEquals(listOf("3", "Evening loop"), textFields(controller.get()).map { it.config[SemanticsProperties.EditableText].text })
    }
}
