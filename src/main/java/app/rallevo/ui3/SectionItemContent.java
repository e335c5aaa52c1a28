/*
 * Draws one fixed piece of list or panel content, chosen by index: section labels, empty-state
 * cards, or a line of explanatory text, each in Arabic or English according to LocalizedStrings.
 * The index and the strings are its only inputs, so what each index shows does not depend on any
 * list data. Every case applies the same skip check before drawing: bit 16 set, bit 1 clear and
 * C() true.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;

public final class SectionItemContent implements q2.f_2 {
    /**
     * Values 0 to 8 pick a dedicated case. Any other value, including negatives, falls to the
     * no-data card in the default branch.
     */
    public final int index;
    public final LocalizedStrings strings;

    public SectionItemContent(LocalizedStrings localizedStrings, int index) {
        this.index = index;
        this.strings = localizedStrings;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        // Each case casts scope to its own type, so an instance must be placed where that scope is
        // supplied. Index 4 expects a androidx.compose.foundation.layout.ColumnScope panel scope and all others a androidx.compose.foundation.lazy.LazyItemScope item scope; a
        // mismatch throws ClassCastException.
        switch (this.index) {
            // Empty-day card with the calendar-check icon and an empty subtitle.
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityScreensKt.SettingsCard("calendar-check", this.strings.chooseLocalized("لا شيء مجدول لهذا اليوم", "Nothing scheduled for this day"), "", null, null, composer, 390, 24);
                return kotlin.Unit.INSTANCE;
            }
            // Section label for the activities shown directly.
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityEditorScreen.Label(this.strings.chooseLocalized("الأنشطة المباشرة", "Direct activities"), null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            // Empty-category card with the folder icon and an empty subtitle.
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityScreensKt.SettingsCard("folder", this.strings.chooseLocalized("لا أنشطة في هذا التصنيف بعد", "No activities in this category yet"), "", null, null, composer, 390, 24);
                return kotlin.Unit.INSTANCE;
            }
            // Section label for the branches list.
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityEditorScreen.Label(this.strings.isArabic() ? "الفروع" : "Branches", null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            // Panel text explaining CSV import of daily totals with the header date,amount. It is
            // styled with the secondary field of the TextStyles read through composer.l(M7.d), and
            // it is the only case that uses the panel scope.
            case 4: {
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                app.rallevo.ui3.M7.a(this.strings.isArabic() ? "استيراد يدوي لإجماليات يومية من ملف بعنوان date,amount. لا يحتاج إلى حساب أو إذن دائم. اختر ملف CSV في نموذج نشاط متوافق ثم افتح تفاصيله واختر الملف. تتم المراجعة قبل التسجيل." : "Manual import of daily totals from a file with header date,amount. No account or permanent permission. Choose CSV in a compatible activity form, then select the file in its details. Review before saving.", null, ((TextStyles) composer.l(app.rallevo.ui3.M7.d)).secondary, 0L, 0, null, composer, 0, 58);
                return kotlin.Unit.INSTANCE;
            }
            // Section label for the trend within the chosen period.
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityEditorScreen.Label(this.strings.isArabic() ? "الاتجاه داخل الفترة المختارة" : "Trend within selected period", null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            // Plain text shown when there are no commitment outcomes to plot. It passes nulls for
            // the style instead of the secondary style used in case 4.
            case 6: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                app.rallevo.ui3.M7.a(this.strings.isArabic() ? "لا توجد استحقاقات ذات نتيجة قابلة للرسم." : "No commitment outcomes to plot.", null, null, 0L, 0, null, composer, 0, 62);
                return kotlin.Unit.INSTANCE;
            }
            // Section label for the activity results.
            case 7: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityEditorScreen.Label(this.strings.isArabic() ? "نتائج الأنشطة" : "Activity results", null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            // Section label for the monitoring coverage.
            case 8: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                ActivityEditorScreen.Label(this.strings.isArabic() ? "تغطية الرصد والمتابعة" : "Monitoring coverage", null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            // No-data card with the chart icon. Unlike the other cards, it has a non-empty
            // subtitle saying that only days that have passed are counted.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                LocalizedStrings localizedStrings = this.strings;
                ActivityScreensKt.SettingsCard("chart", localizedStrings.chooseLocalized("لا بيانات في هذه الفترة", "No data in this period"), localizedStrings.chooseLocalized("الفترة تحدّد ما يُحتسب: الأيام المنقضية فقط.", "The period decides what counts: only days that have passed."), null, null, composer, 6, 24);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
