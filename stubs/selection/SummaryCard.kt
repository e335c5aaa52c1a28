// Stands for androidx.compose.foundation.text.selection.SelectionLayout (current selectable, handle, cross status as its R8 number: ordinal + 1); internal in foundation, reached with the visibility check suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package selection

import androidx.compose.foundation.text.selection.SelectionLayout

class SummaryCard(@JvmField val real: SelectionLayout) {
    @JvmField
    val info: SelectableInfo = SelectableInfo(real.currentInfo)

    @JvmField
    val isStartHandle: Boolean = real.isStartHandle

    /** 1 crossed, 2 not crossed, 3 collapsed. */
    fun crossStatus(): Int = real.crossStatus.ordinal + 1
}
