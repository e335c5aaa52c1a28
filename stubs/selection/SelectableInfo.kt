// Stands for androidx.compose.foundation.text.selection.SelectableInfo (a selectable's raw handle offsets and layout); internal in foundation, reached with the visibility check suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package selection

import textlayout.TextLayout

class SelectableInfo(@JvmField val real: androidx.compose.foundation.text.selection.SelectableInfo) {
    @JvmField
    val startOffset: Int = real.rawStartHandleOffset

    @JvmField
    val endOffset: Int = real.rawEndHandleOffset

    @JvmField
    val previousOffset: Int = real.rawPreviousHandleOffset

    @JvmField
    val textLayout: TextLayout = TextLayout(real.textLayoutResult)

    fun anchorAt(offset: Int): SelectionAnchor =
        SelectionAnchor(real.textLayoutResult.getBidiRunDirection(offset), offset, real.selectableId)
}
