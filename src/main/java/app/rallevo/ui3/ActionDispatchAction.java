/*
 * Runs one action on a HomeViewModel for one activity. The action is chosen by the kind given at
 * construction. Each branch calls performAction with an ActionSuccessCallback, bound to the store,
 * the activity and a branch-specific code, plus a second callback. That second callback is
 * C2.w_2(16) for kinds 0, 1, 3 and 5, an ActivityActionCallback for kinds 2 and 6, and a
 * CalendarActions otherwise. Every branch returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;

/**
 * Only the kind, fixed at construction, changes what a() does; the store, activity and view model
 * are passed unchanged into the callbacks.
 */
public final class ActionDispatchAction implements q2.a_2 {
    public final Activity activity;
    public final int kind;
    public final HomeViewModel scope;
    public final AgendaStore repository;

    public ActionDispatchAction(HomeViewModel homeViewModel, AgendaStore agendaStore, Activity activity, int i) {
        this.kind = i;
        this.scope = homeViewModel;
        this.repository = agendaStore;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // Kind maps to the ActionSuccessCallback code as 0→0, 1→2, 2→3, 3→4, 4→6, 5→8, 6→9 and any
        // other value→5; for example kind 5 passes code 8.
        switch (this.kind) {
            case 0:
                AgendaStore agendaStore = this.repository;
                Activity activity = this.activity;
                this.scope.performAction(new ActionSuccessCallback(agendaStore, activity, 0), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            case 1:
                AgendaStore agendaStore2 = this.repository;
                Activity activity2 = this.activity;
                this.scope.performAction(new ActionSuccessCallback(agendaStore2, activity2, 2), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            case 2:
                HomeViewModel homeViewModel = this.scope;
                AgendaStore agendaStore3 = this.repository;
                // Kind 2 pairs the success callback with an ActivityActionCallback of kind 1 on
                // the same view model and activity, instead of the C2.w_2(16) used by kinds 0, 1,
                // 3 and 5.
                homeViewModel.performAction(new ActionSuccessCallback(agendaStore3, this.activity, 3), new ActivityActionCallback(homeViewModel, this.activity, 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                AgendaStore agendaStore4 = this.repository;
                Activity activity3 = this.activity;
                this.scope.performAction(new ActionSuccessCallback(agendaStore4, activity3, 4), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            case 4:
                AgendaStore agendaStore5 = this.repository;
                Activity activity4 = this.activity;
                HomeViewModel homeViewModel2 = this.scope;
                // Kind 4 and the default follow up with CalendarActions on the view model, kinds 19
                // and 18 respectively.
                homeViewModel2.performAction(new ActionSuccessCallback(agendaStore5, activity4, 6), new CalendarActions(homeViewModel2, 19));
                return kotlin.Unit.INSTANCE;
            case 5:
                AgendaStore agendaStore6 = this.repository;
                Activity activity5 = this.activity;
                this.scope.performAction(new ActionSuccessCallback(agendaStore6, activity5, 8), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            case 6:
                AgendaStore agendaStore7 = this.repository;
                Activity activity6 = this.activity;
                HomeViewModel homeViewModel3 = this.scope;
                // Kind 6 uses code 9 and an ActivityActionCallback of kind 3 bound to the same
                // activity.
                homeViewModel3.performAction(new ActionSuccessCallback(agendaStore7, activity6, 9), new ActivityActionCallback(homeViewModel3, activity6, 3));
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 6, negatives included, lands here and uses success code 5.
            default:
                AgendaStore agendaStore8 = this.repository;
                Activity activity7 = this.activity;
                HomeViewModel homeViewModel4 = this.scope;
                homeViewModel4.performAction(new ActionSuccessCallback(agendaStore8, activity7, 5), new CalendarActions(homeViewModel4, 18));
                return kotlin.Unit.INSTANCE;
        }
    }
}
