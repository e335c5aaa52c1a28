// kotlin.sequences TakeWhileSequence and TransformingSequence merged under a minified name: kind 1 is takeWhile, kind 2 map.
package y2;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class c_2 implements Sequence {
    private final Sequence real;

    public c_2(Sequence sequence, Function1 function, int kind) {
        if (kind == 1) {
            this.real = SequencesKt.takeWhile(sequence, function);
        } else if (kind == 2) {
            this.real = SequencesKt.map(sequence, function);
        } else {
            // Kinds other than 1 and 2 throw here; the library's two classes take no kind
            // argument.
            throw new IllegalArgumentException("sequence kind " + kind);
        }
    }

    @Override
    public Iterator iterator() {
        return real.iterator();
    }
}
