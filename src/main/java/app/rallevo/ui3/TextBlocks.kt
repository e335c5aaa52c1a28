@file:JvmName("TextBlocks")

package app.rallevo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A line of text in the app's look, as the editor's buttons and labels call it: [AppText]. */
@Composable
fun TextBlock(
    text: String,
    modifier: Modifier? = null,
    style: TextStyle? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) = AppText(text, modifier, style, color, maxLines)
