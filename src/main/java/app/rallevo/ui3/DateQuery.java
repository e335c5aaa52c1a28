/*
 * Deferred builder that asks ScheduleSupport for a view over the stored DayContext, date and id
 * set when invoked. Mode 0 builds a day view for that date, and any other mode builds a year view
 * from the date's year alone.
 */
package app.rallevo.ui3;

import app.rallevo.support.ScheduleSupport;
import app.rallevo.ui2.DayContext;
import q2.Function0;

import java.time.LocalDate;
import java.util.Set;

public final class DateQuery implements Function0 {
    public final int mode;
    public final DayContext source;
    public final LocalDate date;
    public final Set ids;

    public DateQuery(DayContext source2, LocalDate from, Set ids, int i) {
        this.mode = i;
        this.source = source2;
        this.date = from;
        this.ids = ids;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ScheduleSupport.buildDayView(this.source, this.date, this.ids);
            default:
                return ScheduleSupport.buildYearView(this.source, this.date.getYear(), this.ids);
        }
    }
}
