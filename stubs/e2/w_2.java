// kotlin.collections.EmptyMap under a minified name: f is the empty map.
package e2;

public final class w_2 {
    public static final java.util.Map f = kotlin.collections.MapsKt.emptyMap();

    private w_2() {
    }
}
