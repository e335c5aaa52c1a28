// Stands for androidx.compose.ui.text.TextLayoutResult: the line, direction and word queries the text-selection helpers make, ranges packed as longs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package textlayout

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class TextLayout(@JvmField val real: TextLayoutResult) {
    @JvmField
    val layout: ParagraphLayout = ParagraphLayout(real.multiParagraph)

    @JvmField
    val width: Float = real.size.width.toFloat()

    fun lineForOffset(offset: Int): Int = real.getLineForOffset(offset)

    fun lineStart(line: Int): Int = real.getLineStart(line)

    fun lineEnd(line: Int, visibleEnd: Boolean): Int = real.getLineEnd(line, visibleEnd)

    fun lineCount(): Int = real.lineCount

    fun paragraphDirection(offset: Int): ResolvedTextDirection = real.getParagraphDirection(offset)

    fun bidiRunDirection(offset: Int): ResolvedTextDirection = real.getBidiRunDirection(offset)

    fun wordBoundary(offset: Int): Long = real.getWordBoundary(offset).packedValue

    fun lineForY(y: Float): Int = real.getLineForVerticalPosition(y)

    fun lineTop(line: Int): Float = real.getLineTop(line)

    fun lineBottom(line: Int): Float = real.getLineBottom(line)
}
