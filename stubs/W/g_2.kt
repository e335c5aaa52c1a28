// Stands for androidx.compose.ui.graphics.AndroidImageBitmap, typed as its public ImageBitmap interface (ScheduleSupport's field type).
package W

typealias g_2 = androidx.compose.ui.graphics.ImageBitmap
