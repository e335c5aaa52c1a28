/*
 * Draws a single day cell again by calling ActivityViews.DayCell with the captured date, score,
 * size and flag values.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayScore;

import java.time.LocalDate;

public final class DateFieldComposable implements q2.e_2 {
    public final LocalDate localDate;
    public final DayScore dayScore;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public DateFieldComposable(LocalDate localDate, DayScore dayScore, float size, int changedFlags, int defaultFlags) {
        this.localDate = localDate;
        this.dayScore = dayScore;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        D.q_2 composer = (D.q_2) o;
        ((Integer) o1).getClass();
        // Only changedFlags gets bit 1 set before D.e_2.b0 (4 becomes 5), while defaultFlags is
        // passed on unchanged; the incoming argument is only cast, so a non-Integer throws
        // ClassCastException.
        int updatedFlags = D.e_2.b0(changedFlags | 1);
        ActivityViews.DayCell(localDate, dayScore, size, composer, updatedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
