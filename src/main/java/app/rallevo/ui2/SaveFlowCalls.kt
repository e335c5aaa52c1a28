package app.rallevo.ui2

import androidx.compose.runtime.MutableState
import app.rallevo.android.ActivityEvents
import app.rallevo.android.MainActivity
import app.rallevo.core.AgendaStore
import app.rallevo.core.Config
import app.rallevo.core.DailyBinding
import app.rallevo.core.DailySource
import app.rallevo.core.Draft
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.MonitorRule
import app.rallevo.platform.ActivityBridge
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.Form
import app.rallevo.ui3.HomeViewModel
import kotlinx.coroutines.launch

// The members the editor's save flow (ActivityEditorScreen13.saveDraft, syncActivity) calls, under
// the names it uses, each handing on to the member that does the work.

/** The provider the form's sync settings chose ([ActivityForm.getRule]). */
val ActivityForm.recordTypeFromState: ActiveSlot? get() = rule

/** The id the form's draft is saved under: the activity the binding belongs to. */
val ActivityForm.hcId: String get() = draftId

/** The provider a record type is read from. */
val DailySource.category: ActiveSlot get() = provider

/** Whether bindings of this provider can keep whole days up to date by themselves. */
val ActiveSlot.supportsAllDay: Boolean get() = autoSyncable

/** The activity the task item plans, by id. */
val TaskItem.id: String get() = activity.id

/** The binding under the save flow's names: activity id, record type, days read, all-day, unit, origin app and threshold. */
fun DailyBinding(hcId: String, recordType: DailySource, value: Int, allDay: Boolean, measurement: MeasurementSpec,
                 bindingSource: String?, bindingAmount: Double?): DailyBinding =
    DailyBinding(hcId, recordType, value, allDay, measurement, bindingSource, bindingAmount)

/** The view model's action with the store handed to it ([HomeViewModel.performAction]). */
@Suppress("UNCHECKED_CAST")
fun <T> HomeViewModel.performAction(action: (AgendaStore) -> T, completed: (T) -> Unit) =
    performAction({ action(app) }, { result: Any? -> completed(result as T) })

/**
 * Saves the draft and its daily binding change in one undoable commit (ActivityAction's update
 * step); the saved activity's id, or null when the store refused the change.
 */
fun HomeViewModel.updateActivity(store: AgendaStore, draft: Draft, bindings: BindingChange): String? {
    val id = draft.id
    val saved = AgendaStore.commitWithDefaults(store, false, false, ActivityAction(store, draft, id, store.today(), bindings), 3)
    return if (saved) id else null
}

/** What follows a save: the form closes, the binding asks for its grant or syncs, or the error shows (SyncBatchLambda's save step). */
fun finishActivitySave(saved: String?, vm: HomeViewModel, host: Form, conflictLimit: Int?, form: ActivityForm, cfg: Draft,
                       labels: LocalizedStrings, bindings: BindingChange, draftPending: MutableState<Boolean>) {
    SyncBatchLambda(vm, host, conflictLimit, form, cfg, labels, bindings, draftPending, 3).invoke(saved)
}

/** The activity's events ([MainActivity.eventChannel]). */
val MainActivity.events: ActivityEvents get() = ActivityEvents(eventChannel)

/** Asks for the notification permission ([ActivityBridge.post]); the callback gets the answer. */
fun ActivityBridge.requestPermission(callback: (Boolean) -> Unit) = post(callback)

/** Syncs the activity's health binding once in the app's scope; the callback gets the counts, or null when nothing was synced. */
fun ActivityBridge.startSync(id: String, callback: (SyncResult?) -> Unit) {
    val app = (host as MainActivity).app
    app.scope.launch { callback(app.preferences.syncHealthActivity(id)) }
}

/** The message after a one-off sync: the counts, or the failure (the texts of showOnce and showSyncError). */
fun LocalizedStrings.describeSyncResult(result: SyncResult?): String =
    if (result == null) chooseLocalized("تعذّرت المزامنة. حاول مرة أخرى لاحقًا.", "Sync failed. Try again later.")
    else chooseLocalized("تمت المزامنة: ${result.added} جديد، ${result.updated} محدَّث.",
        "Synced: ${result.added} added, ${result.updated} updated.")

/** A monitor's display options are its rule. */
val Config.options: MonitorRule get() = monitor

/** The done/planned counts show for a scheduled monitor, the one that has planned days. */
val MonitorRule.showCounts: Boolean get() = scheduled

/** The row with its item's period targets: their line and the chip of the one at risk ([notificationLine]). */
fun withComparison(row: DisplayRow, extras: List<PlanItem>, fmt: LocalizedFormatter, ctx: ActivityContext): DisplayRow =
    notificationLine(row, extras.filterIsInstance<PeriodItem>(), fmt, ctx)

/** The form's externalAfterSave: the detail tab of the saved activity that opens after saving, counted
 * from 1 over [app.rallevo.ui3.DetailTab]; 0 opens none. */
fun ActivityForm.getLimit(): Int = maxCount

/** The after-save choices that open a tab: one per detail tab. */
fun computeConflicts(form: ActivityForm): List<Int> = app.rallevo.ui3.DetailTab.entries.map { it.ordinal + 1 }

/** The after-save step of the editor's save flow (SyncBatchLambda kind 3). */
object SaveHelpers {
    /** Opens the saved activity's detail on the tab numbered [position] (see [getLimit]). */
    @JvmStatic
    fun selectSaved(vm: HomeViewModel, savedId: String, position: Int) =
        vm.pushTab(savedId, app.rallevo.ui3.DetailTab.entries[position - 1])
}
