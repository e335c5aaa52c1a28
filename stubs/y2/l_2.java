// kotlin.sequences.SequencesKt under a minified name: s drop, t firstOrNull, u generateSequence(seed, next), v last, w mapNotNull,
// x take, y toList.
package y2;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class l_2 {
    private l_2() {
    }

    public static Sequence s(Sequence sequence, int n) {
        return SequencesKt.drop(sequence, n);
    }

    public static Object t(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static Sequence u(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static Object v(Sequence sequence) {
        return SequencesKt.last(sequence);
    }

    public static h_2 w(Sequence sequence, Function1 transform) {
        return new h_2(SequencesKt.mapNotNull(sequence, transform));
    }

    public static Sequence x(Sequence sequence, int n) {
        return SequencesKt.take(sequence, n);
    }

    public static List y(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
