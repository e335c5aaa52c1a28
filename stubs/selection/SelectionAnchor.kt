// Stands for androidx.compose.foundation.text.selection.Selection.AnchorInfo (direction, offset, selectable id).
package selection

import androidx.compose.ui.text.style.ResolvedTextDirection

class SelectionAnchor(
    @JvmField val direction: ResolvedTextDirection,
    @JvmField val offset: Int,
    @JvmField val selectableId: Long,
)
