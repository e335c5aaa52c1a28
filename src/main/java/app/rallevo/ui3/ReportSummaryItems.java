/*
 * Supplies the content of a lazy list item for a report. Variant 0 shows the highlights section of
 * the captured ReportInsights, and any other variant shows its equal-duration comparison section.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ReportInsights;

import D.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import jvm.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ReportSummaryItems implements Function3 {
    /**
     * Chosen by the caller: 0 selects the highlights and every other value selects the comparison.
     */
    public final int variant;
    public final ReportInsights $stats;

    public ReportSummaryItems(ReportInsights reportInsights, int variant) {
        this.variant = variant;
        this.$stats = reportInsights;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object obj3) {
        switch (variant) {
            case 0:
                {
                    LazyItemScope item = (LazyItemScope) p0;
                    q_2 composer = (q_2) p1;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    // Draws unless the flag bits masked with 17 equal 16 and composer.C() returns
                    // true, in which case the group is skipped. The other branch uses the same
                    // test.
                    if ((intValue & 17) != 16 || !composer.C()) {
                        ActivityScreensKt.HighlightsSection(this.$stats.highlights, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope item = (LazyItemScope) p0;
                    q_2 composer = (q_2) p1;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    if ((intValue & 17) != 16 || !composer.C()) {
                        ActivityScreensKt.EqualDurationSection(this.$stats.comparison, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
