package N2;

import java.util.Iterator;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

/**
 * R8-merged Iterable views: kind 1 is withIndex() over the iterator that source makes (indexed
 * values in order), kind 2 is a sequence seen as an Iterable.
 */
public final class i_2 implements Iterable {
    public final int kind;
    public final Object source;

    public i_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 1:
                return new IndexingIterator((Iterator) ((Function0) this.source).invoke());
            default: // 2
                return ((Sequence) this.source).iterator();
        }
    }
}
