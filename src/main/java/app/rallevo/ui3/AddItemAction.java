/*
 * Opens the appointment sheet for a pending item by pushing an AppointmentKey, built from the
 * item's activity id and occurrence date, onto the view model's sheetStack.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ApptItem;
import kotlin.Unit;
import q2.a_2;

public final class AddItemAction implements a_2 {
    public final int mode;
    public final ApptItem pending;
    public final HomeViewModel store;

    public AddItemAction(HomeViewModel homeViewModel, ApptItem apptItem, int i) {
        this.mode = i;
        this.store = homeViewModel;
        this.pending = apptItem;
    }

    @Override
    public final Object a() {
        // Both branches push the same key, so the mode given to the constructor does not change
        // the result.
        switch (this.mode) {
            case 0:
                ApptItem apptItem = this.pending;
                HomeViewModel homeViewModel = this.store;
                homeViewModel.sheetStack.add(new AppointmentKey(apptItem.activity.id, apptItem.occurrence.date));
                return Unit.INSTANCE;
            default:
                ApptItem apptItem2 = this.pending;
                HomeViewModel homeViewModel2 = this.store;
                homeViewModel2.sheetStack.add(new AppointmentKey(apptItem2.activity.id, apptItem2.occurrence.date));
                return Unit.INSTANCE;
        }
    }
}
