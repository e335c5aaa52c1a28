// kotlin.text's lines iterator under a minified name: it walks the lines of the text (lineSequence).
package z2;

import java.util.Iterator;
import kotlin.text.StringsKt;

public final class h_2 implements Iterator {
    private final Iterator real;

    public h_2(CharSequence text) {
        this.real = StringsKt.lineSequence(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
