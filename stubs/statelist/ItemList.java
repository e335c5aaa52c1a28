// Stands for androidx.compose.runtime.snapshots.SnapshotStateList; modificationCount is its structure count.
package statelist;

public class ItemList<T> extends N.w_2<T> {
    public int modificationCount() {
        return real.getStructure$runtime_release();
    }
}
