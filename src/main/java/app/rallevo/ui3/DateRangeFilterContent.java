/*
 * Draws the filter bar for an activity's history inside one call of h: a range selector over five
 * localized choices, then an optional row of status chips, then a search field. The highlighted
 * range is worked out from rangeState together with the start and end date states. Each control
 * gets a callback that is rebuilt only when its inputs change and is otherwise reused from the
 * composer. Every callback receives resultState, and the range callback also takes the selection
 * state and both date states.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;

import java.time.LocalDate;
import java.util.List;

public final class DateRangeFilterContent implements q2.e_2 {
    public final LocalizedStrings strings;
    public final Activity activity;
    public final DayContext dayContext;
    public final HomeViewModel statsState;
    /**
     * Passed to every callback built here and included in each callback's rebuild check.
     */
    public final androidx.compose.runtime.MutableState resultState;
    /**
     * When false, the status chips are not drawn and no status callback is built.
     */
    public final boolean showStatusFilter;
    public final androidx.compose.runtime.MutableState statusFilterState;
    public final androidx.compose.runtime.MutableState searchQueryState;
    public final androidx.compose.runtime.MutableState rangeState;
    public final androidx.compose.runtime.MutableState startDateState;
    public final androidx.compose.runtime.MutableState endDateState;
    public final androidx.compose.runtime.MutableState selectionState;

    public DateRangeFilterContent(androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState statusFilterState, androidx.compose.runtime.MutableState searchQueryState,
            androidx.compose.runtime.MutableState rangeState, androidx.compose.runtime.MutableState startDateState, androidx.compose.runtime.MutableState endDateState, androidx.compose.runtime.MutableState selectionState,
            DayContext dayContext, LocalizedStrings strings, Activity activity, HomeViewModel statsState,
            boolean showStatusFilter) {
        this.strings = strings;
        this.activity = activity;
        this.dayContext = dayContext;
        this.statsState = statsState;
        this.resultState = resultState;
        this.showStatusFilter = showStatusFilter;
        this.statusFilterState = statusFilterState;
        this.searchQueryState = searchQueryState;
        this.rangeState = rangeState;
        this.startDateState = startDateState;
        this.endDateState = endDateState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object h(Object o, Object o1) {
        // The two arguments are the composer and a change mask; every path returns Unit.
        D.q_2 composer = (D.q_2) o;
        int changed = ((Number) o1).intValue();
        // Starts at 3, the "Lifetime" label, which is kept for ordinal 0 or any ordinal above 3
        // whose dates still match.
        int selectedIndex = 3;
        // When the mask's low two bits equal 2 and composer.C() is true, only composer.Q() runs
        // and none of the controls below are drawn.
        if ((changed & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = this.strings;
            // The order matters: selectedIndex points into this list, from 0 for "Last 7 days" up
            // to 4 for "Custom".
            List list = e2.n_2.c2(new String[]{strings.chooseLocalized("آخر 7 أيام", "Last 7 days"),
                    strings.chooseLocalized("شهر", "Month"), strings.chooseLocalized("سنة", "Year"),
                    strings.isArabic() ? "منذ البداية" : "Lifetime",
                    strings.chooseLocalized("مخصص", "Custom")});
            androidx.compose.runtime.State range = this.rangeState;
            int ordinal = ((DateRange) range.getValue()).ordinal();
            DayContext dayContext = this.dayContext;
            Activity activity = this.activity;
            // A range that no longer spans the activity's start to today counts as custom.
            if (ordinal == 1) {
                selectedIndex = 0;
            } else if (ordinal == 2) {
                selectedIndex = 1;
            } else if (ordinal != 3) {
                if (!r2.i_2.a((LocalDate) this.startDateState.getValue(), activity.startDate)
                        || !r2.i_2.a((LocalDate) this.endDateState.getValue(), dayContext.today)) {
                    selectedIndex = 4;
                }
            } else {
                selectedIndex = 2;
            }
            composer.X(-1891687838);
            // The range callback is rebuilt when any of activity, dayContext, statsState or
            // resultState trips its composer check, or when composer.L() returns the D.m_2.a
            // marker. Otherwise the stored object is reused, so any new value the callback
            // captures must also be added to this check.
            boolean inputsChanged = composer.i(activity) | composer.i(dayContext) | composer.i(this.statsState);
            androidx.compose.runtime.MutableState resultState = this.resultState;
            boolean invalid = inputsChanged | composer.g(resultState);
            Object rangeAction = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (invalid || rangeAction == empty) {
                rangeAction = new app.rallevo.ui2.SyncBatchLambda(activity, dayContext, this.statsState, range,
                        this.selectionState, this.startDateState, this.endDateState, resultState, 1);
                composer.h0(rangeAction);
            }
            kotlin.jvm.functions.Function1 onRangeSelected = (kotlin.jvm.functions.Function1) rangeAction;
            // Each X call is closed by a q(false) before the control that uses its callback is
            // drawn.
            composer.q(false);
            ActivityScreensKt.RangeSelector(list, selectedIndex, onRangeSelected, null, null, composer, 0, 24);
            // This X and the q(false) after the if bracket the optional status block, so both must
            // stay outside the condition.
            composer.X(-1891675556);
            if (this.showStatusFilter) {
                List statusLabels = strings.isArabic()
                        ? e2.n_2.c2(new String[]{"الكل", "ملتزم", "مخالف", "متفوق"})
                        : e2.n_2.c2(new String[]{"All", "Compliant", "Outside bounds", "Excellent"});
                androidx.compose.runtime.MutableState statusFilter = this.statusFilterState;
                // The stored Int indexes statusLabels, from 0 for "All" up to 3 for "Excellent".
                int statusIndex = ((Number) statusFilter.getValue()).intValue();
                composer.X(-1891671217);
                boolean statusInvalid = composer.g(statusFilter) | composer.g(resultState);
                Object statusAction = composer.L();
                if (statusInvalid || statusAction == empty) {
                    // Kind 0 builds the status handler; the search handler below uses kind 1 of
                    // the same class, and both capture resultState.
                    statusAction = new FilterChangeAction(statusFilter, resultState, 0);
                    composer.h0(statusAction);
                }
                kotlin.jvm.functions.Function1 onStatusSelected = (kotlin.jvm.functions.Function1) statusAction;
                composer.q(false);
                ActivityScreensKt.ChipSelector(statusLabels, statusIndex, onStatusSelected, null, false, false,
                        composer, 0, 56);
            }
            composer.q(false);
            androidx.compose.runtime.MutableState searchQuery = this.searchQueryState;
            String query = (String) searchQuery.getValue();
            composer.X(-1891669176);
            // As with the status chips, the search callback is rebuilt only when its own state or
            // resultState trips the check.
            boolean searchInvalid = composer.g(searchQuery) | composer.g(resultState);
            Object searchAction = composer.L();
            if (searchInvalid || searchAction == empty) {
                searchAction = new FilterChangeAction(searchQuery, resultState, 1);
                composer.h0(searchAction);
            }
            kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) searchAction;
            composer.q(false);
            ActivityScreensKt.SearchField(query, onQueryChange, null,
                    strings.isArabic() ? "بحث في القيود والملاحظات" : "Search entries and notes",
                    0, false, null, null, false, composer, 0, 500);
        }
        return kotlin.Unit.INSTANCE;
    }
}
