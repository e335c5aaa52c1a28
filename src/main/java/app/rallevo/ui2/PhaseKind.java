package app.rallevo.ui2;

/** Where a period stands against today: still open, already ended, or not begun yet. */
public enum PhaseKind {
    OPEN, ENDED, FUTURE
}
