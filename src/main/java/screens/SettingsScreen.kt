/*
 * Builds a settings screen with six tabs whose index lives in one remembered integer. The tab
 * strip writes that index, and a chain of independent if checks shows the matching body inside one
 * scrolling column. Each composition reads the view model, home data, strings and session from
 * composition locals. Those values, the current Settings and its notification and display parts,
 * are then handed to the section composables, which handle the actual edits through the view model
 * and store. Tab contents are built afresh on each switch, while the alerts state and archive
 * toggle, remembered above the tabs, keep their values.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.DisplayPreferences
import app.rallevo.core.NotifSettings
import app.rallevo.core.Settings
import components.ActivityCardOptions
import components.AgendaOptions
import components.AlertsSection
import app.rallevo.ui3.AppText
import components.CategoryDisplayOptions
import app.rallevo.ui3.Dimens
import app.rallevo.ui2.SectionCard
import components.FlexibleTargetOptions
import components.GeneralSection
import components.HomeDisplayOptions
import app.rallevo.ui3.LocalAppColors as LocalPalette
import app.rallevo.ui3.LocalTextStyles as LocalType
import components.RingsOptions
import components.currentHomeData
import components.currentSession
import components.currentStrings
import components.currentViewModel
import java.time.DayOfWeek

// Settings page: a title, the tab row and the content of the selected tab.
@Composable
fun SettingsContent() {
    val vm = currentViewModel()
    val homeData = currentHomeData()
    val s = currentStrings()
    val session = currentSession()
    val store = vm.store
    // Settings are read again from homeData.current on every recomposition, so each tab always
    // gets the latest saved values rather than a copy taken when the screen opened.
    val theme: Settings = homeData.current.settings
    val n: NotifSettings = theme.notif
    val p = LocalPalette.current
    val t = LocalType.current
    // This stays a MutableState object rather than a delegated var, so AlertsSection receives the
    // holder itself and can both read and write it. Because it is remembered here, its value
    // survives leaving the Alerts tab and coming back.
    val alertsState = remember { mutableStateOf(0) }
    // The archive list's open or closed state is remembered at screen level, so it stays the same
    // when the user switches to another tab and back.
    var archiveOpen by remember { mutableStateOf(false) }
    var tab by remember { mutableStateOf(0) }
    // The list holds the archived activities; its size feeds the Archive row label and its items
    // feed the expandable list on tab 2.
    val categories: List<Activity> = homeData.archived.value
    // The week order starts on Saturday and is passed unchanged to both GeneralSection and
    // AlertsSection, so both see the same day sequence.
    val days = listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY, DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY)
    Column(Modifier.fillMaxSize()) {
        AppText(s.pick("الإعدادات", "Settings"),
            Modifier
                .padding(horizontal = Dimens.spacingSmall.dp)
                .padding(top = 14.dp, bottom = 10.dp),
            style = t.h1, maxLines = 1)
        // Label positions set the tab indices that the checks below compare against: 0 General, 1
        // Alerts, 2 Data, 3 Sync, 4 Categories, 5 Display. Both language lists must keep the same
        // order.
        val tabs = if (s.isArabic()) listOf("عام", "التنبيهات", "البيانات", "المزامنة", "التصنيفات", "العرض") else listOf("General", "Alerts", "Data", "Sync", "Categories", "Display")
        PillTabs(tabs = tabs,
            selected = tab, onSelect = { tab = it },
            modifier = Modifier.padding(horizontal = 4.dp),
            compact = false, equal = true)
        // A fresh scroll position for every tab.
        val scroll = key(tab) { rememberScrollState() }
        // weight(1f) gives this column the height left below the title and tab strip, so only the
        // tab body scrolls. The bottom padding comes after verticalScroll, which places 150dp of
        // empty space inside the scrolled content at its end.
        Column(Modifier
            .weight(1f)
            .verticalScroll(scroll)
            .padding(horizontal = Dimens.spacingSmall.dp)
            .padding(bottom = 150.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)) {
            if (tab == 0) {
                SectionCard {
                    GeneralSection(s, theme, vm, store, days, session)
                }
                // These shortcut rows change the tab index directly; for example, Display and
                // indicators sets tab to 5, which selects the Display label and the tab == 5
                // branch below.
                SettingsRow("palette", if (s.isArabic()) "العرض والمؤشرات"
                    else "Display and indicators", onClick = { tab = 5 })
                SettingsRow("folder", s.pick("إدارة التصنيفات", "Manage categories"), onClick = { tab = 4 })
                SettingsRow("palette", s.pick("دليل الألوان", "Colour guide"), onClick = { vm.showColourGuide() })
                SettingsRow("info", s.pick("ملاحظات", "Notes"), onClick = { vm.showNotes() })
                AppText(s.pick("الألوان تلقائية دائمًا ولا يختارها المستخدم", "Colours are always automatic; they are never chosen by the user"),
                    style = t.note, color = p.ink4)
                // The reset row appears only when a button position has been saved. After
                // resetFabPosition clears it and the settings recompose, the row disappears.
                if (theme.fabPosition != null)
                    SettingsRow("plus", s.pick("إعادة زر «+» إلى مكانه", "Reset the “+” button position"),
                        onClick = { vm.resetFabPosition(store) })
                AppText(s.pick("زر «+» عائم: اسحبه إلى أي مكان",
                        "The “+” button floats: drag it anywhere"), style = t.note, color = p.ink4)
                SettingsRow("info", if (s.isArabic()) "حول" else "About", onClick = { vm.showAbout() })
            }
            if (tab == 1) {
                SectionCard {
                    // AlertsSection gets both the full settings and the notif part of them, along
                    // with the shared alertsState and the week order.
                    AlertsSection(s, session, theme, vm, store, t, homeData, n, alertsState, p, days)
                }
            }
            if (tab == 2) {
                Label(s.pick("حماية البيانات", "Data protection"), null)
                AppText(if (s.isArabic())
                    "النسخ التلقائية محلية. يُحفظ وضع البيانات قبل آخر استعادة. احتفظ بنسخة خارج الجهاز للحماية من فقدانه."
                else
                    "Automatic backups are local. The state before the latest restore is retained. Keep an external copy to protect against device loss.",
                    style = t.plan)
                SettingsRow("shield", s.pick("النسخ التلقائية", "Automatic copies"), onClick = { vm.showAutoBackups() })
                // Backup creation and CSV export pass the current strings and home data, while the
                // other data rows call the view model with no arguments.
                SettingsRow("download", s.pick("إنشاء نسخة احتياطية", "Create backup"),
                    onClick = { vm.createBackup(s, homeData, store) })
                SettingsRow("shield", if (s.isArabic()) "تصدير نسخة مشفرة" else "Export encrypted backup",
                    onClick = { vm.exportEncryptedBackup() })
                SettingsRow("upload", s.pick("استعادة من نسخة", "Restore from backup"), onClick = { vm.restoreBackup() })
                SettingsRow("file", s.pick("تصدير السجلات (CSV)", "Export entries (CSV)"),
                    onClick = { vm.exportCsv(s, homeData, theme) })
                AppText(if (s.isArabic())
                    "ملفات JSON وCSV المصدرة غير مشفرة وقد تتضمن بيانات شخصية. CSV للتقارير وليس للاستعادة."
                else "Exported JSON and CSV files are unencrypted and may contain personal data. CSV is for reports, not restore.",
                    style = t.plan, color = p.warn.text)
                // The count is built into the label, so three archived activities display as
                // Archive (3). Tapping the row toggles the expanded list.
                SettingsRow("archive", s.pick("الأرشيف", "Archive") + " (" + categories.size + ")",
                    onClick = { archiveOpen = !archiveOpen })
                if (archiveOpen) Column(Modifier
                    .fillMaxWidth()
                    .cardSurface(20)
                    .padding(8.dp)) {
                    // An empty archive shows this message. In that case the loop below draws no
                    // rows.
                    if (categories.isEmpty()) AppText(s.pick("لا أنشطة مؤرشفة", "No archived activities"),
                        Modifier.padding(12.dp), t.plan, p.ink4)
                    for (activity in categories) {
                        Row(Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            // The name takes the remaining row width and opens the activity when
                            // tapped. The restore button beside it unarchives only that activity
                            // through the store.
                            AppText(activity.displayName, Modifier
                                .weight(1f)
                                .tapClickable(onClick = { vm.openActivity(activity) }), t.row, maxLines = 1)
                            LinkButton(s.pick("استرجاع من الأرشيف", "Restore from archive"),
                                onClick = { vm.unarchive(store, activity) }, tag = "archive-restore")
                        }
                    }
                }
            }
            if (tab == 5) {
                // All six display sections and the reset link share this one DisplayPreferences
                // value, taken from the current settings.
                val options: DisplayPreferences = theme.display
                SectionCard(title = if (s.isArabic()) "دوائر الإنجاز" else "Achievement rings") {
                    RingsOptions(options, vm, store, s)
                }
                SectionCard(title = if (s.isArabic()) "طريقة احتساب الأهداف المرنة"
                    else "Flexible target accounting") {
                    FlexibleTargetOptions(options, vm, store, t, homeData, s)
                }
                SectionCard(title = if (s.isArabic()) "عرض الصفحة الرئيسية والأجندة"
                    else "Home and agenda display") {
                    HomeDisplayOptions(s, theme, vm, store, options)
                }
                SectionCard(title = if (s.isArabic()) "بطاقات الأنشطة" else "Activity cards") {
                    ActivityCardOptions(options, vm, store, s)
                }
                SectionCard(title = if (s.isArabic()) "الأجندا" else "Agenda") {
                    AgendaOptions(options, vm, store, s)
                }
                SectionCard(title = if (s.isArabic()) "التصنيفات" else "Categories") {
                    CategoryDisplayOptions(options, vm, store, s)
                }
                LinkButton(if (s.isArabic()) "استعادة خيارات العرض الافتراضية" else "Reset display options",
                    onClick = { vm.resetDisplayOptions(s, store) })
            }
            // Sync and Categories are delegated to composables that take no parameters, unlike the
            // other tabs, which get their state passed in here.
            if (tab == 3) SyncSettings()
            if (tab == 4) CategoriesSettings()
        }
    }
}
