// Stands for androidx.compose.ui.graphics.AndroidCanvas, typed as its public Canvas interface (ScheduleSupport's field type).
package W

typealias c_2 = androidx.compose.ui.graphics.Canvas
