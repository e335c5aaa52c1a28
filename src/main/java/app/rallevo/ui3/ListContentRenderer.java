/*
 * Recomposes ActivityViews.showObligationSummary with the captured list, maximum width and
 * content, as a callback whose first argument is the composer. Before the call, the stored
 * $$changed value gets its lowest bit set and is passed through e_2.b0.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import D.q_2;
import D.e_2;
import L.a_2;
import functions.Action2;
import app.rallevo.ui2.ActivityViews;

import java.util.List;

public final class ListContentRenderer implements Action2 {
    public final int kind;
    public final List $items;
    public final float $maxWidth;
    public final a_2 $content;
    public final int $$changed;

    public ListContentRenderer(List list, float f, a_2 composableLambda, int i, int i2) {
        this.kind = i2;
        this.$items = list;
        this.$maxWidth = f;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so kind does not change the output; kind comes
        // from the last constructor argument and $$changed from the one before it.
        int kind = this.kind;
        q_2 composer = (q_2) obj;
        switch (kind) {
            case 0: {
                int updateChangedFlags = e_2.b0(this.$$changed | 1);
                List list = this.$items;
                a_2 composableLambda = this.$content;
                ActivityViews.showObligationSummary(list, this.$maxWidth, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = e_2.b0(this.$$changed | 1);
                List list2 = this.$items;
                a_2 composableLambda2 = this.$content;
                ActivityViews.showObligationSummary(list2, this.$maxWidth, composableLambda2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
