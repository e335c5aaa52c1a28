// Stands for androidx.compose.runtime.snapshots.SnapshotStateList (N.w_2 implements it).
package statelist;

import java.util.List;

public interface ObservableList<T> extends List<T> {
}
