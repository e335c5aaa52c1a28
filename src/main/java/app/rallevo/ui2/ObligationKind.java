package app.rallevo.ui2;

/**
 * How a periodic activity's target binds: a scheduled commitment that must be met, a flexible
 * schedule kept at a pace, or a free quota for the period (a flexible activity). The schedule-kind
 * labels run in this order.
 */
public enum ObligationKind {
    REQUIRED, PACE, QUOTA
}
