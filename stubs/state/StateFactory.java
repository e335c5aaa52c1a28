// Stands for androidx.compose.runtime.SnapshotStateKt: mutableStateOf and mutableStateListOf.
package state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState stateOf(Object value) {
        return D.e_2.O(value, D.Z_2.k);
    }

    public static MutableState mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return D.e_2.O(value, policy);
    }

    public static statelist.ItemList stateListOf() {
        return new statelist.ItemList();
    }
}
