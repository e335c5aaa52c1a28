package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MonitorCoverage;
import java.util.List;

/**
 * R8 lambda group of the report list's item rows: kind 2 draws a monitored activity's coverage in a
 * container titled with the activity, as the reports tab's follow-up list does (InsightsPanel's
 * coverage content, with its statistics button).
 */
public final class ListRows extends r2.j_2 implements q2.g_2 {
    public final List items;
    public final LocalizedStrings strings;
    public final HomeViewModel viewModel;
    public final int kind;

    public ListRows(List items, LocalizedStrings strings, HomeViewModel viewModel, int kind) {
        super(4);
        this.items = items;
        this.strings = strings;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override // q2.g_2
    public final Object e(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        if (this.kind != 2) {
            // Kind 1, the score tab's entry rows, can't be worked out from its caller.
            throw new UnsupportedOperationException("ListRows kind " + this.kind);
        }
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int index = ((Number) indexArg).intValue();
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        if ((changed & 147) == 146 && composer.C()) {
            composer.Q();
            return kotlin.Unit.INSTANCE;
        }
        MonitorCoverage coverage = (MonitorCoverage) this.items.get(index);
        composer.X(-1295641355);
        InsightsPanel content = new InsightsPanel(coverage, this.strings, this.viewModel, 25);
        ActivityScreensKt.TitledContainer(coverage.activity.title, null, L.b_2.c(-1295641356, content, composer), composer, 384, 2);
        composer.q(false);
        return kotlin.Unit.INSTANCE;
    }
}
