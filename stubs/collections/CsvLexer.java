// kotlin.text's line sequence (merged with other sequences under an invented name): kind 3 is lineSequence(text).
package collections;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class CsvLexer implements Sequence {
    private final Sequence real;

    public CsvLexer(int kind, CharSequence text) {
        if (kind != 3) {
            throw new IllegalArgumentException("sequence kind " + kind);
        }
        this.real = StringsKt.lineSequence(text);
    }

    @Override
    public Iterator iterator() {
        return real.iterator();
    }
}
