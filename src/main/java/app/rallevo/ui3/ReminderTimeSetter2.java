/*
 * Callback for a time picker that writes the chosen LocalTime into the form's reminderOffsets at
 * one fixed index. A null value does nothing. A value equal to the form's getTime(), or to an
 * entry stored at any other index, posts the localized duplicate message through
 * HomeViewModel.postMessage$default and leaves the list untouched. The scan finishes before the
 * write, so the list changes only when no duplicate is found.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;
import java.time.LocalTime;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/*
 * Stores a picked reminder time at its index, or shows a message instead when
 * the time is already in use.
 */
public final class ReminderTimeSetter2 implements Function1 {
    public final ActivityForm reminders;

    public final HomeViewModel viewModel;

    public final LocalizedStrings strings;

    /**
     * Position in reminderOffsets that this callback overwrites; that position is skipped during
     * the duplicate scan.
     */
    public final int index;

    public ReminderTimeSetter2(ActivityForm reminders, HomeViewModel viewModel, LocalizedStrings strings, int index) {
        this.reminders = reminders;
        this.viewModel = viewModel;
        this.strings = strings;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        LocalTime time = (LocalTime) value;
        if (time != null) {
            ActivityForm settingsViewModel = this.reminders;
            // The form's own time is checked first, before the offsets are scanned.
            if (!time.equals(settingsViewModel.getTime())) {
                N.w_2 reminderTimes = settingsViewModel.reminderOffsets;
                Intrinsics.checkNotNullParameter(reminderTimes, "<this>");
                Iterator indexed = new N2.i_2(1, new app.rallevo.serial.SwitchCallable(7, reminderTimes)).iterator();
                while (true) {
                    Iterator indexedIterator = indexed;
                    if (!indexedIterator.hasNext()) {
                        // Reached only after every entry was checked. Example: with offsets
                        // [08:00, 12:00] and index 1, picking 12:00 stores it again because entry
                        // 1 is skipped, while picking 08:00 hits entry 0 and is rejected.
                        reminderTimes.set(this.index, time);
                        break;
                    }
                    kotlin.collections.IndexedValue entry = (kotlin.collections.IndexedValue) indexedIterator.next();
                    if (entry.getIndex() != this.index && Intrinsics.areEqual(entry.getValue(), time)) {
                        String message = "وقت التذكير موجود بالفعل.";
                        if (!this.strings.isArabic()) {
                            message = "This reminder time already exists.";
                        }
                        HomeViewModel.postMessage$default(this.viewModel, message, false, null, true, null, null, 54);
                        break;
                    }
                }
            } else {
                String message2 = "وقت التذكير موجود بالفعل.";
                if (!this.strings.isArabic()) {
                    message2 = "This reminder time already exists.";
                }
                HomeViewModel.postMessage$default(this.viewModel, message2, false, null, true, null, null, 54);
            }
        }
        return Unit.INSTANCE;
    }
}
