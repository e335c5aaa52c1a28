package common

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rallevo.ui2.RangeSelector

/** Home screen widgets under the names the Java list contents call. */
object HomeWidgets {
    /** The history list's range row: the period's length and the days it covers ([RangeSelector]). */
    @JvmStatic
    @Composable
    fun FilterHeader(state: calendar.DateState) = RangeSelector(state)

    /** The pause switch of an activity: on while it is paused; a flip hands the new state to onToggle. */
    @JvmStatic
    @Composable
    fun PauseToggle(paused: Boolean, onToggle: (Boolean) -> kotlin.Unit, modifier: Modifier?) =
        Switch(checked = paused, onCheckedChange = onToggle, modifier = modifier ?: Modifier)
}
