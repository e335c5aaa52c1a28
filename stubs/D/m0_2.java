// Stands for the state that mutableStateOf makes (SnapshotMutableStateImpl): a real snapshot state.
package D;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public class m0_2<T> extends SnapshotMutableStateImpl<T> implements f0_2<T>, state.LazyValue<T> {
    public m0_2(T value, SnapshotMutationPolicy<T> policy) {
        // Z_2.k is handed on as the runtime's own structural policy, which saving states looks for.
        super(value, policy == Z_2.k ? SnapshotStateKt.structuralEqualityPolicy() : policy);
    }
}
