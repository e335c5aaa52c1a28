/*
 * Draws a card of selectable options. Each string in $items becomes one LabeledRow, and the row at
 * $selectedIndex gets a check mark. Clicking row i runs a SelectOptionAction built from onSelect,
 * i and state. The card's modifier chain starts from $width, and the layout node is set up through
 * the composer calls before any row is emitted.
 */
package app.rallevo.ui3;

import androidx.compose.ui.Modifier;
import app.rallevo.runtime.SelectOptionAction;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import kotlin.Unit;
import e2.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function2;
import r2.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SegmentedOptionsContent
implements Function2 {
    public final androidx.compose.runtime.MutableState state;
    public final Function1 onSelect;
    public final List $items;
    public final float $width;
    public final int $selectedIndex;

    public SegmentedOptionsContent(float f, List list, int n, Function1 function1, androidx.compose.runtime.MutableState mutableState) {
        this.$width = f;
        this.$items = list;
        this.$selectedIndex = n;
        this.onSelect = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object composer2) {
        D.q_2 $composer = (D.q_2) object;
        // When the low two bits of the flags equal 2 and composer.C() is true, only composer.Q()
        // runs; for example, 2 or 6 can skip, while 3 never does.
        if ((((Number) composer2).intValue() & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            // The modifier is built inside out. a_2.t applies $width to P.l_2.a, then a_2.h and
            // cardContainer with 14 follow. Next comes clickableModifier with the state from
            // rememberDefaultState, and a_2.j with 8 is applied last.
            Modifier padding = androidx.compose.foundation.layout.a_2.j(ActivityViews.clickableModifier(ActivityScreensKt.cardContainer(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.t(P.l_2.a,
                    this.$width), 0.0F, 320, 1), 14, $composer, 6), ActivityViews.rememberDefaultState($composer)), 8);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.v_2.a(t.j_2.b, P.b_2.r, $composer, 0);
            int compositeKeyHash = $composer.P;
            androidx.compose.runtime.CompositionLocalMap localMap = $composer.n();
            Modifier materialized = P.a_2.d($composer, padding);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
            $composer.b0();
            if ($composer.O_3) {
                $composer.m(nodeFactory);
            } else {
                $composer.k0();
            }
            D.e_2.Y($composer, measurePolicy, n0.i_2.e);
            D.e_2.Y($composer, localMap, n0.i_2.d);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = n0.i_2.f;
            // The key hash is written when O_3 is set or the stored value differs from
            // $composer.P.
            if ($composer.O_3 || !Intrinsics.areEqual($composer.L(), compositeKeyHash)) {
                l1.G_2.j(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            D.e_2.Y($composer, materialized, n0.i_2.c);
            $composer.X(858307596);
            // One row per option; the selected one carries a check mark.
            Iterator iterator = this.$items.iterator();
            // index runs from 0 alongside the iterator; a negative value can only come from int
            // overflow, and that ends in throwIndexOverflow.
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String option = (String) item;
                // With $selectedIndex 1 and items A, B, C, only B shows the check mark; an index
                // outside 0 to size minus 1, such as -1, marks no row.
                String mark = index == this.$selectedIndex ? "\u2713" : "";
                $composer.X(-823684089);
                Function1 onOption = this.onSelect;
                // The handler is rebuilt when onSelect or the row index changes, so each row's
                // handler stays bound to its own index.
                boolean changed = $composer.g(onOption) | $composer.e(index);
                Object remembered = $composer.L();
                if (changed || remembered == D.m_2.a) {
                    remembered = new SelectOptionAction(onOption, index, this.state);
                    $composer.h0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                $composer.q(false);
                ActivityScreensKt.LabeledRow(option, mark, onClick, null, null, null, $composer, 0, 56);
                index = nextIndex;
            }
            $composer.q(false);
            $composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
