package app.rallevo.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.rallevo.sync.LaunchCallback
import app.rallevo.ui2.ActivityRules
import app.rallevo.ui2.FourthTabScreen
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.AboutScreen as AboutPage
import app.rallevo.ui2.EditScreen
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings

/** A message without undo or action; isError shows it emphasized. */
fun HomeViewModel.postMessage(message: String, isError: Boolean = false) =
    HomeViewModel.`postMessage$default`(this, message, false, null, isError, null, null, 54)

/**
 * The whole screen under the activity: the open route on top of the tab stack, else the selected
 * tab, under the newest open sheet, with the tab bar below and the posted messages above it; Back
 * goes through handleBack. The screens read the view model, the day's snapshot and the language's
 * strings and formats from ScreenLocals.
 */
@Composable
fun HomeViewModel.ShowContent(modifier: Modifier) {
    val context = app.snapshot.collectAsState().value as DayContext
    // Until the store is ready, the start screen (ReportFormContent's default kind): loading, or the load's error
    // with "Retry opening data" and "Export diagnostics".
    val ready = app.ready.collectAsState()
    val error = app.error.collectAsState()
    if (!ready.value) {
        ReportFormContent(context.data.settings, ready, error, app.scope, app, this, 2).h(D.q_2.wrap(currentComposer), 0)
        return
    }
    // The store's error once ready (a recovery's notice, a refused save) is posted as the first commit's callers post it.
    LaunchedEffect(error.value) { (error.value as String?)?.let { postMessage(it, isError = true) } }
    // A new day while the app stays open: the first commit's DateRangeSync moves the dates still on the old today to the new one.
    val day = remember { mutableStateOf(context.today) }
    val contextState = remember { mutableStateOf(context) }.apply { value = context }
    LaunchedEffect(context.today, DateRangeSync(this, day, contextState, null) as suspend CoroutineScope.() -> Unit)
    // The weeks of Reports' range (monthState) and of the Categories tab's range (weekState) begin on the settings' week start.
    val weekStart = context.data.settings.weekStart
    LaunchedEffect(weekStart) { monthState.useWeekStart(weekStart); weekState.useWeekStart(weekStart) }
    val lang = context.data.settings.lang
    val strings = remember(lang) { LocalizedStrings(lang) }
    val formatter = remember(lang) { LocalizedFormatter(lang) }
    // Read so that bumpRefresh redraws what the screens show.
    getRefreshCount()
    // Back closes what is open on top; with nothing open it closes the activity.
    val onBack = remember(host.activity) { LaunchCallback(host.activity) }
    BackHandler { onBack.invoke() }
    CompositionLocalProvider(
        ScreenLocals.scheduleLocal provides this,
        ScreenLocals.userLocal provides context,
        ScreenLocals.settingsLocal provides strings,
        ScreenLocals.sessionLocal provides formatter,
    ) {
        Column(modifier) {
            BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
                when (val route = tabStack.lastOrNull()) {
                    is Form -> EditScreen(route)
                    AboutScreen -> AboutPage()
                    is Route -> ActivityRules.renderRoute(route)
                    is FormMarker -> ActivityRules.renderContent(route)
                    else -> TabScreen(getScreen())
                }
                // The "+" button shows on the home tab while no route is open.
                if (tabStack.isEmpty() && getScreen() == AgendaTab.HOME) {
                    ActivityRules.FloatingButton(maxWidth.value, maxHeight.value, context.data.settings.fab)
                }
                // The newest sheet shows over the screen; closing it uncovers the one before.
                (sheetStack.lastOrNull() as? EmptyMarker)?.let { ActivityRules.renderEmpty(it) }
            }
            MessageHost(this@ShowContent)
            NavigationBar {
                AgendaTab.entries.forEach { tab ->
                    NavigationBarItem(
                        selected = getScreen() == tab,
                        onClick = ActionRunnable(this@ShowContent, 1, tab)::invoke,
                        icon = {},
                        label = { Text(tabLabel(tab, strings)) },
                    )
                }
            }
        }
    }
}

/** The tab screens, in the order of the tab switch that the home box makes over currentTab(). */
@Composable
private fun TabScreen(tab: AgendaTab) = when (tab) {
    AgendaTab.HOME -> ActivityViews.FirstTabScreen()
    AgendaTab.AGENDA -> ActivityViews.SecondTabScreen()
    AgendaTab.CATEGORIES -> ActivityViews.ThirdTabScreen()
    AgendaTab.REPORTS -> FourthTabScreen()
    AgendaTab.SETTINGS -> screens.SettingsContent()
}

private fun tabLabel(tab: AgendaTab, strings: LocalizedStrings): String = when (tab) {
    AgendaTab.HOME -> strings.chooseLocalized("الرئيسية", "Home")
    AgendaTab.AGENDA -> strings.chooseLocalized("الأجندا", "Agenda")
    AgendaTab.CATEGORIES -> strings.chooseLocalized("التصنيفات", "Categories")
    AgendaTab.REPORTS -> strings.chooseLocalized("التقارير", "Reports")
    AgendaTab.SETTINGS -> strings.chooseLocalized("الإعدادات", "Settings")
}

/**
 * Shows each posted message in the first commit's banner (InsightsPanel 26) until StatusClearTask clears it
 * (3.5 s, or 6 s when dismissible) or a tap on its action runs it and clears it (ActionRunnable).
 */
@Composable
private fun ColumnScope.MessageHost(model: HomeViewModel) {
    val event = model.messageState.value
    LaunchedEffect(event) { StatusClearTask(event, model) }
    AnimatedVisibility(event != null) {
        InsightsPanel(event, LocalAppColors.current, model, 26).invoke(this, D.q_2.wrap(currentComposer), 0)
    }
}
