/*
 * Static Java entry points to the theme. Five fields alias the two composition locals that
 * AppTheme holds, and five methods each pass every argument, composer and bit masks included,
 * unchanged to the function of the same name in TextViews. The class keeps no state of its own.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

/** The theme's locals, text and icon under the names the sections and editors reach them by. */
public final class TextKt {
    /**
     * These three fields hold the same AppTheme.LocalTextStyles object, so a value provided
     * through any one of them is read through the others.
     */
    public static final ProvidableCompositionLocal<TextStyles> LocalTextStyles = AppTheme.LocalTextStyles;
    public static final ProvidableCompositionLocal<TextStyles> localTextStyles = AppTheme.LocalTextStyles;
    public static final ProvidableCompositionLocal<TextStyles> textStylesLocal = AppTheme.LocalTextStyles;
    /**
     * These two fields are both AppTheme.LocalColors, one object under two names.
     */
    public static final ProvidableCompositionLocal<AppColors> appColorsLocal = AppTheme.LocalColors;
    public static final ProvidableCompositionLocal<AppColors> localColors = AppTheme.LocalColors;

    /**
     * The private constructor leaves the class a holder of statics only.
     */
    private TextKt() {
    }

    /**
     * color is a Color passed as its long bits, the way Java sees a Kotlin Color value. changed
     * and defaults go through unaltered, so the parameter order here must stay that of
     * TextViews.text for them to keep lining up.
     */
    public static void text(String text, Modifier modifier, TextStyle style, long color, int maxLines, TextAlign textAlign,
            Composer composer, int changed, int defaults) {
        TextViews.text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }

    public static void showText(String text, Modifier modifier, TextStyle style, long color, int maxLines,
            TextAlign textAlign, Composer composer, int changed, int defaults) {
        TextViews.showText(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }

    public static void Text(String text, Modifier modifier, TextStyle style, long color, int maxLines, TextAlign textAlign,
            Composer composer, int changed, int defaults) {
        TextViews.Text(text, modifier, style, color, maxLines, textAlign, composer, changed, defaults);
    }

    /**
     * size and rotation arrive as plain floats, size being a Dp as Java sees it, and tint arrives
     * as a Color's long bits.
     */
    public static void icon(String name, Modifier modifier, float size, long tint, float rotation, boolean mirrorInRtl,
            Composer composer, int changed, int defaults) {
        TextViews.icon(name, modifier, size, tint, rotation, mirrorInRtl, composer, changed, defaults);
    }

    /**
     * duration stays a Long here and is narrowed to an Int only inside LabelText.
     */
    public static void LabelText(String text, Modifier modifier, float padding, long duration, float elevation,
            boolean enabled, Composer composer, int changed, int defaults) {
        TextViews.LabelText(text, modifier, padding, duration, elevation, enabled, composer, changed, defaults);
    }
}
