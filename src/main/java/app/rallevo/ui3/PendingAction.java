package app.rallevo.ui3;

/** The sheet with its own content (Filters) under the name some callers build it by. */
public final class PendingAction extends Filters {
    public PendingAction(L.a_2 content) {
        super(content);
    }
}
