package app.rallevo.ui3;

import app.rallevo.core.Activity;
import java.util.Comparator;

/**
 * R8 lambda group of report sort orders: kind 19, the third report sort, orders the activities by
 * their title.
 */
public final class SortLambdas implements Comparator {
    public final int kind;

    public SortLambdas(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        if (this.kind != 19) {
            throw new UnsupportedOperationException("SortLambdas kind " + this.kind);
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(((Activity) first).title, ((Activity) second).title);
    }
}
