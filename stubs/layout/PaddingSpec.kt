// Stands for glance's PaddingModifier as applyWidgetLayout reads it: its six sides (left, start, top, right, end, bottom) in order under the names start, top, end, bottom, extra, tail.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package layout

import androidx.glance.layout.PaddingModifier

class PaddingSpec(modifier: PaddingModifier) {
    val start = modifier.left
    val top = modifier.start
    val end = modifier.top
    val bottom = modifier.right
    val extra = modifier.end
    val tail = modifier.bottom
}
