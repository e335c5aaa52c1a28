package app.rallevo.ui3;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable in the decompiled style: restart group, a remembered value, a Kotlin composable, and
 * a lambda through L.b_2 that draws the first commit's ComposeCallLambda, and a lazy list item.
 */
public final class CountPanel implements Function2, Function3 {
    static int created;
    public final MutableState title;
    public final MutableState count;
    /** -1 for the label, else the changed flags of the panel to draw again. */
    public final int changed;

    public CountPanel(MutableState title, MutableState count, int changed) {
        this.title = title;
        this.count = count;
        this.changed = changed;
    }

    public static void render(MutableState title, MutableState count, D.q_2 composer, int changed) {
        composer.Z(-101);
        if ((changed & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            composer.X(-102);
            Object remembered = composer.L();
            if (remembered == D.m_2.a) {
                remembered = "r" + ++created;
                composer.h0(remembered);
            }
            composer.q(false);
            TextKt.LabelText("panel " + title.getValue() + " " + remembered, null, 8f, 200L, 0f, true, composer, 0, 0);
            L.b_2.c(-103, new CountPanel(title, count, -1), composer).invoke(composer, 0);
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, scope -> {
                scope.item(null, null, new L.a_2(-104, new CountPanel(title, count, -1), true));
                return Unit.INSTANCE;
            }, composer, 0, 255);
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
            new ComposeCallLambda("label " + count.getValue(), null, 8f, 200L, 0f, true, 0, 0).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    /** As a lazy list item: drawn in the list's own composition. */
    @Override
    public Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        TextKt.LabelText("item " + count.getValue(), null, 8f, 200L, 0f, true, (D.q_2) composerArg, 0, 0);
        return Unit.INSTANCE;
    }
}
