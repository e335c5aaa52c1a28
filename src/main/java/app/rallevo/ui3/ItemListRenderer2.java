/*
 * Renders one row of a lazy list, with kind deciding what the row is. Kind 0 draws a calendar day
 * bound to a HomeViewModel action, kind 1 draws a day row as a clickable item whose selection
 * comes from a Set state, and other kinds draw a makeup period inside a titled container. Each
 * branch first fills in the changed bits for the scope and index that the caller left undecided,
 * then either renders or calls composer.Q(). Click callbacks are kept in a composer slot and
 * rebuilt only when their inputs differ or the slot holds D.m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.ui2.DateWindow;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/* Structured render lambdas generated for item list contents. */
public final class ItemListRenderer2 extends r2.j_2 implements q2.g_2 {
    /**
     * Kind also fixes what state must be: a HomeViewModel for 0, a MutableState holding a Set for
     * 1, and a DateWindow otherwise.
     */
    public final int kind;
    public final List items;
    public final Object state;

    public ItemListRenderer2(List items, Object state, int kind) {
        // Passes 4, the number of arguments that e takes.
        super(4);
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
            androidx.compose.foundation.lazy.LazyItemScope $this$itemsIndexed = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
            int it = ((Number) indexArg).intValue();
            D.q_2 composer = (D.q_2) composerArg;
            int flags = ((Number) changedArg).intValue();
            // When neither the 2 nor the 4 bit is set, one of them is added from composer.g's
            // answer for the scope. The 16 and 32 bits do the same for the index.
            if ((flags & 6) == 0) {
                flags |= composer.g($this$itemsIndexed) ? 4 : 2;
            }
            if ((flags & 48) == 0) {
                flags |= composer.e(it) ? 32 : 16;
            }
            // Render unless nothing changed and the composer allows skipping.
            if ((flags & 147) != 146 || !composer.C()) {
                CalendarDay day = (CalendarDay) items.get(it);
                composer.X(-1478307292);
                    composer.X(-1017518161);
                    HomeViewModel s = (HomeViewModel) state;
                    // Both the view model and the day count as inputs, so a change in either
                    // builds a new AgendaAction of kind 0.
                    boolean dirty = composer.i(s) | composer.i(day);
                    Object value = composer.L();
                    if (dirty || value == D.m_2.a) {
                        value = new AgendaAction(s, 0, day);
                        composer.h0(value);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) value;
                    composer.q(false);
                    // The day and its cached callback go to ActivityContent with 0 as its last
                    // argument.
                    ActivityViews.ActivityContent(day, function0, composer, 0);
                composer.q(false);
            } else {
                composer.Q();
            }
            return kotlin.Unit.INSTANCE;
            }
            case 1: {
            androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            D.q_2 composer = (D.q_2) composerArg;
            int flags = ((Number) changedArg).intValue();
            if ((flags & 6) == 0) {
                flags |= composer.g($this$items) ? 4 : 2;
            }
            if ((flags & 48) == 0) {
                flags |= composer.e(index) ? 32 : 16;
            }
            if ((flags & 147) != 146 || !composer.C()) {
                // Kinds 1 and 2 cast items to ArrayList, while kind 0 accepts any List.
                DayRow row = (DayRow) ((ArrayList) items).get(index);
                composer.X(-1704808641);
                    String content = row.item.activity().title;
                    androidx.compose.runtime.State state2 = (androidx.compose.runtime.MutableState) state;
                    // Selection is read from the state's current Set on each render, matching on
                    // the row item's key.
                    boolean selected = ((Set) state2.getValue()).contains(row.item.getKey());
                    composer.X(-886276388);
                        boolean dirty = composer.g(state2) | composer.i(row);
                        Object value = composer.L();
                        if (dirty || value == D.m_2.a) {
                            // The row and the selection state are captured in an AgendaAction of
                            // kind 1.
                            value = new AgendaAction(row, 1, state2);
                            composer.h0(value);
                        }
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) value;
                    composer.q(false);
                    ActivityScreensKt.ClickableItem(content, selected, function0,
                            androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F), null, null, composer,
                            3072, 48);
                composer.q(false);
            } else {
                composer.Q();
            }
            return kotlin.Unit.INSTANCE;
            }
            default: {
            androidx.compose.foundation.lazy.LazyItemScope $this$items2 = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
            int index2 = ((Number) indexArg).intValue();
            D.q_2 composer = (D.q_2) composerArg;
            int flags = ((Number) changedArg).intValue();
            if ((flags & 6) == 0) {
                flags |= composer.g($this$items2) ? 4 : 2;
            }
            if ((flags & 48) == 0) {
                flags |= composer.e(index2) ? 32 : 16;
            }
            if ((flags & 147) != 146 || !composer.C()) {
                // An index past the end of the list throws IndexOutOfBoundsException.
                MakeupPeriod period = (MakeupPeriod) ((ArrayList) items).get(index2);
                    composer.X(412097282);
                        String title = period.item.activity.title;
                            // The container body is a ScreenContentLambda of kind 13 holding this
                            // period and the DateWindow taken from state.
                            ActivityScreensKt.TitledContainer(title, null,
                                L.b_2.c(1817513379, new ScreenContentLambda(period, 13, (DateWindow) state), composer),
                                composer, 384, 2);
                    composer.q(false);
            } else {
                composer.Q();
            }
            return kotlin.Unit.INSTANCE;
            }
        }
    }
}
