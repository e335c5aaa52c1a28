package app.rallevo.ui2;

/**
 * Where a plan item stands on its day. The order is read by ordinal: 1 in progress, 3 soon, 4 late,
 * 5 missed, 6 done, 8 cancelled, 9 awaiting a mark and 10 rest.
 */
public enum ItemState {
    UPCOMING, PROGRESS, NEAR, SOON, LATE, MISSED, DONE, EXCLUDED, CANCELLED, AWAITING, REST
}
