package home;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui3.HomeViewModel;
import java.time.LocalDate;

/**
 * R8 lambda group (store actions over a date span of one activity): kind 0 turns the activity's
 * missed work from start to end into make-up activities and returns the first one's id (null when
 * nothing was made); kind 1 excludes the days from start to end, or pauses from start when the end
 * is open (ActivityDateActions2 1), and reports whether the store took it.
 */
public final class DateSpanAction implements q2.a_2 {
    public final HomeViewModel viewModel;
    public final Activity activity;
    public final LocalDate start;
    public final LocalDate end;
    public final int kind;

    public DateSpanAction(HomeViewModel viewModel, Activity activity, LocalDate start, LocalDate end, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        AgendaStore store = this.viewModel.app;
        if (this.kind == 0) {
            return store.exportRange(this.activity.id, this.start, this.end);
        }
        return new app.rallevo.ui3.ActivityDateActions2(this.viewModel, this.activity, this.start, this.end, 1).a();
    }
}
