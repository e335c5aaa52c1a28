// Stands for androidx.compose.animation.core.AnimationSpecKt (tween with its defaults mask).
package n;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class e_2 {
    private e_2() {
    }

    public static TweenSpec l(int durationMillis, int delayMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(
                (defaults & 1) != 0 ? 300 : durationMillis,
                (defaults & 2) != 0 ? 0 : delayMillis,
                (defaults & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
