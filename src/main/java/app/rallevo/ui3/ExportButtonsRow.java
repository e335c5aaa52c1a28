/*
 * Row content with a today item and, only when an exporter is present, two export items. Kind 0
 * emits the items directly. Any other kind wraps a new kind-0 instance of this class, built from
 * the same fields, in CenteredContent. Each click callback is taken from $composer.L() and rebuilt
 * only when an i() check on one of its inputs reports true or the stored value equals m_2.a; the
 * new callback is then passed to h0. Labels come from the strings object, and the export labels
 * pick an escaped string when isArabic is true and English text otherwise.
 */
package app.rallevo.ui3;

import D.m_2;
import L.b_2;
import D.q_2;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.ReportInsights;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Composable content with the period pill and, when an exporter is set, the export actions. */
public final class ExportButtonsRow implements Function3 {
    /**
     * 0 selects the items themselves; any other value selects the centred wrapper.
     */
    public final int kind;
    public final LocalizedStrings controller;
    public final DateWindow range;
    public final DayContext context;
    public final HomeViewModel state;
    public final ReportInsights exporter;

    public ExportButtonsRow(LocalizedStrings localizedStrings, DateWindow dateWindow, DayContext dayContext, HomeViewModel homeViewModel, ReportInsights reportInsights, int kind) {
        this.kind = kind;
        this.controller = localizedStrings;
        this.range = dateWindow;
        this.context = dayContext;
        this.state = homeViewModel;
        this.exporter = reportInsights;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                q_2 $composer = (q_2) obj2;
                int $changed = ((Number) obj3).intValue();
                // When the changed flags masked with 17 equal exactly 16 and C() is true, only Q()
                // runs and no items are emitted on this pass.
                if ((($changed & 17) == 16) && $composer.C()) {
                    $composer.Q();
                } else {
                    String toggleLabel = this.controller.getTodayLabel();
                    // The today item is marked when the window contains today, with both ends
                    // inclusive. For example, a window from day 3 to day 9 marks it for a today of
                    // day 3, day 5 or day 9, but not day 10.
                    boolean isToday = this.range.from.compareTo(this.context.today) <= 0
                            && this.range.to.compareTo(this.context.today) >= 0;

                    $composer.X(1555662858);
                    boolean dayChanged = ($composer.i(this.state) | $composer.i(this.context));
                    Object toggleCallback = $composer.L();
                    if (dayChanged || toggleCallback == m_2.a) {
                        // The callback depends only on the view model and the context, so only
                        // those two are checked.
                        toggleCallback = new DateSelectionCallback(this.state, this.context, 2);
                        $composer.h0(toggleCallback);
                    }
                    $composer.q(false);

                    ActivityScreensKt.ClickableItem(toggleLabel, isToday, (Function0) toggleCallback, null, null, null, $composer, 0, 56);

                    if (this.exporter != null) {
                        String reportLabel = this.controller.isArabic() ? "\u062A\u0635\u062F\u064A\u0631 \u0627\u0644\u062A\u0642\u0631\u064A\u0631" : "Export report";
                        $composer.X(1555667914);
                        // The checks are joined with |, not ||, so every i() call runs on each
                        // pass even after one has returned true.
                        boolean reportDirty = ($composer.i(this.state) | $composer.i(this.range) | $composer.i(this.exporter) | $composer.i(this.context) | $composer.i(this.controller));
                        Object reportAction = $composer.L();
                        if (reportDirty || reportAction == m_2.a) {
                            // Both export actions use the same class. Here the range is followed
                            // by the exporter and then the context.
                            reportAction = new CsvExportAction(this.state, this.range, this.exporter, this.context, this.controller);
                            $composer.h0(reportAction);
                        }
                        $composer.q(false);

                        // Both export items pass false where the today item passes isToday.
                        ActivityScreensKt.ClickableItem(reportLabel, false, (Function0) reportAction, null, "download", null, $composer, 24624, 40);

                        String recordLabel = this.controller.isArabic() ? "\u062A\u0635\u062F\u064A\u0631 \u0627\u0644\u0633\u062C\u0644\u0627\u062A" : "Export records";
                        $composer.X(1555677393);
                        boolean recordDirty = ($composer.i(this.state) | $composer.i(this.range) | $composer.i(this.context));
                        // The records action checks the same five inputs as the report action,
                        // split over two expressions.
                        boolean recordChanged = ($composer.i(this.exporter) | recordDirty | $composer.i(this.controller));
                        Object recordAction = $composer.L();
                        if (recordChanged || recordAction == m_2.a) {
                            // Here the argument order is range, context, exporter, which differs
                            // from the report action's order; that order is the only difference
                            // between the two constructor calls in this file.
                            recordAction = new CsvExportAction(this.state, this.range, this.context, this.exporter, this.controller);
                            $composer.h0(recordAction);
                        }
                        $composer.q(false);

                        ActivityScreensKt.ClickableItem(recordLabel, false, (Function0) recordAction, null, "download", null, $composer, 24624, 40);
                    }
                }
                return Unit.INSTANCE;
            default:
                q_2 $composer2 = (q_2) obj2;
                int $changed2 = ((Number) obj3).intValue();
                if ((($changed2 & 17) == 16) && $composer2.C()) {
                    $composer2.Q();
                } else {
                    // The wrapper passes a fixed number and a fresh kind-0 instance to b_2.c, and
                    // gives the result to CenteredContent.
                    ActivityScreensKt.CenteredContent(null, b_2.c(-2094487361, new ExportButtonsRow(this.controller, this.range, this.context, this.state, this.exporter, 0), $composer2), $composer2, 48, 1);
                }
                return Unit.INSTANCE;
        }
    }
}
