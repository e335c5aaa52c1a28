package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.RecordType;

/**
 * Action that runs only while {@link #consumed} is false: it marks the state as
 * consumed, runs {@link #onStart} and hands the record to the view model.
 */
public final class ConsumeOnceAction
        implements q2.a_2
{
    public final q2.a_2 onStart;
    public final HomeViewModel viewModel;
    public final RecordType recordType;
    public final boolean flag;
    public final D.f0_2 consumed;
    public final q2.a_2 onDone;
    public final LocalizedStrings strings;


    public ConsumeOnceAction(q2.a_2 onStart, HomeViewModel viewModel, RecordType recordType, boolean flag,
                             D.f0_2 consumed, q2.a_2 onDone, LocalizedStrings strings)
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
        D.f0_2 state = this.consumed;
        // The flag is set to true before onStart and save run, so a second call made before
        // anything resets it does nothing. This method never sets it back to false.
        if(!(Boolean) state.getValue()) {
            state.setValue(Boolean.TRUE);
            onStart.a();
            HomeViewModel model = this.viewModel;
            app.rallevo.ui2.ActionFunction callback = new app.rallevo.ui2.ActionFunction(this.onDone, model, state, this.strings, 9);
            // onDone is not called here; it is only handed to the callback passed to save,
            // together with the consumed state.
            model.save(recordType, flag, callback);
        }
        return d2.y_2.a;
    }
}
