// Stands for androidx.compose.runtime.snapshots.SnapshotStateMap (N.z_2 implements it).
package collections;

import java.util.Map;

public interface AmountMap<K, V> extends Map<K, V> {
}
