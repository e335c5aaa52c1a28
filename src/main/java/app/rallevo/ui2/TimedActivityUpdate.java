package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;

import app.rallevo.ui.SettingsUpdateLambda;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
     * Updates the mark of a timed activity on the given date.
     *
     * The activity must be timed, scheduled on the date, not skipped there, and the date must not
     * lie after today. When strict is set, the occurrence must also have ended by now and have no
     * log entry yet. Throws IllegalArgumentException when a requirement is not met.
     */
    public final class TimedActivityUpdate implements q2.c_2 {
        public final LocalDate date;
        public final AgendaStore context;
        public final boolean strict;

        public TimedActivityUpdate(LocalDate date, AgendaStore context, boolean strict) {
            this.date = date;
            this.context = context;
            this.strict = strict;
        }

         @Override
         public final Object i(Object param) {
            Activity a = (Activity) param;
            // The activity must be timed, scheduled and not skipped on the date, and the date must
            // not be after today. If any of these fails, control reaches the throw below.
            if (a.type == ActivityType.TIMED && ActivityPlanKt.isScheduledOn(a, this.date) && ActivityPlanKt.findSkipOn(a, this.date) == null && this.date.compareTo(this.context.today()) <= 0) {
                final boolean force = this.strict;
                if (force) {
                    // now is read once, so the date check, the phase status and the log lookup all
                    // see the same instant.
                    LocalDateTime now = (LocalDateTime) this.context.now.getValue();
                    // This repeats the base checks against now's date, then also demands the
                    // occurrence has ENDED and has no log entry.
                    if (!(a.type == ActivityType.TIMED && ActivityPlanKt.isScheduledOn(a, this.date) && ActivityPlanKt.findSkipOn(a, this.date) == null && this.date.compareTo(now.toLocalDate()) <= 0 && ActivityScreensKt.getTimingForDate(a, this.date).phaseAt(now, this.date) == PhaseKind.ENDED && DayHelpers.createLogEntry(((AppData) ((kotlinx.coroutines.flow.MutableStateFlow) this.context.data.state).getValue()).getSummary(), a, this.date) == null)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                // Only the mark for the date is replaced, and strict is passed on into the
                // SettingsUpdateLambda.
                return Activity.copy$default(a, null, null, null, null, false, null, null, null, 0L, null, null, null, null, AgendaStore.updateMarkForDate(a, this.date, new SettingsUpdateLambda(1, this.strict)), null, null, null, null, null, null, false, null, 33521663);
            }
            // This uses the same message as the strict failure, so callers cannot tell which
            // requirement failed.
            throw new IllegalArgumentException("Failed requirement.");
        }
}
