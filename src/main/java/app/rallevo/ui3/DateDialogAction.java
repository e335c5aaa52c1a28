/*
 * Holds two values and a function-typed content slot, and on invoke passes them with the composer
 * to one of five row or picker composables chosen by kind. The slots are typed as Object and
 * kotlin.Function, so each branch casts them to what its target expects. An instance built with a
 * kind that does not match its stored values fails with ClassCastException only when invoke runs.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarOverview;
import kotlin.Unit;
import java.time.LocalDate;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function2;

public final class DateDialogAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed only as kotlin.Function so that one field can carry either a Function1 or an L.a_2,
     * depending on kind.
     */
    public final kotlin.Function content;
    /**
     * Flag word, passed on as changed | 1 through D.e_2.b0.
     */
    public final int changed;

    public DateDialogAction(Object obj, Object obj2, kotlin.Function content, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.content = content;
        this.changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Slot types: 0 is CalendarOverview, LocalDate, Function1; 1 is String, String, L.a_2; 2
        // is String, Set, Function1; 3 is HomeViewModel, androidx.compose.ui.text.font.FontFamily, Function1; any other kind is
        // String, Function0, L.a_2.
        switch (this.kind) {
            // Every branch keeps the same argument order: first, second, content, composer, then
            // flags.
            case 0:
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityViews.WeekRingGrid((CalendarOverview) this.first, (LocalDate) this.second, (Function1) this.content, composer, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.textRow((String) this.first, (String) this.second, (L.a_2) this.content, composer2, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                q_2 composer3 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityViews.dayFilterRow((String) this.first, (Set) this.second, (Function1) this.content, composer3, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                q_2 composer4 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.healthPicker((HomeViewModel) this.first, (androidx.compose.ui.text.font.FontFamily) this.second, (Function1) this.content, composer4, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 4 and any other kind outside 0 to 3 land here.
            default:
                q_2 composer5 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.actionRow((String) this.first, (Function0) this.second, (L.a_2) this.content, composer5, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
