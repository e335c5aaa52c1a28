package app.rallevo.ui3;

import java.time.DayOfWeek;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The workdays of a goal whose schedule names none: every day of the week. */
public final class Workdays {
    public static final Set<DayOfWeek> DEFAULT = Collections.unmodifiableSet(EnumSet.allOf(DayOfWeek.class));

    private Workdays() {
    }
}
