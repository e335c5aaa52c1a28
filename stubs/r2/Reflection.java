// kotlin.jvm.internal.Reflection under another package: typeOf, listType and mapType are typeOf of a class, a List and a Map.
package r2;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class Reflection {
    private Reflection() {
    }

    public static KType typeOf(Class type) {
        return kotlin.jvm.internal.Reflection.typeOf(type);
    }

    public static KType listType(KTypeProjection element) {
        return kotlin.jvm.internal.Reflection.typeOf(List.class, element);
    }

    public static KType mapType(KTypeProjection key, KTypeProjection value) {
        return kotlin.jvm.internal.Reflection.typeOf(Map.class, key, value);
    }
}
