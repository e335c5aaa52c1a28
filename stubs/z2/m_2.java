// kotlin.text.StringsKt (the __StringsKt part) under a minified name; each member says which library function it is.
package z2;

import java.util.List;
import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(CharSequence, char) */
    public static boolean E(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    /** drop */
    public static String F(String text, int n) {
        return StringsKt.drop(text, n);
    }

    /** lastIndex */
    public static int G(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** indexOf(char) with its defaults mask (bit 1 startIndex, bit 2 ignoreCase) */
    public static int J(CharSequence text, char ch, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, ch, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) != 0 ? false : ignoreCase);
    }

    /** isBlank */
    public static boolean M(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** removePrefix */
    public static String R(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** removeSuffix */
    public static String S(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** split(delimiters) */
    public static List W(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** startsWith(char) */
    public static boolean X(CharSequence text, char ch) {
        return StringsKt.startsWith(text, ch, false);
    }

    /** take */
    public static String b0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** trim */
    public static CharSequence c0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
