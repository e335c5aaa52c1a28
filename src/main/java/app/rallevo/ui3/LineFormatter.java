package app.rallevo.ui3;

/**
 * R8 lambda group (preview lines of an import (kind 14 a daily total, kind 15 a calendar item)) under the name its callers use: the same group as LabelMapper, so
 * each kind runs as LabelMapper's kind with the same captures.
 */
public final class LineFormatter implements q2.c_2 {
    public final app.rallevo.ui3.LabelMapper twin;

    public LineFormatter(int kind) {
        this.twin = new app.rallevo.ui3.LabelMapper(kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
