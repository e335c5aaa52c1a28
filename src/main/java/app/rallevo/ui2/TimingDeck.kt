package app.rallevo.ui2

/**
 * The time-adherence panels, in the order of the report panels' modes: success by weekday, the
 * success summary, the timing summary (early, exact, late) and the timing by weekday.
 */
enum class TimingDeck { SUCCESS_BY_WEEKDAY, SUMMARY, TIMING, BY_WEEKDAY }
