/*
 * Draws a one-line header in a lazy list: a label followed by the size of a set of matches, in
 * Arabic or English as the localizer reports, with kind choosing which label. Both branches use
 * the labelLarge style from the given TextStyles and return Unit.
 */
package app.rallevo.ui3;

import java.util.Set;

public final class ResultsHeaderContent implements q2.f_2 {
    public final Set matches;
    public final int kind;
    public final app.rallevo.ui2.LocalizedStrings strings;
    public final TextStyles style;

    public ResultsHeaderContent(app.rallevo.ui2.LocalizedStrings localizer, Set set, TextStyles textStyles, int kind) {
        this.kind = kind;
        this.strings = localizer;
        this.matches = set;
        this.style = textStyles;
    }

    @Override
    public final Object f(Object itemScope, Object composerObject, Object flags) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer = (D.q_2) composerObject;
                int intValue = ((Number) flags).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                // Only when flags has bit 16 set and bit 1 clear and composer.C() returns true is
                // composer.Q() called instead of the text.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    String prefix = this.strings.isArabic() ? "النتائج والإحصاءات المصفاة · " : "Filtered results and statistics · ";
                    Set matches = this.matches;
                    // With kind 0 a null set counts as zero, so this header can show before any
                    // matches exist; a set of 3 gives the English text ending in "· 3".
                    AppTheme.Text(prefix + (matches != null ? matches.size() : 0), null, this.style.labelLargeStyle, 0L, 0, null, composer, 0, 58);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                D.q_2 composer2 = (D.q_2) composerObject;
                int intValue2 = ((Number) flags).intValue();
                r2.i_2.e(lazyItemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    // Any kind other than 0 calls size() on the set directly, so it needs a
                    // non-null set; three matches show as "Matching activities: 3".
                    AppTheme.Text((this.strings.isArabic() ? "الأنشطة المطابقة: " : "Matching activities: ") + this.matches.size(), null, this.style.labelLargeStyle, 0L, 0, null, composer2, 0, 58);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
