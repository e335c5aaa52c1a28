package androidx.compose.foundation;

import P.l_2;
import P.o_2;

import s.g_2;

public abstract class c_2 {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final o_2 a(o_2 modifier, boolean enabled, g_2 interactionSource) {
        // When disabled, l_2.a is added instead and interactionSource goes unused.
        return modifier.g(enabled ? new FocusableElement(interactionSource) : l_2.a);
    }
}
