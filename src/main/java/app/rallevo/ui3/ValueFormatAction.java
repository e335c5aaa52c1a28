/*
 * Writes a formatted number into output. The stored value, or 0 when useValue is false, is
 * combined with fallback by addPrecise and turned into text by formatDecimal.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.ActivityScreensKt;
import kotlin.Unit;
import q2.a_2;

public final class ValueFormatAction implements a_2 {
    public final Double fallback;
    public final int mode;
    public final MutableState output;
    public final boolean useValue;
    public final double value;

    public ValueFormatAction(boolean z, double d, Double d2, MutableState mutableState, int i) {
        this.mode = i;
        this.useValue = z;
        this.value = d;
        this.fallback = d2;
        this.output = mutableState;
    }

    @Override
    public final Object a() {
        // Both modes do the same work, so mode does not change the text written. For example, with
        // useValue false only 0.0 and fallback reach addPrecise, whatever value holds.
        switch (this.mode) {
            case 0:
                String formatDecimal = ActivityScreensKt.formatDecimal(ActivityScreensKt.addPrecise(this.useValue ? this.value : 0.0d, this.fallback));
                MutableState mutableState = this.output;
                mutableState.setValue(formatDecimal);
                return Unit.INSTANCE;
            default:
                String formatDecimal2 = ActivityScreensKt.formatDecimal(ActivityScreensKt.addPrecise(this.useValue ? this.value : 0.0d, this.fallback));
                MutableState mutableState2 = this.output;
                mutableState2.setValue(formatDecimal2);
                return Unit.INSTANCE;
        }
    }
}
