package app.rallevo.ui3;

import app.rallevo.ui2.Period2;

/** The editor's repeat unit under the name its saved-field parser uses: the constants are Period2's. */
public final class RepeatKind {
    private RepeatKind() {
    }

    public static Period2 valueOf(String name) {
        return Period2.valueOf(name);
    }
}
