/*
 * Provides two stateless composable bodies chosen by kind: kind 0 draws a bold "+" text, and any
 * other kind draws nothing. The two static instances are the ones ComposableSingletons wraps.
 */
package app.rallevo.ui;

import D.q_2;

import W.s_2;

import kotlin.Unit;

public final class PlusIconContent implements q2.e_2 {
    public static final PlusIconContent plusLambda = new PlusIconContent(0);
    public static final PlusIconContent emptyLambda = new PlusIconContent(1);
    public final int kind;

    public PlusIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    q_2 composer = (q_2) composerArg;
                    // When changedArg & 3 equals 2 and composer.C() is true, only composer.Q()
                    // runs; for example 2 gives 2 and skips, while 3 gives 3 and draws.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // The text style combines color s_2.d, size 20 passed through a.a_2.t0 and
                        // I0.m_2.a, and weight 700.
                        long color = s_2.d;
                        androidx.glance.unit.ColorProvider colorProvider = v1.h_2.a(color);
                        long fontSize = a.a_2.t0(20);
                        androidx.compose.ui.unit.TextUnit textSize = I0.m_2.a(fontSize);
                        androidx.glance.text.FontWeight fontWeight = u1.b_2.a(700);
                        s1.d_2.b("+", null, u1.f_2.a(colorProvider, textSize, fontWeight), 0, composer, 6, 10);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    q_2 composer = (q_2) composerArg;
                    // Nothing is composed here besides this check, whichever way it goes.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
