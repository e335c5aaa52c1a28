// kotlin.text.StringsKt (the __StringNumberConversionsJVMKt part) under a minified name: t is toDoubleOrNull.
package z2;

import kotlin.text.StringsKt;

public final class s_2 {
    private s_2() {
    }

    public static Double t(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
