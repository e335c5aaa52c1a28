/*
 * Applies one edit from a form control to a pair of MutableState holders; field chooses how the
 * incoming value is cast and which holder changes. Most cases write first and then reset or adjust
 * second. Cases 2 and 3 write second only while ActivityScreensKt.readFlag(first) is false, and
 * cases 8 and 9 keep second no earlier than a newly picked date.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ApptOccurrence;
import kotlin.Unit;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import q2.Function1;
import r2.Intrinsics;

public final class FieldUpdater implements Function1 {
    public final int field;
    public final MutableState first;
    public final MutableState second;

    public FieldUpdater(MutableState mutableState, MutableState mutableState2, int field) {
        this.field = field;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // q2.Function1
    public final Object invoke(Object obj) {
        switch(this.field) {
            case 0:
                ((Integer) obj).intValue();
                // The unboxing just above makes a null or non-Integer argument fail before either
                // holder is written.
                this.first.setValue((Integer)obj);
                this.second.setValue(e2.x_2.f);
                return Unit.INSTANCE;
            case 1:
                String string = (String)obj;
                Intrinsics.checkNotNullParameter(string, "it");
                this.first.setValue(string);
                this.second.setValue(e2.x_2.f);
                return Unit.INSTANCE;
            case 2:
                int intValue = ((Integer) obj).intValue();
                // Here first is only a guard; while readFlag reports true, the choice is ignored.
                if (!ActivityScreensKt.readFlag(this.first)) {
                    this.second.setValue(e2.n_2.c2(new Integer[]{0, 4, 2, 1}).get(intValue));
                }
                return Unit.INSTANCE;
            case 3:
                int choice = ((Integer) obj).intValue();
                if (!ActivityScreensKt.readFlag(this.first)) {
                    // Choice 0 stores 1, and any other choice, such as 2, stores 3.
                    this.second.setValue(Integer.valueOf(choice == 0 ? 1 : 3));
                }
                return Unit.INSTANCE;
            case 4:
                String text = (String)obj;
                this.first.setValue(text);
                this.second.setValue(e2.x_2.f);
                return Unit.INSTANCE;
            case 5:
                // Index 0 becomes true and any other index false; second is cleared only when
                // ActivityEditorScreen.isTrue then accepts first.
                Boolean b4 = Boolean.valueOf(((Integer)obj).intValue() == 0);
                this.first.setValue(b4);
                if (ActivityEditorScreen.isTrue(this.first)) {
                    this.second.setValue(null);
                }
                return Unit.INSTANCE;
            case 6:
                LocalTime localTime = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime, "it");
                this.first.setValue(localTime);
                // Picking a time always marks second TRUE.
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                int index = ((Integer) obj).intValue();
                // first must hold a List of ApptOccurrence; the element at the given index
                // supplies the origin written to second.
                this.second.setValue(((ApptOccurrence) ((List) this.first.getValue()).get(index)).origin);
                return Unit.INSTANCE;
            case 8:
                LocalDate localDate = (LocalDate) obj;
                if (localDate != null) {
                    this.first.setValue(localDate);
                    // Keeps second on or after first: if second is day 3 and the pick is day 10,
                    // second becomes day 10, while a pick of day 1 leaves it.
                    if (((LocalDate) this.second.getValue()).compareTo(localDate) < 0) {
                        this.second.setValue(localDate);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                LocalDate localDate2 = (LocalDate) obj;
                if (localDate2 != null) {
                    this.first.setValue(localDate2);
                    LocalDate current = (LocalDate) this.second.getValue();
                    // Same rule as case 8, except that a null second stays null instead of being
                    // compared.
                    if (current != null && current.compareTo(localDate2) < 0) {
                        this.second.setValue(localDate2);
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = (Boolean)obj;
                // true clears the time and writes "1"; false sets 09:00 and writes "60".
                this.first.setValue(booleanValue ? null : LocalTime.of(9, 0));
                this.second.setValue(booleanValue ? "1" : "60");
                return Unit.INSTANCE;
        }
    }
}
