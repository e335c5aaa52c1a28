/*
 * Static forwards that let the pause screen reach the theme's text-style local and its icon and
 * text composables through one class. Each call hands its arguments, composer and masks to
 * AppTheme unchanged.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

/** The theme's icon, text and text styles under the names the pause screen reaches them by. */
public final class UiKit {
    /**
     * The same object as AppTheme.LocalTextStyles, so a value provided under either name is read
     * under both.
     */
    public static final ProvidableCompositionLocal<TextStyles> LocalTextStyles = AppTheme.LocalTextStyles;

    private UiKit() {
    }

    public static void Icon(String name, Modifier modifier, float size, long tint, float rotation,
            boolean mirrorInRtl, Composer composer, int changed, int defaults) {
        AppTheme.Icon(name, modifier, size, tint, rotation, mirrorInRtl, composer, changed, defaults);
    }

    public static void Label(String text, Modifier modifier, TextStyle style, long color, int maxLines,
            TextAlign textAlign, Composer composer, int changed, int defaults) {
        // The changed and defaults masks pass straight through, so they must follow
        // AppTheme.Text's parameter order.
        AppTheme.Text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }
}
