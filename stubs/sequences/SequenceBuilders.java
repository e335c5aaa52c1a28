// kotlin.sequences.SequencesKt under an invented name: generate is generateSequence.
package sequences;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SequenceBuilders {
    private SequenceBuilders() {
    }

    public static kotlin.sequences.Sequence generate(java.lang.Object p0, kotlin.jvm.functions.Function1 p1) {
        return kotlin.sequences.SequencesKt.generateSequence((java.lang.Object) p0, p1);
    }
}
