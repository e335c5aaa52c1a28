// Stands for androidx.compose.foundation.lazy.LazyListScope's item$default (key and content, no content type; the mask form too).
package u;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class f_2 {
    private f_2() {
    }

    public static void a(LazyListScope scope, Object key, Function3 content) {
        scope.item(key, null, content);
    }

    public static void a(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item((defaults & 1) != 0 ? null : key, null, content);
    }
}
