package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

/** The theme's text and text styles under the names the slot and timeline rows reach them by. */
public final class ThemeText {
    public static final ProvidableCompositionLocal<TextStyles> LocalTextStyles = AppTheme.LocalTextStyles;

    private ThemeText() {
    }

    public static void Text(String text, Modifier modifier, TextStyle style, long color, int maxLines,
            TextAlign textAlign, Composer composer, int changed, int defaults) {
        AppTheme.Text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }
}
