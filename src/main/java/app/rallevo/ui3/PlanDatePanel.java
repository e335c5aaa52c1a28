/*
 * Two composable contents over one calendar state, date and view model, chosen by mode. Mode 0
 * draws ActivityViews.WeekRingGrid with a date callback remembered per view model. Any other mode
 * is a lazy item: it wraps a new mode-0 instance through L.b_2.c and places it in TitledContainer.
 * So the lazy item always shows the same grid inside a titled container.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;
import kotlin.Unit;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarOverview;

public final class PlanDatePanel implements Function3 {
    public final int mode;
    public final CalendarOverview state;
    public final LocalDate date;
    public final HomeViewModel actions;

    public PlanDatePanel(CalendarOverview calendarOverview, LocalDate localDate, HomeViewModel homeViewModel, int i) {
        this.mode = i;
        this.state = calendarOverview;
        this.date = localDate;
        this.actions = homeViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Shared by both branches, each of which reads its own changed argument into it.
        int intValue;
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                intValue = ((Number) changedArg).intValue();
                Intrinsics.e(panelScope, "$this$Panel");
                if ((intValue & 17) != 16 || !composer.C()) {
                    CalendarOverview calendarOverview = this.state;
                    LocalDate localDate = this.date;
                    HomeViewModel homeViewModel = this.actions;
                    composer.X(-1051277147);
                    // A CalendarActions with mode 4 is built and stored only when i reports a
                    // change to the view model or the slot still equals D.m_2.a; otherwise the
                    // stored instance is passed again.
                    boolean changed = composer.i(homeViewModel);
                    Object onDateSelected = composer.L();
                    if (changed || onDateSelected == D.m_2.a) {
                        onDateSelected = new CalendarActions(homeViewModel, 4);
                        composer.h0(onDateSelected);
                    }
                    composer.q(false);
                    ActivityViews.WeekRingGrid(calendarOverview, localDate, (Function1) onDateSelected, composer, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer2 = (D.q_2) composerArg;
                intValue = ((Number) changedArg).intValue();
                Intrinsics.e(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer2.C()) {
                    // Each draw of this item builds a fresh mode-0 instance from the same three
                    // fields, passed with key 1472522134.
                    ActivityScreensKt.TitledContainer(null, null, L.b_2.c(1472522134, new PlanDatePanel(this.state, this.date, this.actions, 0), composer2), composer2, 384, 3);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
