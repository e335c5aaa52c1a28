/*
 * Re-invokes `ActivityRules.TimeField` with every argument captured at construction, as the
 * two-argument composable lambda a composer calls to redraw that field on its own. The text value
 * is passed as a String, alongside its change and click callbacks. The change value supplied by
 * the call is read and then ignored. The stored `$changed` is ORed with 1 and passed through
 * `D.e_2.b0`, and `$changed1` is forwarded unchanged.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function2;

public final class TimeFieldContent implements Function2 {

    public final String label;

    public final String value;

    public final Function1 onValueChange;

    public final String hint;

    public final boolean enabled;

    public final String error;

    public final boolean required;

    public final Function0 onClick;

    public final int $changed;

    public final int $changed1;

    public TimeFieldContent(String label, String value, Function1 onValueChange, String hint, boolean enabled, String error, boolean required, Function0 onClick, int changed, int changed1) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.enabled = enabled;
        this.error = error;
        this.required = required;
        this.onClick = onClick;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        D.q_2 composer = (D.q_2) composerObject;
        ((Number) changedObject).intValue();
        ActivityRules.TimeField(this.label, this.value, this.onValueChange, this.hint, this.enabled, this.error, this.required, this.onClick, composer, D.e_2.b0(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
