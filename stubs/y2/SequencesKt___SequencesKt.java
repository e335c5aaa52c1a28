// kotlin.sequences.SequencesKt (its ___SequencesKt part).
package y2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SequencesKt___SequencesKt {
    private SequencesKt___SequencesKt() {
    }

    public static java.lang.Object firstOrNull(kotlin.sequences.Sequence p0) {
        return kotlin.sequences.SequencesKt.firstOrNull(p0);
    }
}
