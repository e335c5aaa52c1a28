/*
 * Item content for a lazy list of day rows. Given the item scope, an index, the composer and a
 * flags integer, it draws rows.get(index) with ActivityRules.DayRowItem. The modifier is built
 * from P.l_2.a and horizontalPadding.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.DashboardSection;

import java.util.List;

public final class TimelineItemContent extends r2.j_2 implements q2.g_2 {
    public final List rows;
    public final DayView dayView;
    public final float horizontalPadding;
    public final DashboardSection entryVisibility;

    public TimelineItemContent(List rows, DayView dayView, float horizontalPadding, DashboardSection entryVisibility) {
        super(4);
        this.rows = rows;
        this.dayView = dayView;
        this.horizontalPadding = horizontalPadding;
        this.entryVisibility = entryVisibility;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        D.q_2 composer = (D.q_2) obj3;
        int intValue = ((Number) obj4).intValue();
        int i = intValue | 0;
        // If bits 6 of the incoming value are clear, composer.g on the scope merges in 4 or 2;
        // bits 48 are handled the same way for the index, with 32 or 16.
        if ((intValue & 6) == 0) {
            i |= composer.g(items) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            i |= composer.e(index) ? 32 : 16;
        }
        // For example, incoming 128 with composer.g and composer.e both false gives 128|2|16 =
        // 146, so the row is skipped if composer.C() is true; incoming 0 gives 18, so the row is
        // always drawn.
        if ((i & 147) == 146 && composer.C()) {
            composer.Q();
        } else {
            // An index outside rows fails in rows.get before anything is drawn.
            DayRow item = (DayRow) rows.get(index);
            composer.X(-348084807);
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.l(P.l_2.a, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 5, 7);
            // entryVisibility is compared by identity with DashboardSection.TIMELINE, so any other
            // section, or null, passes false.
            ActivityRules.DayRowItem(dayView, item, modifier, entryVisibility == DashboardSection.TIMELINE, composer, 0, 0);
            composer.q(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
