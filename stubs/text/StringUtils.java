// kotlin.text.StringsKt under an invented name, merged by R8 with a string-concatenation outline (concat).
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String substringAfter(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** split(delimiters) with ignoreCase false and no limit */
    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(char) with ignoreCase false */
    public static boolean contains(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    /** R8 outline: first + second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
