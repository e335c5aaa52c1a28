@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.DailyBinding
import app.rallevo.core.DisplayPreferences
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.UiHost
import app.rallevo.ui3.DateRange
import java.time.LocalDate
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

// Members that the Java screens call through the ActivityEditorScreen facade and that no part
// declares: comparisons handed on to the standard library and reads of typed state values.

fun <T : Comparable<T>> maxComparable(a: T, b: T): T = kotlin.comparisons.maxOf(a, b)

fun <T : Comparable<T>> minComparable(a: T, b: T): T = kotlin.comparisons.minOf(a, b)

/** The earlier of the limit and the value, so a shifted date never passes the limit. */
fun <T : Comparable<T>> boundDate(limit: T, value: T): T = kotlin.comparisons.minOf(limit, value)

fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = kotlin.comparisons.compareBy(*selectors)

fun <T> combineChecks(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = kotlin.comparisons.compareBy(*selectors)

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

fun toIntOrNull(text: String): Int? = text.toIntOrNull()

fun parseIntOrNull(text: String): Int? = text.toIntOrNull()

/** The date [steps] ranges of [range] away from [date]. */
fun computeDate(range: DateRange, date: LocalDate, steps: Int): LocalDate = shiftAnchor(range, date, steps)

fun isTrue(state: State<Boolean>): Boolean = state.value

fun readFlag(state: State<Boolean>): Boolean = state.value

fun isMultiSelect(state: State<Boolean>): Boolean = state.value

fun dateState(state: State<LocalDate>): LocalDate = state.value

fun stringState(state: State<String>): String = state.value

fun textValue(state: State<String>): String = state.value

/** A titled card section; the same as [CardSection]. */
@Composable
fun showSection(title: String, content: @Composable () -> Unit) = CardSection(title, content)

/** Applies [update] to the app data in the store through the view model, which reports a failure. */
fun commitData(vm: HomeViewModel, store: AgendaStore, update: (AppData) -> AppData) {
    vm.performAction({ AgendaStore.commitWithDefaults(store, false, false, update, 2) }, C2.w_2(16))
}

/** Applies [update] to the display preferences within the settings, as [commitData] does. */
fun updateSetting(vm: HomeViewModel, store: AgendaStore, update: (DisplayPreferences) -> DisplayPreferences) =
    commitData(vm, store) { data -> MappingFunction(0, MappingFunction(4) { update(it as DisplayPreferences) }).i(data) as AppData }

/** The same, under the name SelectionCallback2 calls with an activity's flexible target accounting (UpdateFunction 1). */
fun dispatchUpdate(vm: HomeViewModel, store: AgendaStore, update: (DisplayPreferences) -> DisplayPreferences) = updateSetting(vm, store, update)

/** After a grant request for a saved activity's binding: finishes the binding, with or without the grant. */
fun afterGrant(host: UiHost, strings: Str, changed: Boolean, binding: DailyBinding, savedId: String, granted: Boolean) =
    UiHelpers.finishDailyBinding(host, strings as LocalizedStrings, changed, binding, savedId, granted)

/** TextButton with every argument given, as the log sheet calls it. */
@Composable
@JvmName("TextButton")
fun textButtonGiven(text: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, enabled: Boolean) =
    TextButton(text, onClick, modifier, enabled)

/**
 * One bar of a metric chart: a track of width by height dp filled to progress in the tone's colour,
 * outlined when highlighted; index is the bar's place in its chart.
 */
@Composable
fun showProgressBar(index: Int, progress: Float, tone: app.rallevo.core.Tone, width: Float, height: Float, highlighted: Boolean = false) {
    val outline = if (highlighted) androidx.compose.ui.Modifier.border(1.dp, toneColor(tone), androidx.compose.foundation.shape.CircleShape)
        else androidx.compose.ui.Modifier
    FractionBar(progress, tone, outline.width(width.dp), height)
}

/** A makeup plan's ratio: what is made up of what it requires, all or nothing without a requirement. */
fun computeRatio(item: MakeupItem): Double =
    if (item.required <= 0.0) (if (item.done >= item.required) 1.0 else 0.0) else minOf(1.0, ratioOf(item.done, item.required))

/** The earliest of three dates, as the store's rebase of an edited activity asks for it. */
fun minOf(a: java.time.LocalDate, b: java.time.LocalDate, c: java.time.LocalDate): java.time.LocalDate =
    kotlin.comparisons.minOf(a, b, c)
