package app.rallevo.mix;

/** R8 outline class: a hash step for an int. */
public final class HashMix {
    private HashMix() {
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
