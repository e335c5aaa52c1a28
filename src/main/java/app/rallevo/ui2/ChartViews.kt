package app.rallevo.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Tone
import java.time.LocalDate
import java.time.LocalDateTime

/** The chart helpers of the panels, handed on to the activity editor's charts. */
object ChartViews {
    @JvmStatic
    fun formatSlot(formatter: LocalizedFormatter, slot: LocalDateTime, date: LocalDate): String = formatSlotTime(date, formatter, slot)

    /** BarChart with its height in dp as a plain number, so Java can call it. */
    @JvmStatic
    @JvmName("BarChart")
    @Composable
    fun BarChart(
        values: ArrayList<Pair<Number, Tone>>,
        labels: ArrayList<String>,
        modifier: Modifier? = null,
        height: Float = 84f,
        markers: List<Float> = emptyList(),
        onBarClick: ((Int) -> Unit)? = null,
    ) = app.rallevo.ui2.BarChart(values, labels, modifier ?: Modifier, height.dp, markers, onBarClick)
}
