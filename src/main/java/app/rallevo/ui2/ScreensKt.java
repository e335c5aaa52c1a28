package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Buttons, switches and progress rows under the names the share, schedule and summary panels call them by. */
public final class ScreensKt {
    private ScreensKt() {
    }

    public static void LabeledButton(String label, Function0 onClick, Modifier modifier, String icon, String description,
            Composer composer, int changed, int defaults) {
        ControlViews.PillButton(label, onClick, modifier, icon, description, true, false, composer, changed, defaults | 0x60);
    }

    public static void Toggle(boolean checked, Function1 onChange, Modifier modifier, Composer composer, int changed) {
        ControlViews.Toggle(checked, onChange, modifier, composer, changed, 0);
    }

    public static void ProgressIndicator(float progress, Enum<?> tone, Modifier modifier, float startPadding,
            float endPadding, Function3 content, Composer composer, int changed, int defaults) {
        ControlViews.ProgressIndicator(progress, tone, modifier, startPadding, endPadding, content, composer, changed, defaults);
    }

    /** part over whole, from 0 to 1; 0 when whole is not above zero. */
    public static double clampedRatio(double part, double whole) {
        return whole <= 0.0d ? 0.0d : Math.max(0.0d, Math.min(1.0d, part / whole));
    }

    /** The sheet of an edit-scope request (an EditScope), shown as the sheet host shows its kind. */
    public static void EditSheet(app.rallevo.ui3.EmptyMarker scope, androidx.compose.runtime.Composer composer, int changed) {
        SheetHostKt.SheetBody(scope, composer, changed);
    }
}
