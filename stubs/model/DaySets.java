// kotlin.collections.SetsKt under an invented name.
package model;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaySets {
    private DaySets() {
    }

    public static java.util.Set setOf(java.lang.Object p0) {
        return kotlin.collections.SetsKt.setOf(p0);
    }
}
