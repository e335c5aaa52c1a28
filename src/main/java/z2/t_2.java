package z2;

import kotlin.text.StringsKt;

/**
 * R8-merged static class. Library part: kotlin.text replace, startsWith and toIntOrNull, handed
 * on. App part: the partner of an automatic snapshot bucket.
 */
public final class t_2 {
    private t_2() {
    }

    public static String y(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean A(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static Integer B(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** Each period's "auto-" bucket has a "first-" partner holding its first copy: auto-2026-03 gives first-2026-03. */
    public static String z(String autoBucket) {
        return "first-" + StringsKt.removePrefix(autoBucket, "auto-");
    }
}
