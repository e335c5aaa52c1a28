package graphics

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

/**
 * Returns the Android native canvas that backs this canvas.
 */
fun ComposeCanvas.toCanvas(): android.graphics.Canvas = (this as AndroidCanvas).a

/**
 * Created once when this file's declarations first load, then shared by every user of it.
 */
internal val canvas = android.graphics.Canvas()
