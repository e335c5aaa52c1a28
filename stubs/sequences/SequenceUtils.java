// kotlin.sequences.SequencesKt under an invented name.
package sequences;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static java.util.List toList(kotlin.sequences.Sequence p0) {
        return kotlin.sequences.SequencesKt.toList(p0);
    }
}
