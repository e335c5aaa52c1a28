package util;

/** R8 outline class: a hash step. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
