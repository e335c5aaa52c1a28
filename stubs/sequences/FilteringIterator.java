// The iterator of kotlin.sequences.FilteringSequence under an invented name; the same class as y2.g_2.
package sequences;

import kotlin.sequences.Sequence;

public class FilteringIterator extends y2.g_2 {
    public FilteringIterator(Sequence sequence) {
        super(sequence);
    }
}
