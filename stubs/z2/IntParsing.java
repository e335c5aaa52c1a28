// kotlin.text.StringsKt under an invented name: parseOrNull is toIntOrNull.
package z2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntParsing {
    private IntParsing() {
    }

    public static java.lang.Integer parseOrNull(java.lang.String p0) {
        return kotlin.text.StringsKt.toIntOrNull(p0);
    }
}
