package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.AgendaStore
import app.rallevo.core.DisplayPreferences
import app.rallevo.core.FlexibleDayMode
import app.rallevo.core.Lang
import app.rallevo.core.NotifSettings
import app.rallevo.core.Settings
import app.rallevo.core.ThemeMode
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import screens.pick
import app.rallevo.ui3.HomeViewModel
import java.time.DayOfWeek
import java.time.LocalTime

// The sections of the settings tabs. Each reads the settings it is given and writes a change
// through updateSettings / updateNotif / updateDisplay, so the store saves it and the screen
// recomposes with the new value.

/** A label with a switch; tapping the row flips it. */
@Composable
internal fun SwitchLine(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** A label with one choice per option; the selected one is marked. */
@Composable
internal fun <T> ChoiceLine(label: String, options: List<T>, selected: T, name: (T) -> String, onPick: (T) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(label)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in options) {
                val text = name(option)
                Text(if (option == selected) "● $text" else text,
                    Modifier.clickable { onPick(option) }.padding(vertical = 4.dp))
            }
        }
    }
}

/** A label with a time; tapping opens the time picker and stores the picked time. */
@Composable
internal fun TimeLine(label: String, time: LocalTime, vm: HomeViewModel, onPick: (LocalTime) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { vm.pickTime(time) { picked -> onPick(picked as LocalTime); Unit } }
        .padding(vertical = 6.dp)) {
        Text(label, Modifier.weight(1f))
        Text(time.toString())
    }
}

private fun dayName(s: LocalizedStrings, day: DayOfWeek): String =
    day.getDisplayName(java.time.format.TextStyle.FULL, if (s.isArabic()) java.util.Locale("ar") else java.util.Locale.ENGLISH)

private fun NotifSettings.with(enabled: Boolean = this.enabled, activityReminders: Boolean = this.activityReminders,
    quietOn: Boolean = this.quietOn, quietFrom: LocalTime = this.quietFrom, quietTo: LocalTime = this.quietTo,
    dailySummary: Boolean = this.dailySummary, dailyTime: LocalTime = this.dailyTime,
    weeklySummary: Boolean = this.weeklySummary, weeklyDay: DayOfWeek = this.weeklyDay,
    weeklyTime: LocalTime = this.weeklyTime, smart: Boolean = this.smart, defaultTime: LocalTime = this.defaultTime,
    snoozeMinutes: Int = this.snoozeMinutes, privateDetails: Boolean = this.privateDetails) =
    NotifSettings(enabled, activityReminders, quietOn, quietFrom, quietTo, dailySummary, dailyTime, weeklySummary,
        weeklyDay, weeklyTime, smart, defaultTime, snoozeMinutes, privateDetails)

/** Language, appearance and week start. */
@Composable
fun GeneralSection(s: LocalizedStrings, theme: Settings, vm: HomeViewModel, store: AgendaStore,
                   days: List<DayOfWeek>, session: LocalizedFormatter) {
    ChoiceLine(s.pick("اللغة", "Language"), Lang.values().toList(), theme.lang,
        { if (it == Lang.AR) "العربية" else "English" }) { lang ->
        updateSettings(vm, store) { Settings.copy(it, lang, null, null, null, 0.0, null, null, false, null, null, null, 1.inv()) }
    }
    ChoiceLine(s.pick("المظهر", "Appearance"), ThemeMode.values().toList(), theme.theme, {
        when (it) {
            ThemeMode.LIGHT -> s.pick("فاتح", "Light")
            ThemeMode.DARK -> s.pick("داكن", "Dark")
            else -> s.pick("النظام", "System")
        }
    }) { mode -> updateSettings(vm, store) { Settings.copy(it, null, mode, null, null, 0.0, null, null, false, null, null, null, 2.inv()) } }
    ChoiceLine(s.pick("بداية الأسبوع", "Week starts on"), days, theme.weekStart, { dayName(s, it) }) { day ->
        if (day != theme.weekStart) vm.confirm(s.pick("اختيار بداية الأسبوع", "Choose week start"),
            s.pick("سيُعاد تجميع الأسابيع السابقة أيضًا. متابعة؟", "Past weeks will also be regrouped. Continue?"),
            s.pick("متابعة", "Continue"), false) {
            updateSettings(vm, store) { Settings.copy(it, null, null, day, null, 0.0, null, null, false, null, null, null, 4.inv()) }
            Unit
        }
    }
}

