package n;

/** R8 outline class: one hash step for an int. */
public final class j_2 {
    private j_2() {
    }

    public static int b(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
