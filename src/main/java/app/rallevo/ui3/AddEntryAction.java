package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LogTabNamesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Add entry button of an activity's entries sheet: opens a new entry on today, or on the
 * sheet's last day when today lies outside its range.
 */
public final class AddEntryAction implements Function0 {
    public final HomeViewModel viewModel;
    public final Activity activity;
    public final EntriesKey key;
    public final DayContext context;

    /** kind is the sheet's add action (1), the only one. */
    public AddEntryAction(HomeViewModel viewModel, Activity activity, EmptyMarker key, DayContext context, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.key = (EntriesKey) key;
        this.context = context;
    }

    @Override
    public Object invoke() {
        LogTabNamesKt.openAddEntry(viewModel, activity, new DateWindow(key.from, key.to), context);
        return Unit.INSTANCE;
    }
}
