/*
 * Moves an activity occurrence from its original date to a new date, optionally with a new time
 * and an Integer amount. Variant 0 performs the store update and returns its result. Variant 1
 * builds a variant 0 copy with the same values and passes it, with an ActionDispatcher follow-up,
 * to the view model's confirm. The store therefore changes only when that copy is invoked.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;

import app.rallevo.ui2.ActivityAction;

import app.rallevo.actions.ActionDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import jvm.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;

// Variant 0 applies the reschedule to the store; variant 1 hands that action to the host together with its follow-up.
public final class RescheduleActivityAction implements Function0 {
    public final int variant;
    public final Activity $activity;
    public final LocalDate $newDate;
    public final HomeViewModel this$0;
    public final LocalTime $reschedule;
    public final Reschedule $t;
    public final Integer $time;

    /**
     * newTime is kept in $reschedule and amount in $time.
     */
    public RescheduleActivityAction(HomeViewModel homeViewModel, Activity activity, Reschedule reschedule, LocalDate newDate, LocalTime newTime, Integer amount, int variant) {
        this.variant = variant;
        this.this$0 = homeViewModel;
        this.$activity = activity;
        this.$t = reschedule;
        this.$newDate = newDate;
        this.$reschedule = newTime;
        this.$time = amount;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    AgendaStore store = this.this$0.app;
                    Activity activity = this.$activity;
                    // The date being moved from comes from the captured Reschedule, not from the
                    // activity.
                    LocalDate orig = this.$t.orig;
                    String aid = activity.id;
                    Intrinsics.checkNotNullParameter(aid, "aid");
                    Intrinsics.checkNotNullParameter(orig, "orig");
                    LocalDate newDate = this.$newDate;
                    Intrinsics.checkNotNullParameter(newDate, "newDate");
                    // The null checks fail if the activity id, original date or new date is null.
                    // The new time and amount are passed on as they are.
                    return store.updateActivity(aid, new ActivityAction(orig, newDate, this.$reschedule, this.$time, store));
                }
            default:
                {
                    Activity activity = this.$activity;
                    HomeViewModel homeViewModel = this.this$0;
                    Reschedule reschedule = this.$t;
                    // ActionDispatcher receives the view model, the value 28 and the same
                    // Reschedule.
                    homeViewModel.confirm(new RescheduleActivityAction(homeViewModel, activity, reschedule, this.$newDate, this.$reschedule, this.$time, 0), new ActionDispatcher(homeViewModel, 28, reschedule));
                    return Unit.INSTANCE;
                }
        }
    }
}
