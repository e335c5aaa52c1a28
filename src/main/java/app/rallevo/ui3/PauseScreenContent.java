/*
 * Draws the pause section of an activity screen as one row followed by info rows. The row holds a
 * pause icon, a label and a pause toggle. The info rows show the count of excluded days with an
 * open action and, when restDays is set, the rest days available. The toggle and open callbacks
 * are rebuilt only when a composer.i check over their inputs reports a change or composer.L()
 * yields D.m_2.a; otherwise the stored value is reused. Each label comes from an Arabic and
 * English pair through LocalizedStrings.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Skip;

import java.util.Iterator;
import java.util.List;

public final class PauseScreenContent implements q2.e_2 {
    public final app.rallevo.ui2.LocalizedStrings strings;
    public final Activity activity;
    public final HomeViewModel viewModel;
    /**
     * Null hides the rest-days row; any value, including zero, shows it.
     */
    public final Integer restDays;
    public final ActivityColors pauseState;
    public final boolean enabled;
    public final app.rallevo.ui2.DayContext date;
    public final AgendaStore repository;

    public PauseScreenContent(
            app.rallevo.ui2.LocalizedStrings strings,
            Activity activity,
            HomeViewModel homeViewModel,
            Integer num,
            ActivityColors activityColors,
            boolean z,
            app.rallevo.ui2.DayContext dayContext,
            AgendaStore agendaStore) {
        this.strings = strings;
        this.activity = activity;
        this.viewModel = homeViewModel;
        this.restDays = num;
        this.pauseState = activityColors;
        this.enabled = z;
        this.date = dayContext;
        this.repository = agendaStore;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        // The row is emitted unless the low two bits of obj2 equal 2 and composer.C() returns
        // true, in which case only composer.Q() runs. For example, 2 can skip, while 3 or 0 always
        // draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f), 16, 12);
            androidx.compose.ui.Alignment.Vertical alignment = P.b_2.p;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.h(14), alignment, composer, 54);
            int compositeKey = composer.P;
            androidx.compose.runtime.CompositionLocalMap localScope = composer.n();
            androidx.compose.ui.Modifier materializedModifier = P.a_2.d(composer, rowModifier);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, measurePolicy, n0.i_2.e);
            D.e_2.Y(composer, localScope, n0.i_2.d);
            kotlin.jvm.functions.Function2 setCompositeKey = n0.i_2.f;
            if (composer.O_3 || !r2.i_2.a(composer.L(), compositeKey)) {
                l1.G_2.j(compositeKey, composer, compositeKey, setCompositeKey);
            }
            D.e_2.Y(composer, materializedModifier, n0.i_2.c);
            t.P_2 rowScope = t.P_2.a;
            // The icon takes its tint from pauseState, the ActivityColors passed in.
            UiKit.Icon("pause", null, 20, this.pauseState.tint, 0.0f, false, composer, 390, 50);
            app.rallevo.ui2.LocalizedStrings strings = this.strings;
            UiKit.Label(
                    strings.chooseLocalized("إيقاف مؤقت", "Pause"),
                    rowScope.a(1.0f, true),
                    ((TextStyles) composer.l(UiKit.LocalTextStyles)).body,
                    0L,
                    0,
                    null,
                    composer,
                    0,
                    56);
            composer.X(776042542);
            app.rallevo.ui2.DayContext dayContext = this.date;
            Activity activity = this.activity;
            HomeViewModel homeViewModel = this.viewModel;
            AgendaStore store = this.repository;
            // All five inputs of the toggle callback are combined with the non-short-circuit |.
            // Every composer.i call therefore runs each time, even after one returns true.
            boolean changed = composer.i(dayContext)
                    | composer.i(activity)
                    | composer.i(homeViewModel)
                    | composer.i(strings)
                    | composer.i(store);
            Object toggleRemembered = composer.L();
            D.Z_2 emptyMarker = D.m_2.a;
            if (changed || toggleRemembered == emptyMarker) {
                // ActivityAction of kind 5 gets the store, day context, activity, view model and
                // strings. A reported change to any of them replaces the stored callback.
                toggleRemembered = new app.rallevo.ui2.ActivityAction(
                        store,
                        dayContext,
                        activity,
                        homeViewModel,
                        strings,
                        5);
                composer.h0(toggleRemembered);
            }
            kotlin.jvm.functions.Function1 onToggle = (kotlin.jvm.functions.Function1) toggleRemembered;
            composer.q(false);
            common.HomeWidgets.PauseToggle(this.enabled, onToggle, null, composer, 0);
            composer.q(true);
            String excludedLabel = strings.excludedDaysLabel();
            List skips = activity.skips;
            int excludedCount;
            // Counts only skips whose kind is EXCLUDE, and an empty list gives 0 without
            // iterating. For skips EXCLUDE, PAUSE, EXCLUDE the count is 2.
            if (skips != null && skips.isEmpty()) {
                excludedCount = 0;
            } else {
                Iterator iterator = skips.iterator();
                excludedCount = 0;
                while (iterator.hasNext()) {
                    if (((Skip) iterator.next()).kind == app.rallevo.core.SkipKind.EXCLUDE && ++excludedCount < 0) {
                        e2.n_2.g2();
                        throw null;
                    }
                }
            }
            Number count = excludedCount;
            // A count of zero becomes null, so the info row gets null count text instead of "0". A
            // count of 2 shows as "2".
            if (excludedCount <= 0) {
                count = null;
            }
            String countText = count != null
                    ? String.valueOf(count.intValue())
                    : null;
            composer.X(-1133318828);
            boolean changed2 = composer.i(homeViewModel) | composer.i(activity);
            Object openRemembered = composer.L();
            if (changed2 || openRemembered == emptyMarker) {
                // The open action is checked only against the view model and activity, so a change
                // to the skips alone does not rebuild it.
                openRemembered = new ActionRunner3(homeViewModel, activity, 26);
                composer.h0(openRemembered);
            }
            kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) openRemembered;
            composer.q(false);
            app.rallevo.core.Schedule.InfoRow(
                    "calendar-off",
                    excludedLabel,
                    countText,
                    onOpen,
                    null,
                    composer,
                    6,
                    16);
            Integer num = this.restDays;
            if (num != null) {
                // The rest-days row gets null as its action, and its text comes from
                // strings.daysText with the number.
                app.rallevo.core.Schedule.InfoRow(
                        "layers",
                        strings.chooseLocalized("أيام الراحة المتاحة", "Rest days available"),
                        strings.daysText(num),
                        null,
                        null,
                        composer,
                        3078,
                        16);
            }
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
