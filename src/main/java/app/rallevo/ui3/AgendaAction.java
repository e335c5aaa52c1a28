package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.MonitorCoverage;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8 lambda group of agenda taps: kind 0 opens a day of the day list (anchored, with its agenda
 * sheet), kind 1 adds or removes a row's item in the selection, kind 2 opens the statistics of a
 * monitored activity.
 */
public final class AgendaAction implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public AgendaAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ClickActionRunnable((HomeViewModel) this.first, (CalendarDay) this.second, 0).invoke();
            case 1: {
                MutableState selection = (MutableState) this.second;
                String key = ((DayRow) this.first).item.getKey();
                Set selected = (Set) selection.getValue();
                selection.setValue(selected.contains(key) ? kotlin.collections.SetsKt.minus(selected, key) : kotlin.collections.SetsKt.plus(selected, key));
                return Unit.INSTANCE;
            }
            default:
                ((HomeViewModel) this.first).pushTab(((MonitorCoverage) this.second).activity.id, DetailTab.STATS);
                return Unit.INSTANCE;
        }
    }
}
