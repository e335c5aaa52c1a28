/*
 * Wraps one of four activity actions as a no-argument function. The constructor that is used fixes
 * `type`, and `invoke` switches on it to pick the store call. `target` holds an Activity for types
 * 0 and 1, a CalendarBinding for type 2 and an ActivityActions for type 3, so `invoke` casts it by
 * type. `enabled` means "pause" for type 0 and is the current value to invert for type 1. For type
 * 2 it is handed to the binding transform, and type 3 never reads it.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.CalendarBinding;
import app.rallevo.ui.StateTransform;
import app.rallevo.core.SkipKind;
import kotlin.Unit;
import q2.Function0;
import r2.Intrinsics;

public final class ActivityActionRunner implements Function0 {
    /**
     * Only the constructors set this, always to a value from 0 to 3. Type 2 has no case of its
     * own, so it falls to the default branch, which casts `target` to CalendarBinding.
     */
    public final int type;
    public final AgendaStore appState;
    public final Object target;
    public final boolean enabled;

    /**
     * Type 1: `invoke` passes the negation of `enabled` to a StateTransform and applies it through
     * `updateActivity` on this activity's id.
     */
    public ActivityActionRunner(AgendaStore appState, Activity target, boolean enabled) {
        this.type = 1;
        this.appState = appState;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Type 0 takes the same argument types as type 1 in a different order. When `enabled` is true,
     * `invoke` adds a PAUSE range starting today; when false, it clears the activity's day entry.
     */
    public ActivityActionRunner(boolean enabled, AgendaStore appState, Activity target) {
        this.type = 0;
        this.enabled = enabled;
        this.appState = appState;
        this.target = target;
    }

    /**
     * Type 2: `invoke` builds a StateTransform from `enabled` and the binding and applies it
     * through `AgendaStore.update`.
     */
    public ActivityActionRunner(AgendaStore agendaStore, boolean enabled, CalendarBinding calendarBinding) {
        this.type = 2;
        this.appState = agendaStore;
        this.enabled = enabled;
        this.target = calendarBinding;
    }

    /**
     * The task sheet builds its actions on one activity with the view model and a kind (type 3);
     * they are ActivityActions' kinds.
     */
    public ActivityActionRunner(HomeViewModel viewModel, Activity activity, int kind) {
        this.type = 3;
        this.appState = viewModel.app;
        this.target = new ActivityActions(viewModel, activity, kind);
        this.enabled = false;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AgendaStore agendaStore = this.appState;
                Activity activity = (Activity) this.target;
                boolean pause = this.enabled;
                String activityId = activity.id;
                Object result;
                // Pausing opens a range that starts at `agendaStore.today()`, has a null end and
                // has SkipKind.PAUSE. The value from `addActivityRange` is returned as it is.
                if (pause) {
                    Intrinsics.e(activityId, "aid");
                    result = AgendaStore.addActivityRange(agendaStore, activityId, agendaStore.today(), null, SkipKind.PAUSE, false);
                } else {
                    // In this branch the caller gets Unit, not a store result.
                    agendaStore.clearActivityDay(activityId);
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                Activity activity2 = (Activity) this.target;
                // This inverts the value captured at construction, so a runner built with
                // `enabled` false sends true.
                boolean toggled = !this.enabled;
                AgendaStore agendaStore2 = this.appState;
                String activityId2 = activity2.id;
                Intrinsics.e(activityId2, "id");
                return agendaStore2.updateActivity(activityId2, new StateTransform(1, agendaStore2, toggled));
            case 3:
                // The task sheet's actions on one activity (edit, pause, duplicate, make-up) run as
                // ActivityActions of the same kind.
                return ((ActivityActions) this.target).a();
            // Only type 2 reaches this branch, since types 0, 1 and 3 have their own cases.
            default:
                boolean bindingEnabled = this.enabled;
                return this.appState.update(new StateTransform(bindingEnabled, (CalendarBinding) this.target));
        }
    }
}
