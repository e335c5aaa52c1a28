/*
 * Updates an activity's entry in the form's goalLinks map from a Boolean callback argument, keyed
 * by the activity id.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Two lambdas merged into one class; the mode selects which one runs. */
public final class ActivityFlagUpdater implements Function1 {
    public final int mode;
    public final ActivityForm state;

    public final Activity activity;

    public ActivityFlagUpdater(ActivityForm state, Activity activity, int mode) {
        this.mode = mode; this.state = state; this.activity = activity;
    }

    @Override
    public final Object invoke(Object block) {
        switch (this.mode) {
            case 0: {
                // Mode 0 inverts the value: true stores FALSE for the id, and false removes the
                // id, so an unchecked state leaves no key behind.
                boolean it = ((Boolean) block).booleanValue();
                if (it) {
                    state.goalLinks.put(activity.id, Boolean.FALSE);
                } else {
                    state.goalLinks.remove(activity.id);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean current = ((Boolean) block).booleanValue();
                // The default mode stores the received value as it is, so both true and false stay
                // in the map as keys.
                state.goalLinks.put(activity.id, Boolean.valueOf(current));
                return Unit.INSTANCE;
            }
        }
    }
}
