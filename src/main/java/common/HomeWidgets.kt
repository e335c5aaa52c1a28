package common

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.rallevo.ui2.RangeSelector

/** Home screen widgets under the names the Java list contents call. */
object HomeWidgets {
    /** The history list's range row: the period's length and the days it covers ([RangeSelector]). */
    @JvmStatic
    @Composable
    fun FilterHeader(state: calendar.DateState) = RangeSelector(state)

    /** The pause switch of an activity, named as its row is: on while it is paused; a flip hands the new state to onToggle. */
    @JvmStatic
    @Composable
    fun PauseToggle(paused: Boolean, onToggle: (Boolean) -> kotlin.Unit, modifier: Modifier?) {
        val name = app.rallevo.ui2.ControlViews.localized("\u0625\u064a\u0642\u0627\u0641 \u0645\u0624\u0642\u062a", "Pause")
        Switch(checked = paused, onCheckedChange = onToggle, modifier = (modifier ?: Modifier).semantics { contentDescription = name })
    }
}
