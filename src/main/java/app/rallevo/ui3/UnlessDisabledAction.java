/*
 * Calls ActivityScreensKt.showOnce with the captured host, activity, state, view model and
 * strings, but only when binding.autoMaintain is false; every variant takes that same path and
 * returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.DailyBinding;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;

public final class UnlessDisabledAction implements q2.a_2 {
    public final int variant;
    /**
     * Only autoMaintain is read from binding; the other fields are passed straight to showOnce.
     */
    public final DailyBinding binding;
    public final A.A_2 host;
    public final Activity activity;
    public final androidx.compose.runtime.MutableState state;
    public final HomeViewModel viewModel;
    public final LocalizedStrings strings;

    public UnlessDisabledAction(DailyBinding binding, A.A_2 host, Activity activity, androidx.compose.runtime.MutableState state, HomeViewModel viewModel, LocalizedStrings strings, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.host = host;
        this.activity = activity;
        this.state = state;
        this.viewModel = viewModel;
        this.strings = strings;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                // autoMaintain is read each time a() runs, not at construction; when it is true,
                // a() does nothing and still returns Unit.
                if (!this.binding.autoMaintain) {
                    ActivityScreensKt.showOnce(this.host, this.activity, this.state, this.viewModel, this.strings);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!this.binding.autoMaintain) {
                    ActivityScreensKt.showOnce(this.host, this.activity, this.state, this.viewModel, this.strings);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
