// kotlin.collections.IndexingIterable (what withIndex returns) under an invented name; kind 1 is the only kind used.
package sequences;

import java.util.Iterator;
import kotlin.collections.IndexingIterable;
import kotlin.jvm.functions.Function0;

public final class IndexedSequence implements Iterable {
    private final Iterable real;

    public IndexedSequence(int kind, Function0 iteratorFactory) {
        if (kind != 1) {
            throw new IllegalArgumentException("indexed kind " + kind);
        }
        this.real = new IndexingIterable(iteratorFactory);
    }

    @Override
    public Iterator iterator() {
        return real.iterator();
    }
}
