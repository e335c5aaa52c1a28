// kotlin.sequences.SequencesKt (its ___SequencesKt part): firstOrNull, and w is mapNotNull.
package y2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SequencesKt___SequencesKt {
    private SequencesKt___SequencesKt() {
    }

    public static java.lang.Object firstOrNull(kotlin.sequences.Sequence p0) {
        return kotlin.sequences.SequencesKt.firstOrNull(p0);
    }

    /** mapNotNull */
    public static kotlin.sequences.Sequence w(kotlin.sequences.Sequence sequence, kotlin.jvm.functions.Function1 transform) {
        return kotlin.sequences.SequencesKt.mapNotNull(sequence, transform);
    }
}
