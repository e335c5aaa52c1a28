/*
 * A one-argument function that reads an index from its argument, fetches that element of `items`
 * and returns null, whatever `kind` holds.
 */
package app.rallevo.ui3;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemLookupCallback extends Lambda implements Function1 {
    public final List items;
    public final int kind;

    public ItemLookupCallback(int kind, List items) {
        // `super(1)` declares the Kotlin Lambda's arity as one argument.
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // All six branches run the same steps, so `kind` does not change the outcome. The only
        // failure is IndexOutOfBoundsException for an index outside 0 to size minus 1, and the
        // fetched element is discarded.
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                this.items.get(intValue5);
                return null;
            default:
                int intValue6 = ((Number) obj).intValue();
                this.items.get(intValue6);
                return null;
        }
    }
}
