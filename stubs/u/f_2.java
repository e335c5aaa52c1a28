// Stands for androidx.compose.foundation.lazy.LazyListScope's item$default in its mask form (key and content, no content type).
package u;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class f_2 {
    private f_2() {
    }

    public static void a(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item((defaults & 1) != 0 ? null : key, null, content);
    }
}
