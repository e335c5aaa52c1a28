/*
 * Composes the schedule section for a date window and a calendar summary when called with a
 * composer, handing the work to ActivityViews.ScheduleSection.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarSummary;
import app.rallevo.ui2.DateWindow;
import kotlin.Unit;
import q2.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final int variant;
    public final DateWindow owner;
    public final CalendarSummary content;
    public final int changed;

    /**
     * variant is stored, but both branches make the same call, so its value does not change the
     * result.
     */
    public ScreenContentLambda3(DateWindow dateWindow, CalendarSummary calendarSummary, int changed, int variant) {
        this.variant = variant;
        this.owner = dateWindow;
        this.content = calendarSummary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used. The Integer second argument is unboxed and
        // discarded, so a null there throws NullPointerException.
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                DateWindow dateWindow = this.owner;
                CalendarSummary calendarSummary = this.content;
                // Sets the lowest bit before D.e_2.b0: changed 6 becomes 7, while an odd value
                // such as 5 stays 5.
                int updatedFlags = D.e_2.b0(this.changed | 1);
                ActivityViews.ScheduleSection(dateWindow, calendarSummary, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                DateWindow dateWindow2 = this.owner;
                CalendarSummary calendarSummary2 = this.content;
                int updatedFlags2 = D.e_2.b0(this.changed | 1);
                ActivityViews.ScheduleSection(dateWindow2, calendarSummary2, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
