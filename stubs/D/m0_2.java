// Stands for the state that mutableStateOf makes (SnapshotMutableStateImpl): a real snapshot state.
package D;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

public class m0_2<T> extends SnapshotMutableStateImpl<T> implements f0_2<T> {
    public m0_2(T value, SnapshotMutationPolicy<T> policy) {
        super(value, policy);
    }
}
