/*
 * Lets Java screens call the AppText composable as static methods of one object, under two
 * spellings of the name. Both pass every argument straight on, so their defaults must stay in step
 * with AppText's own.
 */
package app.rallevo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The AppText composable under the class name the Java screens call it through (AppText.text / AppText.Text). */
object AppText {
    /**
     * JvmStatic with JvmName lets Java call this as AppText.text without going through the
     * object's INSTANCE.
     */
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
             maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
             maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)
}
