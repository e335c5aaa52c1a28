/*
 * Bridges a picker or toggle callback to HomeViewModel.performAction for one activity on one date.
 * The two constructors differ only in parameter order, and that order sets the tag. (view model,
 * activity, date) gives tag 0, which expects a LocalTime; (date, view model, activity) gives tag
 * 1, which expects a Boolean.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActionTask;

import java.time.LocalDate;
import java.time.LocalTime;

public final class DateTimeLambda implements q2.c_2 {
    public final int tag;
    public final Activity activity;
    public final LocalDate date;
    public final HomeViewModel viewModel;

    public DateTimeLambda(HomeViewModel homeViewModel, Activity activity, LocalDate localDate) {
        this.tag = 0;
        this.viewModel = homeViewModel;
        this.activity = activity;
        this.date = localDate;
    }

    public DateTimeLambda(LocalDate localDate, HomeViewModel homeViewModel, Activity activity) {
        this.tag = 1;
        this.date = localDate;
        this.viewModel = homeViewModel;
        this.activity = activity;
    }

    @Override
    public final Object i(Object obj) {
        int i = this.tag;
        LocalDate localDate = this.date;
        HomeViewModel homeViewModel = this.viewModel;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                LocalTime time = (LocalTime) obj;
                r2.i_2.e(time, "it");
                homeViewModel.performAction(new ActionTask(homeViewModel, activity, localDate, time, 9), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            default:
                // Any non-zero tag lands here; a null argument fails when unboxed.
                boolean check = ((Boolean) obj).booleanValue();
                homeViewModel.performAction(new ToggleTask(homeViewModel, activity, localDate, check, 3), new CalendarActions(homeViewModel, 20));
                return kotlin.Unit.INSTANCE;
        }
    }
}
