package N2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** R8-merged iterator class: kind 5 walks a list (an enum's entries, the week's days) from first to last. */
public final class h_2 implements Iterator {
    public final int kind;
    public final List list;
    public int index;

    public h_2(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }
}
