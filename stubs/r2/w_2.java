// kotlin.jvm.internal.Reflection under its minified name: b, c and d are typeOf of a class, a List and a Map.
package r2;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class w_2 {
    private w_2() {
    }

    public static KType b(Class type) {
        return Reflection.typeOf(type);
    }

    public static KType c(KTypeProjection element) {
        return Reflection.typeOf(List.class, element);
    }

    public static KType d(KTypeProjection key, KTypeProjection value) {
        return Reflection.typeOf(Map.class, key, value);
    }
}
