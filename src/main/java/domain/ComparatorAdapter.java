package domain;

import java.util.Comparator;

/** R8 lambda group (Comparator lambdas over one captured object): kind 3 orders entries by the captured ranked comparator. */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Kind 3: the ranked order of the summary rows.
        return ((Comparator) this.target).compare(first, second);
    }
}
