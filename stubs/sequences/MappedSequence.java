// kotlin.sequences TakeWhileSequence and TransformingSequence merged under an invented name; the same class as y2.c_2 (kind 2 is map).
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class MappedSequence extends y2.c_2 {
    public MappedSequence(Sequence sequence, Function1 function, int kind) {
        super(sequence, function, kind);
    }
}
