/*
 * Hash steps of the form (hash + part) * factor, with int overflow wrapping.
 */
package app.rallevo.util;

/** R8 outline class: hash steps. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false; combineBoolean computes the
        // same.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineInt(Object value, int hash, int factor) {
        // Takes any object and uses its hashCode; null throws.
        return (hash + value.hashCode()) * factor;
    }
}
