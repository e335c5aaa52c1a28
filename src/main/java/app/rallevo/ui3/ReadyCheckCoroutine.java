/*
 * Runs a one-shot check inside a coroutine scope. When bridge.J(null, false) returns true and
 * loading has not started, it records that loading started and passes a new
 * LoadCalendarsCoroutine, built from the same bridge, view model, states and strings, to C2.F_2.s
 * along with the scope. invoke creates a fresh copy bound to the given continuation through j and
 * runs l on that copy once, so the instance that receives invoke never runs l itself.
 */
package app.rallevo.ui3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import q2.Function2;

public final class ReadyCheckCoroutine extends j2.i_2 implements Function2 {
    public final A.A_2 bridge;
    /**
     * Shared flag: read before starting the load, set TRUE in l, and also passed into
     * LoadCalendarsCoroutine.
     */
    public final MutableState loadStarted;
    public final MutableState calendarState;
    public final MutableState selectionState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final LocalizedStrings strings;
    public final HomeViewModel viewModel;

    public ReadyCheckCoroutine(A.A_2 bridge, MutableState loadStarted, MutableState calendarState, MutableState selectionState, kotlinx.coroutines.CoroutineScope scope, LocalizedStrings localizedStrings, HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
        this.scope = scope;
        this.loadStarted = loadStarted;
        this.viewModel = homeViewModel;
        this.calendarState = calendarState;
        this.selectionState = selectionState;
        this.strings = localizedStrings;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // j ignores the scope argument and copies every field into the new instance.
        ReadyCheckCoroutine readyCheckCoroutine = (ReadyCheckCoroutine) j((Continuation) obj2, coroutineScope);
        kotlin.Unit unit = Unit.INSTANCE;
        readyCheckCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(obj);
        A.A_2 bridge = this.bridge;
        // When this check returns false, nothing happens and loadStarted keeps its value, so a
        // later run can try again.
        if (bridge.J(null, false)) {
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            HomeViewModel homeViewModel = this.viewModel;
            LocalizedStrings localizedStrings = this.strings;
            MutableState mutableState = this.loadStarted;
            // Launch the loading only once
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                // The flag is set before the call, so any later run that reaches this point sees
                // TRUE and skips the call.
                mutableState.setValue(Boolean.TRUE);
                C2.F_2.s(scope, null, null, new LoadCalendarsCoroutine(bridge, homeViewModel, this.calendarState, this.selectionState, localizedStrings, mutableState, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        LocalizedStrings localizedStrings = this.strings;
        A.A_2 bridge = this.bridge;
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        HomeViewModel homeViewModel = this.viewModel;
        MutableState mutableState = this.calendarState;
        // The constructor's parameter order differs from the field order (loadStarted is second
        // and scope fifth), so the arguments here must follow the constructor, not the field list.
        return new ReadyCheckCoroutine(bridge, this.loadStarted, mutableState, this.selectionState, scope, localizedStrings, homeViewModel, continuation);
    }
}
