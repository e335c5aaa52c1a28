// Stands for androidx.compose.runtime.SnapshotStateKt: mutableStateOf and mutableStateListOf.
package state;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class StateFactory {
    private StateFactory() {
    }

    public static D.m0_2.Impl stateOf(Object value) {
        return new D.m0_2.Impl(value, D.Z_2.k);
    }

    public static D.m0_2.Impl mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new D.m0_2.Impl(value, policy);
    }

    public static statelist.ItemList stateListOf() {
        return new statelist.ItemList();
    }
}
