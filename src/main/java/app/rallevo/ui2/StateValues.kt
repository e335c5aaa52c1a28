/*
 * Reads the current value of an Int Compose state, for callers reaching it through this object.
 */
package app.rallevo.ui2

import androidx.compose.runtime.State

object StateValues {
    @JvmStatic
    fun intOf(state: State<Int>): Int = state.value
}
