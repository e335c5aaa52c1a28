/*
 * Runs one of two actions chosen by kind, as a no-argument callback. Kind 0 runs a
 * StoreActivityAction for an activity and an integer value through HomeViewModel.performAction.
 * Kind 1 splits a minute count into hour and minute states and bumps a counter state.
 */
package app.rallevo.ui3;

import actions.StoreActivityAction;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import async.ResultCallback;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class TimePickerAction implements Function0 {
    public final int kind;
    public final int value;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Used with kind 1: value is a total minute count, and the three states receive the hours, the
     * minutes and an increment.
     */
    public TimePickerAction(int value, MutableState hours, MutableState minutes, MutableState counter) {
        this.kind = 1;
        this.value = value;
        this.target = hours;
        this.first = minutes;
        this.second = counter;
    }

    public TimePickerAction(HomeViewModel homeViewModel, AgendaStore agendaStore, Activity activity, int value) {
        this.kind = 0;
        this.target = homeViewModel;
        this.first = agendaStore;
        this.second = activity;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AgendaStore agendaStore = (AgendaStore) this.first;
                Activity activity = (Activity) this.second;
                StoreActivityAction storeActivityAction = new StoreActivityAction(this.value, 2, agendaStore, activity);
                ((HomeViewModel) this.target).performAction(storeActivityAction, new ResultCallback(16));
                return Unit.INSTANCE;
            }
            default: {
                // 135 minutes gives 2 hours and 15 minutes. The counter goes up by one on each
                // call, so it changes even when the time written matches the previous one.
                int totalMinutes = this.value;
                int hours = totalMinutes / 60;
                ((MutableState) this.target).setValue(hours);
                int minutes = totalMinutes % 60;
                ((MutableState) this.first).setValue(minutes);
                MutableState counter = (MutableState) this.second;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
