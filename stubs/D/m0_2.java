// Stands for the state that mutableStateOf makes (SnapshotMutableStateImpl); Impl is a real snapshot state and every state spelling at once.
package D;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public interface m0_2<T> extends f0_2<T> {
    final class Impl<T> extends SnapshotMutableStateImpl<T> implements state.LazyValue<T> {
        public Impl(T value, SnapshotMutationPolicy<T> policy) {
            // Z_2.k is handed on as the runtime's own structural policy, which saving states looks for.
            super(value, policy == Z_2.k ? SnapshotStateKt.structuralEqualityPolicy() : policy);
        }
    }
}
