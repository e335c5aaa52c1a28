package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** The app's text composable under the name its restart lambda calls (components.AppText.Text). */
public final class LabelTextKt {
    private LabelTextKt() {
    }

    public static void LabelText(String text, Modifier modifier, TextStyle style, long color, int maxLines, Object textAlign,
            Composer composer, int changed, int defaults) {
        components.AppText.Text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }
}
