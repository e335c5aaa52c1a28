// kotlin.reflect.KTypeProjection.Companion under a minified name: g is invariant(type).
package t0;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class m_2 {
    private m_2() {
    }

    public static KTypeProjection g(KType type) {
        return KTypeProjection.Companion.invariant(type);
    }
}
