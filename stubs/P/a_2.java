// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier) and Modifier.then.
package P;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static Modifier b(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
