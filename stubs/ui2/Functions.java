// kotlin.LazyKt under an invented name.
package ui2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Functions {
    private Functions() {
    }

    public static kotlin.Lazy lazyOf(java.lang.Object p0) {
        return kotlin.LazyKt.lazyOf(p0);
    }
}
