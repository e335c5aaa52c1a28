// kotlin.sequences.FilteringSequence under a minified name: (sequence, sendWhen, predicate) keeps the elements whose predicate
// result equals sendWhen.
package y2;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

public class h_2 implements Sequence {
    private final Sequence real;

    public h_2(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this(new FilteringSequence(sequence, sendWhen, predicate));
    }

    h_2(Sequence real) {
        this.real = real;
    }

    @Override
    public Iterator iterator() {
        return real.iterator();
    }
}
