/*
 * Maps a LocalDate to a result for one activity within one day context. The int passed to the
 * constructor fixes which of four computations invoke runs. Ids 0 and 2 yield Booleans, id 1
 * yields a day status, and any other id yields a DayAmount. Callers must cast the result to match
 * the id they built with.
 */
package app.rallevo.ui2;

import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class DateMapper implements Function1 {
    public final int $r8$classId;
    public final Activity activity;
    public final DayContext source;

    public DateMapper(DayContext sourceContext, Activity activity, int i) {
        this.$r8$classId = i;
        this.source = sourceContext;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemState status;
        // Any id other than 0, 1 or 2 falls to the default branch.
        switch (this.$r8$classId) {
            case 0:
                LocalDate it = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(ActivityPlanKt.isEffectivelyOn(this.source, this.activity, it));
            case 1:
                LocalDate it2 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return NotificationReads.buildDayStatus(this.source, this.activity, it2);
            case 2:
                LocalDate it3 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return Boolean.valueOf(ActivityPlanKt.isLoggableOn(this.source, this.activity, it3));
            default:
                LocalDate d = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(d, "d");
                Activity activity = this.activity;
                Config configOn = ActivityPlanKt.configOn(activity, d);
                // The range runs from d to d, so only that single day is totalled, using the
                // config in force on d.
                double totalBetween = this.source.totalBetween(activity, configOn, d, d);
                // Only a strictly positive total counts as progress and gives PROGRESS with BLUE.
                // A total of zero or below gives REST with GRAY.
                boolean z = totalBetween > 0.0;
                if (z) {
                    status = ItemState.PROGRESS;
                } else {
                    status = ItemState.REST;
                }
                return new DayAmount(d, totalBetween, null, z ? Tone.BLUE : Tone.GRAY, status);
        }
    }
}
