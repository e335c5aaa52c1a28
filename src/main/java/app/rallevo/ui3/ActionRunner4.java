/*
 * Zero-argument callback whose mode, fixed at construction, selects one of four actions on
 * HomeViewModel. invoke casts first, second and third to the types that branch expects, so a
 * runner built with objects that do not fit its mode throws ClassCastException only when invoked.
 * Modes 0 and 1 dismiss the sheet and then navigate, while mode 2 and any other mode pass a
 * DeferredActionSwitch and a follow-up handler to performAction.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.CalendarFile;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner4 implements Function0 {
    public final int mode;

    public final HomeViewModel viewModel;

    /**
     * An ActivityType in mode 0, an Activity in mode 1, a CalendarFile in mode 2 and an AppData
     * otherwise; second and third likewise change type with the mode.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ActionRunner4(HomeViewModel homeViewModel, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.viewModel = homeViewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.dismissSheet();
                HomeViewModel homeViewModel = this.viewModel;
                ActivityType activityType = (ActivityType) this.first;
                LocalDate localDate = (LocalDate) this.second;
                String str = (String) this.third;
                // The Form receives the type plus the date and string from second and third, with
                // its second and third arguments null.
                homeViewModel.tabStack.add(new Form(activityType, null, null, localDate, str, 14));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dismissSheet();
                HomeViewModel homeViewModel2 = this.viewModel;
                Activity activity = (Activity) this.first;
                // Only the activity id is passed; the date is whatever
                // ActivityEditorScreen.maxComparable returns for the PeriodItem's end and
                // DayContext.today.
                homeViewModel2.openLogEntry(activity.id, (LocalDate) ActivityEditorScreen.maxComparable(((app.rallevo.ui2.PeriodItem) this.second).end, ((DayContext) this.third).today));
                return Unit.INSTANCE;
            case 2:
                HomeViewModel homeViewModel3 = this.viewModel;
                DeferredActionSwitch deferredActionSwitch = new DeferredActionSwitch(homeViewModel3, (CalendarFile) this.first, (AppData) this.second, 7);
                LocalizedStrings localizedStrings = (LocalizedStrings) this.third;
                // first is cast twice, so the DeferredActionSwitch and the ActionHandler act on
                // the same CalendarFile.
                homeViewModel3.performAction(deferredActionSwitch, new ActionHandler(homeViewModel3, localizedStrings, (CalendarFile) this.first, 24));
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel4 = this.viewModel;
                // Any mode above 2 lands here, building the switch from two AppData objects and
                // the follow-up from the strings and the view model.
                DeferredActionSwitch deferredActionSwitch2 = new DeferredActionSwitch(homeViewModel4, (AppData) this.first, (AppData) this.second, 8);
                homeViewModel4.performAction(deferredActionSwitch2, new ActionLambda2(18, (LocalizedStrings) this.third, homeViewModel4));
                return Unit.INSTANCE;
        }
    }
}
