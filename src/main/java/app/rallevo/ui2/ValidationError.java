package app.rallevo.ui2;

/**
 * Why the log sheet's entry can't be saved: an invalid amount, a day total below what is already
 * recorded, an actual time in the future, a date another entry already occupies, or an invalid
 * obligation period or count. The sheet's message checks them in this order.
 */
public enum ValidationError {
    AMOUNT, DAY_TOTAL, FUTURE_TIME, COLLISION, OBLIGATION
}
