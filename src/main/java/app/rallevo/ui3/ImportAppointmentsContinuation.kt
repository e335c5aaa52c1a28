/*
 * Reads events from an external calendar for the chosen date range and, unless there is nothing to
 * offer, asks the user to confirm an import. The range is read from the two MutableState values
 * when the call runs. The current app data is captured before the read, and both go into a
 * ConfirmImportAction, which carries out the import only if the user confirms.
 * ImportAppointmentsContinuation captures the arguments so the private function can be launched as
 * a coroutine body.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.android.MainActivity
import app.rallevo.core.AgendaStore
import app.rallevo.core.CalendarBinding
import app.rallevo.platform.ActivityBridge
import app.rallevo.sync.LoadEventsJob
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.LocalizedStrings
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun importAppointments(
    viewModel: AgendaStore,
    host: ActivityBridge,
    account: ExternalCalendar,
    syncConfig: DayContext,
    uiController: HomeViewModel,
    rangeStart: MutableState<LocalDate>,
    rangeEnd: MutableState<LocalDate>,
    binding: CalendarBinding,
    strings: LocalizedStrings,
    importingState: MutableState<Boolean>,
) {
    // This is captured before the calendar read and handed to the confirm action as appData.
    val appData = viewModel.data.state.value
    val imported = LoadEventsJob(
        activity = host.activity as MainActivity,
        calendar = account,
        start = rangeStart.value,
        end = rangeEnd.value,
    )
    // An empty result is still offered when a live import of this binding falls inside the range.
    if (imported.isEmpty() &&
        !syncConfig.data.settings.externalSync.imports.any {
            // A prior import only counts if it has the same binding, a date inside the inclusive
            // range and is not deleted. For example, with a range from the 10th to the 16th and a
            // live import on the 16th, the dialog is still shown with 0 occurrences.
            it.binding == binding &&
                it.date in rangeStart.value..rangeEnd.value &&
                !it.deleted
        }
    ) {
        uiController.postMessage(
            if (strings.isArabic) {
                "لا توجد مواعيد قابلة للاستيراد."
            } else {
                "No importable appointments."
            },
        )
        // The function leaves without a dialog, and importingState is not touched on this path.
        return
    }
    // At most 8 occurrences are listed. For example, 20 loaded events give a message that says 20
    // but shows eight bullet lines.
    val preview = imported.take(8).joinToString("\n") { appointment ->
        "• ${appointment.date} ${appointment.time} ${appointment.title}"
    }
    // The dialog does no importing itself; the work happens only through ConfirmImportAction. That
    // action gets the loaded events, the range states and the importingState flag.
    uiController.pushConfirm(
        title = if (strings.isArabic) "استيراد المواعيد" else "Import appointments",
        message = if (strings.isArabic) {
            "${imported.size} موعدًا من ${account.name}\n$preview\nتُستورد كل واقعة مرة واحدة؛ لا يُحذف سجل محلي عند غياب الموعد من المصدر."
        } else {
            "${imported.size} occurrences from ${account.name}\n$preview\nEach occurrence is imported once; missing source events do not delete local records."
        },
        confirmLabel = if (strings.isArabic) "استيراد" else "Import",
        dangerous = false,
        confirm = ConfirmImportAction(
            host = host,
            viewModel = uiController,
            importingState = importingState,
            agendaViewModel = viewModel,
            events = imported,
            appData = appData,
            binding = binding,
            rangeStart = rangeStart,
            rangeEnd = rangeEnd,
            strings = strings,
        ),
    )
}

/** The coroutine that Java hands on: runs the private [importAppointments] with the captured arguments. */
class ImportAppointmentsContinuation(
    private val viewModel: AgendaStore, private val host: ActivityBridge, private val account: ExternalCalendar,
    private val syncConfig: DayContext, private val uiController: HomeViewModel, private val rangeStart: MutableState<LocalDate>,
    private val rangeEnd: MutableState<LocalDate>, private val binding: CalendarBinding, private val strings: LocalizedStrings,
    private val importingState: MutableState<Boolean>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importAppointments(
        viewModel, host, account, syncConfig, uiController, rangeStart, rangeEnd, binding, strings, importingState,
    )
}
