// kotlin.text.StringsKt under a minified package.
package z2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StringsKt {
    private StringsKt() {
    }

    public static java.lang.CharSequence trim(java.lang.CharSequence p0) {
        return kotlin.text.StringsKt.trim(p0);
    }

    public static boolean isBlank(java.lang.CharSequence p0) {
        return kotlin.text.StringsKt.isBlank(p0);
    }
}
