/*
 * Gives the app's text and icon composables several more names, each handing its arguments
 * unchanged to AppText or AppIcon, and adds LabelText, a card label that dims when it is not
 * enabled. The file-level JvmName makes Java reach all of these as static methods of TextViews,
 * which is how TextKt forwards to them.
 */
@file:JvmName("TextViews")

package app.rallevo.ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The theme's text and icon under the names the screens call them by (TextKt hands on to these).
@JvmName("text") @Composable
fun text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
         maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
    AppText(text, modifier, style, color, maxLines, textAlign)

/**
 * Same parameters and defaults as text. If one alias's defaults change, the aliases will no longer
 * draw alike.
 */
@JvmName("showText") @Composable
fun showText(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
             maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
    AppText(text, modifier, style, color, maxLines, textAlign)

@JvmName("Text") @Composable
fun Text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
         maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
    AppText(text, modifier, style, color, maxLines, textAlign)

/**
 * Forwards to AppIcon in the same parameter order. TextKt.icon passes its Java arguments
 * positionally, so the order here and there must stay matched.
 */
@JvmName("icon") @Composable
fun icon(name: String, modifier: Modifier? = null, size: Dp = 20.dp, tint: Color = Color.Unspecified,
         rotation: Float = 0f, mirrorInRtl: Boolean = false) =
    AppIcon(name, modifier, size, tint, rotation, mirrorInRtl)

/**
 * A raised label: the text inside padding on a card with the given elevation, fading over duration
 * milliseconds to a dimmed look when not enabled.
 */
@JvmName("LabelText") @Composable
fun LabelText(
    text: String,
    modifier: Modifier? = null,
    padding: Dp = 8.dp,
    duration: Long = 200L,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
) {
    // The target alpha is 1 when enabled and 0.38 when not, and tween takes the duration as an
    // Int. Example: with the default 200, switching enabled to false fades from 1 down to 0.38
    // over 200 ms, and switching it back fades up again.
    val alpha by animateFloatAsState(if (enabled) 1f else 0.38f, tween(duration.toInt()), label = "label")
    // The alpha goes on the caller's modifier, or on a bare Modifier when it is null, so the card
    // and its text fade together.
    Surface(
        (modifier ?: Modifier).alpha(alpha),
        shape = RoundedCornerShape(8.dp),
        color = LocalAppColors.current.surface,
        shadowElevation = elevation,
    ) {
        // The padding sits inside the card, around the text, which is drawn in the label style of
        // the current LocalTextStyles.
        AppText(text, Modifier.padding(padding), LocalTextStyles.current.label)
    }
}
