// Stands for androidx.compose.ui.ComposedModifierKt (materialize) and Modifier.then (humanised names).
package P;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static Modifier then(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
