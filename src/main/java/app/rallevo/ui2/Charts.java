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

    public static void BarChart(List values, List labels, Modifier modifier, float height, List markers,
            Function1 onBarClick, Composer composer, int changed, int defaults) {
        ChartViews.BarChart(values instanceof ArrayList ? (ArrayList) values : new ArrayList(values),
                labels instanceof ArrayList ? (ArrayList) labels : new ArrayList(labels), modifier, height, markers, onBarClick,
                composer, changed, defaults);
    }

    /** How far a period got: done over required; a period that requires nothing counts as met once anything is done. */
    public static double progressOf(PeriodItem item) {
        if (item.required > 0.0d) {
            return item.done / item.required;
        }
        return item.done > 0.0d ? 1.0d : 0.0d;
    }

    /** One period of a history: its first and last day, and what was done of what it required. */
    public static void PeriodRow(PeriodItem item, Composer composer, int changed) {
        LocalizedFormatter formatter = LocalizedFormatter.current(D.q_2.wrap(composer));
        ControlViews.LabeledValue(formatter.formatShortDate(item.start) + " \u2013 " + formatter.formatShortDate(item.end),
                formatter.formatProgress(item.measure, item.unit, item.done, item.required), composer, 0);
    }

    /** A day row's slot: its start, and its end when that is later. */
    public static String formatSlot(LocalizedFormatter formatter, DaySlot slot, LocalDate date) {
        String start = ChartViews.formatSlot(formatter, slot.start, date);
        return slot.end != null && slot.end.isAfter(slot.start) ? start + " \u2013 " + ChartViews.formatSlot(formatter, slot.end, date) : start;
    }
}
