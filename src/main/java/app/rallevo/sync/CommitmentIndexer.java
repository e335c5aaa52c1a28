/*
 * Coroutine body that reads the calendar list from the app's CalendarEventReader for the given
 * activity. h builds a fresh copy through j with the passed continuation and runs its l at once
 * with Unit. l passes the resumed value to ActivityChecks.throwOnFailure first, then returns
 * readCalendars() directly without suspending.
 */
package app.rallevo.sync;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;

public final class CommitmentIndexer extends j2.i_2 implements q2.e_2 {
    public final MainActivity activity;

    public CommitmentIndexer(MainActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((CommitmentIndexer) j((kotlin.coroutines.Continuation) o1, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o) {
        return new CommitmentIndexer(activity, continuation);
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        // repository.getValue() must yield a CalendarEventReader, or this cast throws
        // ClassCastException.
        return ((CalendarEventReader) activity.app.repository.getValue())
                .readCalendars();
    }
}
