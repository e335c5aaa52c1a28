/*
 * Holds every argument of one ActivityViews.renderPlanItem call so the call can be repeated later
 * with a composer supplied at that time. invoke casts its first argument to D.q_2 and forwards the
 * stored values in the constructor's order, with the two integer flags last.
 */
package app.rallevo.ui3;

import androidx.compose.ui.Modifier;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ItemTexts;
import app.rallevo.ui2.ReportItem;
import kotlin.Unit;
import q2.Function2;

import java.time.LocalDate;
import java.util.List;

public final class AppointmentRowContent
implements Function2 {
    public final String subtitle;
    public final ReportItem state;
    public final List items;
    public final LocalDate endDate;
    public final ItemTexts style;
    public final String title;
    public final int $changed;
    public final LocalDate date;
    public final Modifier modifier;
    public final int $$default;

    public AppointmentRowContent(ReportItem reportItem, LocalDate localDate, Modifier modifier, List list, String string, String string2, ItemTexts itemTexts, LocalDate localDate2, int n, int n2) {
        this.state = reportItem;
        this.date = localDate;
        this.modifier = modifier;
        this.items = list;
        this.title = string;
        this.subtitle = string2;
        this.style = itemTexts;
        this.endDate = localDate2;
        this.$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object composer) {
        ((Integer) composer).intValue();
        // Only $changed is altered before passing: its low bit is set, so 6 goes on as 7 and 7
        // stays 7; $$default is passed as it stands.
        ActivityViews.renderPlanItem(this.state, this.date, this.modifier, this.items, this.title, this.subtitle, this.style, this.endDate, (D.q_2) object, D.e_2.b0(this.$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
