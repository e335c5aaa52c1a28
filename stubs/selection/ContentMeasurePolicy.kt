// Stands for the measure policy of foundation's SimpleLayout: every child measured with the given constraints, the layout as large as the largest, all placed at the origin.
package selection

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ContentMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.fold(0) { max, placeable -> maxOf(max, placeable.width) }
        val height = placeables.fold(0) { max, placeable -> maxOf(max, placeable.height) }
        return layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }

    companion object {
        @JvmField
        val instance = ContentMeasurePolicy()
    }
}
