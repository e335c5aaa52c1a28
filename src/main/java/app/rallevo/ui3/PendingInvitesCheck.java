/*
 * Coroutine body that may start a one-time calendar sync. It asks the ActivityBridge whether a
 * refresh is due, and proceeds only if so and the list in dateState is still empty. It then builds
 * a CalendarLoadCoroutine over the tracker, view model, list state, repeatState and strings, and
 * hands it to launchSyncOnce with the scope and endState. invoke and j create a fresh copy with
 * the same captured values before running.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScope;
import app.rallevo.sync.CalendarLoadCoroutine;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import j2.SuspendLambda;
import q2.Function2;

import java.util.List;

public final class PendingInvitesCheck extends SuspendLambda
implements Function2 {
    public final ActivityBridge tracker;
    public final androidx.compose.runtime.MutableState dateState;
    public final HomeViewModel owner;
    public final androidx.compose.runtime.MutableState repeatState;
    public final LocalizedStrings activity;
    public final CoroutineScope scope;
    public final androidx.compose.runtime.MutableState endState;

    /**
     * Parameter order differs from the field order: mutableState goes to dateState, mutableState2
     * to repeatState and mutableState3 to endState, and j passes them back in that same order.
     */
    public PendingInvitesCheck(ActivityBridge pendingSyncTracker, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, CoroutineScope scopeHandle, LocalizedStrings localizedStrings, HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.tracker = pendingSyncTracker;
        this.dateState = mutableState;
        this.owner = homeViewModel;
        this.repeatState = mutableState2;
        this.activity = localizedStrings;
        this.scope = scopeHandle;
        this.endState = mutableState3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        PendingInvitesCheck check = (PendingInvitesCheck) this.j((Continuation) object2, coroutineScope);
        kotlin.Unit unit = Unit.INSTANCE;
        // invoke runs invokeSuspend on the copy and returns Unit whatever that produced.
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation j(Continuation continuation, Object object) {
        return new PendingInvitesCheck(this.tracker, this.dateState, this.repeatState, this.endState, this.scope, this.activity, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(object);
        ActivityBridge tracker = this.tracker;
        // shouldRefresh is called with null and false; if it returns false, nothing else happens.
        if (tracker.shouldRefresh(null, false)) {
            androidx.compose.runtime.MutableState existing = this.dateState;
            // A non-empty list skips the sync even when a refresh is due.
            if (((List) existing.getValue()).isEmpty()) {
                CoroutineScope scopeHandle = this.scope;
                HomeViewModel homeViewModel = this.owner;
                LocalizedStrings localizedStrings = this.activity;
                // The null and 1 are passed to the constructor as they stand.
                CalendarLoadCoroutine calendarLoadCoroutine = new CalendarLoadCoroutine(tracker, homeViewModel, existing, this.repeatState, localizedStrings, null, 1);
                ActivityScreensKt.launchSyncOnce(scopeHandle, this.endState, homeViewModel, localizedStrings, calendarLoadCoroutine);
            }
        }
        return Unit.INSTANCE;
    }
}
