/*
 * Click handler for an activity on a day that works in two stages: kind 0 only schedules the work
 * through the view model, and kind 1 does the work by committing a TimerAction for the activity's
 * id and the current day to the view model's AgendaStore. The constructor used sets the kind, and
 * kind 0 builds the kind-1 object itself.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;

import java.time.LocalDate;

import C2.ErrorHandler;
import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.TimerAction;
import kotlin.Unit;
import q2.Function0;
import r2.Intrinsics;

public final class AidRequestAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Long dayKey;
    public final Activity activity;
    public final MutableState day;

    public AidRequestAction(HomeViewModel homeViewModel, Long l, Activity activity, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = homeViewModel;
        this.dayKey = l;
        this.activity = activity;
        this.day = mutableState;
    }

    /**
     * Only the parameter order (Long first) sets this constructor apart from the one above, and
     * swapping the first two arguments gives kind 0 instead.
     */
    public AidRequestAction(Long l, HomeViewModel homeViewModel, Activity activity, MutableState mutableState) {
        this.kind = 1;
        this.dayKey = l;
        this.viewModel = homeViewModel;
        this.activity = activity;
        this.day = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Passes a kind-1 copy with the same view model, day key, activity and day state
                // to performAction, along with ErrorHandler(16). Nothing is committed here.
                this.viewModel.performAction(new AidRequestAction(this.dayKey, this.viewModel, this.activity, this.day), new ErrorHandler(16));
                return Unit.INSTANCE;
            default:
                Long l = this.dayKey;
                String str = this.activity.id;
                // dayKey is only tested against null. A non-null key picks the TimerAction built
                // from store, id and day, and a null key picks the one built from id, day, store
                // and 1.
                if (l != null) {
                    AgendaStore agendaStore = this.viewModel.app;
                    // The day is read when the action runs, so the most recently selected day is
                    // the one used.
                    LocalDate localDate = (LocalDate) this.day.getValue();
                    Intrinsics.checkNotNullParameter(str, "aid");
                    Intrinsics.checkNotNullParameter(localDate, "day");
                    return AgendaStore.commitWithDefaults$default(agendaStore, false, false, new TimerAction(agendaStore, str, localDate), 2);
                }
                AgendaStore agendaStore2 = this.viewModel.app;
                LocalDate localDate2 = (LocalDate) this.day.getValue();
                Intrinsics.checkNotNullParameter(str, "aid");
                Intrinsics.checkNotNullParameter(localDate2, "day");
                return Boolean.valueOf(AgendaStore.commitWithDefaults$default(agendaStore2, false, false, new TimerAction(str, localDate2, agendaStore2, 1), 2));
        }
    }
}
