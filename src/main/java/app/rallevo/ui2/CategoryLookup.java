/*
 * Wraps a category list as a Function1: variant 0 maps a key to the name of the matching category,
 * or null when none matches, and every other variant ignores the key and builds a CumulativeSeries
 * over the list.
 */
package app.rallevo.ui2;

import app.rallevo.core.Category;
import app.rallevo.serial2.AbstractValueDecoder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryLookup implements Function1 {
    public final int variant;
    public final List categories;

    public CategoryLookup(int variant, List categories) {
        this.variant = variant;
        this.categories = categories;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        // The cast runs before the switch, so even the default branch needs a String or null
        // argument.
        String key = (String) o;
        switch (variant) {
            case 0:
                {
                    Category category = AbstractValueDecoder.findCategory(key, categories);
                    return category != null ? category.name : null;
                }
            default:
                return new CumulativeSeries(categories, false);
        }
    }
}
