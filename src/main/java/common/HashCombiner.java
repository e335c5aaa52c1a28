/*
 * Two hash steps, each adding a part's hash to the running hash, then multiplying by the factor.
 */
package common;

import java.util.List;

/** R8 outline class: hash steps. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashList(List value, int hash, int factor) {
        // List.hashCode depends on the elements and their order, so equal lists give the same
        // step.
        return (hash + value.hashCode()) * factor;
    }
}
