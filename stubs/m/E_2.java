// Stands for androidx.compose.animation.EnterExitTransitionKt (fadeIn, fadeOut, slideInVertically) in R8's defaults forms.
package m;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

public final class E_2 {
    private E_2() {
    }

    /** fadeIn(spec) with the default initial alpha (mask 2). */
    public static EnterTransition a(FiniteAnimationSpec spec, int defaults) {
        return EnterExitTransitionKt.fadeIn(spec, 0.0f);
    }

    /** fadeOut(spec) with the default target alpha (mask 2). */
    public static ExitTransition b(FiniteAnimationSpec spec, int defaults) {
        return EnterExitTransitionKt.fadeOut(spec, 0.0f);
    }

    public static EnterTransition c(FiniteAnimationSpec spec, Function1 initialOffsetY) {
        return EnterExitTransitionKt.slideInVertically(spec, initialOffsetY);
    }
}
