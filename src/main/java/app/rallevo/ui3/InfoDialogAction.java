/*
 * Opens a dialog through HomeViewModel.pushConfirm for one activity, picked by kind. Kinds 0 and 1
 * show an explanation under the activity title, with a ServiceFactory(2) as action and false as
 * the flag. Any other kind asks to reopen the task, passing true and an ActionRunner3 with code 12
 * on the activity. Text for each kind is chosen by isArabic.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.ServiceFactory;

public final class InfoDialogAction implements q2.a_2 {
    public final int kind;
    public final HomeViewModel scope;
    public final LocalizedStrings strings;
    public final Activity activity;

    @Override
    public final Object a() {
        // Kinds 0 and 1 differ only in the explanation text; both use the activity title as
        // heading and the shared confirm label.
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                String str = activity.title;
                LocalizedStrings localizedStrings = this.strings;
                String strChooseLocalized = localizedStrings.isArabic() ? "التقدم = المنجز ÷ الهدف. المتوقع يتناسب مع الزمن المنقضي. موعد الإكمال تقدير من سرعة الإنجاز الفعلية." : "Progress = completed / target. Expected progress follows elapsed time. Completion date is estimated from actual pace.";
                String confirmLabel = localizedStrings.getConfirmLabel();
                ServiceFactory serviceFactory = new ServiceFactory(2);
                HomeViewModel homeViewModel = this.scope;
                homeViewModel.pushConfirm(str, strChooseLocalized, confirmLabel, false, serviceFactory);
                return kotlin.Unit.INSTANCE;
            case 1:
                String str2 = this.activity.title;
                LocalizedStrings localizedStrings2 = this.strings;
                String strChooseLocalized2 = localizedStrings2.isArabic() ? "المكتمل هو المسدد حتى حد كل التزام. الفائض لا يرفع نسبة القضاء. المتأخر يقارن المسدد بالخطة حتى اليوم." : "Paid work is capped at each obligation. Surplus does not raise completion. Behind compares payments to the plan.";
                String confirmLabel2 = localizedStrings2.getConfirmLabel();
                ServiceFactory serviceFactory2 = new ServiceFactory(2);
                HomeViewModel homeViewModel2 = this.scope;
                homeViewModel2.pushConfirm(str2, strChooseLocalized2, confirmLabel2, false, serviceFactory2);
                return kotlin.Unit.INSTANCE;
            default:
                LocalizedStrings localizedStrings3 = this.strings;
                String strChooseLocalized3 = localizedStrings3.isArabic() ? "إعادة فتح المهمة" : "Reopen task";
                String strChooseLocalized4 = localizedStrings3.isArabic() ? "ستعود إلى قائمة المهام غير المنجزة." : "Return it to pending tasks?";
                String confirmLabel3 = localizedStrings3.getConfirmLabel();
                Activity activity2 = this.activity;
                HomeViewModel homeViewModel3 = this.scope;
                // Only this dialog passes true to pushConfirm and binds an action to the activity;
                // ActionRunner3 code 12 runs against the same view model.
                homeViewModel3.pushConfirm(strChooseLocalized3, strChooseLocalized4, confirmLabel3, true, new ActionRunner3(homeViewModel3, activity2, 12));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes the kind directly: 0 and 1 are the explanation dialogs, and any other value, negatives
     * included, falls to the reopen dialog.
     */
    public InfoDialogAction(HomeViewModel homeViewModel, Activity activity, LocalizedStrings localizedStrings, int i) {
        this.kind = i;
        this.scope = homeViewModel;
        this.activity = activity;
        this.strings = localizedStrings;
    }

    /**
     * The three-argument form always selects kind 2, the reopen dialog.
     */
    public InfoDialogAction(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, Activity activity) {
        this.kind = 2;
        this.scope = homeViewModel;
        this.strings = localizedStrings;
        this.activity = activity;
    }
}
