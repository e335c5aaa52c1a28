package app.rallevo.ui3;

/**
 * R8 lambda group (the report list's bar row) under the name its callers use: the same group as
 * SummaryContent, whose bar row the category list shows, so each kind runs as SummaryContent's
 * kind with the same captures.
 */
public final class BarSection implements q2.f_2 {
    public final SummaryContent twin;

    public BarSection(app.rallevo.ui2.Report report, Object period, Object dayContext, Object palette, Object strings, int kind) {
        this.twin = new SummaryContent(report, (common.StatsPeriod) period, (app.rallevo.ui2.DayContext) dayContext, (app.rallevo.ui2.ActivityAction) palette, (app.rallevo.ui2.LocalizedStrings) strings, kind);
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        return this.twin.f(first, second, third);
    }
}
