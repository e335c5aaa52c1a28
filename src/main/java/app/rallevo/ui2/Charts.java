package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The chart panel's helpers under the names the panel renderer calls them by. */
public final class Charts {
    private Charts() {
    }

    /** The last day a chart may show: the period's end, or today when that comes first. */
    public static LocalDate limitDate(LocalDate end, LocalDate today) {
        return end.isAfter(today) ? today : end;
    }

    public static String formatSlot(LocalizedFormatter formatter, LocalDateTime slot, LocalDate date) {
        return ChartViews.formatSlot(formatter, slot, date);
    }

    public static void BarChart(ArrayList values, ArrayList labels, Modifier modifier, float height, List markers,
            Function1 onBarClick, Composer composer, int changed, int defaults) {
        ChartViews.BarChart(values, labels, modifier, height, markers, onBarClick, composer, changed, defaults);
    }
}
