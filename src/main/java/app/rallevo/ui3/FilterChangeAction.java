package app.rallevo.ui3;

/**
 * R8 lambda group (field updates that reset a second state) under the name its callers use: the same group as FieldUpdater, so
 * each kind runs as FieldUpdater's kind with the same captures.
 */
public final class FilterChangeAction implements q2.Function1 {
    public final app.rallevo.ui3.FieldUpdater twin;

    public FilterChangeAction(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, int kind) {
        this.twin = new app.rallevo.ui3.FieldUpdater(first, second, kind);
    }

    @Override
    public final Object invoke(Object value) {
        return this.twin.invoke(value);
    }
}
