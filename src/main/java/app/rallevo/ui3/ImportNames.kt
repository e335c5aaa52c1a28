package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.CalendarBinding
import app.rallevo.core.CalendarImportRef
import app.rallevo.core.ExternalEvent
import app.rallevo.core.Settings
import app.rallevo.core.SyncPreferences
import app.rallevo.platform.ActivityBridge
import app.rallevo.ui2.LocalizedStrings
import java.time.LocalDate

/** The settings' sync preferences under the name the appointment import reads. */
val Settings.externalSync: SyncPreferences get() = sync

/** The binding an imported occurrence came through. */
val CalendarImportRef.binding: CalendarBinding get() = calendar

/** An import whose source event is gone; it is kept, not deleted. */
val CalendarImportRef.deleted: Boolean get() = missing

/** The confirm dialog under the names the appointment import gives its parts. */
fun HomeViewModel.pushConfirm(title: String, message: String, confirmLabel: String, dangerous: Boolean, confirm: () -> Unit) =
    pushConfirm(title, message, confirmLabel, dangerous, confirm as Function0<*>)

/**
 * The appointment import's confirm action under the names the import gives its parts: the first commit's
 * [LoadDataAction] (refused while an import runs or without calendar access, run on the store's queue).
 */
class ConfirmImportAction(
    private val host: ActivityBridge,
    private val viewModel: HomeViewModel,
    private val importingState: MutableState<Boolean>,
    private val agendaViewModel: AgendaStore,
    private val events: List<ExternalEvent>,
    private val appData: AppData,
    private val binding: CalendarBinding,
    private val rangeStart: MutableState<LocalDate>,
    private val rangeEnd: MutableState<LocalDate>,
    private val strings: LocalizedStrings,
) : () -> Unit {
    override fun invoke() {
        LoadDataAction(host, viewModel, importingState, agendaViewModel, events, appData, binding, rangeStart, rangeEnd, strings).a()
    }
}
