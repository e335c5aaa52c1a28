/*
 * Calls one of two button renderers again with the captured model, options and flags. Id 0 calls
 * renderButtonRow and any other id calls renderButtonPanel. The incoming integer is unboxed, but
 * its value is ignored: the renderer gets the stored changedFlags.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ButtonRowModel;
import app.rallevo.ui2.ButtonRowOptions;

public final class ButtonRowComposable implements q2.e_2 {
    public final int id;
    public final ButtonRowModel model;
    public final ButtonRowOptions options;
    public final int changedFlags;

    public ButtonRowComposable(ButtonRowModel model, ButtonRowOptions options, int changedFlags, int id) {
        this.id = id;
        this.model = model;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int id = this.id;
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                {
                    // Bit 1 is set on changedFlags before it goes through D.e_2.b0, so the value
                    // passed on can differ from the one captured; for changedFlags 6, the input is
                    // 7.
                    int updatedFlags = D.e_2.b0(changedFlags | 1);
                    ActivityScreensKt.renderButtonRow(model, options, composer, updatedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = D.e_2.b0(changedFlags | 1);
                    ActivityScreensKt.renderButtonPanel(model, options, composer, updatedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
