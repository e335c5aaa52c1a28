// Stands for androidx.compose.runtime.snapshots.SnapshotStateMap.
package snapshot;

public class AmountMap<K, V> extends N.z_2<K, V> {
}
