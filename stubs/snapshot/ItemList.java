// Stands for androidx.compose.runtime.snapshots.SnapshotStateList (N.w_2 implements it).
package snapshot;

import java.util.List;

public interface ItemList<T> extends List<T> {
    N.w_2.Record<T> currentRecord();
}
