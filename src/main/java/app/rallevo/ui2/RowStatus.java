package app.rallevo.ui2;

/** How a day row resolved: done, partly done, missed, an appointment's attendance, or not counted. */
public enum RowStatus {
    RECORDED, PARTIAL, MISSED, ATTENDED, NO_ATTEND, PENDING_MARK, EXCLUDED, MADE_UP, REST, LOGGED_PLAN, UNRECORDED
}
