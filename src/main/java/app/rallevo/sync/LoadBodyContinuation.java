/*
 * Suspend block that returns the calendar list from the CalendarEventReader found in the manager's
 * app repository. The h method makes a fresh instance through j, which ignores the passed value,
 * and runs l with Unit.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityRules;

public final class LoadBodyContinuation extends j2.i_2 implements q2.e_2 {
    public final ExternalSyncManager owner;

    public LoadBodyContinuation(ExternalSyncManager survey, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = survey;
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.rethrowIfFailed(result);
        // The cast throws ClassCastException if repository.getValue() holds anything other than a
        // CalendarEventReader. A failed input is rethrown before this read.
        return ((CalendarEventReader) this.owner.app.repository.getValue()).readCalendars();
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        return new LoadBodyContinuation(this.owner, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        return ((LoadBodyContinuation) j((kotlin.coroutines.Continuation) completion, scope)).l(kotlin.Unit.INSTANCE);
    }
}
