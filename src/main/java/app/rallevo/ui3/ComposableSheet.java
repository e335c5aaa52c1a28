package app.rallevo.ui3;

/** The sheet with its own content (Filters) under the name some callers build it by. */
public final class ComposableSheet extends Filters {
    public ComposableSheet(L.a_2 content) {
        super(content);
    }
}
