// Stands for androidx.compose.ui.platform.CompositionLocalsKt (LocalDensity).
package o0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class k0 {
    public static final ProvidableCompositionLocal f = CompositionLocalsKt.getLocalDensity();

    private k0() {
    }
}
