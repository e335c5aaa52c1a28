// kotlin.collections.EmptySet under a minified name: f is the empty set.
package e2;

public final class x_2 {
    public static final java.util.Set f = kotlin.collections.SetsKt.emptySet();

    private x_2() {
    }
}
