package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;

/**
 * The folder-choice sheet of the entry list: picking a category (or all of them) stores its id in
 * the selection state, clears the filter's selection and closes the sheet.
 */
public final class SelectionSheetContent implements q2.e_2 {
    public final androidx.compose.runtime.MutableState selection;
    public final androidx.compose.runtime.MutableState filter;
    public final LocalizedStrings strings;
    public final HomeViewModel viewModel;

    public SelectionSheetContent(androidx.compose.runtime.MutableState selection, androidx.compose.runtime.MutableState filter, LocalizedStrings strings, HomeViewModel viewModel) {
        this.selection = selection;
        this.filter = filter;
        this.strings = strings;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            MenuSheetsKt.FolderPicker(this.strings.sheetTitle(), (String) this.selection.getValue(),
                    new StateCallbacks(this.selection, this.filter, 4), this.viewModel, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
