/*
 * Holds a list of Kotlin types and, whichever id it was built with, invoke returns the classifier
 * of the first type in that list.
 */
package app.rallevo.serial;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * invoke reads only index 0, so an empty list makes it throw IndexOutOfBoundsException.
     */
    public final List items;

    public ListSupplier(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            default:
                return ((KType)items.get(0)).getClassifier();
            case 0:
                return ((KType)items.get(0)).getClassifier();
        }
    }
}
