// Stands for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt (safeDrawingPadding; humanised name).
package t;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

public final class PaddingKt {
    private PaddingKt() {
    }

    public static Modifier safePadding(Modifier modifier) {
        return WindowInsetsPadding_androidKt.safeDrawingPadding(modifier);
    }
}
