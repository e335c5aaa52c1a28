package app.rallevo.ui3

import app.rallevo.ScreenDriver
import app.rallevo.StartApp
import android.content.Intent
import app.rallevo.android.MainActivity
import app.rallevo.core.Activity
import app.rallevo.core.AppointmentAction
import app.rallevo.core.AppointmentChange
import app.rallevo.core.Freq
import app.rallevo.core.Mark
import app.rallevo.core.MarkStatus
import app.rallevo.ui2.ActivityPlanKt
import app.rallevo.ui2.AgendaMode
import app.rallevo.ui2.Period2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// Jobs 43, 45-48, 50 and 52 (and 42): an appointment made through the add sheet and the editor, then what its page and
// its actions sheet offer; job 38: a time commitment's day on its page.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AppointmentJobsTest : ScreenDriver() {
    override val clickLast = true
    override val readsDescriptions = true

    /** The nodes of every composed root of every shown window (the activity's, then dialogs'). */
    override fun nodes() = windows().flatMap { allRoots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** The shown text that follows label (its value in a labelled row). */
    private fun after(label: String) = shown().let { it[it.indexOf(label) + 1] }

    private fun mark(a: Activity) = activities().single { it.id == a.id }.marks[a.startDate.toString()] as Mark?

    /**
     * The appointment "Dentist" made as a user makes it: the add sheet's appointment card, its title, daysAgo
     * (a week) ago as its date (set as the date field sets it), attendance tracked if asked, Save.
     */
    private fun appointment(tracked: Boolean = true, repeat: Period2 = Period2.NONE, daysAgo: Long = 7): Activity {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        val form = activity.host.sheet
        StateUpdater(form, 1).invoke(app.controller.today().minusDays(daysAgo)) // its weekday follows
        form.recurrence.value = repeat
        if (tracked) click("تسجيل الحضور") // Track attendance
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        return activities().single()
    }

    /** The appointment's page, then its one past occurrence in the log there, which opens its attendance sheet. */
    private fun openOccurrence(a: Activity, shows: String) {
        activity.host.openOverview(a.id)
        click(shows)
        await { activity.host.sheetStack.lastOrNull() is AppointmentKey }
    }

    // Jobs 45-52: the place, participants, link and notes typed in the editor are saved and shown on
    // the page, and its edit shows the link and the notes each in its own field (the form loaded them swapped).
    @Test
    fun placeParticipantsLinkAndNotesAreSavedShownAndEdited() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        type("المكان", "Clinic") // Place
        type("المشاركون", "Dr. Sami") // Participants
        type("الرابط", "https://clinic.example") // Link
        type("ملاحظات الموعد", "Bring the card") // Appointment notes
        click("حفظ")
        await { activities().isNotEmpty() }
        activity.host.openOverview(activities().single().id)
        await { shown().containsAll(listOf("Clinic", "Dr. Sami", "https://clinic.example", "Bring the card")) }
        assertEquals("Clinic", after("المكان"))
        click("خيارات") // Options
        click("تعديل") // Edit
        await { activity.host.tabStack.last() is Form }
        assertEquals(listOf("https://clinic.example", "Bring the card"), listOf(after("الرابط"), after("ملاحظات الموعد")))
    }

    // Job 26: the typed "Minutes before" is what the appointment is reminded by (the field wrote a lead only a time
    // commitment reads, so the reminder stayed 30 minutes before).
    @Test
    fun minutesBeforeSetTheAppointmentsReminder() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        type("30", "15") // Minutes before, 30 at first
        click("حفظ")
        await { activities().isNotEmpty() }
        assertEquals(15, activities().single().config.reminder.leadMinutes)
    }

    // Job 26: a daily activity's extra reminder times, added on the dial, one changed to a repeat (refused), one
    // removed, are saved with its reminder.
    @Test
    fun extraReminderTimesAreAddedChangedRemovedAndSaved() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("قراءة 10 صفحات يوميًا") // Read 10 pages daily
        type("", "Read")
        click("التذكير") // Reminder
        for (hour in listOf(21, 13)) {
            click("\u2014") // Add reminder time's field, the last one empty
            click("$hour hours")
            click("OK")
        }
        val times = shown().withIndex().filter { it.index > 0 && shown()[it.index - 1] == "وقت تذكير إضافي" }.map { it.value } // Extra reminder time
        click(times[1])
        click("21 hours") // the first one's place on the dial (the dial's semantic taps land off by some hours)
        click("OK")
        await { "وقت التذكير موجود بالفعل." in shown() } // This reminder time already exists.
        click("حذف وقت التذكير") // Remove reminder time, the last row's
        click("حفظ")
        await { activities().isNotEmpty() }
        assertEquals(listOf(java.time.LocalTime.parse(times[0])), activities().single().config.reminder.additionalTimes)
    }

    // Job 45 (and the log's change history, job 50): the occurrence awaiting its mark is marked attended with a note.
    @Test
    fun attendanceIsMarkedFromTheLog() {
        val a = appointment()
        openOccurrence(a, "ينتظر التسجيل") // Awaiting
        click("حضرت") // Attended
        type("ملاحظات", "On time") // Notes / reason
        click("حفظ")
        await { mark(a)?.status == MarkStatus.ATTENDED }
        assertEquals("On time", mark(a)!!.attendance!!.note)
        // The log lists the note, and the change history names what was done.
        await { shown().containsAll(listOf("On time", "سجل التغييرات")) }
        val texts = shown()
        assertEquals("تم", texts[texts.indexOf("سجل التغييرات") + 2]) // after its time: Done
        // Reopened from the log, Clear takes the mark back and records that too.
        click("حضرت") // the card, now attended
        click("إلغاء التسجيل") // Clear
        await { mark(a)?.status == null }
        assertEquals(AppointmentAction.CLEAR, (mark(a)!!.appointmentHistory.last() as AppointmentChange).action)
    }

    // Job 46: an appointment that keeps no attendance is cancelled for one occurrence.
    @Test
    fun anOccurrenceIsCancelled() {
        val a = appointment(tracked = false)
        openOccurrence(a, "راحة") // Rest: past, and nothing awaits its mark
        click("إلغاء الموعد") // Cancel appointment
        click("حفظ")
        await { mark(a)?.status == MarkStatus.CANCELLED }
    }

    // Job 47: one occurrence of a weekly series gets a longer length; the series stays as it was.
    @Test
    fun oneOccurrenceIsRescheduled() {
        val a = appointment(repeat = Period2.WEEKLY)
        openOccurrence(a, "ينتظر التسجيل")
        click("إعادة جدولة") // Reschedule
        await { activity.host.sheetStack.lastOrNull() is Reschedule }
        type("60", "90") // the length in minutes
        click("حفظ")
        click("تأكيد") // Confirm (resend to an external calendar)
        await { mark(a) != null }
        assertEquals(90, mark(a)!!.movedDuration)
        assertEquals(AppointmentAction.RESCHEDULE, (mark(a)!!.appointmentHistory.single() as AppointmentChange).action)
        assertEquals(a.revisions, activities().single().revisions)
    }

    // Job 47: the time picked in the picker's sheet, over the reschedule sheet, is the one the occurrence keeps.
    @Test
    fun aPickedTimeIsKeptByTheRescheduleSheet() {
        val a = appointment(repeat = Period2.WEEKLY)
        openOccurrence(a, "ينتظر التسجيل")
        click("إعادة جدولة") // Reschedule
        click("09:00") // its Time row opens the time's sheet
        click("09:00") // whose field opens the clock
        click("10 hours") // another hour on the dial
        click("OK")
        click("تم") // Done
        await { activity.host.sheetStack.lastOrNull() is Reschedule }
        val picked = after("الوقت") // the sheet's Time
        assertTrue(picked != "09:00")
        click("حفظ")
        click("تأكيد")
        await { mark(a) != null }
        assertEquals(picked, mark(a)!!.movedTime.toString())
    }

    // Jobs 45-52: All day, the repeat's "Every N days" with Every N and "After a number of times" with
    // its count, chosen in the editor, are saved (no time, a day long, daily every 3 days, 3 times) and kept by an edit.
    @Test
    fun anAllDayAppointmentEveryThreeDaysEndsAfterThreeTimes() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        click("طوال اليوم") // All day
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // the Repeat drop-down's popup waits for the clock's frames
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        click("التكرار") // Repeat's menu
        click("كل عدد أيام") // Every N days
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        type("2", "3") // Every N, 2 at first
        click("بعد عدد من المرات") // Ends: After a number of times
        type("عدد المرات", "3") // Number of times
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        fun check() = activities().single().config.let {
            assertEquals(listOf(null, 1440, Freq.DAILY, 3, 3), listOf(it.time, it.appointmentSpec.durationMinutes, it.schedule.frequency, it.schedule.interval, it.schedule.count))
        }
        check()
        val today = app.controller.today() // the third time is today's sixth day, none on the ninth
        assertEquals(listOf(true, false), listOf(6L, 9L).map { ActivityPlanKt.isScheduledOn(activities().single(), today.plusDays(it)) })
        activity.host.openOverview(activities().single().id)
        click("خيارات") // Options
        click("تعديل") // Edit
        await { activity.host.tabStack.last() is Form }
        assertTrue(shown().containsAll(listOf("كل عدد أيام", "عدد المرات")) && "الوقت" !in shown()) // its choices, no Time
        click("حفظ")
        await { activity.host.tabStack.none { it is Form } } // back on its page
        check()
    }

    // Job 24: a new weekly appointment dated on another weekday than today's repeats on its date's weekday.
    @Test
    fun aWeeklyAppointmentRepeatsOnItsDatesWeekday() {
        val today = app.controller.today()
        val day = if (today.minusDays(1).month == today.month) today.minusDays(1) else today.plusDays(1)
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        click(today.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM))) // Date
        click(day.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
        click("OK")
        activity.host.sheet.recurrence.value = Period2.WEEKLY
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        assertEquals(listOf(day.dayOfWeek), ActivityPlanKt.configAt(activities().single(), day).schedule.weekdays)
    }

    // Job 24: a monthly appointment set to a weekday of the month ("Second", its date's weekday) is saved so.
    @Test
    fun aMonthlyAppointmentFallsOnTheNthWeekdayChosen() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        activity.host.sheet.recurrence.value = Period2.MONTHLY
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // a dropdown's popup waits on frames unless they wait for the clock
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        click("اليوم نفسه") // In the month: Same date
        click("الثاني") // Second
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val rule = ActivityPlanKt.configAt(activities().single(), app.controller.today()).schedule.monthWeekday
        assertEquals(2 to app.controller.today().dayOfWeek, rule.ordinal to rule.day)
    }

    // Job 48: the page's Duplicate, on today's date: one appointment then, or a copy of the whole series.
    @Test
    fun aSeriesIsDuplicatedAsOneAppointmentOrAsASeries() {
        val a = appointment(repeat = Period2.WEEKLY)
        click("Dentist") // its row on Home
        await { activity.host.tabStack.lastOrNull() == DetailRoute(a.id) }
        click("نسخ النشاط") // Duplicate
        click("تم") // today
        click("موعد واحد في التاريخ المختار") // Single appointment on selected date
        // The copy's page takes the series' place; back to the series' own.
        await { activities().size == 2 && (activity.host.tabStack.lastOrNull() as? DetailRoute)?.id.let { it != null && it != a.id } }
        click("رجوع") // Back
        await { activity.host.tabStack.isEmpty() }
        activity.host.openOverview(a.id)
        click("نسخ النشاط")
        click("تم")
        click("نسخ سلسلة التكرار") // Copy recurring series
        await { activities().size == 3 }
        val today = app.controller.today()
        val copies = activities().filter { it.id != a.id }.map { ActivityPlanKt.configAt(it, today).schedule.frequency }
        assertEquals(setOf(Freq.ONCE, Freq.WEEKLY), copies.toSet())
    }


    // Job 50: the page's appointment summary counts the occurrence, and the log's outcome filter hides an unmarked one.
    @Test
    fun theSummaryAndTheLogFilter() {
        val a = appointment()
        activity.host.openOverview(a.id)
        await { shown().contains("حصيلة المواعيد") } // Appointment summary
        assertEquals("1", after("عدد المواعيد")) // Occurrences
        assertEquals("1", after("غير مسجلة")) // Unrecorded
        click("تصفية") // the log's Filter
        click("حضرت") // Attended only
        await { shown().contains("لا توجد نتائج مسجلة") } // No recorded results
        click("الكل") // All
        await { shown().contains("ينتظر التسجيل") }
    }

    // Job 45's rule: a reminder's tap opens the next occurrence, which has not ended, so absence can't be recorded yet.
    @Test
    fun absenceIsRefusedBeforeTheEnd() {
        val a = appointment(repeat = Period2.WEEKLY)
        val next = app.controller.today().plusDays(7)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("aid", a.id).putExtra("date", next.toString())
            .putExtra("kind", "APPOINTMENT").putExtra("key", "appointment:${a.id}:$next"))
        await { activity.host.sheetStack.lastOrNull() == AppointmentKey(a.id, next) }
        click("فات") // Missed
        await { shown().contains("راجع التاريخ والأوقات؛ لا يمكن تسجيل الغياب قبل النهاية.") }
        click("حفظ") // disabled
        assertTrue(activities().single().marks.isEmpty())
    }

    // Job 38: a time commitment's day on its page: another time for today only, the original time back, then the day excluded.
    @Test
    fun aTimedDayIsOverriddenRestoredAndExcluded() {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("الاستيقاظ قبل السادسة") // the time commitment's card
        type("مثال", "Wake")
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        val today = app.controller.today()
        fun mark() = activities().single().marks[today.toString()] as Mark?
        activity.host.openOverview(activities().single().id)
        click("تغيير الوقت لهذا اليوم") // Override this date
        click("23:00") // the picked time, the target at first
        click("22 hours")
        click("OK")
        click("تم") // Done
        await { mark()?.movedTime != null }
        assertTrue(mark()!!.movedTime != java.time.LocalTime.of(23, 0))
        click("إعادة الوقت الأصلي") // Restore original time
        await { mark()?.movedTime == null }
        click("استثناء اليوم") // Exclude day
        await { shown().contains("استثناء هذا اليوم؟") } // Exclude this day? (the first commit's ActionLambda 0; it asked "Exclude specific days")
        click("تأكيد")
        await { shown().contains("إلغاء الاستثناء") } // Remove exclusion
        assertEquals(today, (activities().single().skips.single() as app.rallevo.core.Skip).from)
    }

    // Jobs 51 and 52: a weekly appointment with none today (begun 22 days ago) is sent to the calendar from its page: Export
    // event to ICS writes its next occurrence, 6 days ahead, as a calendar file, after its notice.
    @Test
    fun theNextOccurrenceIsExportedAsACalendarFile() {
        val a = appointment(repeat = Period2.WEEKLY, daysAgo = 22)
        activity.host.openOverview(a.id)
        click("خيارات") // Options
        click("إرسال إلى التقويم") // Send to calendar
        click("تصدير الموعد إلى ICS") // Export event to ICS
        await { shown().contains("يتضمن الملف العنوان والملاحظات والوقت والمكان. احفظه في مكان آمن.") } // The file includes title, notes, time and location.
        click("تصدير") // Export
        await { activity.pendingFile != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        assertEquals("text/calendar", request.type)
        assertEquals("rallevo-event.ics", request.getStringExtra(Intent.EXTRA_TITLE))
        val ics = activity.pendingFile!!.readText()
        assertTrue(ics.startsWith("BEGIN:VCALENDAR") && ics.contains("SUMMARY:Dentist") && ics.contains("PRODID:-//Rallevo//Calendar//EN"))
        assertTrue(ics.contains("DTSTART:" + app.controller.today().plusDays(6).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)))
    }

    // Job 42, as the actions sheet offers it: the appointment goes to the share chooser as plain text.
    @Test
    fun theAppointmentIsSharedAsText() {
        val a = appointment()
        activity.host.openOverview(a.id)
        click("خيارات") // Options
        click("مشاركة مع تطبيق آخر") // Share with another app
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Dentist\n"))
    }

    // Job 47's other scope: "This and following" edits the series from the occurrence on, in the editor.
    @Test
    fun thisAndFollowingEditsTheSeriesFromTheOccurrence() {
        val a = appointment(repeat = Period2.WEEKLY)
        openOccurrence(a, "ينتظر التسجيل")
        click("إعادة جدولة") // Reschedule
        click("هذا الموعد وما بعده") // This and following occurrences
        assertEquals(a.startDate, (activity.host.tabStack.last() as Form).effectiveFrom)
        type("60", "90")
        click("حفظ")
        await { activity.host.tabStack.last() !is Form }
        assertEquals(90, ActivityPlanKt.configAt(activities().single(), app.controller.today()).appointmentSpec.durationMinutes)
    }

    // Job 43: an occurrence due within the day offers Set device alarm in the actions sheet, which hands its time to the clock app.
    @Test
    fun aNearOccurrenceSetsADeviceAlarm() {
        val at = java.time.LocalDateTime.now().plusMinutes(30).withSecond(0).withNano(0)
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("زيارة الطبيب")
        type("مثال", "Dentist")
        activity.host.sheet.appointmentDate.value = at.toLocalDate()
        activity.host.sheet.appointmentTime.value = at.toLocalTime()
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        activity.host.selectedDate.value = at.toLocalDate()
        activity.host.openOverview(activities().single().id)
        click("خيارات") // Options
        click("ضبط منبّه الجهاز") // Set device alarm
        val alarm = shadowOf(activity).nextStartedActivity
        assertEquals("android.intent.action.SET_ALARM", alarm.action)
        assertEquals(at.hour to at.minute, alarm.getIntExtra("android.intent.extra.alarm.HOUR", -1) to alarm.getIntExtra("android.intent.extra.alarm.MINUTES", -1))
        assertEquals("Dentist", alarm.getStringExtra("android.intent.extra.alarm.MESSAGE"))
    }

    // Job 11: two appointments today at one time (the second saved through the conflict confirm) show on Home's day card,
    // the first commit's statistics of the day, as one overlapping block beside the day's progress indicator (the card
    // drew its own lines, with neither).
    @Test
    fun homesDayCardCountsTheOverlappingAppointments() {
        twoVisitsToday()
        await { "فترات متداخلة: 1" in shown() } // Overlapping blocks: 1
        assertTrue("مؤشر تقدم اليوم" in shown()) // Daily progress indicator
    }

    // While the app stays open the store's clock moves on (the first commit's pollLoop, started with the
    // activity), so Home's next appointment counts down (it kept the time of the last resume).
    @Test
    fun homesNextAppointmentCountsDownWhileTheAppStaysOpen() {
        StartApp.DeviceClock.install()
        StartApp.DeviceClock.offset = java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDate.now().atTime(14, 1)).toMillis()
        try {
            launch(Intent(app, MainActivity::class.java).putExtra("add", true))
            click("زيارة الطبيب") // Doctor visit
            type("مثال", "Dentist")
            activity.host.sheet.appointmentTime.value = java.time.LocalTime.of(17, 0)
            click("حفظ")
            await { shown().any { it.startsWith("17:00 · 2س 5") } } // Next appointment: 2h 5xm
            StartApp.DeviceClock.offset += 600_000 // ten minutes on
            await { shown().any { it.startsWith("17:00 · 2س 4") } }
        } finally {
            StartApp.DeviceClock.offset = 0
        }
    }

    /** Two appointments today at one time, the second saved through the conflict confirm. */
    private fun twoVisitsToday() {
        launch()
        repeat(2) {
            DateNavigationAction(activity.host, app.controller.currentSnapshot().today, 2).invoke()
            click("زيارة الطبيب") // Doctor visit
            type("مثال", "Visit $it")
            click("حفظ")
            if (it == 1) click("تأكيد") // Confirm: its time conflicts with Visit 0's
            await { activity.host.tabStack.isEmpty() && activities().size == it + 1 }
        }
    }

    /** Settings › Display, then a tap on the switch labelled label. */
    private fun displaySwitch(label: String) {
        click("الإعدادات") // Settings
        click("العرض") // Display
        click(label)
    }

    // Job 89: Display's "Show workload" (the first commit's OptionHandler 8) takes Home's workload lines
    // away (they had no switch).
    @Test
    fun showWorkloadHidesHomesWorkloadLines() {
        twoVisitsToday()
        await { "فترات متداخلة: 1" in shown() }
        displaySwitch("إظهار عبء العمل") // Show workload
        assertEquals(false, app.controller.currentSettings().day.workloadMeters)
        click("الرئيسية") // Home
        await { "مؤشر تقدم اليوم" in shown() && "فترات متداخلة: 1" !in shown() }
    }

    // Job 13: yesterday's appointment still awaiting its attendance is pending in the week display, as on Home's week
    // line (the range report counted the overdue rows of the days after today only).
    @Test
    @Config(qualifiers = "w400dp-h2600dp")
    fun yesterdaysOpenAppointmentIsPendingInTheWeekDisplay() {
        appointment(daysAgo = 1)
        activity.host.setScreen(AgendaTab.AGENDA)
        activity.host.setCalendarScale(AgendaMode.WEEK)
        await { after("\u0645\u0639\u0644\u0651\u0642") == "1" } // Pending
    }

    // Display's "Weekly workload" takes the week display's busy time away (it read the workload meters).
    @Test
    @Config(qualifiers = "w400dp-h2600dp") // the whole week, today being its last day too
    fun weeklyWorkloadHidesTheWeeksBusyTime() {
        twoVisitsToday()
        activity.host.setScreen(AgendaTab.AGENDA)
        activity.host.setCalendarScale(AgendaMode.WEEK)
        await { "وقت مشغول مجدول" in shown() } // Scheduled busy time
        displaySwitch("عبء العمل في عرض الأسبوع") // Weekly workload
        activity.host.setScreen(AgendaTab.AGENDA)
        await { "تداخلات: 1" in shown() && "وقت مشغول مجدول" !in shown() }
    }
}
