package app.rallevo.hash;

/** R8 outline class: a hash step for a flag. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
