package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.LogCommand;
import app.rallevo.core.Measure;
import app.rallevo.ui2.LocalizedStrings;

/**
 * The log sheet's "save and add another": saves the entry like Save, but keeps the sheet open and
 * clears the amount and note and takes a new command id for the next entry. While a save is pending, or
 * when saving is not allowed, a tap does nothing.
 */
public final class SaveAndAddAction implements q2.a_2 {
    public final boolean enabled;
    public final HomeViewModel viewModel;
    public final androidx.compose.runtime.MutableState busy;
    public final LogCommand command;
    public final Measure measure;
    public final Activity activity;
    public final LocalizedStrings strings;
    public final androidx.compose.runtime.MutableState obligationKey;
    public final androidx.compose.runtime.MutableState amountText;
    public final androidx.compose.runtime.MutableState note;

    public SaveAndAddAction(boolean enabled, HomeViewModel viewModel, androidx.compose.runtime.MutableState busy, LogCommand command, Measure measure, Activity activity, LocalizedStrings strings, androidx.compose.runtime.MutableState obligationKey, androidx.compose.runtime.MutableState amountText, androidx.compose.runtime.MutableState note) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.busy = busy;
        this.command = command;
        this.measure = measure;
        this.activity = activity;
        this.strings = strings;
        this.obligationKey = obligationKey;
        this.amountText = amountText;
        this.note = note;
    }

    @Override
    public final Object a() {
        if (!this.enabled || (Boolean) this.busy.getValue()) {
            return d2.y_2.a;
        }
        this.busy.setValue(Boolean.TRUE);
        HomeViewModel viewModel = this.viewModel;
        viewModel.performAction(new LogCommandAction(viewModel, this.command, 1), saved -> {
            this.busy.setValue(Boolean.FALSE);
            if ((Boolean) saved) {
                this.amountText.setValue("");
                this.note.setValue("");
                this.obligationKey.setValue(app.rallevo.ui2.ActivityViews.newCommandId());
                HomeViewModel.postMessage$default(viewModel, this.strings.doneMessage(), false, null, false, null, null, 62);
            }
            return kotlin.Unit.INSTANCE;
        });
        return d2.y_2.a;
    }
}
