/*
 * Holds a time picker's starting time and the function that receives the picked time, as an
 * EmptyMarker value with field-based equality, hash and text.
 */
package app.rallevo.ui3;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;
import r2.Intrinsics;

public final class TimePickState implements EmptyMarker {
	public final LocalTime initialTime;
	public final Function1 onPick;

	public TimePickState(LocalTime initial, Function1 onPick) {
		// Only initial is checked for null; onPick is stored as given.
		Intrinsics.checkNotNullParameter(initial, "initial");
		this.initialTime = initial;
		this.onPick = onPick;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TimePickState)) {
			return false;
		}
		TimePickState w = (TimePickState) other;
		// areEqual accepts nulls; two states match only if their function objects are also equal.
		if (!Intrinsics.areEqual(this.initialTime, w.initialTime)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.onPick, w.onPick)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int iHashCode = this.initialTime.hashCode() * 31;
		return this.onPick.hashCode() + iHashCode;
	}

	@Override
	public final String toString() {
		return "TimePick(initial=" + this.initialTime + ", onPick=" + this.onPick + ")";
	}
}
