// Stands for R8's group of the window-insets padding factories of androidx.compose.foundation.layout
// (WindowInsetsPadding_androidKt); (arity 3, index 2) is safeContentPadding's factory.
package t;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class Y_2 extends Lambda implements Function3 {
    private final int index;

    public Y_2(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        switch (this.index) {
            case 0:
                return WindowInsetsPadding_androidKt.safeDrawingPadding(Modifier.Companion);
            case 1:
                return WindowInsetsPadding_androidKt.safeGesturesPadding(Modifier.Companion);
            default:
                return WindowInsetsPadding_androidKt.safeContentPadding(Modifier.Companion);
        }
    }
}
