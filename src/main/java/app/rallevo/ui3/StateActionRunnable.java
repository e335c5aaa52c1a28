/*
 * Handles the answer to a sheet request held as an EmptyMarker. Kind 0 treats it as a
 * ConfirmRequest, removing it and running onConfirm only under the check below. Kind 1 and all
 * other kinds treat it as a DuplicateAppointment, dismiss the sheet and pass false or true to
 * onChoose.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionRunnable implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final EmptyMarker item;

    public StateActionRunnable(int kind, EmptyMarker emptyMarker, HomeViewModel homeViewModel) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.item = emptyMarker;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        EmptyMarker emptyMarker = this.item;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i2) {
            case 0:
                // Confirm only when this request is still the top sheet.
                if (e2.m_2.F2(homeViewModel.sheetStack) == emptyMarker) {
                    // The request is removed before onConfirm runs, so the callback starts with
                    // that sheet already off the stack.
                    homeViewModel.removeSheetItem(emptyMarker);
                    ((ConfirmRequest) emptyMarker).onConfirm.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 answers false; any other kind except 0 answers true.
                homeViewModel.dismissSheet();
                ((DuplicateAppointment) emptyMarker).onChoose.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                homeViewModel.dismissSheet();
                ((DuplicateAppointment) emptyMarker).onChoose.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
