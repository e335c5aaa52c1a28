/*
 * No-argument action for a report item. Tag 0 opens the overview for the item's activity id. Any
 * other tag treats the item as an ApptItem and adds an AppointmentKey of its activity id and
 * occurrence date to the view model's sheetStack.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.ReportItem;

public final class SourceLambda implements q2.a_2 {
    public final int tag;
    public final HomeViewModel viewModel;
    public final ReportItem source;

    public SourceLambda(HomeViewModel homeViewModel, ReportItem reportItem, int i) {
        this.tag = i;
        this.viewModel = homeViewModel;
        this.source = reportItem;
    }

    @Override
    public final Object a() {
        switch (this.tag) {
            case 0:
                String id = this.source.getActivity().id;
                HomeViewModel.openOverview(this.viewModel, id);
                break;
            default:
                // A non-ApptItem paired with a non-zero tag throws ClassCastException here.
                ApptItem it = (ApptItem) this.source;
                AppointmentKey key = new AppointmentKey(it.activity.id, it.occurrence.date);
                this.viewModel.sheetStack.add(key);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
