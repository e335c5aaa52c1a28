// kotlin.collections.EmptyList under a minified name: f is the empty list.
package e2;

public final class v_2 {
    public static final java.util.List f = kotlin.collections.CollectionsKt.emptyList();

    private v_2() {
    }
}
