// kotlin.sequences.FilteringSequence under an invented name; the same class as y2.h_2.
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class FilteringSequence extends y2.h_2 {
    public FilteringSequence(Sequence sequence, boolean sendWhen, Function1 predicate) {
        super(sequence, sendWhen, predicate);
    }
}
