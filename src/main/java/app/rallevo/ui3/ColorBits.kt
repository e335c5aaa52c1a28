package app.rallevo.ui3

import androidx.compose.ui.graphics.Color

/** The packed bits of a colour passed as an object: a Color, or its bits as a Long. */
fun colorBits(color: Any?): Long = when (color) {
    is Color -> color.value.toLong()
    is Long -> color
    else -> Color.Unspecified.value.toLong()
}
