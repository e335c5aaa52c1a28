/*
 * Hash steps for a boolean and a list: each adds the value's hash to hash and multiplies by
 * factor; combineList throws on a null list.
 */
package mixing;

import java.util.List;

/** R8 outline class: hash steps. */
public final class HashSteps {
    private HashSteps() {
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineList(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
