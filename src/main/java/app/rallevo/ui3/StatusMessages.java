package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;

/**
 * R8 lambda group of the report list's status rows: kind 3, shown while the insights are still
 * being computed, is the "Calculating…" card that the reports tab shows in the same state.
 */
public final class StatusMessages implements q2.f_2 {
    public final LocalizedStrings strings;
    public final Object filter;
    public final int kind;

    public StatusMessages(LocalizedStrings strings, Object filter, int kind) {
        this.strings = strings;
        this.filter = filter;
        this.kind = kind;
    }

    @Override // q2.f_2
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        if (this.kind != 3) {
            // Kind 2, the "no-score" row, can't be worked out from its caller.
            throw new UnsupportedOperationException("StatusMessages kind " + this.kind);
        }
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) == 16 && composer.C()) {
            composer.Q();
            return kotlin.Unit.INSTANCE;
        }
        ActivityScreensKt.SettingsCard("chart", this.strings.chooseLocalized("\u062c\u0627\u0631\u064d \u0627\u0644\u062d\u0633\u0627\u0628\u2026", "Calculating\u2026"), "", null, null, composer, 6, 24);
        return kotlin.Unit.INSTANCE;
    }
}
