// kotlin.reflect.KTypeProjection.Companion under an invented name: typeOf is invariant(type).
package t0;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static KTypeProjection typeOf(KType type) {
        return KTypeProjection.Companion.invariant(type);
    }
}
