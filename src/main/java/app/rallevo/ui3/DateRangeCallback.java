/*
 * Opens a date or time picker through the view model for one of seven kinds. Each call passes the
 * current values of two states and a StateSetter or FieldUpdater that writes the result back.
 * Kinds 0 to 5 call pushDateRangeOrDefault with different argument layouts; the remaining kind
 * calls pushTimePicker.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import java.time.LocalTime;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import q2.Function0;
import r2.Intrinsics;

public final class DateRangeCallback implements Function0 {
	public final int kind;
	public final HomeViewModel host;
	public final MutableState startDate;
	public final MutableState endDate;

	public DateRangeCallback(HomeViewModel host, MutableState startDate, MutableState endDate, int kind) {
		this.kind = kind;
		this.host = host;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				LocalDate localDate = (LocalDate) this.startDate.getValue();
				// Throws if the start state holds null, before any picker opens; kinds 1 and 3
				// skip this check.
				Intrinsics.checkNotNullExpressionValue(localDate, "access$AppointmentLog$lambda$4(...)");
				// The trailing mask matches the argument left null: 2 here, where the second date
				// is null, and 4 in the kinds that leave the third date null.
				HomeViewModel.pushDateRangeOrDefault(this.host, localDate, null, (LocalDate) this.endDate.getValue(), new StateSetter(this.startDate, 1), 2);
				return Unit.INSTANCE;
			case 1:
				HomeViewModel.pushDateRangeOrDefault(this.host, (LocalDate) this.startDate.getValue(), (LocalDate) this.endDate.getValue(), null, new StateSetter(this.startDate, 2), 4);
				return Unit.INSTANCE;
			case 2:
				LocalDate localDate2 = (LocalDate) this.startDate.getValue();
				Intrinsics.checkNotNullExpressionValue(localDate2, "access$StatsTab$lambda$103(...)");
				HomeViewModel.pushDateRangeOrDefault(this.host, localDate2, null, (LocalDate) this.endDate.getValue(), new StateSetter(this.startDate, 14), 2);
				return Unit.INSTANCE;
			case 3:
				HomeViewModel.pushDateRangeOrDefault(this.host, (LocalDate) this.startDate.getValue(), (LocalDate) this.endDate.getValue(), null, new StateSetter(this.startDate, 13), 4);
				return Unit.INSTANCE;
			case 4:
				LocalDate localDate3 = (LocalDate) this.startDate.getValue();
				Intrinsics.checkNotNullExpressionValue(localDate3, "access$ExternalSyncPanel$lambda$145(...)");
				// Unlike kinds 0, 2 and 5, kind 4 passes the end date second and leaves the third
				// null, so its mask is 4.
				HomeViewModel.pushDateRangeOrDefault(this.host, localDate3, (LocalDate) this.endDate.getValue(), null, new StateSetter(this.startDate, 17), 4);
				return Unit.INSTANCE;
			case 5:
				LocalDate localDate4 = (LocalDate) this.startDate.getValue();
				Intrinsics.checkNotNullExpressionValue(localDate4, "access$ExternalSyncPanel$lambda$142(...)");
				HomeViewModel.pushDateRangeOrDefault(this.host, localDate4, null, (LocalDate) this.endDate.getValue(), new StateSetter(this.startDate, 18), 2);
				return Unit.INSTANCE;
			default:
				// In this kind the first state holds a LocalTime, and both states are handed to
				// the FieldUpdater.
				LocalTime localTime = (LocalTime) this.startDate.getValue();
				Intrinsics.checkNotNullExpressionValue(localTime, "access$LogSheet$lambda$28(...)");
				this.host.pushTimePicker(localTime, new FieldUpdater(this.startDate, this.endDate, 6));
				return Unit.INSTANCE;
		}
	}
}
