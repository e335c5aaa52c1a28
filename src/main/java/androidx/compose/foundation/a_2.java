/*
 * Builds Modifier chains for a filled background and for click handling. b attaches the clickable
 * element in one of four ways, depending on whether the indication is an IndicationNodeFactory, is
 * null, or comes with an interaction source. When a plain indication arrives without a source, the
 * work is deferred to the composed b_2. c forwards to b with no indication, label or role.
 */
package androidx.compose.foundation;


import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;


import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.semantics.Role;

public abstract class a_2 {
    public static final Modifier a(Modifier modifier, long color, Shape shape) {
        return modifier.then(FoundationElements.backgroundElement(color, shape));
    }

    public static final Modifier b(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled, String label, Role role, kotlin.jvm.functions.Function0 onClick) {
        Modifier clickableModifier;
        // A node-factory indication goes straight into the clickable element, so no separate
        // indication modifier is added.
        if (indication instanceof IndicationNodeFactory) {
            clickableModifier = FoundationElements.clickableElement(interactionSource, (IndicationNodeFactory) indication, enabled, label, role, onClick);
        } else if (indication == null) {
            clickableModifier = FoundationElements.clickableElement(interactionSource, null, enabled, label, role, onClick);
        } else if (interactionSource != null) {
            androidx.compose.runtime.ProvidableCompositionLocal choiceGroup = IndicationKt.getLocalIndication();
            clickableModifier = IndicationKt.indication(Modifier.Companion, interactionSource, indication).then(FoundationElements.clickableElement(interactionSource, null, enabled, label, role, onClick));
        } else {
            // No interaction source was given, so b_2 supplies one when composed.
            clickableModifier = P.a_2.b(Modifier.Companion, new b_2(indication, enabled, label, role, onClick));
        }
        return modifier.then(clickableModifier);
    }

    public static Modifier c(Modifier modifier, MutableInteractionSource interactionSource, boolean enabled, kotlin.jvm.functions.Function0 onClick, int defaults) {
        // Bit 4 of defaults marks enabled as not passed. For example, defaults = 4 gives enabled =
        // true whatever value arrived.
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        return b(modifier, interactionSource, null, enabled, null, null, onClick);
    }
}
