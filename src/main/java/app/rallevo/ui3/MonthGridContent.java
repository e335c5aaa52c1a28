package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarOverview;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The month display's grid item: the overview's days around the selected date (ActivityViews.MonthGrid). */
public final class MonthGridContent implements Function3 {
    public final CalendarOverview overview;
    public final LocalDate selected;
    public final HomeViewModel viewModel;
    public final int kind;

    /** kind is the month grid (1), the only one. */
    public MonthGridContent(CalendarOverview overview, LocalDate selected, HomeViewModel viewModel, int kind) {
        this.overview = overview;
        this.selected = selected;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) != 16 || !composer.C()) {
            ActivityViews.MonthGrid(overview, selected, viewModel, composer, 0);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
