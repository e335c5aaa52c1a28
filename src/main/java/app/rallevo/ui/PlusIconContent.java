package app.rallevo.ui;

import D.q_2;

import W.s_2;

import d2.y_2;

/**
 * kind 0 draws a bold "+" and any other kind draws nothing. Both skip via composer.Q() when
 * changed masked with 3 equals 2 and composer.C() holds.
 */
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
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        long color = s_2.d;
                        v1.h_2 colorProvider = new v1.h_2(color);
                        long fontSize = a.a_2.t0(20);
                        I0.m_2 textSize = new I0.m_2(fontSize);
                        // A size of 20 and weight 700 apply only to the "+" glyph.
                        u1.b_2 fontWeight = new u1.b_2(700);
                        s1.d_2.b("+", null, new u1.f_2(colorProvider, textSize, fontWeight, 120), 0, composer, 6, 10);
                    }
                    return y_2.a;
                }
            default:
                {
                    q_2 composer = (q_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    }
                    return y_2.a;
                }
        }
    }
}
