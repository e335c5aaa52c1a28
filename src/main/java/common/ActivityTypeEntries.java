package common;

import app.rallevo.core.ActivityType;
import java.util.List;

/** The activity types in their declaration order, as the type filters list them. */
public final class ActivityTypeEntries {
    public static final List<ActivityType> entries = ActivityType.getEntries();

    private ActivityTypeEntries() {
    }
}
