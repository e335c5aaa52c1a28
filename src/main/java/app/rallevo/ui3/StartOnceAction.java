package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.LogCommand;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.SyncBatchLambda;
import D.f0_2;

/* Starts the view model's initialization once, guarded by initializedState. */
public final class StartOnceAction implements q2.a_2 {

    public final boolean enabled;

    public final HomeViewModel viewModel;

    public final f0_2 initializedState;

    public final LogCommand logCommand;

    public final Measure measureKind;

    public final Activity activity;

    public final LocalizedStrings localizedStrings;

    public final f0_2 firstState;

    public final f0_2 secondState;

    public final f0_2 thirdState;

    public StartOnceAction(boolean enabled, HomeViewModel homeViewModel, f0_2 initializedState, LogCommand logCommand, Measure measureKind, Activity activity, LocalizedStrings localizedStrings, f0_2 firstState, f0_2 secondState, f0_2 thirdState) {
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
        f0_2 initializedState = this.initializedState;
        // Runs only when enabled and the flag still reads false. Once the flag is set, later
        // invocations return without calling initialize again.
        if (enabled && !((Boolean) initializedState.getValue()).booleanValue()) {
            // The flag is set before initialize is called, so a repeated invocation during
            // initialization does not start it a second time. The same state is also handed to the
            // batch lambda.
            initializedState.setValue(Boolean.TRUE);
            this.viewModel.initialize(new LogCommandAction(this.viewModel, this.logCommand, 0), new SyncBatchLambda(this.measureKind, this.activity, this.viewModel, this.localizedStrings, this.firstState, this.secondState, this.thirdState, initializedState, 4));
        }
        return d2.y_2.a;
    }
}
