package app.rallevo.sync;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;

public final class CommitmentIndexer extends j2.i_2 implements q2.e_2 {
    public final MainActivity activity;

    public CommitmentIndexer(MainActivity activity, h2.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object h(Object o, Object o1) {
        C2.C_2 scope = (C2.C_2) o;
        // j builds a fresh job for the continuation; the scope argument is ignored, so only the
        // activity carries over.
        return ((CommitmentIndexer) j((h2.c_2) o1, scope)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 continuation, Object o) {
        return new CommitmentIndexer(activity, continuation);
    }

    @Override
    public final Object l(Object o) {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        // The repository value must be a CalendarEventReader, or the cast throws
        // ClassCastException.
        return ((CalendarEventReader) activity.app.repository.getValue())
                .readCalendars();
    }
}
