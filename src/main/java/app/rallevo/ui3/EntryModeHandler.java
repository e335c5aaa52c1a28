package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;

/**
 * The log sheet's entry-mode choice: index 0 adds an entry (the field starts empty), index 1 enters
 * the day's total (the field starts at the amount already recorded).
 */
public final class EntryModeHandler implements kotlin.jvm.functions.Function1 {
    public final double progress;
    public final androidx.compose.runtime.MutableState modeState;
    public final androidx.compose.runtime.MutableState textState;

    public EntryModeHandler(double progress, androidx.compose.runtime.MutableState modeState, androidx.compose.runtime.MutableState textState) {
        this.progress = progress;
        this.modeState = modeState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object index) {
        boolean dailyTotal = ((Integer) index).intValue() == 1;
        this.modeState.setValue(Boolean.valueOf(dailyTotal));
        this.textState.setValue(dailyTotal ? ActivityScreensKt.formatDecimal(this.progress) : "");
        return kotlin.Unit.INSTANCE;
    }
}