/** Notification switches and defaults. */
@Composable
fun AlertsSection(s: LocalizedStrings, session: LocalizedFormatter, theme: Settings, vm: HomeViewModel,
                  store: AgendaStore, t: Any?, homeData: DayContext, n: NotifSettings,
                  alertsState: MutableState<Int>, p: Any?, days: List<DayOfWeek>) {
    // The notification rows of the first commit's panel (ReminderPanels kind 1): whether the app may
    // notify, the channels the system leaves on and their labels, then the switches and the preview.
    val context = androidx.compose.ui.platform.LocalContext.current
    val canNotify = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
    val channels = app.rallevo.sync.ReminderNotifier.getEnabledChannels(context)
    val labels = listOf(s.pick("التذكيرات", "Reminders"), s.pick("التنبيهات الذكية", "Smart alerts"), s.pick("الملخصات", "Summaries"))
    // First what the device clock takes from the app, with its alarm list (InsightsPanel 12).
    Column {
        @Suppress("UNCHECKED_CAST")
        (app.rallevo.ui3.InsightsPanel(s, vm, vm.host, 12) as Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
    Column {
        @Suppress("UNCHECKED_CAST")
        (app.rallevo.ui3.ReminderPanels(canNotify, labels, channels, s, t as app.rallevo.ui3.TextStyles, vm, n, store, session, theme,
            p as app.rallevo.ui3.AppColors, homeData, alertsState, days) as Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
    TimeLine(s.pick("تنبيه نهاية اليوم", "End-of-day alert"), theme.eveningTime, vm) { v ->
        updateSettings(vm, store) { Settings.copy(it, null, null, null, v, 0.0, null, null, false, null, null, null, 8.inv()) }
    }
    Text(s.pick("عتبة الاقتراب من الإنجاز", "Near-completion threshold"))
    NearThresholdChoices(theme, vm, store)
}

private fun DisplayPreferences.with(separateRingPerGoal: Boolean = this.separateRingPerGoal,
    dayRingsInAgenda: Boolean = this.dayRingsInAgenda, showCompletedOfDue: Boolean = this.showCompletedOfDue,
    completedOnlyProgress: Boolean = this.completedOnlyProgress, dayIndicatorCoversAll: Boolean = this.dayIndicatorCoversAll,
    allocationMode: FlexibleDayMode = this.allocationMode, flexibleOverrides: Map<*, *> = this.flexibleOverrides,
    useProgress: Boolean = this.useProgress, remainingPerGoal: Boolean = this.remainingPerGoal,
    actualAchievementPercentage: Boolean = this.actualAchievementPercentage, additionalDetails: Boolean = this.additionalDetails,
    weeklyWorkload: Boolean = this.weeklyWorkload, achievementRings: Boolean = this.achievementRings,
    categoryDetails: Boolean = this.categoryDetails, periodSummary: Boolean = this.periodSummary) =
    DisplayPreferences(separateRingPerGoal, dayRingsInAgenda, showCompletedOfDue, completedOnlyProgress,
        dayIndicatorCoversAll, allocationMode, flexibleOverrides, useProgress, remainingPerGoal,
        actualAchievementPercentage, additionalDetails, weeklyWorkload, achievementRings, categoryDetails, periodSummary)

@Composable
fun RingsOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) {
    val set: ((DisplayPreferences) -> DisplayPreferences) -> Unit = { f -> updateDisplay(vm, store, f) }
    SwitchLine(s.pick("دوائر الإنجاز", "Achievement rings"), o.achievementRings) { v -> set { it.with(achievementRings = v) } }
    SwitchLine(s.pick("دائرة منفصلة لكل هدف", "Separate ring per goal"), o.separateRingPerGoal) { v -> set { it.with(separateRingPerGoal = v) } }
    SwitchLine(s.pick("دوائر اليوم في الأجندة والأسبوع", "Day rings in agenda and week"), o.dayRingsInAgenda) { v -> set { it.with(dayRingsInAgenda = v) } }
    SwitchLine(s.pick("عرض المنجز / المستحق", "Show completed / due"), o.showCompletedOfDue) { v -> set { it.with(showCompletedOfDue = v) } }
    SwitchLine(s.pick("التقدم المعروض: المنجز فقط", "Displayed progress: completed only"), o.completedOnlyProgress) { v -> set { it.with(completedOnlyProgress = v) } }
    SwitchLine(s.pick("المتبقي لكل هدف", "Remaining per goal"), o.remainingPerGoal) { v -> set { it.with(remainingPerGoal = v) } }
    SwitchLine(s.pick("عبء الأسبوع", "Weekly workload"), o.weeklyWorkload) { v -> set { it.with(weeklyWorkload = v) } }
}

@Composable
fun FlexibleTargetOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, t: Any?, homeData: DayContext, s: LocalizedStrings) {
    ChoiceLine(s.pick("الإعداد العام", "Global default"), FlexibleDayMode.values().toList(), o.allocationMode, {
        if (it == FlexibleDayMode.DAILY_ALLOCATION) s.pick("توزيع يومي مع هامش راحة", "Daily allocation using rest margin")
        else s.pick("تنفيذ يومي وحسم الفترة", "Daily execution and period resolution")
    }) { mode -> updateDisplay(vm, store) { it.with(allocationMode = mode) } }
}

@Composable
fun HomeDisplayOptions(s: LocalizedStrings, theme: Settings, vm: HomeViewModel, store: AgendaStore, o: DisplayPreferences) {
    SwitchLine(s.pick("المؤشر يشمل كل العناصر", "Day indicator covers all items"), o.dayIndicatorCoversAll) { v -> updateDisplay(vm, store) { it.with(dayIndicatorCoversAll = v) } }
    SwitchLine(s.pick("استخدام التقدم", "Use progress"), o.useProgress) { v -> updateDisplay(vm, store) { it.with(useProgress = v) } }
}

@Composable
fun ActivityCardOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) {
    SwitchLine(s.pick("نسبة الإنجاز الفعلية", "Actual achievement percentage"), o.actualAchievementPercentage) { v -> updateDisplay(vm, store) { it.with(actualAchievementPercentage = v) } }
    SwitchLine(s.pick("تفاصيل إضافية", "Additional details"), o.additionalDetails) { v -> updateDisplay(vm, store) { it.with(additionalDetails = v) } }
}

@Composable
fun AgendaOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) {
    SwitchLine(s.pick("ملخص الفترة", "Period summary"), o.periodSummary) { v -> updateDisplay(vm, store) { it.with(periodSummary = v) } }
}

