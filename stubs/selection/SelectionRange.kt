// Stands for androidx.compose.foundation.text.selection.Selection (start and end anchors, whether the handles crossed).
package selection


class SelectionRange(
    @JvmField val start: SelectionAnchor,
    @JvmField val end: SelectionAnchor,
    @JvmField val handlesCrossed: Boolean,
)
