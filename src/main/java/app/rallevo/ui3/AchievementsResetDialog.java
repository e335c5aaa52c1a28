/*
 * Closes the current sheet and puts a confirmation prompt for the captured activity in its place.
 * The prompt's confirm step is a ShareOrDuplicateAction built from the same view model, store,
 * activity and flag. The message and the confirm label come from localizedStrings, in Arabic or in
 * English.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.LocalizedStrings;

public final class AchievementsResetDialog implements q2.a_2 {
    public final HomeViewModel homeViewModel;
    public final Activity activity;
    public final LocalizedStrings localizedStrings;
    public final AgendaStore agendaStore;
    public final boolean flag;

    public AchievementsResetDialog(HomeViewModel homeViewModel, Activity activity, LocalizedStrings localizedStrings, AgendaStore agendaStore, boolean flag) {
        this.homeViewModel = homeViewModel;
        this.activity = activity;
        this.localizedStrings = localizedStrings;
        this.agendaStore = agendaStore;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        homeViewModel.dismissSheet();
        String message = localizedStrings.isArabic() ? "تبقى الإنجازات السابقة محفوظة." : "Recorded achievements are preserved.";
        String confirmLabel = localizedStrings.getConfirmLabel();
        // flag is only forwarded to ShareOrDuplicateAction and is never read in this class; the
        // action is only constructed here and runs later through pushConfirm.
        ShareOrDuplicateAction shareOrDuplicateAction = new ShareOrDuplicateAction(homeViewModel, agendaStore, activity, flag);
        homeViewModel.pushConfirm(activity.title, message, confirmLabel, true, shareOrDuplicateAction);
        return kotlin.Unit.INSTANCE;
    }
}
