// kotlin.text.StringsKt under an invented name: containsText and containsChar are contains.
package textutil;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntParser {
    private IntParser() {
    }

    /** contains(char) with ignoreCase false */
    public static boolean containsChar(CharSequence text, char ch) {
        return kotlin.text.StringsKt.contains(text, ch, false);
    }

    public static boolean containsText(java.lang.CharSequence p0, java.lang.CharSequence p1, boolean p2) {
        return kotlin.text.StringsKt.contains(p0, p1, p2);
    }

    public static boolean isBlank(java.lang.CharSequence p0) {
        return kotlin.text.StringsKt.isBlank(p0);
    }
}
