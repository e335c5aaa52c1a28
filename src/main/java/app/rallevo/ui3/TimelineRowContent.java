/*
 * Draws one row of a lazy timeline list for the given item index. It folds the scope and index
 * change checks into the composer flags, then either skips through composer.Q() or emits a layout
 * node whose modifier is built from spacing. Inside that node it places a label from
 * labelProvider, styled with style.label and palette.mutedText, when the index minus two is a
 * valid label index.
 */
package app.rallevo.ui3;

import java.util.ArrayList;

public final class TimelineRowContent extends r2.j_2 implements q2.g_2 {
    public final ArrayList items;
    public final float spacing;
    public final int count;
    public final kotlin.jvm.functions.Function1 labelProvider;
    public final TextStyles style;
    public final AppColors palette;

    public TimelineRowContent(ArrayList arrayList, float f, int i, kotlin.jvm.functions.Function1 labels, TextStyles textStyles, AppColors appColors) {
        super(4);
        this.items = arrayList;
        this.spacing = f;
        this.count = i;
        this.labelProvider = labels;
        this.style = textStyles;
        this.palette = appColors;
    }

    @Override public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        D.q_2 composer = (D.q_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Merge the changed flags of the scope and index parameters.
        int i = intValue2;
        // Each step fills only a two-bit field that the caller left at zero: the scope gives 4 or
        // 2 from composer.g, and the index gives 32 or 16 from composer.e.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (composer.g(lazyItemScope) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            i |= composer.e(intValue) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The row is skipped only when these read 146 (bit 1
        // clear, the rest set) and composer.C() holds. Example: flags 2|16|128 = 146 can skip,
        // while 4|16|128 = 148 always draws.
        if ((i & 147) != 146 || !composer.C()) {
            ((Number) this.items.get(intValue)).intValue();
            composer.X(-1348205490);
            // Label index is offset by two leading rows.
            int i2 = intValue - 2;
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f), this.spacing);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.o_2.e(P.b_2.j, false);
            int i3 = composer.P;
            androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
            androidx.compose.ui.Modifier modifier = P.a_2.d(composer, boxModifier);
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
            kotlin.jvm.functions.Function2 keyHashSetter = n0.i_2.f;
            // The key hash i3, read from composer.P, is applied when composer.O_3 is set or the
            // stored value from composer.L() differs from it.
            if (composer.O_3 || !r2.i_2.a(composer.L(), Integer.valueOf(i3))) {
                l1.G_2.j(i3, composer, i3, keyHashSetter);
            }
            D.e_2.Y(composer, modifier, n0.i_2.c);
            composer.X(-1238478561);
            // Rows 0 and 1 give a negative label index and get no text. With count 5, row 7 gives
            // 5 and also gets none, so only rows 2 to 6 are labelled.
            if (i2 >= 0 && i2 < this.count) {
                String str = (String) this.labelProvider.invoke(Integer.valueOf(i2));
                ThemeText.Text(str, null, this.style.label, this.palette.mutedText, 0, H0.g_2.a(3), composer, 0, 18);
            }
            composer.q(false);
            composer.q(true);
            composer.q(false);
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
