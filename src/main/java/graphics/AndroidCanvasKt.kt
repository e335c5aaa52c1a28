package graphics

import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

/**
 * Returns the Android native canvas that backs this canvas.
 */
fun ComposeCanvas.toCanvas(): android.graphics.Canvas = nativeCanvas

/**
 * Created once when this file's declarations first load, then shared by every user of it.
 */
internal val canvas = android.graphics.Canvas()
