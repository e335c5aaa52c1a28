package hash;

/** R8 outline class: a hash step. */
public final class HashMix {
    private HashMix() {
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
