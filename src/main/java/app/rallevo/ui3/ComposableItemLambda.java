/*
 * Renders one day row of a lazy list: the item index picks a DayRow from the shared list and
 * passes it, with the calendar day's view, to ActivityRules.DayRowItem. The two kinds differ only
 * in the number passed to composer.X before the row.
 */
package app.rallevo.ui3;

import java.util.ArrayList;

public final class ComposableItemLambda extends r2.Lambda implements q2.Function4 {
    public final int kind;
    public final ArrayList items;
    public final app.rallevo.ui2.CalendarDay source;

    public ComposableItemLambda(ArrayList arrayList, app.rallevo.ui2.CalendarDay calendarDay, int i) {
        super(4);
        this.kind = i;
        this.items = arrayList;
        this.source = calendarDay;
    }

    @Override // q2.Function4
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        D.q_2 composer = (D.q_2) obj3;
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                int intValue2 = ((Number) obj4).intValue();
                // The flag word is filled in two steps: if bits 2 and 4 are both clear, 4 or 2 is
                // added from composer.g on the scope; if bits 16 and 32 are clear, 32 or 16 is
                // added from composer.e on the index.
                if ((intValue2 & 6) == 0) intValue2 = (composer.g(itemScope) ? 4 : 2) | intValue2;
                if ((intValue2 & 48) == 0) intValue2 = (composer.e(intValue) ? 32 : 16) | intValue2;
                // Example: incoming flags 128 with both checks false become 128|2|16 = 146, and
                // 146 masked by 147 equals 146, so composer.Q runs instead of the row when
                // composer.C is true. A result missing bit 128, 16 or 2, or carrying bit 1, always
                // draws the row.
                if ((intValue2 & 147) == 146 && composer.C()) {
                    composer.Q();
                } else {
                    // The index must lie within items, or ArrayList.get throws
                    // IndexOutOfBoundsException.
                    app.rallevo.ui2.DayRow dayRow = (app.rallevo.ui2.DayRow) this.items.get(intValue);
                    composer.X(-1477497076);
                    app.rallevo.ui2.ActivityRules.DayRowItem(this.source.view, dayRow, null, true, composer, 3072, 4);
                    composer.q(false);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) intValue4 = (composer.g(itemScope2) ? 4 : 2) | intValue4;
                if ((intValue4 & 48) == 0) intValue4 = (composer.e(intValue3) ? 32 : 16) | intValue4;
                if ((intValue4 & 147) == 146 && composer.C()) {
                    composer.Q();
                } else {
                    app.rallevo.ui2.DayRow dayRow2 = (app.rallevo.ui2.DayRow) this.items.get(intValue3);
                    composer.X(-1960419169);
                    app.rallevo.ui2.ActivityRules.DayRowItem(this.source.view, dayRow2, null, true, composer, 3072, 4);
                    composer.q(false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
