/*
 * Renders a dropdown field inside a BoxWithConstraints and, while expanded holds true, a popup
 * with the options beneath it. The title falls back to a localized default when label is null, and
 * the shown value falls back to the placeholder when no option comes back for selectedIndex. The
 * open and dismiss handlers are StateResetAction objects over the same expanded state, and the
 * popup width is taken from the box's constraints.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import java.util.List;

public final class SelectDropdownContent implements q2.f_2 {
    public final String label;
    public final List options;
    public final int selectedIndex;
    public final androidx.compose.runtime.MutableState expanded;
    public final kotlin.jvm.functions.Function1 onSelected;

    public SelectDropdownContent(String label, List options, int selectedIndex, androidx.compose.runtime.MutableState expanded, kotlin.jvm.functions.Function1 onSelected) {
        this.label = label;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
        this.onSelected = onSelected;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int changed = ((Number) obj3).intValue();
        r2.i_2.e(boxScope, "$this$BoxWithConstraints");
        // When (changed & 6) is 0, bit 4 or bit 2 is merged in according to composer.g(boxScope).
        // If the flags masked with 0x13 then equal 18 and composer.C() is true, only composer.Q()
        // runs, and the field and popup are not emitted in this pass.
        if ((((changed & 6) == 0 ? changed | (composer.g(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            composer.X(-1736261277);
            String title = this.label;
            if (title == null) {
                if (ScreenLocals.currentStrings(composer).isArabic()) {
                    title = "اختيار";
                } else {
                    title = "Select";
                }
            }
            composer.q(false);
            // selectedIndex and options go to e2.m_2.z2, and a null result falls back to the
            // placeholder below.
            String selected = (String) e2.m_2.z2(this.selectedIndex, this.options);
            composer.X(-1736259561);
            if (selected == null) {
                selected = ScreenLocals.currentStrings(composer).placeholder();
            }
            Object openAction = A1.d_2.g(composer, false, -1736258243);
            D.Z_2 empty = D.m_2.a;
            androidx.compose.runtime.MutableState expanded = this.expanded;
            // The open handler is built only when the value read equals D.m_2.a, and it is then
            // handed to composer.h0; otherwise the object read back is used as is.
            if (openAction == empty) {
                openAction = new StateResetAction(expanded, 1);
                composer.h0(openAction);
            }
            kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) openAction;
            composer.q(false);
            ActivityScreensKt.DropdownField(title, selected, onOpen, null, "chevron-down", null, composer, 24960, 40);
            if ((Boolean) expanded.getValue()) {
                long constraints = t.u_2.b(boxScope);
                float maxWidth;
                // For a bounded width, the constraint width is converted with the current Density.
                // Otherwise maxWidth is positive infinity.
                if (I0.a_2.d(constraints)) {
                    int width = I0.a_2.h(constraints);
                    maxWidth = I0.b_2.g0((androidx.compose.ui.unit.Density) composer.l(o0.k0.f), width);
                } else {
                    maxWidth = Float.POSITIVE_INFINITY;
                }
                // The popup is offset down by 48, converted with the current Density, and aligned
                // with P.b_2.f.
                int offsetY = I0.b_2.l((androidx.compose.ui.unit.Density) composer.l(o0.k0.f), 48);
                androidx.compose.ui.Alignment alignment = P.b_2.f;
                long offset = f0.c_2.d(0, offsetY);
                composer.X(-1736250242);
                Object dismissAction = composer.L();
                // The dismiss handler follows the same pattern as the open handler, using
                // StateResetAction variant 2 over the same expanded state.
                if (dismissAction == empty) {
                    dismissAction = new StateResetAction(expanded, 2);
                    composer.h0(dismissAction);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
                composer.q(false);
                androidx.compose.ui.window.PopupProperties properties = new androidx.compose.ui.window.PopupProperties(true, true, true, true);
                // The options content receives maxWidth, options, selectedIndex, onSelected and
                // the expanded state.
                L0.n_2.b(alignment, offset, onDismiss, properties, L.b_2.c(1935322031, new SegmentedOptionsContent(maxWidth, this.options, this.selectedIndex, this.onSelected, expanded), composer), composer, 28038);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
