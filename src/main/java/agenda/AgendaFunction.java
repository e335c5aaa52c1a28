package agenda;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ReportTrend;
import app.rallevo.ui3.HomeViewModel;
import dates.DateMath;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group (Function1 lambdas with three captures). Kind 4 steps a report's trend to the
 * next bucket of the same size, ending after trendEnd. Kind 5 turns a bucket into its trend point,
 * cut to the report window and trendEnd. Kind 23 takes the date picked for a date-time and asks
 * for the time next, starting at the preset one.
 */
public final class AgendaFunction implements q2.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AgendaFunction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 4: {
                LocalDate trendEnd = (LocalDate) this.first;
                LocalDate next = ((DateWindow) obj).to.plusDays(1);
                if (next.compareTo(trendEnd) > 0) {
                    return null;
                }
                DayContext dayContext = (DayContext) this.third;
                return DateMath.periodWindow((Granularity) this.second, next, dayContext.data.settings.weekStart, next, 1);
            }
            case 5: {
                DateWindow current = (DateWindow) this.first;
                LocalDate trendEnd = (LocalDate) this.second;
                DateWindow bucket = (DateWindow) obj;
                List items = (List) ((Map) this.third).get(bucket.from);
                LocalDate from = bucket.from.compareTo(current.from) < 0 ? current.from : bucket.from;
                LocalDate to = bucket.to.compareTo(trendEnd) > 0 ? trendEnd : bucket.to;
                return new ReportTrend(new DateWindow(from, to), items != null ? items : CollectionsKt.emptyList());
            }
            default: { // 23
                LocalDate date = (LocalDate) obj;
                HomeViewModel viewModel = (HomeViewModel) this.first;
                viewModel.pushTimePicker(((LocalDateTime) this.second).toLocalTime(), new ActionDispatcher((Function1) this.third, 25, date));
                return Unit.INSTANCE;
            }
        }
    }
}
