/*
 * Routes one callback value from the home screen to a HomeViewModel action for a single Activity,
 * and `kind` decides how the value is read. Kind 0 takes text and runs an ActionTask through
 * `performAction`. Kind 2 imports a CSV file from a path. Kinds 1 and 3 act only on `true`: they
 * clear the sheets, then hand the tab stack and an ActivityDayRule to `e2.s_2.m2`. Any other kind
 * takes a date and either pushes a DuplicateAppointment sheet or runs a ShareOrDuplicateAction,
 * depending on the schedule frequency.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.ActivityDayRule;
import app.rallevo.core.Freq;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class ActivityActionCallback implements Function1 {
    public final Activity activity;
    public final int kind;
    public final HomeViewModel screen;

    /**
     * Without a `kind` argument this constructor fixes `kind` to 4, so `invoke` always takes the
     * default date branch.
     */
    public ActivityActionCallback(Activity activity, HomeViewModel screen) {
        this.kind = 4;
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object value) {
        // The value's runtime type must match the kind: String for 0 and 2, Boolean for 1 and 3,
        // LocalDate for any other kind. A mismatched type throws ClassCastException, and a null
        // Boolean throws NullPointerException when unboxed.
        switch (this.kind) {
            case 0:
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                this.screen.performAction(new ActionTask(this.screen, this.activity, text, 4), new C2.w_2(16));
                break;
            case 1:
                if (((Boolean) value).booleanValue()) {
                    this.screen.clearSheets();
                    // The ActivityDayRule here gets code 6, while kind 3 passes 7 with the same
                    // activity.
                    e2.s_2.m2(this.screen.tabStack, new ActivityDayRule(6, this.activity));
                    break;
                }
                break;
            case 2:
                String path = (String) value;
                // A null path skips the import and still returns Unit.
                if (path != null) {
                    Activity owner = this.activity;
                    this.screen.importCsv(owner.id, path);
                    break;
                }
                break;
            case 3:
                if (((Boolean) value).booleanValue()) {
                    this.screen.clearSheets();
                    e2.s_2.m2(this.screen.tabStack, new ActivityDayRule(7, this.activity));
                    break;
                }
                break;
            default:
                LocalDate date = (LocalDate) value;
                Intrinsics.checkNotNullParameter(date, "d");
                Activity current = this.activity;
                HomeViewModel viewModel = this.screen;
                Schedule schedule = current.getConfig().schedule;
                // A missing schedule compares as null, which is not ONCE, so it takes the sheet
                // branch. Only a ONCE schedule runs ShareOrDuplicateAction directly, with `false`
                // and 3.
                if ((schedule == null ? null : schedule.frequency) != Freq.ONCE) {
                    // The sheet is appended to `sheetStack`, and the DateTimeLambda it carries
                    // holds the same date, view model and activity.
                    viewModel.sheetStack.add(new DuplicateAppointment(date, new DateTimeLambda(date, viewModel, current)));
                    break;
                } else {
                    viewModel.performAction(new ShareOrDuplicateAction(viewModel, current, date, false, 3), new CalendarActions(viewModel, 20));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ActivityActionCallback(HomeViewModel screen, Activity activity, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.activity = activity;
    }
}
