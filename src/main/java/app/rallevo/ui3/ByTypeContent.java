/*
 * Renders the category history's "by type" list item by passing the three captured values straight
 * to ActivityScreensKt.ByTypeBreakdown with the current composer, unless the composer may skip
 * this recomposition.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.Report;

/** The category history's "by type" item: the report's completion for each activity type. */
public final class ByTypeContent implements q2.f_2 {
    public final LocalizedStrings strings;
    public final Report report;
    public final DateWindow window;

    public ByTypeContent(LocalizedStrings strings, Report report, DateWindow window) {
        this.strings = strings;
        this.report = report;
        this.window = window;
    }

    @Override
    public final Object f(Object itemScope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        // Skipping needs changedArg to have bit 16 set and bit 1 clear, and the composer must also
        // agree: 16 gives 16 and may skip, while 17 or 0 always re-emits the breakdown.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            ActivityScreensKt.ByTypeBreakdown(this.strings, this.report, this.window, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
