/*
 * Maps a date to the schedule's next occurrence, searching from the day after that date. The
 * search is done by DayHelpers.nextOccurrence with the stored schedule and anchor date. The switch
 * on kind sends every value to the same computation.
 */
package app.rallevo.ui2;

import app.rallevo.core.Schedule;

import java.time.LocalDate;

public final class NextScheduleFunction implements q2.c_2 {
        public final int kind;
        public final LocalDate anchor;
        public final Schedule schedule;

        /**
         * The fields are set once here and never changed, so one instance can be applied to many
         * dates.
         */
        public NextScheduleFunction(Schedule schedule, LocalDate localDate, int kind) {
            this.kind = kind;
            this.schedule = schedule;
            this.anchor = localDate;
        }

        // Looks the schedule up from the day after the given date.
        @Override
        public final Object i(Object p1) {
            switch (this.kind) {
                case 0:
                    LocalDate it = (LocalDate) p1;
                    Schedule.Companion companion = Schedule.Companion;
                    r2.i_2.e(it, "it");
                    // Starting one day later keeps the given date itself out of the search. For
                    // example, a date D starts the lookup at D plus one day, and the anchor is
                    // passed along unchanged.
                    LocalDate plusDays = it.plusDays(1L);
                    r2.i_2.d(plusDays, "plusDays(...)");
                    return DayHelpers.nextOccurrence(this.schedule, plusDays, this.anchor);
                default:
                    LocalDate it2 = (LocalDate) p1;
                    Schedule.Companion companion2 = Schedule.Companion;
                    r2.i_2.e(it2, "it");
                    LocalDate plusDays2 = it2.plusDays(1L);
                    r2.i_2.d(plusDays2, "plusDays(...)");
                    return DayHelpers.nextOccurrence(this.schedule, plusDays2, this.anchor);
            }
        }
    }
