/*
 * Callback that writes an incoming value into one of three state holders on the shared EntryRow.
 * The holder is chosen by kind: 0 writes a String to the title, 1 writes a String to the amount,
 * and any other kind writes a LocalDate to the date. The callback always returns Unit.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FormFieldUpdater implements Function1 {
	public final int kind;
	public final EntryRow state;

	public FormFieldUpdater(EntryRow entryRow, int i) {
		this.kind = i;
		this.state = entryRow;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (kind) {
			case 0:
				String str = (String) obj;
				Intrinsics.checkNotNullParameter(str, "it");
				state.titleState.setValue(str);
				return Unit.INSTANCE;
			case 1:
				String str2 = (String) obj;
				Intrinsics.checkNotNullParameter(str2, "it");
				state.amountState.setValue(str2);
				return Unit.INSTANCE;
			// Every kind other than 0 or 1 reaches this branch, so the argument must be a
			// LocalDate or the cast throws ClassCastException.
			default:
				LocalDate localDate = (LocalDate) obj;
				state.dateState.setValue(localDate);
				return Unit.INSTANCE;
		}
	}
}
