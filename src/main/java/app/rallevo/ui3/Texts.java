package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

/** The theme's text and locals under the names PanelRenderer reaches them by. */
public final class Texts {
    public static final ProvidableCompositionLocal<TextStyles> LocalTypography = AppTheme.LocalTypography;
    public static final ProvidableCompositionLocal<AppColors> LocalColors = AppTheme.LocalColors;

    private Texts() {
    }

    public static void Label(String text, Modifier modifier, TextStyle style, long color, int maxLines,
            TextAlign textAlign, Composer composer, int changed, int defaults) {
        AppTheme.Text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }

    /** The same label with its colour given as a Color, as Kotlin callers pass the theme's colours. */
    public static void Label(String text, Modifier modifier, TextStyle style, Object color, int maxLines,
            TextAlign textAlign, Composer composer, int changed, int defaults) {
        Label(text, modifier, style, ColorBitsKt.colorBits(color), maxLines, textAlign, composer, changed, defaults);
    }
}
