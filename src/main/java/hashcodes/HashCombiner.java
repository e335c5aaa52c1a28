/*
 * Static hash steps that add a value's hash to hash and multiply by factor; combine throws
 * NullPointerException on a null value.
 */
package hashcodes;

/** R8 outline class: hash steps. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineFlag(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
