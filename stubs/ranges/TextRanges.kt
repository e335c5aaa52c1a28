// Stands for androidx.compose.ui.text.TextRangeKt (TextRange(start, end) as its packed value; humanised name).
package ranges

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic
    @JvmName("pack")
    fun pack(start: Int, end: Int): TextRange = TextRange(start, end)
}
