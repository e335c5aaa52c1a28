// kotlin.io.CloseableKt under an invented name.
package common;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(java.io.Closeable p0, java.lang.Throwable p1) {
        kotlin.io.CloseableKt.closeFinally(p0, p1);
    }
}
