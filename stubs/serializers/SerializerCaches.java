// kotlinx.serialization's serializer caches (SerializersCacheKt) under an invented name: the plain and parametrized caches, each
// for non-null and nullable types.
package serializers;

import java.util.List;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersCacheKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SerializerCaches {
    public static final SerializerCaches plainCache = new SerializerCaches(false);
    public static final SerializerCaches nullablePlainCache = new SerializerCaches(true);
    public static final SerializerCaches parametrizedCache = new SerializerCaches(false);
    public static final SerializerCaches nullableParametrizedCache = new SerializerCaches(true);

    private final boolean nullable;

    private SerializerCaches(boolean nullable) {
        this.nullable = nullable;
    }

    public KSerializer lookup(KClass type) {
        return SerializersCacheKt.findCachedSerializer(type, nullable);
    }

    /** The boxed Result of the lookup: the serializer, or a failure. */
    public Object lookupWithArgs(KClass type, List typeArguments) {
        return SerializersCacheKt.findParametrizedCachedSerializer(type, typeArguments, nullable);
    }
}
