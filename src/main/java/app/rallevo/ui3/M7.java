package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** The app's text composable (a) and its text styles local (d), under the names the list sections call. */
public final class M7 {
    public static final ProvidableCompositionLocal<TextStyles> d = components.AppText.localTextStyles;

    private M7() {
    }

    public static void a(String text, Modifier modifier, TextStyle style, long color, int maxLines, Object textAlign,
            Composer composer, int changed, int defaults) {
        components.AppText.Text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }
}
