/*
 * Renders one of two activity views from the same stored activity, row and date window. Kind 0
 * calls ActivityViews.ActivitySummary and any other kind calls ActivityScreensKt.ActivityHeader,
 * both with the composer passed to invoke.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.ReportRow;
import kotlin.Unit;
import q2.Function2;

public final class ActivityAction implements Function2 {
    public final int kind;
    public final Activity activity;
    public final ReportRow row;
    public final DateWindow dateWindow;
    /**
     * Flag word; each call sends it with bit 0 set (changed | 1) through D.e_2.b0 rather than as
     * stored.
     */
    public final int changed;

    public ActivityAction(Activity activity, ReportRow reportRow, DateWindow dateWindow, int changed, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.row = reportRow;
        this.dateWindow = dateWindow;
        this.changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer is unboxed only to check its type, so a null or non-Integer second
                // argument fails here before any view is called.
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityViews.ActivitySummary(this.activity, this.row, this.dateWindow, composer, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityScreensKt.ActivityHeader(this.activity, this.row, this.dateWindow, composer2, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
