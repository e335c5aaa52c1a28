package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public abstract class c_2 {
    public static final Modifier a(Modifier modifier, boolean enabled, MutableInteractionSource interactionSource) {
        // When disabled, the empty Modifier is added instead and interactionSource goes unused.
        return modifier.then(enabled ? new FocusableElement(interactionSource) : Modifier.Companion);
    }
}
