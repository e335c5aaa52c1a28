package androidx.compose.foundation;

import D.b1_2;

import P.l_2;
import P.o_2;

import W.K_2;

import o.C_2;
import o.S_2;

import s.g_2;

import u0.f_2;

public abstract class a_2 {
    /**
     * Appends a BackgroundElement built from color and shape to modifier.
     */
    public static final o_2 a(o_2 modifier, long color, K_2 shape) {
        return modifier.g(new BackgroundElement(color, shape));
    }

    /**
     * indication, label and role may be null; every branch ends with the result chained after
     * modifier.
     */
    public static final o_2 b(o_2 modifier, g_2 interactionSource, C_2 indication, boolean enabled, String label, f_2 role, kotlin.jvm.functions.Function0 onClick) {
        o_2 clickableModifier;
        if (indication != null) {
            clickableModifier = new ClickableElement(interactionSource, indication, enabled, label, role, onClick);
        } else if (indication == null) {
            clickableModifier = new ClickableElement(interactionSource, null, enabled, label, role, onClick);
        } else if (interactionSource != null) {
            b1_2 choiceGroup = S_2.a;
            clickableModifier = new IndicationModifierElement(interactionSource, indication).g(new ClickableElement(interactionSource, null, enabled, label, role, onClick));
        } else {
            clickableModifier = P.a_2.b(l_2.a, new b_2(indication, enabled, label, role, onClick));
        }
        return modifier.g(clickableModifier);
    }

    public static o_2 c(o_2 modifier, g_2 interactionSource, boolean enabled, kotlin.jvm.functions.Function0 onClick, int defaults) {
        // Bit value 4 in defaults means enabled was left unset, so it becomes true; indication,
        // label and role are always passed as null.
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        return b(modifier, interactionSource, null, enabled, null, null, onClick);
    }
}
