package app.rallevo.ui2.combining;

/** R8 outline class: a hash step for a flag. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int hash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
