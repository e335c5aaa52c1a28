/*
 * Supplies content for one lazy-list item in the weekly summary, choosing a fixed message by
 * `kind`. Kind 0 is the "Weekly schedule" title, kind 1 the day-calculation notice, kind 2 the
 * no-decided-commitments note, and any other kind the report-calculation notice. Each message has
 * an Arabic string used when `settings.isArabic()` is true and an English one otherwise. All
 * branches share a skip test: they call `composer.Q()` instead of drawing when the flag check and
 * `composer.C()` both allow it.
 */
package app.rallevo.ui3;

import components.AppText;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklySummaryItemBlock implements Function3 {
    public final int kind;
    public final LocalizedStrings settings;
    public final TextStyles summary;

    /**
     * `localizedStrings` picks the language and `textStyles` supplies the styles.
     */
    public WeeklySummaryItemBlock(LocalizedStrings localizedStrings, TextStyles textStyles, int kind) {
        this.kind = kind;
        this.settings = localizedStrings;
        this.summary = textStyles;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int flags = ((Number) changed).intValue();
                // A null item scope is rejected, though the branch reads nothing else from it.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                D.q_2 composer = (D.q_2) composerArg;
                // The test masks bits 1 and 16. With flags 16 the mask yields 16, so
                // `composer.C()` decides. With flags 17 or 0 the mask yields 17 or 0, so the text
                // is drawn without asking.
                if ((flags & 17) != 16 || !composer.C()) {
                    // Only the title uses `titleLargeStyle`, and the other kinds use
                    // `labelLargeStyle`.
                    AppText.Text(this.settings.isArabic() ? "جدول الأسبوع" : "Weekly schedule", null, this.summary.titleLargeStyle, 0L, 0, null, composer, 0, 58);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int flags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                D.q_2 composer = (D.q_2) composerArg;
                if ((flags & 17) != 16 || !composer.C()) {
                    AppText.Text(this.settings.isArabic() ? "جارٍ حساب اليوم…" : "Calculating day…", null, this.summary.labelLargeStyle, 0L, 0, null, composer, 0, 58);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int flags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                D.q_2 composer = (D.q_2) composerArg;
                if ((flags & 17) != 16 || !composer.C()) {
                    // Shown when no commitments are decided, pointing to goal progress and
                    // monitoring instead.
                    AppText.Text(this.settings.isArabic() ? "لا توجد استحقاقات محسومة؛ راجع تقدم الأهداف أو سجلات الرصد في الملخص والمتابعة." : "No decided commitments; see goal progress or monitoring in overview and follow-up.", null, this.summary.labelLargeStyle, 0L, 0, null, composer, 0, 58);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int flags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                D.q_2 composer = (D.q_2) composerArg;
                if ((flags & 17) != 16 || !composer.C()) {
                    // Any kind outside 0 to 2 shows this report-calculation notice.
                    AppText.Text(this.settings.isArabic() ? "جارٍ حساب التقرير…" : "Calculating report…", null, this.summary.labelLargeStyle, 0L, 0, null, composer, 0, 58);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
        }
        // Every branch returns Unit, whether it drew text or skipped.
        return Unit.INSTANCE;
    }
}
