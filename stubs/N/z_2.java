// Stands for androidx.compose.runtime.snapshots.SnapshotStateMap: a map handing every call on to a real snapshot map; g and i are its entries and values.
package N;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.AbstractMap;
import java.util.Collection;

public class z_2<K, V> extends AbstractMap<K, V> implements collections.AmountMap<K, V> {
    public final SnapshotStateMap<K, V> real = new SnapshotStateMap<>();
    public final s_2<K, V> g = new s_2<>(real.getEntries());
    public final Collection<V> i = real.getValues();

    @Override public V get(Object key) { return real.get(key); }
    @Override public V put(K key, V value) { return real.put(key, value); }
    @Override public V remove(Object key) { return real.remove(key); }
    @Override public boolean containsKey(Object key) { return real.containsKey(key); }
    @Override public int size() { return real.size(); }
    @Override public void clear() { real.clear(); }
    @Override public s_2<K, V> entrySet() { return g; }

    /** The readable record; c is a read-only copy of its map as it stands now. */
    public Record<K, V> b() { return new Record<>(java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(real))); }

    public static final class Record<K, V> {
        public final java.util.Map<K, V> c;

        Record(java.util.Map<K, V> map) {
            c = map;
        }
    }
}
