// The iterator of kotlin.sequences.FilteringSequence under a minified name: it walks the given sequence.
package y2;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public class g_2 implements Iterator {
    private final Iterator real;

    public g_2(Sequence sequence) {
        this.real = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
