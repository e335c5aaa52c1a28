// Stands for the runtime's merged singletons: an instance is the empty-slot marker m_2.a, k the structural equality policy.
package D;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class Z_2 {
    public static final SnapshotMutationPolicy k = SnapshotStateKt.structuralEqualityPolicy();

    Z_2() {
    }
}