@Composable
fun CategoryDisplayOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) {
    SwitchLine(s.pick("تفاصيل التصنيف", "Category details"), o.categoryDetails) { v -> updateDisplay(vm, store) { it.with(categoryDetails = v) } }
}

/** The near-completion threshold's choices, 50, 75 or 90 % of a day's plan; a tap stores it in the settings. */
@Composable
fun NearThresholdChoices(settings: Settings, vm: HomeViewModel, store: AgendaStore) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in listOf(0.5, 0.75, 0.9)) {
            val text = "${(option * 100).toInt()}%"
            Text(if (option == settings.near) "● $text" else text, Modifier.clickable {
                updateSettings(vm, store) { Settings.copy(it, null, null, null, null, option, null, null, false, null, null, null, 16.inv()) }
            }.padding(vertical = 4.dp))
        }
    }
}

/**
 * The notifications section's tabs (activity reminders, smart alerts, summaries): a note when the
 * app may not notify or the system turned the tab's channel off, then the chosen tab's settings.
 */
@Composable
fun NotificationTabs(canNotify: Boolean, labels: List<String>, channels: Set<*>, s: LocalizedStrings, vm: HomeViewModel,
                     store: AgendaStore, n: NotifSettings, tab: MutableState<Int>, days: List<DayOfWeek>) {
    val set: ((NotifSettings) -> NotifSettings) -> Unit = { f -> updateNotif(vm, store, f) }
    if (!canNotify) Text(s.pick("لا يُسمح للتطبيق بإرسال الإشعارات", "The app is not allowed to send notifications"))
    app.rallevo.ui2.segmentedChoice(labels, tab.value, { tab.value = it })
    if (canNotify && app.rallevo.ui2.ChannelType.values()[tab.value] !in channels) {
        Text(s.pick("هذه القناة متوقفة في إعدادات النظام", "This channel is turned off in the system settings"))
    }
    when (tab.value) {
        0 -> {
            SwitchLine(s.pick("تذكيرات الأنشطة والمواعيد", "Activity and appointment reminders"), n.activityReminders) { v -> set { it.with(activityReminders = v) } }
            TimeLine(s.pick("وقت التذكير الافتراضي", "Default reminder time"), n.defaultTime, vm) { v -> set { it.with(defaultTime = v) } }
            ChoiceLine(s.pick("مدة الغفوة (دقائق)", "Snooze duration (minutes)"), listOf(5, 10, 15, 30, 60), n.snoozeMinutes,
                { it.toString() }) { m -> set { it.with(snoozeMinutes = m) } }
        }
        1 -> {
            SwitchLine(s.pick("تنبيهات ذكية", "Smart alerts"), n.smart) { v -> set { it.with(smart = v) } }
            SwitchLine(s.pick("ساعات الهدوء", "Quiet hours"), n.quietOn) { v -> set { it.with(quietOn = v) } }
            if (n.quietOn) {
                TimeLine(s.pick("من", "From"), n.quietFrom, vm) { v -> set { it.with(quietFrom = v) } }
                TimeLine(s.pick("إلى", "To"), n.quietTo, vm) { v -> set { it.with(quietTo = v) } }
            }
        }
        else -> {
            SwitchLine(s.pick("ملخص يومي", "Daily summary"), n.dailySummary) { v -> set { it.with(dailySummary = v) } }
            if (n.dailySummary) TimeLine(s.pick("وقت الملخص اليومي", "Daily summary time"), n.dailyTime, vm) { v -> set { it.with(dailyTime = v) } }
            SwitchLine(s.pick("ملخص أسبوعي", "Weekly summary"), n.weeklySummary) { v -> set { it.with(weeklySummary = v) } }
            if (n.weeklySummary) {
                ChoiceLine(s.pick("يوم الملخص الأسبوعي", "Weekly summary day"), days, n.weeklyDay, { dayName(s, it) }) { d -> set { it.with(weeklyDay = d) } }
                TimeLine(s.pick("وقت الملخص الأسبوعي", "Weekly summary time"), n.weeklyTime, vm) { v -> set { it.with(weeklyTime = v) } }
            }
        }
    }
}

/** Picks the end-of-day alert time, starting at the current one, and saves it. */
fun pickEveningTime(vm: HomeViewModel, store: AgendaStore, theme: Settings) =
    vm.pickTime(theme.eveningTime) { picked ->
        updateSettings(vm, store) { Settings.copy(it, null, null, null, picked as LocalTime, 0.0, null, null, false, null, null, null, 8.inv()) }
        Unit
    }
