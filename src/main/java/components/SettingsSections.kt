package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.AgendaStore
import app.rallevo.core.DisplayPreferences
import app.rallevo.core.NotifSettings
import app.rallevo.core.Settings
import app.rallevo.ui2.ActionFunction
import app.rallevo.ui2.DashboardSection
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.ToggleRow
import app.rallevo.support.ScheduleSupport
import app.rallevo.ui3.OptionHandler
import screens.pick
import app.rallevo.ui3.HomeViewModel
import java.time.DayOfWeek

// The sections of the settings tabs. Each reads the settings it is given and writes a change
// through updateSettings or the first commit's panels and setters, so the store saves it and the screen
// recomposes with the new value.

/** Language, appearance and week start: the first commit's ScreenSection kind 8. */
@Composable
fun GeneralSection(s: LocalizedStrings, theme: Settings, vm: HomeViewModel, store: AgendaStore,
                   days: List<DayOfWeek>, session: LocalizedFormatter) = Column {
    app.rallevo.ui3.ScreenSection(s, theme, vm, store, days, session).invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

/** The device alarms' help, then the first commit's alerts panel (EndOfDayPanel). */
@Composable
fun AlertsSection(s: LocalizedStrings, session: LocalizedFormatter, theme: Settings, vm: HomeViewModel,
                  store: AgendaStore, t: Any?, homeData: DayContext, n: NotifSettings,
                  alertsState: MutableState<Int>, p: Any?, days: List<DayOfWeek>) {
    // First what the device clock takes from the app, with its alarm list (InsightsPanel 12).
    Column {
        @Suppress("UNCHECKED_CAST")
        (app.rallevo.ui3.InsightsPanel(s, vm, vm.host, 12) as Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
    Column {
        @Suppress("UNCHECKED_CAST")
        (app.rallevo.ui3.EndOfDayPanel(s, session, theme, vm, store, t as app.rallevo.ui3.TextStyles, homeData, n, alertsState,
            p as app.rallevo.ui3.AppColors, days) as Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
}

/** One card of the Display tab: the first commit's ProgressSettingsPanel, case 0, 1, 2 or any other. */
@Composable
private fun DisplayPanel(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings, case: Int) = Column {
    @Suppress("UNCHECKED_CAST")
    (app.rallevo.ui3.ProgressSettingsPanel(o, vm, store, s, case) as Function3<Any?, Any?, Any?, Any?>)
        .invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

@Composable
fun RingsOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) = DisplayPanel(o, vm, store, s, 0)

/** The mode, its caption and a choice per activity with a periodic target: the first commit's ScreenSection kind 7. */
@Composable
fun FlexibleTargetOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, t: Any?, homeData: DayContext, s: LocalizedStrings) = Column {
    app.rallevo.ui3.ScreenSection(o, vm, store, t as app.rallevo.ui3.TextStyles, homeData, s).invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

/**
 * The day board's optional sections (ActionFunction 14 flips one), the workload lines (OptionHandler 8)
 * and whether the rings use progress (OptionHandler 9).
 */
@Composable
fun HomeDisplayOptions(s: LocalizedStrings, theme: Settings, vm: HomeViewModel, store: AgendaStore, o: DisplayPreferences) {
    for (section in listOf(DashboardSection.OPTIONAL, DashboardSection.COMPLETED, DashboardSection.REST))
        ToggleRow(s.visibilityLabel(section), ScheduleSupport.isSectionEnabled(theme.day, section),
            { v -> ActionFunction(theme, store, section, vm, 14).invoke(v) })
    ToggleRow(s.pick("إظهار عبء العمل", "Show workload"), theme.day.workloadMeters, { v -> OptionHandler(vm, store, 8).invoke(v) })
    ToggleRow(s.pick("استخدام التقدم", "Use progress"), o.useProgress, { v -> OptionHandler(vm, store, 9).invoke(v) })
}

@Composable
fun ActivityCardOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) = DisplayPanel(o, vm, store, s, 1)

@Composable
fun AgendaOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) = DisplayPanel(o, vm, store, s, 2)

@Composable
fun CategoryDisplayOptions(o: DisplayPreferences, vm: HomeViewModel, store: AgendaStore, s: LocalizedStrings) = DisplayPanel(o, vm, store, s, 3)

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
