/*
 * Suspend block that reads the events of one external calendar around a given date, through the
 * CalendarEventReader from the manager's app repository. The h method runs a copy made by j, bound
 * to the same manager, calendar and date. The l method rethrows a failed input before reading
 * anything.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ExternalCalendar;

import java.time.LocalDate;

public final class LoadSummaryForDate extends j2.i_2 implements q2.e_2 {
    public final ExternalSyncManager owner;
    public final ExternalCalendar source;
    public final LocalDate date;

    public LoadSummaryForDate(ExternalSyncManager survey, ExternalCalendar calendarPlatformStore, LocalDate localDate, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = survey;
        this.source = calendarPlatformStore;
        this.date = localDate;
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.rethrowIfFailed(result);
        CalendarEventReader eventReader = (CalendarEventReader) this.owner.app.repository.getValue();
        // Reads events from 30 days before to 90 days after the date
        LocalDate from = this.date.minusDays(30L);
        LocalDate to = this.date.plusDays(90L);
        // A date D asks for D minus 30 days up to D plus 90 days, a span of 120 days between the
        // two ends. minusDays and plusDays return new LocalDate values, so date stays unchanged
        // and every copy made by j asks for the same range.
        return eventReader.readEvents(this.source, from, to);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        return new LoadSummaryForDate(this.owner, this.source, this.date, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        return ((LoadSummaryForDate) j((kotlin.coroutines.Continuation) completion, scope)).l(kotlin.Unit.INSTANCE);
    }
}
