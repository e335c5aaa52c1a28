/*
 * Holds one numeric action code together with an activity and a HomeViewModel, and runs the
 * matching step each time a() is called. Some codes act on the view model directly: opening the
 * overview, pushing a detail tab, adding sheet entries or duplicating. Others call the AgendaStore
 * held in controller.app. A third group builds a fresh ActionRunner3 carrying a store-calling code
 * and passes it to controller.performAction with an ErrorHandler(16). The nested runner gets the
 * same controller and activity, so both levels work on the same activity id.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui.StateTransform;
import app.rallevo.ui2.ActionFunction;
import app.rallevo.ui2.ActivityUpdate2;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.TaskAction;
import app.rallevo.ui4.ErrorHandler;
import kotlin.Unit;
import q2.a_2;

/**
 * All three fields are final, so an instance takes the same switch branch on every call to a().
 */
public final class ActionRunner3 implements a_2 {
    /**
     * Selects the switch branch in a(). Any value outside 0 through 28, including a negative one,
     * takes the default branch.
     */
    public final int action;
    public final Activity activity;
    public final HomeViewModel controller;

    /**
     * The parameter order (controller, activity, code) differs from the field order, and the
     * nested runners built in a() follow this parameter order.
     */
    public ActionRunner3(HomeViewModel controller, Activity activity, int i) {
        this.action = i;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // Codes that call the store directly (3, 4, 6, 15, 18, 20) return that call's result.
        // Every other code returns Unit.INSTANCE.
        switch (this.action) {
            case 0: {
                HomeViewModel controller = this.controller;
                controller.dismissSheet();
                // Unlike code 17, code 0 dismisses the current sheet before opening the overview
                // for the same id.
                HomeViewModel.openOverview(controller, this.activity.id);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = this.activity.id;
                DetailTab detailTab = DetailTab.STATS;
                this.controller.pushTab(id, detailTab);
                return Unit.INSTANCE;
            }
            // Code 2 calls the store but does not return its outcome, so it yields Unit. Code 11
            // reaches it through performAction.
            case 2:
                this.controller.app.clearActivityDay(this.activity.id);
                return Unit.INSTANCE;
            case 3: {
                // Reached from code 10. Only the activity id is handed to the store here.
                Object removed = this.controller.app.removeActivityById(this.activity.id, false);
                return removed;
            }
            case 4: {
                AgendaStore store = this.controller.app;
                String id = this.activity.id;
                // Reached from code 9. The StateTransform is built with the same store whose
                // updateActivity it is passed to.
                Object updated = store.updateActivity(id, new StateTransform(1, store, false));
                return updated;
            }
            // Codes 5, 7, 13 and 21 through 25 have the same body as the default branch, so each
            // behaves exactly like an unlisted code.
            case 5: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 6: {
                AgendaStore store = this.controller.app;
                Activity activity = this.activity;
                TaskAction eventType = TaskAction.REOPEN;
                String id = activity.id;
                // Reached from code 12. It matches code 15 except that the ActionFunction carries
                // TaskAction.REOPEN instead of START, and the same store is both the commit target
                // and an argument of the function.
                Object result = AgendaStore.commitWithDefaults(store, false, false, new ActionFunction((Object) id, (Object) eventType, (Object) null, store, 1), 3);
                return result;
            }
            case 7: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 8: {
                // Codes 8, 26 and 28 each push one entry keyed by the activity id onto
                // controller.sheetStack and do nothing else.
                ActionsId entry = new ActionsId(this.activity.id);
                this.controller.sheetStack.add(entry);
                return Unit.INSTANCE;
            }
            case 9: {
                Activity activity = this.activity;
                HomeViewModel controller = this.controller;
                // Wrapper pairs are 9→4, 10→3, 11→2, 12→6, 14→15, 16→18 and 19→20. Each wrapper
                // returns Unit at once, so a store result comes only from the inner runner's a(),
                // and only if performAction invokes it.
                controller.performAction(new ActionRunner3(controller, activity, 4), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 10: {
                Activity activity = this.activity;
                HomeViewModel controller = this.controller;
                controller.performAction(new ActionRunner3(controller, activity, 3), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 11: {
                Activity activity = this.activity;
                HomeViewModel controller = this.controller;
                controller.performAction(new ActionRunner3(controller, activity, 2), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 12: {
                Activity activity = this.activity;
                HomeViewModel controller = this.controller;
                controller.performAction(new ActionRunner3(controller, activity, 6), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 13: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 14: {
                Activity activity = this.activity;
                HomeViewModel controller = this.controller;
                controller.performAction(new ActionRunner3(controller, activity, 15), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 15: {
                AgendaStore store = this.controller.app;
                Activity activity = this.activity;
                TaskAction eventType = TaskAction.START;
                String id = activity.id;
                // Reached from code 14. It is the START counterpart of code 6.
                Object result = AgendaStore.commitWithDefaults(store, false, false, new ActionFunction((Object) id, (Object) eventType, (Object) null, store, 1), 3);
                return result;
            }
            case 16: {
                Activity activity = this.activity;
                HomeViewModel controller = this.controller;
                controller.performAction(new ActionRunner3(controller, activity, 18), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 17: {
                Activity activity = this.activity;
                HomeViewModel.openOverview(this.controller, activity.id);
                return Unit.INSTANCE;
            }
            case 18: {
                AgendaStore store = this.controller.app;
                String id = this.activity.id;
                // Reached from code 16. Codes 18 and 20 differ only in the first ActivityUpdate2
                // argument, 2 versus 3.
                Object result = AgendaStore.commitWithDefaults(store, false, false, new ActivityUpdate2(2, id, null), 3);
                return result;
            }
            case 19: {
                HomeViewModel controller = this.controller;
                // The sheet is dismissed before code 20 is handed over, so it is already gone
                // whatever the later store call does.
                controller.dismissSheet();
                controller.performAction(new ActionRunner3(controller, this.activity, 20), new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            case 20: {
                AgendaStore store = this.controller.app;
                String id = this.activity.id;
                Object result = AgendaStore.commitWithDefaults(store, false, false, new ActivityUpdate2(3, id, null), 3);
                return result;
            }
            case 21: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 22: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 23: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 24: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 25: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
            case 26: {
                PauseRequest entry = new PauseRequest(this.activity.id);
                this.controller.sheetStack.add(entry);
                return Unit.INSTANCE;
            }
            case 27:
                // Unlike the id-based cases, this passes the whole Activity object captured at
                // construction.
                this.controller.duplicateActivity(this.activity);
                return Unit.INSTANCE;
            case 28: {
                ConvertRequest entry = new ConvertRequest(this.activity.id);
                this.controller.sheetStack.add(entry);
                return Unit.INSTANCE;
            }
            // Any code without its own case lands here, so a mistyped code adds the activity item
            // instead of failing.
            default: {
                HomeViewModel controller = this.controller;
                ActivityViews.addActivityItem(this.activity, controller);
                return Unit.INSTANCE;
            }
        }
    }
}
