/*
 * Turns an integer choice into updates of two shared Compose states. $checked$delegate becomes
 * true only for the value 1, and $text$delegate then gets $amount formatted by
 * ActivityScreensKt.formatDecimal, or an empty string for any other value. For example, 1 with
 * amount 2.5 sets checked and the formatted text, while 0 or 2 sets false and "".
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;

public final class SelectionStateUpdater implements q2.c_2 {
    public final double $amount;
    public final androidx.compose.runtime.MutableState $checked$delegate;
    public final androidx.compose.runtime.MutableState $text$delegate;

    public SelectionStateUpdater(double d, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.$amount = d;
        this.$checked$delegate = mutableState;
        this.$text$delegate = mutableState2;
    }

    @Override
    public final Object i(Object obj) {
        int iIntValue = ((Number) obj).intValue();
        androidx.compose.runtime.MutableState mutableState = this.$checked$delegate;
        boolean z = true;
        if (iIntValue != 1) {
            z = false;
        }
        mutableState.setValue(Boolean.valueOf(z));
        String strFormatDecimal = iIntValue == 1 ? ActivityScreensKt.formatDecimal(this.$amount) : "";
        androidx.compose.runtime.MutableState mutableState2 = this.$text$delegate;
        mutableState2.setValue(strFormatDecimal);
        return kotlin.Unit.INSTANCE;
    }
}
