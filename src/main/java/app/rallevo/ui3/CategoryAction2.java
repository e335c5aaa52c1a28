/*
 * Captures every input of ActivityViews.CategoryItem and replays them, with the composer from
 * invoke, each time the function runs. The click and expand callbacks are stored and handed on but
 * never called here, and the arguments reach CategoryItem in constructor order.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.core.Category;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CategoryStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function2;

public final class CategoryAction2 implements Function2 {
    public final Category category;
    public final CategoryStat stat;
    public final int position;
    public final boolean highlighted;
    public final boolean expanded;
    public final Function0 onClick;
    public final Function0 onExpand;
    /**
     * Caller's flag word, sent as changed | 1 through D.e_2.b0 on each run.
     */
    public final int changed;

    public CategoryAction2(Category category, CategoryStat categoryStat, int position, boolean highlighted, boolean expanded, Function0 onClick, Function0 onExpand, int changed) {
        this.category = category;
        this.stat = categoryStat;
        this.position = position;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onExpand = onExpand;
        this.changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is dropped; the unboxing only requires it to be a non-null Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int flags = D.e_2.b0(this.changed | 1);
        ActivityViews.CategoryItem(this.category, this.stat, this.position, this.highlighted, this.expanded, this.onClick, this.onExpand, composer, flags);
        return Unit.INSTANCE;
    }
}
