/*
 * Drives the entry-selection flow on a HomeViewModel, sharing one selection state and one filter
 * state across four actions chosen by kind. Kind 0 pushes the selection sheet onto sheetStack, and
 * any kind outside 0 to 2 pushes a category picker there. Kind 1 asks for confirmation, and its
 * confirm action is a new kind 2 instance that runs the task on the current selection. Each action
 * returns kotlin.Unit.INSTANCE.
 */
package app.rallevo.ui3;

import java.util.Set;

public final class EntryActions implements q2.a_2 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final app.rallevo.ui2.LocalizedStrings strings;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState filterState;

    public EntryActions(
            HomeViewModel homeViewModel,
            app.rallevo.ui2.LocalizedStrings strings,
            androidx.compose.runtime.MutableState selection,
            androidx.compose.runtime.MutableState filter,
            int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.strings = strings;
        this.selectionState = selection;
        this.filterState = filter;
    }

    /**
     * Fixes kind at 2 for the confirm step built in case 1. Its parameter order differs from the
     * five-argument constructor, so arguments must follow this signature.
     */
    public EntryActions(
            androidx.compose.runtime.MutableState selectionState,
            androidx.compose.runtime.MutableState filterState,
            app.rallevo.ui2.LocalizedStrings strings,
            HomeViewModel viewModel) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.selectionState = selectionState;
        this.strings = strings;
        this.filterState = filterState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                app.rallevo.ui2.LocalizedStrings sheetStrings = this.strings;
                androidx.compose.runtime.MutableState selection = this.selectionState;
                androidx.compose.runtime.MutableState filter = this.filterState;
                // The sheet content gets the same selection and filter state objects this action
                // holds, along with the strings and the view model.
                SelectionSheetContent sheetContent = new SelectionSheetContent(selection, filter, sheetStrings, homeViewModel);
                L.a_2 composable = new L.a_2(-458411657, sheetContent, true);
                PendingAction pendingAction = new PendingAction(composable);
                homeViewModel.sheetStack.add(pendingAction);
                return kotlin.Unit.INSTANCE;
            case 1:
                app.rallevo.ui2.LocalizedStrings deleteStrings = this.strings;
                String strChooseLocalized = deleteStrings.chooseLocalized("حذف النشاط", "Delete");
                String string = deleteStrings.isArabic() ?
                        "حذف القيود المحددة؟" :
                        "Delete selected entries?";
                String confirmLabel = deleteStrings.confirmLabel();
                androidx.compose.runtime.MutableState selection2 = this.selectionState;
                androidx.compose.runtime.MutableState filter2 = this.filterState;
                HomeViewModel homeViewModel2 = this.viewModel;
                // The confirm action reuses the same two states, strings and view model. The true
                // before it is handed to pushConfirm as given.
                homeViewModel2.pushConfirm(
                        strChooseLocalized,
                        string,
                        confirmLabel,
                        true,
                        new EntryActions(selection2, filter2, deleteStrings, homeViewModel2));
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.MutableState selection3 = this.selectionState;
                // The selection is read when this action runs, not when it was built. A set
                // changed while the confirm dialog was open is therefore the one passed to the
                // task.
                Set set = (Set) selection3.getValue();
                HomeViewModel homeViewModel3 = this.viewModel;
                P2.y_2 task = new P2.y_2(homeViewModel3, 11, set);
                app.rallevo.ui2.LocalizedStrings resultStrings = this.strings;
                androidx.compose.runtime.MutableState filter3 = this.filterState;
                homeViewModel3.performAction(
                        task, new SelectionCallbacks(homeViewModel3, resultStrings, selection3, filter3, 1));
                return kotlin.Unit.INSTANCE;
            default:
                String title = this.strings.sheetTitle();
                java.util.Set emptySelection = e2.x_2.f;
                androidx.compose.runtime.MutableState selection4 = this.selectionState;
                androidx.compose.runtime.MutableState filter4 = this.filterState;
                StateCallbacks callbacks = new StateCallbacks(selection4, filter4, 4);
                // The picker gets the strings' sheetTitle, the set e2.x_2.f, true, StateCallbacks
                // of kind 4 tied to both states, and the number 16.
                CategoryPickParams confirmDialogEffect =
                        new CategoryPickParams(title, emptySelection, true, callbacks, 16);
                this.viewModel.sheetStack.add(confirmDialogEffect);
                return kotlin.Unit.INSTANCE;
        }
    }
}
