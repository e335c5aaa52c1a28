// kotlin.text.StringsKt under an invented name.
package model;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Numbers {
    private Numbers() {
    }

    public static java.lang.Integer toIntOrNull(java.lang.String p0) {
        return kotlin.text.StringsKt.toIntOrNull(p0);
    }
}
