package hashing;

/** R8 outline class: hash steps for an int. */
public final class IntHasher {
    private IntHasher() {
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
