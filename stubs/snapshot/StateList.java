// Stands for androidx.compose.runtime.snapshots.SnapshotStateList (N.w_2 implements it).
package snapshot;

import java.util.List;

public interface StateList<T> extends List<T> {
}
