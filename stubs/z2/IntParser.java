// kotlin.text.StringsKt under an invented name.
package z2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntParser {
    private IntParser() {
    }

    /** split(delimiters) with ignoreCase false and no limit */
    public static java.util.List split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(java.lang.CharSequence p0) {
        return kotlin.text.StringsKt.isBlank(p0);
    }
}
