/*
 * Turns one activity and a store into a single action chosen by kind. a() runs that action on the
 * AgendaStore when it is called and returns what the store call returns. Delete is the exception
 * and returns kotlin.Unit.INSTANCE. Nothing runs at construction, so the activity's id is read
 * only when a() is called.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.SkipKind;
import app.rallevo.core.TaskAction;

public final class ActivityActions2 implements q2.a_2 {
    /**
     * Selects the branch in a(). Kinds 1 and 7 enable the activity, and 2, 4 and 6 disable it.
     * Kind 3 and every value not listed build the same ActivityEdit commit.
     */
    public final int kind;
    public final AgendaStore app;
    public final Activity activity;

    public ActivityActions2(
            AgendaStore agendaStore, Activity activity, int kind) {
        this.kind = kind;
        this.app = agendaStore;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                Activity pausedActivity = this.activity;
                AgendaStore pauseStore = this.app;
                String aid = pausedActivity.id;
                r2.i_2.e(aid, "aid");
                // Starts a PAUSE range at the store's today() and passes null as the end. The
                // final true is handed to the store as given.
                return AgendaStore.addActivityRange(
                        pauseStore, aid, pauseStore.today(), null, SkipKind.PAUSE, true);
            case 1:
                return this.app.setEnabled(this.activity.id, true);
            case 2:
                return this.app.setEnabled(this.activity.id, false);
            case 3:
                String str = this.activity.id;
                AgendaStore agendaStore = this.app;
                r2.i_2.e(str, "id");
                // Commits an ActivityEdit built from the id, the number 6 and the store, through
                // commitWithDefaults with false, false and 3. The default branch repeats this
                // exact call.
                return AgendaStore.commitWithDefaults(
                        agendaStore, false, false, new edits.ActivityEdit(str, 6, agendaStore), 3);
            case 4:
                return this.app.setEnabled(this.activity.id, false);
            case 5:
                // deleteActivity's result is not returned. This case returns kotlin.Unit.INSTANCE like the
                // other void actions.
                this.app.deleteActivity(this.activity.id);
                return kotlin.Unit.INSTANCE;
            case 6:
                return this.app.setEnabled(this.activity.id, false);
            case 7:
                return this.app.setEnabled(this.activity.id, true);
            case 8:
                Activity activity = this.activity;
                TaskAction eventType = TaskAction.CANCEL;
                AgendaStore agendaStore2 = this.app;
                String str3 = activity.id;
                r2.i_2.e(str3, "id");
                // Case 8 records a CANCEL event for this activity. The third value passed to
                // ActionFunction is null.
                return AgendaStore.commitWithDefaults(
                        agendaStore2,
                        false,
                        false,
                        new app.rallevo.ui2.ActionFunction((Object) str3, (Object) eventType, (Object) null, agendaStore2, 1),
                        3);
            default:
                String str5 = this.activity.id;
                AgendaStore agendaStore4 = this.app;
                r2.i_2.e(str5, "id");
                return AgendaStore.commitWithDefaults(
                        agendaStore4, false, false, new edits.ActivityEdit(str5, 6, agendaStore4), 3);
        }
    }
}
