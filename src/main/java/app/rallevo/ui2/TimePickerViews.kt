package app.rallevo.ui2

import androidx.compose.runtime.Composable
import java.time.LocalTime

/** A labelled time of day with its picker (ControlViews.TimeField), as the reminder rows call it. */
object TimePickerViews {
    @JvmStatic
    @Composable
    fun TimeRow(label: String, time: LocalTime?, allowClear: Boolean = false, onChange: (LocalTime?) -> Unit) =
        ControlViews.TimeField(label, time, allowClear, onChange)
}
