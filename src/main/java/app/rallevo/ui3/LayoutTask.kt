/*
 * Builds four callbacks from the bounds, pivot and float states and passes them with this pointer
 * input scope to awaitEffect.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.rallevo.ui2.awaitEffect

/** Hands the gesture callbacks to the gesture loop of this pointer input scope. */
suspend fun PointerInputScope.layoutTask(
    stateHolder: MutableState<*>, startX: Float, startY: Float,
    endX: Float, endY: Float, pivot: Float, state: ScreenHost,
    sizeState: androidx.compose.runtime.MutableFloatState, offsetState: androidx.compose.runtime.MutableFloatState, minValue: Float, maxValue: Float,
) {
    // Same stateHolder as the reset action below; only the integer argument differs.
    val stateUpdate = StateUpdateLambda(stateHolder, 4)
    val fabCalculator = FabPositionCalculator(startX, startY, endX, endY, pivot, state, stateHolder, sizeState, offsetState, minValue, maxValue)
    val resetAction = StateResetAction(stateHolder, 12)
    // Shares the same sizeState and offsetState objects as the calculator.
    val panHandler = PanOffsetHandler(endY, pivot, sizeState, offsetState)
    awaitEffect(this, stateUpdate, fabCalculator, resetAction, panHandler)
}
