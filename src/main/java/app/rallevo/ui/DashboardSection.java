/*
 * Draws one of three small dashboard pieces through h, chosen by kind: kind 0 a badge label, kind
 * 1 a four-option settlement filter, and any other kind a button for adding the first activity.
 * The two untyped fields change meaning with kind, so the caller must pass values whose types
 * match the casts in the chosen branch. The filter and the button keep their callback through the
 * composer's L/h0 pair, so the same lambda is reused between calls until its input changes.
 */
package app.rallevo.ui;

import androidx.compose.runtime.MutableState;
import D.q_2;

import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.b1_2;

import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.ToneColors;
import app.rallevo.ui3.StateUpdateLambda;
import app.rallevo.ui3.MenuActions;

import kotlin.Unit;

import java.util.List;

/**
 * Composable content blocks of the dashboard; {@code kind} selects the block:
 * 0 draws a tone badge label, 1 the settlement filter, any other value the "add first activity" button.
 */
public final class DashboardSection implements q2.e_2 {
    public final int kind;
    /**
     * Holds the badge text for kind 0 and a LocalizedStrings for the other kinds; a wrong type
     * fails with ClassCastException only when h runs.
     */
    public final Object first;
    /**
     * Holds ToneColors for kind 0, a MutableState of the selected index for kind 1, and a
     * HomeViewModel otherwise.
     */
    public final Object second;

    public DashboardSection(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // q2.e_2
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2) obj;
                // When the low two bits of the flags equal 2 and composer.C() is true, Q is called
                // and nothing is drawn; every branch opens with this same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    s1.d_2.b((String) this.first, null, u1.f_2.a(v1.h_2.a(((ToneColors) this.second).content), I0.m_2.a(a.a_2.t0(12)), u1.b_2.a(700)), 1, composer, 3072, 2);
                }
                return Unit.INSTANCE;
            case 1:
                q_2 filterComposer = (q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && filterComposer.C()) {
                    filterComposer.Q();
                } else {
                    LocalizedStrings localizer = (LocalizedStrings) this.first;
                    // The list order fixes the indices, so with the English labels a selected
                    // value of 2 means Partial; both language lists have the same length and
                    // order.
                    List options = localizer.isArabic() ? e2.n_2.c2(new String[]{"الكل", "المتبقي", "الجزئي", "المكتمل"}) : e2.n_2.c2(new String[]{"All", "Open", "Partial", "Settled"});
                    MutableState selectedState = (MutableState) this.second;
                    int selected = ((Number) selectedState.getValue()).intValue();
                    filterComposer.X(1769871734);
                    boolean changed = filterComposer.g(selectedState);
                    Object onSelect = filterComposer.L();
                    // A new StateUpdateLambda is built and stored only when the state object
                    // changed or nothing was stored yet (the cached value equals D.m_2.a);
                    // otherwise the stored one is reused.
                    if (changed || onSelect == D.m_2.a) {
                        onSelect = new StateUpdateLambda(selectedState, 0);
                        filterComposer.h0(onSelect);
                    }
                    filterComposer.q(false);
                    b1_2.c0(options, selected, (kotlin.jvm.functions.Function1) onSelect, null, false, false, filterComposer, 0, 56);
                }
                return Unit.INSTANCE;
            default:
                q_2 buttonComposer = (q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && buttonComposer.C()) {
                    buttonComposer.Q();
                } else {
                    // chooseLocalized takes the Arabic text first and the English text second.
                    String label = ((LocalizedStrings) this.first).chooseLocalized("أضف أول نشاط", "Add your first activity");
                    buttonComposer.X(-604532700);
                    HomeViewModel actions = (HomeViewModel) this.second;
                    boolean changedActions = buttonComposer.i(actions);
                    Object onClick = buttonComposer.L();
                    if (changedActions || onClick == D.m_2.a) {
                        onClick = new MenuActions(actions, 8);
                        buttonComposer.h0(onClick);
                    }
                    buttonComposer.q(false);
                    b1_2.P(label, (kotlin.jvm.functions.Function0) onClick, null, "plus", false, buttonComposer, 3072, 20);
                }
                return Unit.INSTANCE;
        }
    }
}
