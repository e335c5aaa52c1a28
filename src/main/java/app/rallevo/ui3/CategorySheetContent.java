/*
 * Re-invokes ActivityScreensKt.CategorySheet for the stored category, passing e_2.b0(changed | 1)
 * as the last argument. The incoming int is unboxed and then ignored, so a non-Integer argument
 * throws ClassCastException.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import D.e_2;
import D.q_2;
import kotlin.Unit;
import q2.Function2;

public final class CategorySheetContent implements Function2 {
    public final int variant;
    public final CategoryKey category;
    public final int changed;

    public CategorySheetContent(CategoryKey category, int changed, int variant) {
        this.variant = variant;
        this.category = category;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so every variant value, 0 or not, gives the same
        // result.
        switch (this.variant) {
            case 0:
            {
                // OR with 1 sets the lowest bit: changed 6 becomes 7, while 7 stays 7.
                int i = e_2.b0(this.changed | 1);
                ActivityScreensKt.CategorySheet(this.category, composer, i);
                return Unit.INSTANCE;
            }
            default:
            {
                int i = e_2.b0(this.changed | 1);
                ActivityScreensKt.CategorySheet(this.category, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
