package androidx.compose.foundation;

import D.b1_2;
import D.m_2;
import D.q_2;

import P.l_2;
import P.o_2;

import o.C_2;
import o.S_2;

import q2.f_2;

import r2.j_2;

import s.g_2;

/**
 * Three-argument function (modifier, composer, change flags) that builds an indication and
 * clickable chain around one remembered interaction source.
 */
public final class b_2 extends j_2 implements f_2 {
    public final C_2 g;
    public final boolean h;
    public final String i;
    public final u0.f_2 j;
    public final kotlin.jvm.functions.Function0 k;

    public b_2(C_2 indication, boolean enabled, String label, u0.f_2 role, kotlin.jvm.functions.Function0 onClick) {
        super(3);
        this.g = indication;
        this.h = enabled;
        this.i = label;
        this.j = role;
        this.k = onClick;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changed) {
        o_2 indicationModifierElement;
        o_2 modifier = (o_2) receiver;
        q_2 composer = (q_2) composerArg;
        ((Number) changed).intValue();
        composer.X(-1525724089);
        Object remembered = composer.L();
        // Only when L returns the m_2.a value is a new g_2 made and passed to h0; the indication
        // and click elements share that one instance.
        if (remembered == m_2.a) {
            remembered = new g_2();
            composer.h0(remembered);
        }
        g_2 interactionSource = (g_2) remembered;
        b1_2 choiceGroup = S_2.a;
        o_2 baseModifier = l_2.a;
        C_2 indication = this.g;
        if (indication != null) {
            indicationModifierElement = new IndicationModifierElement(interactionSource, indication);
        } else {
            indicationModifierElement = baseModifier;
        }
        o_2 result = indicationModifierElement.g(new ClickableElement(interactionSource, null, this.h, this.i, this.j, this.k));
        composer.q(false);
        return result;
    }
}
