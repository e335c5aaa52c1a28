/*
 * Re-invokes `ActivityRules.DateField` with every argument captured at construction, as the
 * two-argument composable lambda a composer calls to redraw that field on its own. The change
 * value it is called with is read and then ignored. Instead, the stored `$changed` is ORed with 1
 * and passed through `D.e_2.b0`, and `$changed1` is forwarded unchanged.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import java.time.LocalDate;
import kotlin.jvm.functions.Function1;
import q2.Function2;

public final class DateRangeFieldContent implements Function2 {

    public final String label;

    public final LocalDate from;

    public final boolean enabled;

    public final String hint;

    public final LocalDate min;

    public final LocalDate max;

    public final Function1 onValueChange;

    public final int $changed;

    public final int $changed1;

    /**
     * `min`, `max` and `hint` may be null when the caller passed none.
     */
    public DateRangeFieldContent(String label, LocalDate from, boolean enabled, String hint, LocalDate min, LocalDate max, Function1 onValueChange, int changed, int changed1) {
        this.label = label;
        this.from = from;
        this.enabled = enabled;
        this.hint = hint;
        this.min = min;
        this.max = max;
        this.onValueChange = onValueChange;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        D.q_2 composer = (D.q_2) composerObject;
        ((Number) changedObject).intValue();
        ActivityRules.DateField(this.label, this.from, this.enabled, this.hint, this.min, this.max, this.onValueChange, composer, D.e_2.b0(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
