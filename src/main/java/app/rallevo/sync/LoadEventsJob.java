/*
 * Reads the events of one external calendar between startDate and endDate from the app's
 * CalendarEventReader. j copies all four captured values into a new instance bound to the given
 * continuation, and h runs that copy at once with Unit. l calls readEvents synchronously and
 * returns its result unchanged, without suspending.
 */
package app.rallevo.sync;

import java.time.LocalDate;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.ExternalCalendar;

public final class LoadEventsJob extends j2.i_2 implements q2.e_2 {
    public final MainActivity activity;
    public final ExternalCalendar calendar;
    public final LocalDate startDate;
    public final LocalDate endDate;

    public LoadEventsJob(MainActivity activity, ExternalCalendar calendar, LocalDate startDate, LocalDate endDate, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.calendar = calendar;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((LoadEventsJob) j((kotlin.coroutines.Continuation) o1, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o) {
        // The scope argument is ignored; only the captured activity, calendar and dates carry
        // over.
        return new LoadEventsJob(activity, calendar, startDate, endDate, continuation);
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        // repository.getValue() must yield a CalendarEventReader, or the cast throws
        // ClassCastException.
        return ((CalendarEventReader) activity.app.repository.getValue())
                .readEvents(calendar, startDate, endDate);
    }
}
