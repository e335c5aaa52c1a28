/*
 * Runs one of four actions on a captured activity, chosen by id. It opens a category picker, runs
 * an ActivityActions2 step through performAction, or pushes a confirmation that leads to
 * cancelling. The two constructors take the same five values in different orders and both set
 * every field.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.LocalizedStrings;

public final class TaskActionThunk implements q2.a_2 {
    public final int id;
    public final HomeViewModel homeViewModel;
    public final LocalizedStrings localizedStrings;
    public final AgendaStore agendaStore;
    public final Activity activity;

    public TaskActionThunk(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, AgendaStore agendaStore, Activity activity, int id) {
        this.id = id;
        this.homeViewModel = homeViewModel;
        this.localizedStrings = localizedStrings;
        this.agendaStore = agendaStore;
        this.activity = activity;
    }

    public TaskActionThunk(HomeViewModel homeViewModel, AgendaStore agendaStore, Activity activity, LocalizedStrings localizedStrings, int id) {
        this.id = id;
        this.homeViewModel = homeViewModel;
        this.agendaStore = agendaStore;
        this.activity = activity;
        this.localizedStrings = localizedStrings;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                String categoryLabel = localizedStrings.getCategoryLabel();
                // false and 24 are passed to CategoryPickParams unchanged; the SelectionCallback2
                // built from the view model, store and activity is stored in the parameters for
                // later.
                CategoryPickParams categoryPickParams = new CategoryPickParams(categoryLabel, e2.x_2.f, false, new SelectionCallback2(homeViewModel, agendaStore, activity), 24);
                homeViewModel.sheetStack.add(categoryPickParams);
                break;
            case 1:
                // performAction receives ActivityActions2 code 1 together with ActionLambda2 code
                // 3; this branch only constructs them and never runs either itself.
                homeViewModel.performAction(new ActivityActions2(agendaStore, activity, 1), new ActionLambda2(3, localizedStrings, homeViewModel));
                break;
            case 2:
                // The open sheet is closed before the confirmation is pushed; the cancel itself is
                // an ActionDispatchAction (code 5) that this branch only constructs.
                homeViewModel.dismissSheet();
                String title = localizedStrings.isArabic() ? "إلغاء المهمة" : "Cancel task";
                String message = localizedStrings.isArabic() ? "سيُحفظ الإلغاء في السجل." : "Cancellation will be recorded.";
                String confirmLabel = localizedStrings.getConfirmLabel();
                homeViewModel.pushConfirm(title, message, confirmLabel, true, new ActionDispatchAction(homeViewModel, agendaStore, activity, 5));
                break;
            default:
                // Ids other than 0, 1 and 2 land here, pairing ActivityActions2 code 7 with
                // ActionLambda2 code 16.
                homeViewModel.performAction(new ActivityActions2(agendaStore, activity, 7), new ActionLambda2(16, localizedStrings, homeViewModel));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
