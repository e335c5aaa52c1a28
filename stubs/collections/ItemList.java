// Stands for androidx.compose.runtime.snapshots.SnapshotStateList (N.w_2 implements it).
package collections;

import java.util.List;

public interface ItemList<T> extends List<T> {
}
