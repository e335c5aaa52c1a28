// R8's merged iterator class (kotlin-stdlib) under an invented name: kind 5 walks an enum's entries in order.
package iteration;

import java.util.Iterator;

@SuppressWarnings({"rawtypes"})
public class EnumIterator implements Iterator {
    private final Iterator source;

    public EnumIterator(int kind, Object entries) {
        this.source = ((Iterable) entries).iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
