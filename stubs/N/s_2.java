// Stands for androidx.compose.runtime.snapshots.SnapshotMapEntrySet: hands on to the real entry set of a snapshot map.
package N;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class s_2<K, V> extends AbstractSet<Map.Entry<K, V>> {
    private final Set<Map.Entry<K, V>> real;

    s_2(Set<Map.Entry<K, V>> real) {
        this.real = real;
    }

    @Override public Iterator<Map.Entry<K, V>> iterator() { return real.iterator(); }
    @Override public int size() { return real.size(); }
}
