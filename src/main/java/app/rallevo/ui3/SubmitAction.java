/*
 * Deferred submit handler with three modes, one per constructor, that reuses the same Object
 * fields for different types in each mode. Mode 0 marks flag busy, takes the text from an input
 * state, clears that and a second state, then starts ExportBackupContinuation on the coroutine
 * scope. Modes 1 and 2 do nothing while flag holds true. Otherwise each builds a follow-up
 * handler, SyncBatchLambda or EntryHandler, and passes it to
 * HomeViewModel.requestStoragePermission with a DailySource and false. Every mode returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.DailyBinding;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.EntryHandler;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.DailySource;
import app.rallevo.ui2.SyncBatchLambda;
import app.rallevo.platform.ActivityBridge;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import q2.Function0;

public final class SubmitAction implements Function0 {
    public final int mode;
    /**
     * Holds the CoroutineScope in modes 0 and 1, but the DailySource in mode 2.
     */
    public final Object scope;
    /**
     * Shared busy state: mode 0 sets it to true, and modes 1 and 2 read it as a guard and pass it
     * to their handlers.
     */
    public final MutableState flag;
    public final HomeViewModel owner;
    public final Object inputState;
    public final LocalizedStrings callbacks;
    public final Object errorState;
    public final Object text;
    public final Object details;

    /**
     * Mode 0: inputState holds the text being submitted, errorState a second text state, text a
     * String and details a DayContext.
     */
    public SubmitAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, String str, HomeViewModel homeViewModel, DayContext dayContext, LocalizedStrings localizedStrings) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.flag = mutableState;
        this.inputState = mutableState2;
        this.errorState = mutableState3;
        this.text = str;
        this.owner = homeViewModel;
        this.details = dayContext;
        this.callbacks = localizedStrings;
    }

    /**
     * In mode 2, scope holds the DailySource, inputState the bridge, errorState the activity, text
     * the store and details the binding.
     */
    public SubmitAction(HomeViewModel homeViewModel, DailySource kind, MutableState mutableState, ActivityBridge screenActions, Activity activity, LocalizedStrings strings, AgendaStore todos, DailyBinding generated) {
        this.mode = 2;
        this.owner = homeViewModel;
        this.scope = kind;
        this.flag = mutableState;
        this.inputState = screenActions;
        this.errorState = activity;
        this.callbacks = strings;
        this.text = todos;
        this.details = generated;
    }

    /**
     * In mode 1, errorState holds the DailySource, text the bridge, details the settings view model
     * and inputState a second state.
     */
    public SubmitAction(HomeViewModel homeViewModel, DailySource kind, MutableState mutableState, CoroutineScope coroutineScope, ActivityBridge bridge, ActivityForm viewModel, MutableState mutableState2, LocalizedStrings strings) {
        this.mode = 1;
        this.owner = homeViewModel;
        this.errorState = kind;
        this.flag = mutableState;
        this.scope = coroutineScope;
        this.text = bridge;
        this.details = viewModel;
        this.inputState = mutableState2;
        this.callbacks = strings;
    }

    @Override
    public final Object invoke() {
        MutableState busy;
        char[] toCharArray;
        switch (this.mode) {
            case 0:
                busy = this.flag;
                // Set before the work starts. The same state goes to the continuation, and modes 1
                // and 2 skip their work while it is true.
                busy.setValue(Boolean.TRUE);
                MutableState mutableState = (MutableState) this.inputState;
                // The text is copied into a char array before the state is cleared, so the
                // continuation still receives it.
                toCharArray = ((String) mutableState.getValue()).toCharArray();
                r2.Intrinsics.checkNotNullExpressionValue(toCharArray, "toCharArray(...)");
                // Clear both inputs once their text has been taken.
                mutableState.setValue("");
                ((MutableState) this.errorState).setValue("");
                LocalizedStrings localizedStrings = this.callbacks;
                String text = (String) this.text;
                HomeViewModel ownerModel = this.owner;
                DayContext dayContext = (DayContext) this.details;
                ExportBackupContinuation continuation = new ExportBackupContinuation(text, ownerModel, dayContext, localizedStrings, toCharArray, busy, null);
                C2.F_2.s((CoroutineScope) this.scope, null, null, continuation, 3);
                return Unit.INSTANCE;
            case 1:
                busy = this.flag;
                // A true flag makes this mode return Unit without building a handler or calling
                // requestStoragePermission.
                if (!((Boolean) busy.getValue())) {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ActivityBridge bridge = (ActivityBridge) this.text;
                    DailySource kind = (DailySource) this.errorState;
                    ActivityForm viewModel = (ActivityForm) this.details;
                    HomeViewModel homeViewModel = this.owner;
                    MutableState mutableState3 = (MutableState) this.inputState;
                    SyncBatchLambda syncBatchLambda = new SyncBatchLambda(coroutineScope, busy, bridge, kind, viewModel, homeViewModel, mutableState3, this.callbacks, 2);
                    // The DailySource from errorState is passed both to the handler and as the
                    // permission request's first argument.
                    homeViewModel.requestStoragePermission(kind, false, syncBatchLambda);
                }
                return Unit.INSTANCE;
            default:
                busy = this.flag;
                if (!((Boolean) busy.getValue())) {
                    ActivityBridge bridge2 = (ActivityBridge) this.inputState;
                    Activity activity = (Activity) this.errorState;
                    HomeViewModel homeViewModel2 = this.owner;
                    LocalizedStrings strings = this.callbacks;
                    AgendaStore agendaStore = (AgendaStore) this.text;
                    DailyBinding binding = (DailyBinding) this.details;
                    EntryHandler entryHandler = new EntryHandler(bridge2, activity, busy, homeViewModel2, strings, agendaStore, binding, 2);
                    // Here the DailySource comes from scope, unlike mode 1, which keeps it in
                    // errorState.
                    homeViewModel2.requestStoragePermission((DailySource) this.scope, false, entryHandler);
                }
                return Unit.INSTANCE;
        }
    }
}
