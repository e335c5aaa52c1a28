/*
 * Composes one lazy-list item as a full-width row. The row shows a section's localized title and a
 * badge with the number of items in that section. A collapsible section that is not expanded also
 * gets a muted hint. The ATTENTION section gets the warning foreground colour for its title and an
 * orange badge; every other section gets the surface colour and a grey badge. Strings, text styles
 * and colours are read from the composer through LocaleProvider and the AppTheme locals.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DashboardSection;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;

import java.util.List;

/** Section header row: title, item count badge and a "collapsed" hint. */
public final class CollapsibleHeader implements q2.f_2 {
    /**
     * Padding value fed into the row's modifier chain; it is the only field that affects layout.
     */
    public final float padding;
    public final DashboardSection status;
    public final List items;
    /**
     * Works with expanded to decide the hint, which shows only when collapsible is true and
     * expanded is false.
     */
    public final boolean collapsible;
    public final boolean expanded;

    public CollapsibleHeader(float padding, DashboardSection entryVisibility, List list, boolean collapsible, boolean expanded) {
        this.padding = padding;
        this.status = entryVisibility;
        this.items = list;
        this.collapsible = collapsible;
        this.expanded = expanded;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int changed = ((Number) obj3).intValue();
        r2.i_2.e(lazyItemScope, "$this$item");
        // The body runs unless changed & 17 equals 16 and composer.C() is true. For example,
        // changed 16 or 18 both give 16 and defer to C(), while 17 always runs the body. Otherwise
        // composer.Q() is called and nothing is emitted here.
        if ((changed & 17) != 16 || !composer.C()) {
            LocalizedStrings localizedStrings = LocaleProvider.currentStrings(composer);
            LocaleProvider.currentFormatter(composer);
            TextStyles textStyles = (TextStyles) composer.l(AppTheme.LocalTextStyles);
            AppColors appColors = (AppColors) composer.l(AppTheme.LocalColors);
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(P.l_2.a,
                    1.0f), this.padding, 0.0f, 2), 0.0f, 7, 1);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = P.b_2.p;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.h(8), verticalAlignment, composer, 54);
            int compositeKey = composer.P;
            androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
            androidx.compose.ui.Modifier materialized = P.a_2.d(composer, modifier);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, measurePolicy, n0.i_2.e);
            D.e_2.Y(composer, localMap, n0.i_2.d);
            kotlin.jvm.functions.Function2 setCompositeKey = n0.i_2.f;
            if (composer.O_3 || !r2.i_2.a(composer.L(), compositeKey)) {
                l1.G_2.j(compositeKey, composer, compositeKey, setCompositeKey);
            }
            D.e_2.Y(composer, materialized, n0.i_2.c);
            t.P_2 rowScope = t.P_2.a;
            DashboardSection entryVisibility = this.status;
            String title = localizedStrings.visibilityLabel(entryVisibility);
            androidx.compose.ui.Modifier titleModifier = rowScope.a(1.0f, true);
            androidx.compose.ui.text.TextStyle titleStyle = textStyles.title;
            DashboardSection attention = DashboardSection.ATTENTION;
            // The same ATTENTION test drives the badge tone on the next line, so title colour and
            // badge always agree.
            AppTheme.text(title, titleModifier, titleStyle, entryVisibility == attention ? appColors.warning.foreground : appColors.onSurface, 0, null, composer, 0, 48);
            // The badge text is the raw list size, e.g. 3 entries give "3"; an empty section still
            // shows "0".
            ActivityScreensKt.badge(String.valueOf(this.items.size()), entryVisibility == attention ? Tone.ORANGE : Tone.GRAY, null, null, composer, 0, 12);
            // composer.X here and composer.q(false) after the if are called whether or not the
            // hint is drawn, so they stay paired.
            composer.X(236486718);
            if (this.collapsible && !this.expanded) {
                // isArabic chooses between the Arabic and English wording; any non-Arabic locale
                // gets English.
                String collapsedText = localizedStrings.isArabic() ? "مطوية" : "Collapsed";
                long mutedColor = appColors.muted;
                AppTheme.text(collapsedText, null, textStyles.caption, mutedColor, 0, null, composer, 0, 50);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
