// Stands for the runtime's merged singletons: the empty-slot marker (m_2.a) and k, the structural equality policy.
package D;

import androidx.compose.runtime.SnapshotMutationPolicy;
import kotlin.jvm.internal.Intrinsics;

public final class Z_2 implements SnapshotMutationPolicy<Object> {
    public static final Z_2 k = new Z_2();

    Z_2() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
