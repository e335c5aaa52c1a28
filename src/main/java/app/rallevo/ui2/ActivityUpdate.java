/*
 * Provides Activity transforms bound to one AgendaStore and selected by variant. Variant 0 stamps
 * an activity with the store's current time and date, variant 1 closes the store's command queue,
 * and any other variant adds a pause over the days between the last covered date and yesterday.
 * The store is the only shared state, read for its clock, its current data and its queue.
 */
package app.rallevo.ui2;

import app.rallevo.core.SkipKind;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Skip;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityUpdate implements Function1 {
    public final int variant;
    public final AgendaStore store;

    public ActivityUpdate(AgendaStore store, int variant) {
        this.variant = variant;
        this.store = store;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    Activity activity = (Activity) o;
                    AgendaStore store = this.store;
                    // The current time and date fill two copy arguments; the other fields are left
                    // to copy$default.
                    return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L,
                            store.nowEpochMillis(), store.today(), null, null, null, null, null, null, null, null, null,
                            false, null, 33548287);
                }
            case 1:
                {
                    // Variant 1 ignores its argument and closes the store's command queue once its
                    // loop has ended, so later commands fail with "Controller command queue closed".
                    this.store.commandQueue.close(null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Activity activity = (Activity) o;
                    AgendaStore store = this.store;
                    // Example: with today the 10th and last covered the 6th, the pause runs from
                    // the 7th to the 9th; with covered the 9th the start is the 10th, after
                    // yesterday, so no pause is added, and none is added when nothing is covered.
                    LocalDate yesterday = store.today().minusDays(1L);
                    LocalDate covered = Evaluations.lastCoveredDate(store.currentData(), activity);
                    LocalDate pauseStart = covered != null ? covered.plusDays(1L) : null;
                    List skips = activity.skips;
                    // Pause the days between the last covered day and yesterday
                    return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null,
                            null,
                            pauseStart != null && pauseStart.compareTo(yesterday) <= 0
                            ? e2.m_2.M2(skips, new Skip(Schedules.newId(), pauseStart, yesterday, SkipKind.PAUSE, ""))
                            : skips, null, null, null,
                            null, null, null, null, false, null, 33531903);
                }
        }
    }
}
