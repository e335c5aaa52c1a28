// kotlin.text.StringsKt under an invented name.
package text;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(java.lang.CharSequence p0) {
        return kotlin.text.StringsKt.isBlank(p0);
    }
}
