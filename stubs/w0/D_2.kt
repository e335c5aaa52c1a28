// Stands for androidx.compose.ui.text.TextRange's members on the packed value (min, max, collapsed).
package w0

import androidx.compose.ui.text.TextRange

object D_2 {
    @JvmStatic
    @JvmName("d")
    fun d(range: TextRange): Int = range.max

    @JvmStatic
    @JvmName("e")
    fun e(range: TextRange): Int = range.min

    @JvmStatic
    @JvmName("f")
    fun f(range: TextRange): Boolean = range.collapsed
}
