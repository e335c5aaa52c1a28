// Stands for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (ScheduleSupport's field type).
package Y

typealias b_2 = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
