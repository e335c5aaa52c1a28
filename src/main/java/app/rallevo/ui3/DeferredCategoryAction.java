/*
 * Stores the arguments of one CategoryPicker call so that h(composer, int) can draw the picker
 * again later with the same title, options, flags and callback.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;

import java.util.Set;

public final class DeferredCategoryAction implements q2.e_2 {
    public final String title;
    public final Set options;
    public final boolean includeAll;
    public final boolean multiple;
    public final kotlin.jvm.functions.Function1 onResult;
    public final int changed;

    public DeferredCategoryAction(String title, Set options, boolean includeAll, boolean multiple, kotlin.jvm.functions.Function1 onResult, int changed) {
        this.title = title;
        this.options = options;
        this.includeAll = includeAll;
        this.multiple = multiple;
        this.onResult = onResult;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).getClass();
        // The stored changed value is ORed with 1 and passed through D.e_2.b0 before it reaches
        // CategoryPicker. The int given to h only gets getClass called on it.
        ActivityScreensKt.CategoryPicker(this.title, this.options, this.includeAll, this.multiple, this.onResult, composer, D.e_2.b0(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
