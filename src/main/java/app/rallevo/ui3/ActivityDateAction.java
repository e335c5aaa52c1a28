/*
 * Carries an activity, a date and a TimedItem into a date-specific action that a() runs according
 * to variant. Variant 0 opens a time picker seeded from the item's rule time, with a
 * DateTimeLambda bound to the same view model, activity and date. Variant 1 builds a variant-2
 * copy and passes it to performAction. Other variants flip the item's absent flag for that date
 * through AgendaStore.updateActivity.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.TimedActivityUpdate;
import app.rallevo.ui2.TimedItem;
import java.time.LocalDate;
import java.time.LocalTime;

public final class ActivityDateAction implements q2.a_2 {
    public final int variant;
    public final HomeViewModel viewModel;
    public final TimedItem item;
    public final Activity activity;
    public final LocalDate date;

    /**
     * Always yields variant 0; any other variant needs the five-argument constructor.
     */
    public ActivityDateAction(HomeViewModel viewModel, TimedItem item, Activity activity, LocalDate date) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.item = item;
        this.activity = activity;
        this.date = date;
    }

    public ActivityDateAction(HomeViewModel viewModel, Activity activity, LocalDate date, TimedItem item, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.activity = activity;
        this.date = date;
        this.item = item;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                {
                    LocalTime time = f0.c_2.y0(this.item.rule.time);
                    HomeViewModel viewModel = this.viewModel;
                    viewModel.pushTimePicker(time, new DateTimeLambda(viewModel, this.activity, this.date));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    HomeViewModel viewModel = this.viewModel;
                    // The copy keeps every field but switches to variant 2, so whenever
                    // performAction invokes it, it takes the absent-toggle branch.
                    viewModel.performAction(new ActivityDateAction(viewModel, this.activity, this.date, this.item, 2), new C2.w_2(16));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    AgendaStore agendaStore = this.viewModel.app;
                    // Negated, so an item whose absent is true is sent as false, and false is sent
                    // as true.
                    boolean absent = !this.item.absent;
                    String id = this.activity.id;
                    // Returns updateActivity's result instead of Unit; this is the only branch
                    // that does.
                    return agendaStore.updateActivity(id, new TimedActivityUpdate(this.date, agendaStore, absent));
                }
        }
    }
}
