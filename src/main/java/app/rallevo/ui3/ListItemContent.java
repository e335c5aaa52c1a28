/*
 * Draws one row of a lazy list for an insights report over a date window, with kind choosing the
 * widget: 0 draws the overview, 1 the breakdown, and any other value the details of the report
 * inside the insights. All three branches apply the same guard before drawing and return Unit.
 */
package app.rallevo.ui3;

public final class ListItemContent implements q2.f_2 {
    public final app.rallevo.ui2.ReportInsights insights;
    public final int kind;
    public final app.rallevo.ui2.DateWindow window;

    public ListItemContent(app.rallevo.ui2.ReportInsights reportInsights, app.rallevo.ui2.DateWindow dateWindow, int kind) {
        this.kind = kind;
        this.insights = reportInsights;
        this.window = dateWindow;
    }

    @Override
    public final Object f(Object itemScope, Object composerObject, Object flags) {
        // kind is fixed at construction, so one instance always draws the same row; every value
        // other than 0 and 1 falls through to the details row, negatives included.
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer = (D.q_2) composerObject;
                int intValue = ((Number) flags).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                // Only when flags has bit 16 set and bit 1 clear and composer.C() returns true is
                // composer.Q() called instead of the widget; flags 16 takes that path if C()
                // agrees, while 17 or 0 always draws.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    app.rallevo.ui2.Widgets.InsightsOverview(this.insights, this.window, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer2 = (D.q_2) composerObject;
                int intValue2 = ((Number) flags).intValue();
                r2.i_2.e(lazyItemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    app.rallevo.ui2.Widgets.InsightsBreakdown(this.insights, this.window, composer2, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer3 = (D.q_2) composerObject;
                int intValue3 = ((Number) flags).intValue();
                r2.i_2.e(lazyItemScope3, "$this$item");
                if ((intValue3 & 17) == 16 && composer3.C()) {
                    composer3.Q();
                } else {
                    // This row passes insights.report rather than the whole insights object, so it
                    // reads only the report part of the same data.
                    app.rallevo.ui2.Widgets.ReportDetails(this.insights.report, this.window, composer3, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
