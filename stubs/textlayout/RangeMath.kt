// Stands for androidx.compose.ui.text.TextRange as its packed value (start in the high 32 bits, end in the low 32): Zero, collapsed, start and end.
package textlayout

object RangeMath {
    @JvmField
    val zero: Long = 0L

    @JvmStatic
    fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long): Int = (range and 0xffffffffL).toInt()

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = start(range) == end(range)
}
