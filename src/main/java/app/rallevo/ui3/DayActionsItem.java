/*
 * Supplies the content of two lazy-list items for one calendar day, chosen by mode. Mode 0 draws
 * the day's view with its indicator through ActivityRules.renderDay. The other mode builds a
 * full-width row from composition locals and places an add button in it, plus a day-board button
 * for days not after today. Both buttons run ClickActionRunnable callbacks that are cached in the
 * composer and rebuilt only when the view model or the day changes.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.LocalizedStrings;

import hashing.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

/** Two lazy-list item lambdas merged into one class; the mode selects which one runs. */
public final class DayActionsItem implements Function3 {
    public final int mode;
    /**
     * The day used by both modes. Its view supplies the content drawn in mode 0 and the date
     * compared with today in the other mode.
     */
    public final CalendarDay dayState;

    public DayActionsItem(CalendarDay dayState, int mode) {
        this.mode = mode; this.dayState = dayState;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer2 = (D.q_2) composer;
                int changedFlags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // The body runs unless the 0x11 bits of changedFlags equal exactly 16 and
                // composer2.C() returns true; in that case Q() is called instead. Flags 16 can go
                // either way, while flags 17 or 0 always draw.
                if ((changedFlags & 0x11) != 16 || !composer2.C()) {
                    CalendarDay calendarDay = dayState;
                    // The indicator is applied to the view first, so renderDay gets only the
                    // combined DayView.
                    ActivityRules.renderDay(DayView.withIndicator(calendarDay.view, calendarDay.indicator), composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer3 = (D.q_2) composer;
                int changedFlags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changedFlags & 0x11) != 16 || !composer3.C()) {
                    DayContext schedule = ScreenLocals.currentSchedule(composer3);
                    LocalizedStrings settings = ScreenLocals.currentSettings(composer3);
                    HomeViewModel screen = ScreenLocals.currentUser(composer3);
                    // The session is read but its value is dropped; only the schedule, the strings
                    // and the view model are used below.
                    ScreenLocals.currentSession(composer3);

                    // Row holding the day's action buttons.
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.h(8), P.b_2.o, composer3, 6);
                    int compositeKeyHash = composer3.P;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer3.n();
                    androidx.compose.ui.Modifier materializedModifier = P.a_2.d(composer3, fillMaxWidth);
                    n0.j_2.e.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                    composer3.b0();
                    if (composer3.O_3) {
                        composer3.m(nodeFactory);
                    } else {
                        composer3.k0();
                    }
                    D.e_2.Y(composer3, measurePolicy, n0.i_2.e);
                    D.e_2.Y(composer3, localMap, n0.i_2.d);
                    kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                    // The key hash is written only when O_3 is set or the composer's stored value
                    // differs from compositeKeyHash.
                    if (composer3.O_3 || !Intrinsics.areEqual(composer3.L(), compositeKeyHash)) {
                        HashCombiner.reconcileKey(compositeKeyHash, composer3, compositeKeyHash, setKeyHash);
                    }
                    D.e_2.Y(composer3, materializedModifier, n0.i_2.c);
                    t.P_2 rowScope = t.P_2.a;
                    // The button labels are chosen by settings.isArabic(), using the strings read
                    // from the composition local above.
                    String str = settings.isArabic() ? "\u0625\u0636\u0627\u0641\u0629 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645" : "Add on this day";
                    composer3.X(-1075165533);
                    boolean screenChanged = composer3.i(screen);
                    CalendarDay day = dayState;
                    // The bitwise | runs both i checks on every pass. A true result from either
                    // check, or the D.m_2.a marker in the slot, creates a fresh
                    // ClickActionRunnable in mode 1 and stores it with h0.
                    boolean invalid = screenChanged | composer3.i(day);
                    Object value = composer3.L();
                    D.Z_2 emptyValue = D.m_2.a;
                    if (invalid || value == emptyValue) {
                        value = new ClickActionRunnable(screen, day, 1);
                        composer3.h0(value);
                    }
                    Function0 onAdd = (Function0) value;
                    composer3.q(false);
                    // The add button passes the icon name plus; the day-board button leaves that
                    // argument null.
                    ActivityScreensKt.LabeledButton(str, onAdd, rowScope.a(1.0F, true), "plus", null, composer3, 3072, 16);
                    composer3.X(-1075162750);
                    DayView view = day.view;
                    LocalDate today = schedule.today;
                    // The day-board button appears only when the day's date is on or before
                    // schedule.today. Today and past days get both buttons, while tomorrow gets
                    // only the add button.
                    if (view.date.compareTo(today) <= 0) {
                        String str2 = settings.isArabic() ? "\u0644\u0648\u062d\u0629 \u0627\u0644\u064a\u0648\u0645" : "Day board";
                        composer3.X(-1075160539);
                        boolean invalid2 = composer3.i(screen) | composer3.i(day);
                        Object value2 = composer3.L();
                        if (invalid2 || value2 == emptyValue) {
                            // Uses the same caching rule as the add button, but the runner is
                            // built in mode 2.
                            value2 = new ClickActionRunnable(screen, day, 2);
                            composer3.h0(value2);
                        }
                        Function0 onBoard = (Function0) value2;
                        composer3.q(false);
                        ActivityScreensKt.LabeledButton(str2, onBoard, rowScope.a(1.0F, true), null, null, composer3, 0, 24);
                    }
                    // The q(false) closes the group opened with X before the date check, and
                    // q(true) pairs with the row started at b0.
                    composer3.q(false);
                    composer3.q(true);
                } else {
                    composer3.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
