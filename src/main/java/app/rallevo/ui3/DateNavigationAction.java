/*
 * Performs one date-driven navigation step on the HomeViewModel, picked by variant. Variants 0, 4
 * and 6 open a date picker starting at the stored date, wired to a PickedDateAction with code 0, 3
 * or 9 respectively. Variants 1 and 3 close the current sheet and then move the agenda anchor or
 * the selected date. Variants 2 and 5 push a DatedCategoryKey sheet, and any other value hands the
 * date to openDate.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.AgendaMode;
import kotlin.Unit;
import q2.Function0;

import java.time.LocalDate;

public final class DateNavigationAction implements Function0 {
    public final int variant;
    public final HomeViewModel owner;
    public final LocalDate date;

    public DateNavigationAction(HomeViewModel homeViewModel, LocalDate localDate, int n) {
        this.variant = n;
        this.owner = homeViewModel;
        this.date = localDate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                HomeViewModel owner = this.owner;
                PickedDateAction onPicked = new PickedDateAction(owner, 0);
                // Only the start date and the callback are specified; the two nulls and the
                // trailing 6 are passed as they stand, the same in cases 4 and 6.
                HomeViewModel.showDatePicker(owner, this.date, null, null, onPicked, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel owner = this.owner;
                owner.dismissSheet();
                // The anchor is set before the mode changes to DAY, so the mode switch happens
                // with this date already in place.
                owner.setAnchorDate(this.date);
                owner.setAgendaMode(AgendaMode.DAY);
                return Unit.INSTANCE;
            }
            case 2: {
                HomeViewModel owner = this.owner;
                owner.dismissSheet();
                DatedCategoryKey sheet = new DatedCategoryKey(this.date, 2);
                // The new sheet is added after dismissSheet has run, whereas case 5 adds the same
                // kind of sheet without dismissing anything first.
                owner.sheetStack.add(sheet);
                return Unit.INSTANCE;
            }
            case 3: {
                HomeViewModel owner = this.owner;
                owner.dismissSheet();
                owner.setSelectedDate(this.date);
                // Case 3 closes the sheet, makes this the selected date and then returns to the
                // HOME tab.
                owner.setScreen(AgendaTab.HOME);
                return Unit.INSTANCE;
            }
            case 4: {
                HomeViewModel owner = this.owner;
                PickedDateAction onPicked = new PickedDateAction(owner, 3);
                HomeViewModel.showDatePicker(owner, this.date, null, null, onPicked, 6);
                return Unit.INSTANCE;
            }
            case 5: {
                DatedCategoryKey sheet = new DatedCategoryKey(this.date, 2);
                this.owner.sheetStack.add(sheet);
                return Unit.INSTANCE;
            }
            case 6: {
                HomeViewModel owner = this.owner;
                PickedDateAction onPicked = new PickedDateAction(owner, 9);
                HomeViewModel.showDatePicker(owner, this.date, null, null, onPicked, 6);
                return Unit.INSTANCE;
            }
            default:
                this.owner.openDate(this.date);
                return Unit.INSTANCE;
        }
    }
}
