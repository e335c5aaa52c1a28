// Stands for androidx.compose.ui.platform.CompositionLocalsKt (f LocalDensity, l LocalLayoutDirection).
package o0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class k0 {
    public static final ProvidableCompositionLocal f = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal l = CompositionLocalsKt.getLocalLayoutDirection();

    private k0() {
    }
}
