/*
 * Click action that passes a date to the onSelectDate callback, chosen by variant. Variants 0, 2,
 * 4 and the default pass the captured date itself, variant 1 passes it moved back seven days, and
 * variant 3 passes it moved forward seven days. The callback's result is dropped and Unit is
 * returned.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

import kotlin.Unit;
import q2.Function0;
import kotlin.jvm.functions.Function1;
import r2.Intrinsics;

public final class DayActionLambda implements Function0 {
    public final Function1 $onSelectDate;
    public final LocalDate $quick;
    public final int variant;

    public DayActionLambda(Function1 onSelectDate, LocalDate date, int variant) {
        this.variant = variant;
        this.$onSelectDate = onSelectDate;
        this.$quick = date;
    }

    @Override // q2.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onSelectDate.invoke(this.$quick);
                break;
            case 1:
                // minusDays returns a new LocalDate and leaves $quick unchanged, so repeated
                // clicks on the same lambda send the same week-earlier date. LocalDate handles
                // month and year rollovers.
                LocalDate weekBefore = this.$quick.minusDays(7L);
                Intrinsics.d(weekBefore, "minusDays(...)");
                this.$onSelectDate.invoke(weekBefore);
                break;
            case 2:
                LocalDate selected = this.$quick;
                Intrinsics.b(selected);
                this.$onSelectDate.invoke(selected);
                break;
            case 3:
                LocalDate weekAfter = this.$quick.plusDays(7L);
                Intrinsics.d(weekAfter, "plusDays(...)");
                this.$onSelectDate.invoke(weekAfter);
                break;
            case 4:
                this.$onSelectDate.invoke(this.$quick);
                break;
            default:
                LocalDate selectedDate = this.$quick;
                Intrinsics.b(selectedDate);
                this.$onSelectDate.invoke(selectedDate);
                break;
        }
        return Unit.INSTANCE;
    }
}
