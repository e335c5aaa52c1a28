/*
 * Fills a panel column with the item's target time details, followed by its day overrides for the
 * held activity. kind 0 passes 384 and 0 as the two trailing ints of DayOverrides, and any other
 * kind passes 0 and 4. All other arguments, including false, are the same.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.TimedItem;

/**
 * Content of a panel: the item header followed by the activity section. The two
 * kinds differ only in the flags passed to the activity section.
 */
public final class PanelContentLambda
        implements q2.f_2
{
    public final int kind;
    public final TimedItem item;
    public final Activity activity;


    public PanelContentLambda(TimedItem item, Activity activity, int kind)
    {
        this.kind = kind;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Object f(Object o, Object o1, Object o2)
    {
        switch(kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope panel = (androidx.compose.foundation.layout.ColumnScope) o;
                D.q_2 composer = (D.q_2) o1;
                int intValue = ((Number) o2).intValue();
                r2.i_2.e(panel, "$this$Panel");
                // composer.Q() replaces the body only when the 0x11 bits of the flags equal 16 and
                // composer.C() holds. Flags 16 or 18 may skip, while 17 or 0 always render.
                if((intValue & 0x11) == 16 && composer.C()) {
                    composer.Q();
                }
                else {
                    ActivityEditorScreen.TargetTimeDetails(this.item, composer, 0);
                    ActivityEditorScreen.DayOverrides(activity, this.item, false, composer, 384, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope panel = (androidx.compose.foundation.layout.ColumnScope) o;
                D.q_2 composer = (D.q_2) o1;
                int intValue = ((Number) o2).intValue();
                r2.i_2.e(panel, "$this$Panel");
                // Same skip test as kind 0. For example, flags 48 give 48 & 0x11 = 16, so whether
                // it skips depends on composer.C().
                if((intValue & 0x11) == 16 && composer.C()) {
                    composer.Q();
                }
                else {
                    ActivityEditorScreen.TargetTimeDetails(this.item, composer, 0);
                    ActivityEditorScreen.DayOverrides(activity, this.item, false, composer, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
