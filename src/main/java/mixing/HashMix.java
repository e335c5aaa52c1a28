/*
 * Five int hash steps share one body under different names. Each returns (hash + value) * factor,
 * because Integer.hashCode is the value itself, so hash 17, factor 31 and value 3 give 620.
 */
package mixing;

/** R8 outline class: hash steps for an int. */
public final class HashMix {
    private HashMix() {
    }

    public static int addInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
