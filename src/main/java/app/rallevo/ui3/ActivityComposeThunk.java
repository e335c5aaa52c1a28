/*
 * Re-runs one of two composables when it is called with a composer and an Integer. Modes 0 and 1
 * both treat owner as an Activity and call ActivityScreensKt.renderScheduleSection with offset and
 * change bits built from flags. Any other mode treats owner as a Function0 and calls
 * HistoryAccessSection, building the change bits from offset and passing flags as the last
 * argument.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition callbacks merged into one class; the mode selects which composable is called again. */
public final class ActivityComposeThunk implements Function2 {
    public final int mode;
    /**
     * Typed only as Object because its type depends on mode: an Activity in modes 0 and 1, a
     * Function0 otherwise. A mismatch fails with ClassCastException in invoke.
     */
    public final Object owner;
    public final int offset;
    public final int flags;

    public ActivityComposeThunk(Object owner, int offset, int flags, int mode) {
        this.mode = mode; this.owner = owner; this.offset = offset; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        D.q_2 composer2 = (D.q_2) composer;
        Integer integer = (Integer) value;
        switch (this.mode) {
            case 0: {
                integer.intValue();
                Activity activity = (Activity) this.owner;
                int offset = this.offset;
                int flags = this.flags;
                // The lowest bit is forced on before D.e_2.b0 sees the value, so flags 6 goes in
                // as 7.
                int changed = D.e_2.b0(flags | 1);
                ActivityScreensKt.renderScheduleSection(activity, offset, composer2, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                Activity activity = (Activity) this.owner;
                int offset = this.offset;
                int flags = this.flags;
                int changed = D.e_2.b0(flags | 1);
                ActivityScreensKt.renderScheduleSection(activity, offset, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                Function0 form = (Function0) this.owner;
                int offset = this.offset;
                int flags = this.flags;
                int changed = D.e_2.b0(offset | 1);
                ActivityScreensKt.HistoryAccessSection(form, composer2, changed, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
