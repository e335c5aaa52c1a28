package app.rallevo.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composable in the decompiled style: restart group, remembered value, a lambda through L.b_2. */
public final class CountPanel implements Function2 {
    public final D.f0_2 title;
    public final D.f0_2 count;
    /** -1 for the label, else the changed flags of the panel to draw again. */
    public final int changed;

    public CountPanel(D.f0_2 title, D.f0_2 count, int changed) {
        this.title = title;
        this.count = count;
        this.changed = changed;
    }

    public static void render(D.f0_2 title, D.f0_2 count, D.q_2 composer, int changed) {
        composer.Z(-101);
        if ((changed & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            composer.X(-102);
            Object remembered = composer.L();
            if (remembered == D.m_2.a) {
                remembered = new Object();
                composer.h0(remembered);
            }
            composer.q(false);
            ComposerJoinTestKt.Shown("panel " + title.getValue() + " " + System.identityHashCode(remembered), composer, 0);
            L.b_2.c(-103, new CountPanel(title, count, -1), composer).invoke(composer, 0);
        }
        D.q_2.RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new CountPanel(title, count, changed);
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        if (changed != -1) {
            render(title, count, composer, D.e_2.b0(changed | 1));
        } else if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            ComposerJoinTestKt.Shown("label " + count.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
