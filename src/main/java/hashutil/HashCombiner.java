/*
 * Two hash steps add a boolean's or a long's hash to hash, then multiply by factor; false adds
 * 1237 and true adds 1231.
 */
package hashutil;

/** R8 outline class: hash steps. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
