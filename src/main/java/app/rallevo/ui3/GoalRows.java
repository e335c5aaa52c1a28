package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.ui2.MakeupPeriod;
import java.util.List;

/**
 * R8 lambda group of the report totals' item rows: kind 0 draws a goal's progress over the report
 * window, kind 1 a make-up plan's summary, as the reports tab draws the same periods.
 */
public final class GoalRows extends r2.j_2 implements q2.g_2 {
    public final int kind;
    public final List items;

    public GoalRows(int kind, List items) {
        super(4);
        this.kind = kind;
        this.items = items;
    }

    @Override // q2.g_2
    public final Object e(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int index = ((Number) indexArg).intValue();
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        if ((changed & 147) == 146 && composer.C()) {
            composer.Q();
            return kotlin.Unit.INSTANCE;
        }
        Object item = this.items.get(index);
        if (this.kind == 0) {
            ActivityScreensKt.periodProgress((GoalPeriod) item, composer, 0);
        } else {
            ActivityScreensKt.PlanSummaryCard((MakeupPeriod) item, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
