// Stands for the index check of androidx.compose.runtime.snapshots.SnapshotStateList.
package statelist;

import java.util.Objects;

public final class ListChecks {
    private ListChecks() {
    }

    public static void checkIndex(int index, int size) {
        Objects.checkIndex(index, size);
    }
}
