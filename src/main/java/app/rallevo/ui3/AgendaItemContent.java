package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarOverview;
import app.rallevo.ui2.DateWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The summary item at the top of the list (kind 0), month (1) and week (2) displays: the
 * window's completion, pending and upcoming counts from the overview.
 */
public final class AgendaItemContent implements Function3 {
    public final DateWindow window;
    public final CalendarOverview overview;
    public final int kind;

    public AgendaItemContent(DateWindow window, CalendarOverview overview, int kind) {
        this.window = window;
        this.overview = overview;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) != 16 || !composer.C()) {
            ActivityViews.ScheduleSection(window, overview.summary, composer, 0);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
