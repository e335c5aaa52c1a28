// kotlin.text.StringsKt under an invented package.
package text;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StringsKt {
    private StringsKt() {
    }

    /** split(delimiters) with ignoreCase false and no limit */
    public static java.util.List split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static java.lang.CharSequence trim(java.lang.CharSequence p0) {
        return kotlin.text.StringsKt.trim(p0);
    }

    public static java.lang.String take(java.lang.String p0, int p1) {
        return kotlin.text.StringsKt.take(p0, p1);
    }
}
