/*
 * Forwards to SelectionHandle; a provider that is not an OffsetProvider throws ClassCastException
 * at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("SelectionHandles")
// Stands for androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.SelectionHandle, with the touch target size packed and the offset provider untyped, for f0.c_2.f.
package selection

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize

@Composable
fun selectionHandle(
    provider: Any,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: Long,
    modifier: Modifier,
) {
    SelectionHandle(provider as OffsetProvider, isStartHandle, direction, handlesCrossed, DpSize(minTouchTargetSize), modifier)
}
