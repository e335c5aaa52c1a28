/*
 * Starts the home view model's initialization at most once per shared flag. When invoked while
 * enabled and while initializedState still reads false, it sets the flag and calls initialize with
 * a log-command action and a sync lambda built from the stored measure, activity, strings and
 * three states. Any other invocation does nothing, and every invocation returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.LogCommand;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.SyncBatchLambda;
import androidx.compose.runtime.MutableState;

/* Starts the view model's initialization once, guarded by initializedState. */
public final class StartOnceAction implements q2.a_2 {

    public final boolean enabled;

    public final HomeViewModel viewModel;

    /**
     * Shared with the sync lambda. It stays true once any action holding this same state has
     * started initialization.
     */
    public final MutableState initializedState;

    public final LogCommand logCommand;

    public final Measure measureKind;

    public final Activity activity;

    public final LocalizedStrings localizedStrings;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public StartOnceAction(boolean enabled, HomeViewModel homeViewModel, MutableState initializedState, LogCommand logCommand, Measure measureKind, Activity activity, LocalizedStrings localizedStrings, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.enabled = enabled;
        this.viewModel = homeViewModel;
        this.initializedState = initializedState;
        this.logCommand = logCommand;
        this.measureKind = measureKind;
        this.activity = activity;
        this.localizedStrings = localizedStrings;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object a() {
        boolean enabled = this.enabled;
        MutableState initializedState = this.initializedState;
        // The flag is set before initialize is called, so a repeated invocation, even one made
        // during initialization, sees true and skips the call.
        if (enabled && !((Boolean) initializedState.getValue()).booleanValue()) {
            initializedState.setValue(Boolean.TRUE);
            // LogCommandAction receives 0 as its last argument. SyncBatchLambda receives
            // initializedState along with the three other states and the fixed argument 4.
            this.viewModel.initialize(new LogCommandAction(this.viewModel, this.logCommand, 0), new SyncBatchLambda(this.measureKind, this.activity, this.viewModel, this.localizedStrings, this.firstState, this.secondState, this.thirdState, initializedState, 4));
        }
        return kotlin.Unit.INSTANCE;
    }
}
