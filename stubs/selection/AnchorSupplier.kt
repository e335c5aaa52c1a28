// Stands for the lazy word snap of foundation's selection adjustment: the handle's anchor moved to the nearer edge of its word, kept on the current line.
package selection

class AnchorSupplier(
    private val info: SelectableInfo,
    private val offset: Int,
    private val otherOffset: Int,
    private val card: SummaryCard,
    private val currentLine: Lazy<*>,
) : () -> SelectionAnchor {
    override fun invoke(): SelectionAnchor {
        val layout = info.textLayout
        val line = (currentLine.value as Number).toInt()
        val word = layout.wordBoundary(offset)
        val wordStart = (word shr 32).toInt()
        val wordEnd = (word and 0xffffffffL).toInt()
        val lastLine = layout.lineCount() - 1
        val start = when {
            layout.lineForOffset(wordStart) == line -> wordStart
            line > lastLine -> layout.lineStart(lastLine)
            else -> layout.lineStart(line)
        }
        val end = when {
            layout.lineForOffset(wordEnd) == line -> wordEnd
            line > lastLine -> layout.lineEnd(lastLine, false)
            else -> layout.lineEnd(line, false)
        }
        if (start == otherOffset) return info.anchorAt(end)
        if (end == otherOffset) return info.anchorAt(start)
        val threshold = (start + end) / 2
        val crossed = card.crossStatus() == 1
        return if (card.isStartHandle xor crossed) {
            info.anchorAt(if (offset <= threshold) start else end)
        } else {
            info.anchorAt(if (offset < threshold) start else end)
        }
    }
}
