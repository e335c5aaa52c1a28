// Stands for androidx.compose.ui.text.MultiParagraph: line queries and the range of text inside a rectangle, ranges packed as longs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package textlayout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.style.ResolvedTextDirection
import selection.InclusionRule

class ParagraphLayout(@JvmField val real: MultiParagraph) {
    @JvmField
    val width: Float = real.width

    fun lineForOffset(offset: Int): Int = real.getLineForOffset(offset)

    fun lineStart(line: Int): Int = real.getLineStart(line)

    fun lineEnd(line: Int, visibleEnd: Boolean): Int = real.getLineEnd(line, visibleEnd)

    fun paragraphDirection(offset: Int): ResolvedTextDirection = real.getParagraphDirection(offset)

    fun bidiRunDirection(offset: Int): ResolvedTextDirection = real.getBidiRunDirection(offset)

    fun wordBoundary(offset: Int): Long = real.getWordBoundary(offset).packedValue

    fun lineForY(y: Float): Int = real.getLineForVerticalPosition(y)

    fun lineTop(line: Int): Float = real.getLineTop(line)

    fun lineBottom(line: Int): Float = real.getLineBottom(line)

    /** The range of the text of the given granularity (0 character, 1 word) that the rule takes in the rectangle. */
    fun rangeInRect(rect: Rect, granularity: Int, rule: InclusionRule): Long =
        real.getRangeForRect(rect, if (granularity == 1) TextGranularity.Word else TextGranularity.Character, rule.real).packedValue
}
