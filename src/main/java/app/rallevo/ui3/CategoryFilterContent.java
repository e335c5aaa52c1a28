/*
 * Composable content for a row of pill buttons that drive batch entry over the selected map,
 * chosen by the mode given at construction. Mode 0 draws up to three pills: a batch toggle, a
 * select-all pill and a save pill, each behind its own condition. Any other mode is a lazy-list
 * item: it builds a new mode-0 instance with the same fields and passes it through L.b_2.c as the
 * body of CenteredContent. The two MutableState fields are shared with the callbacks built here,
 * which are handed both states.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import r2.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function3;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

public final class CategoryFilterContent implements Function3 {
    /**
     * 0 selects the pill row; any other value selects the lazy item that wraps it.
     */
    public final int mode;
    /**
     * Its key set is compared against the selected set to decide the "All" pill state and whether
     * the save pill shows.
     */
    public final Map selected;
    public final LocalDate date;
    public final DayContext period;
    public final LocalizedStrings planState;
    public final androidx.compose.runtime.MutableState batchEnabled;
    public final androidx.compose.runtime.MutableState selectedSet;
    public final HomeViewModel actions;
    public final LocalizedFormatter entryLauncher;

    public CategoryFilterContent(Map map, LocalDate localDate, DayContext dayContext, LocalizedStrings localizedStrings, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, HomeViewModel homeViewModel, LocalizedFormatter localizedFormatter, int i) {
        this.mode = i;
        this.selected = map;
        this.date = localDate;
        this.period = dayContext;
        this.planState = localizedStrings;
        this.batchEnabled = mutableState;
        this.selectedSet = mutableState2;
        this.actions = homeViewModel;
        this.entryLauncher = localizedFormatter;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.layout.RowScope pillRowScope = (androidx.compose.foundation.layout.RowScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.e(pillRowScope, "$this$PillRow");
                // Drawing is skipped only when the flags under mask 17 equal 16 and composer.C()
                // returns true; the else branch then calls Q instead.
                if ((intValue & 17) != 16 || !composer.C()) {
                    // Each X opened here is closed by a matching q(false): this group at the
                    // q(false) after the batch pill, and each callback group right after its
                    // callback is stored. Dropping one unbalances the groups.
                    composer.X(-350826873);
                    Map map = this.selected;
                    boolean isEmpty = map.isEmpty();
                    D.Z_2 composeKey = D.m_2.a;
                    LocalDate localDate = this.date;
                    LocalizedStrings localizedStrings = this.planState;
                    androidx.compose.runtime.MutableState mutableState = this.batchEnabled;
                    androidx.compose.runtime.MutableState mutableState2 = this.selectedSet;
                    // The batch pill shows only for a non-empty map and a date on or before
                    // period.today; e.g. a date one day after today hides it.
                    if (!isEmpty && localDate.compareTo(this.period.today) <= 0) {
                        String str = "Batch entry";
                        if (localizedStrings.isArabic()) {
                            str = "تسجيل جماعي";
                        }
                        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                        composer.X(-350823898);
                        // The toggle callback is reused from the slot that L returns; a new
                        // DateNudgeAction is built and stored with h0 only when g reports true for
                        // either state or the slot still equals D.m_2.a.
                        boolean batchChanged = composer.g(mutableState) | composer.g(mutableState2);
                        Object onBatchToggle = composer.L();
                        if (batchChanged || onBatchToggle == composeKey) {
                            onBatchToggle = new DateNudgeAction(mutableState, mutableState2, 6);
                            composer.h0(onBatchToggle);
                        }
                        composer.q(false);
                        ActivityScreensKt.ClickableItem(str, booleanValue, (Function0) onBatchToggle, null, null, null, composer, 0, 56);
                    }
                    composer.q(false);
                    // The batch state is read again here, so the "All" and save pills depend on
                    // batch mode being on, not on whether the toggle pill was drawn.
                    if (((Boolean) mutableState.getValue()).booleanValue() && !map.isEmpty()) {
                        String str2 = "All";
                        if (localizedStrings.isArabic()) {
                            str2 = "الكل";
                        }
                        // "All" shows as active only when every key of the map is in the selected
                        // set; e.g. keys a and b with only a selected give false.
                        boolean containsAll = ((Set) mutableState2.getValue()).containsAll((Collection) map.keySet());
                        composer.X(-350818244);
                        boolean selectAllChanged = composer.g(mutableState2) | composer.i(map);
                        Object onSelectAll = composer.L();
                        if (selectAllChanged || onSelectAll == composeKey) {
                            onSelectAll = new P2.y_2(map, 25, mutableState2);
                            composer.h0(onSelectAll);
                        }
                        composer.q(false);
                        ActivityScreensKt.ClickableItem(str2, containsAll, (Function0) onSelectAll, null, null, null, composer, 0, 56);
                        if (!e2.m_2.A2((Iterable) mutableState2.getValue(), (Iterable) map.keySet()).isEmpty()) {
                            String saveLabel = localizedStrings.getSaveLabel();
                            composer.X(-350814207);
                            boolean selectionChanged = composer.g(mutableState2);
                            boolean inputsChanged = composer.i(map) | selectionChanged;
                            HomeViewModel homeViewModel = this.actions;
                            // The save callback captures the view model, strings, formatter, date,
                            // both states and the map, so a change reported for any of them
                            // rebuilds the ActivityEditActions; otherwise the stored instance is
                            // reused.
                            boolean saveChanged = inputsChanged | composer.i(homeViewModel) | composer.i(localizedStrings) | composer.i(this.entryLauncher) | composer.i(localDate) | composer.g(mutableState);
                            Object onSave = composer.L();
                            if (saveChanged || onSave == composeKey) {
                                androidx.compose.runtime.MutableState mutableState3 = this.selectedSet;
                                LocalizedStrings localizedStrings2 = this.planState;
                                LocalizedFormatter localizedFormatter = this.entryLauncher;
                                Map map2 = this.selected;
                                androidx.compose.runtime.MutableState mutableState4 = this.batchEnabled;
                                ActivityEditActions activityEditActions = new ActivityEditActions(homeViewModel, localizedStrings2, localizedFormatter, localDate, mutableState3, map2, mutableState4);
                                composer.h0(activityEditActions);
                                onSave = activityEditActions;
                            }
                            composer.q(false);
                            // Unlike the other two pills, which pass no icon with flags 0 and 56,
                            // this one passes "check" with flags 24624 and 40.
                            ActivityScreensKt.ClickableItem(saveLabel, false, (Function0) onSave, null, "check", null, composer, 24624, 40);
                            break;
                        }
                    }
                } else {
                    composer.Q();
                    break;
                }
                break;
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer2 = (D.q_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.e(lazyItemScope, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.C()) {
                    LocalDate localDate2 = this.date;
                    DayContext dayContext = this.period;
                    HomeViewModel homeViewModel2 = this.actions;
                    LocalizedFormatter localizedFormatter2 = this.entryLauncher;
                    Map map3 = this.selected;
                    LocalizedStrings localizedStrings3 = this.planState;
                    androidx.compose.runtime.MutableState mutableState5 = this.batchEnabled;
                    androidx.compose.runtime.MutableState mutableState6 = this.selectedSet;
                    // A new mode-0 instance carrying the same fields is built on each draw and
                    // passed to L.b_2.c with key 137009477; the result becomes the body of
                    // CenteredContent.
                    ActivityScreensKt.CenteredContent(null, L.b_2.c(137009477, new CategoryFilterContent(map3, localDate2, dayContext, localizedStrings3, mutableState5, mutableState6, homeViewModel2, localizedFormatter2, 0), composer2), composer2, 48, 1);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
