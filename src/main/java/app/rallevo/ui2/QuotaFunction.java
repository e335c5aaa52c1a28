/*
 * Wraps ActivityPlanKt.plannedAmount as a one-argument function over a DateWindow. The other
 * arguments are held from construction. Each invoke passes context, activity, config, date and
 * quota with the given window and the segment's end date, and returns the result.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import java.time.LocalDate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reference to the local {@code quota} function of {@code makeupItem}, taking a date window.
 */
public final class QuotaFunction extends FunctionReferenceImpl implements Function1 {

    public final DayContext context;

    public final Activity activity;

    public final Config config;

    public final LocalDate date;

    public final double quota;

    public final MakeupPlanSegment segment;

    public QuotaFunction(DayContext context, Activity activity, Config config, LocalDate date, double quota, MakeupPlanSegment segment) {
        // Arity 1 and the recorded name and signature describe the referenced function for
        // Kotlin's function-reference support; invoke does not read them.
        super(
                1,
                Intrinsics.Kotlin.class,
                "quota",
                "makeupItem$quota(Lapp/rallevo/core/Ctx;Lapp/rallevo/core/Activity;Lapp/rallevo/core/Config;Ljava/time/LocalDate;DLapp/rallevo/core/MakeupPlanSegment;Lapp/rallevo/core/DateWindow;)D",
                0
        );
        this.context = context;
        this.activity = activity;
        this.config = config;
        this.date = date;
        this.quota = quota;
        this.segment = segment;
    }

    @Override
    public final Object invoke(Object p0) {
        DateWindow p01 = (DateWindow) p0;
        Intrinsics.checkNotNullParameter(p01, "p0");
        // segment is dereferenced on each call rather than at construction, so a null segment
        // fails only when invoke runs.
        LocalDate windowEnd = this.segment.end;
        return ActivityPlanKt.plannedAmount(this.context, this.activity, this.config, this.date, p01, this.quota, windowEnd);
    }
}
