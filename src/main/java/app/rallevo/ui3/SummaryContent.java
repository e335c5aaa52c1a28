/*
 * Supplies a lazy-list item that draws one summary card from a report for a stats period. The
 * summary is built from the report's totals, its entry count and a result from
 * ActivityViews.summarize, together with the action and strings held here. Both kind branches run
 * the same code.
 */
package app.rallevo.ui3;

public final class SummaryContent implements q2.f_2 {
    public final int kind;
    public final app.rallevo.ui2.Report stats;
    public final common.StatsPeriod period;
    /**
     * Supplies currentDate for the period comparison and config() for summarize.
     */
    public final app.rallevo.ui2.DayContext today;
    public final app.rallevo.ui2.ActivityAction palette;
    public final app.rallevo.ui2.LocalizedStrings strings;

    public SummaryContent(
            app.rallevo.ui2.Report report,
            common.StatsPeriod statsPeriod,
            app.rallevo.ui2.DayContext dayContext,
            app.rallevo.ui2.ActivityAction activityAction,
            app.rallevo.ui2.LocalizedStrings strings,
            int kind) {
        this.kind = kind;
        this.stats = report;
        this.period = statsPeriod;
        this.today = dayContext;
        this.palette = activityAction;
        this.strings = strings;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                int changed = ((Number) obj3).intValue();
                r2.i_2.e(itemScope, "$this$item");
                // The card is drawn unless changed masked with 17 equals 16 and composer.C()
                // returns true; then only composer.Q() runs. For example, changed 16 can skip,
                // while 1 or 17 always draw.
                if ((changed & 17) != 16 || !composer.C()) {
                    // The report's totals() is called twice: once for buildSummary and once for
                    // the count passed to summarize.
                    app.rallevo.ui2.Report report = this.stats;
                    // The third summarize argument is true only when the period starts strictly
                    // before today's currentDate. A period starting today gives false, and one
                    // starting yesterday gives true.
                    app.rallevo.core.Schedule.SummaryCard(
                            app.rallevo.core.Schedule.buildSummary(
                                    report.totals(),
                                    report.entries().size(),
                                    app.rallevo.ui2.ActivityViews.summarize(
                                            report.rate(),
                                            report.totals().count,
                                            this.period.start.compareTo(this.today.currentDate) < 0,
                                            this.today.config()),
                                    this.palette,
                                    this.strings),
                            null,
                            composer,
                            0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                r2.i_2.e(itemScope2, "$this$item");
                // Same skip test and card as kind 0; any kind other than 0 lands here.
                if ((changed2 & 17) != 16 || !composer2.C()) {
                    app.rallevo.ui2.Report report2 = this.stats;
                    app.rallevo.core.Schedule.SummaryCard(
                            app.rallevo.core.Schedule.buildSummary(
                                    report2.totals(),
                                    report2.entries().size(),
                                    app.rallevo.ui2.ActivityViews.summarize(
                                            report2.rate(),
                                            report2.totals().count,
                                            this.period.start.compareTo(this.today.currentDate) < 0,
                                            this.today.config()),
                                    this.palette,
                                    this.strings),
                            null,
                            composer2,
                            0);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
