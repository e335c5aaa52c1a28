/*
 * Routes one-argument callbacks to the home view model, choosing the handler by the kind fixed at
 * construction and casting the incoming value to the type that kind expects. Date values move the
 * anchor or selected date. Integer values index enum entry lists to set a scale or tab. String
 * values open share options, imports, overviews or a detail route, or fill pending values. Boolean
 * and Unit values close sheets. Every branch returns kotlin.Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityQuery;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.AgendaMode;

import java.time.LocalDate;

public final class CalendarActions implements q2.c_2 {
    public final int kind;
    public final HomeViewModel state;

    public CalendarActions(HomeViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object i(Object value) {
        // Kinds 0 and 3 act alike, as do 9 and 10, and 16 and 17; any kind above 19, or below 0,
        // takes the default branch.
        switch (kind) {
            case 0:
                LocalDate it = (LocalDate) value;
                r2.i_2.e(it, "it");
                state.setAnchorDate(it);
                return kotlin.Unit.INSTANCE;
            case 1:
                ActivityQuery it2 = (ActivityQuery) value;
                r2.i_2.e(it2, "it");
                state.activityQuery.setValue(it2);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The value is unboxed as an Integer and used as a position in
                // AgendaMode.getEntries(), so 0 picks the first mode and an index past the end
                // makes the list lookup throw.
                final int it3 = (Integer) value;
                final AgendaMode mode = (AgendaMode) AgendaMode.getEntries().get(it3);
                state.setCalendarScale(mode);
                return kotlin.Unit.INSTANCE;
            case 3:
                LocalDate it4 = (LocalDate) value;
                r2.i_2.e(it4, "it");
                state.setAnchorDate(it4);
                return kotlin.Unit.INSTANCE;
            case 4:
                LocalDate d = (LocalDate) value;
                r2.i_2.e(d, "d");
                final HomeViewModel vm = state;
                vm.setAnchorDate(d);
                // After the anchor moves, a day sheet for the same date is pushed, built with null
                // as its first argument.
                vm.sheetStack.add(new AgendaDay(null, d));
                return kotlin.Unit.INSTANCE;
            case 5:
                final int it5 = (Integer) value;
                final CategoryTab k = CategoryTab.getEntries().get(it5);
                HomeViewModel vm2 = state;
                r2.i_2.e(k, "<set-?>");
                vm2.categoryTab.setValue(k);
                return kotlin.Unit.INSTANCE;
            case 6:
                String activityId = (String) value;
                // A null id is ignored here, as in kinds 7, 8 and the default, so a null value
                // leaves the state untouched.
                if (activityId != null) {
                    ActivityScreensKt.addShareOption(state, activityId, 3);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                String it6 = (String) value;
                if (it6 != null) {
                    state.importCalendar(it6);
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                String it7 = (String) value;
                if (it7 != null) {
                    HomeViewModel.openOverview(state, it7);
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                LocalDate it8 = (LocalDate) value;
                r2.i_2.e(it8, "it");
                state.setSelectedDate(it8);
                return kotlin.Unit.INSTANCE;
            case 10:
                LocalDate it9 = (LocalDate) value;
                r2.i_2.e(it9, "it");
                state.setSelectedDate(it9);
                return kotlin.Unit.INSTANCE;
            case 11:
                String it10 = (String) value;
                // Unlike the string kinds above, kinds 11 and 12 store the value unchecked, so a
                // null value is written into the pending state as is.
                state.pendingImport.setValue(it10);
                return kotlin.Unit.INSTANCE;
            case 12:
                String it11 = (String) value;
                state.pendingEdit.setValue(it11);
                return kotlin.Unit.INSTANCE;
            case 13:
                int it12 = (Integer) value;
                ReportTab tab = ReportTab.getEntries().get(it12);
                state.setReportTab(tab);
                return kotlin.Unit.INSTANCE;
            case 14:
                String it13 = (String) value;
                r2.i_2.e(it13, "it");
                final HomeViewModel vm3 = state;
                // The current filter is read first, and the stored filter is a copy of it made
                // with the new string, not a fresh query.
                vm3.setActivityFilter(ActivityQuery.copy$default(vm3.getActivityFilter(), it13, null, null, false, 126));
                return kotlin.Unit.INSTANCE;
            case 15:
                int it14 = (Integer) value;
                // The index is taken from ReportLevel entries, and the chosen level is passed to
                // setSettingsTab.
                ReportLevel tab2 = ReportLevel.getEntries().get(it14);
                state.setSettingsTab(tab2);
                return kotlin.Unit.INSTANCE;
            case 16:
                if (((Boolean) value).booleanValue()) {
                    state.clearSheets();
                }
                return kotlin.Unit.INSTANCE;
            case 17:
                if (((Boolean) value).booleanValue()) {
                    state.clearSheets();
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                // Kind 18 receives kotlin.Unit and dismisses on every call; kind 19 dismisses only
                // when the value is true.
                r2.i_2.e((kotlin.Unit) value, "it");
                state.dismissSheet();
                return kotlin.Unit.INSTANCE;
            case 19:
                if (((Boolean) value).booleanValue()) {
                    state.dismissSheet();
                }
                return kotlin.Unit.INSTANCE;
            default:
                String id = (String) value;
                if (id != null) {
                    // onBack runs before the push, so the detail route is added on top of whatever
                    // onBack leaves on the tab stack.
                    state.onBack();
                    state.tabStack.add(new DetailRoute(id));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
