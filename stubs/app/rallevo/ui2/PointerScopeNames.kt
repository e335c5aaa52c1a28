// Stands for androidx.compose.ui.input.pointer.PointerInputScope.awaitPointerEventScope under its
// minified name (y0), as the copied gesture loop calls it.
package app.rallevo.ui2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun <R> PointerInputScope.y0(block: suspend AwaitPointerEventScope.() -> R): R = awaitPointerEventScope(block)
