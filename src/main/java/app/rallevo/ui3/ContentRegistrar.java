/*
 * Opens the filter sheet. Each call wraps a DateRangeFilterContent, given the screen's states, day
 * context, strings, activity and view model, in a Filters entry and adds it to the view model's
 * sheetStack.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;

import androidx.compose.runtime.MutableState;
import L.a_2;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import q2.Function0;

public final class ContentRegistrar implements Function0 {
    public final HomeViewModel viewModel;
    public final LocalizedStrings localizer;
    public final Activity activity;
    public final DayContext store;
    public final MutableState query;
    public final boolean showCategories;
    public final MutableState categoryIndex;
    public final MutableState searchText;
    public final MutableState rangeKind;
    public final MutableState startDate;
    public final MutableState endDate;
    public final MutableState pickerDate;

    /**
     * The seven states arrive in a different order from the fields: the first is query, followed
     * by category index, search text, range kind, start date, end date and picker date.
     */
    public ContentRegistrar(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, DayContext dayContext, LocalizedStrings localizedStrings, Activity activity, HomeViewModel homeViewModel, boolean z) {
        this.viewModel = homeViewModel;
        this.localizer = localizedStrings;
        this.activity = activity;
        this.store = dayContext;
        this.query = mutableState;
        this.showCategories = z;
        this.categoryIndex = mutableState2;
        this.searchText = mutableState3;
        this.rangeKind = mutableState4;
        this.startDate = mutableState5;
        this.endDate = mutableState6;
        this.pickerDate = mutableState7;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.viewModel;
        // The MutableState objects themselves are passed, not their values, so the sheet reads and
        // writes the same states as the screen that built this callback.
        Filters filters = new Filters(new a_2(182398363, new DateRangeFilterContent(this.query, this.categoryIndex, this.searchText, this.rangeKind, this.startDate, this.endDate, this.pickerDate, this.store, this.localizer, this.activity, viewModel, this.showCategories), true));
        // A fresh Filters is built on every call rather than reused.
        viewModel.sheetStack.add(filters);
        return Unit.INSTANCE;
    }
}
