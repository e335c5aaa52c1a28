/*
 * Runs a save at most once per consumed state. The first call to a() sets the shared consumed
 * state to true, runs onStart, then asks the view model to save recordType with flag and a
 * callback built from onDone, the same state and the strings. Any later call finds the state
 * already true and only returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.DailySource;

/**
 * Action that runs only while {@link #consumed} is false: it marks the state as
 * consumed, runs {@link #onStart} and hands the record to the view model.
 */
public final class ConsumeOnceAction
        implements q2.a_2
{
    public final kotlin.jvm.functions.Function0 onStart;
    public final HomeViewModel viewModel;
    public final DailySource recordType;
    public final boolean flag;
    public final androidx.compose.runtime.MutableState consumed;
    public final kotlin.jvm.functions.Function0 onDone;
    public final LocalizedStrings strings;


    public ConsumeOnceAction(kotlin.jvm.functions.Function0 onStart, HomeViewModel viewModel, DailySource recordType, boolean flag,
                             androidx.compose.runtime.MutableState consumed, kotlin.jvm.functions.Function0 onDone, LocalizedStrings strings)
    {
        this.onStart = onStart;
        this.viewModel = viewModel;
        this.recordType = recordType;
        this.flag = flag;
        this.consumed = consumed;
        this.onDone = onDone;
        this.strings = strings;
    }

    @Override
    public final Object a()
    {
        androidx.compose.runtime.MutableState state = this.consumed;
        // The flag is set before onStart and save run, so a call made while they are still running
        // already sees true and does nothing.
        if(!(Boolean) state.getValue()) {
            state.setValue(Boolean.TRUE);
            onStart.invoke();
            HomeViewModel model = this.viewModel;
            app.rallevo.ui2.ActionFunction callback = new app.rallevo.ui2.ActionFunction(this.onDone, model, state, this.strings, 9);
            model.save(recordType, flag, callback);
        }
        return kotlin.Unit.INSTANCE;
    }
}
