// Kotlin's string concatenation (kotlin.jvm.internal.Intrinsics.stringPlus) under an invented package.
package app.rallevo.text;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
