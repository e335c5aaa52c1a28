/*
 * Callback that receives one value and applies it to an activity through a HomeViewModel and an
 * AgendaStore. Kind 0 takes a String note and calls performAction with an ActionTask using code 7
 * and C2.w_2(16). Kind 1 takes an Integer and calls ActivityEditorScreen.dispatchUpdate with an
 * UpdateFunction over that number and the activity.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.UpdateFunction;

public final class SelectionCallback2 implements q2.c_2 {
    public final Activity activity;
    public final int kind;
    public final HomeViewModel scope;
    public final AgendaStore repository;

    /**
     * Activity-first argument order selects kind 1, the Integer update path.
     */
    public SelectionCallback2(Activity activity, HomeViewModel homeViewModel, AgendaStore agendaStore) {
        this.kind = 1;
        this.activity = activity;
        this.scope = homeViewModel;
        this.repository = agendaStore;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a String argument; any other type fails this cast with
                // ClassCastException.
                String note = (String) obj;
                this.scope.performAction(new ActionTask(this.repository, this.activity, note, 7), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0 needs an Integer argument; a null is passed on as is
                // into UpdateFunction.
                ActivityEditorScreen.dispatchUpdate(this.scope, this.repository, new UpdateFunction((Integer) obj, this.activity));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * View-model-first argument order selects kind 0, the note path.
     */
    public SelectionCallback2(HomeViewModel homeViewModel, AgendaStore agendaStore, Activity activity) {
        this.kind = 0;
        this.scope = homeViewModel;
        this.repository = agendaStore;
        this.activity = activity;
    }
}
