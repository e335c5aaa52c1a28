/*
 * Click handler shared by date and time pickers. The kind value chooses how the argument is read:
 * kind 0 treats it as a LocalDate for a DatePickRequest target, and any other kind treats it as a
 * LocalTime for a TimePickState target. Either way the view model's sheet is dismissed first, and
 * then the target's onPick handler receives the value.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import java.time.LocalTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callback for selecting a date or time. */
public final class DateTimeCallback implements Function1 {
    public final int kind;
    /**
     * Must match kind: kind 0 needs a DatePickRequest and every other kind a TimePickState, or the
     * casts in invoke fail.
     */
    public final EmptyMarker target; // [DatePickRequest] or [TimePickState]
    public final HomeViewModel controller;

    public DateTimeCallback(int kind, EmptyMarker target, HomeViewModel homeViewModel) {
        this.kind = kind;
        this.controller = homeViewModel;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LocalDate selectedDate = (LocalDate) obj;
                // The sheet is dismissed before the handler runs, so the handler already sees it
                // closed.
                this.controller.dismissSheet();
                ((DatePickRequest) this.target).onPick.invoke(selectedDate);
                return Unit.INSTANCE;
            default:
                LocalTime selectedTime = (LocalTime) obj;
                this.controller.dismissSheet();
                ((TimePickState) this.target).onPick.invoke(selectedTime);
                return Unit.INSTANCE;
        }
    }
}
