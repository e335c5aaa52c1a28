package app.rallevo.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** How a day row resolved: done, partly done, missed, an appointment's attendance, or not counted. */
public enum RowStatus {
    RECORDED, PARTIAL, MISSED, ATTENDED, NO_ATTEND, PENDING_MARK, EXCLUDED, MADE_UP, REST, LOGGED_PLAN, UNRECORDED;

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
