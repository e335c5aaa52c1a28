// Stands for androidx.compose.runtime.snapshots.SnapshotStateList: a list handing every call on to a real snapshot list.
package N;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class w_2<T> extends AbstractList<T> implements RandomAccess, snapshot.ItemList<T>, snapshot.StateList<T>, statelist.ObservableList<T>, collections.ItemList<T> {
    public final SnapshotStateList<T> real = new SnapshotStateList<>();

    @Override public T get(int index) { return real.get(index); }
    @Override public T set(int index, T element) { return real.set(index, element); }
    @Override public void add(int index, T element) { real.add(index, element); }
    @Override public T remove(int index) { return real.remove(index); }
    @Override public int size() { return real.size(); }
    @Override public void clear() { real.clear(); }
    @Override public Iterator<T> iterator() { return listIterator(0); }
    @Override public ListIterator<T> listIterator(int index) { return new C_2<>(real.listIterator(index)); }

    /** The readable record; c is its list. */
    public Record<T> k() { return new Record<>(real.toList()); }

    @Override public Record<T> currentRecord() { return k(); }

    public static final class Record<T> {
        public final List<T> c;
        public final List<T> items;

        Record(List<T> list) {
            c = list;
            items = list;
        }
    }
}
