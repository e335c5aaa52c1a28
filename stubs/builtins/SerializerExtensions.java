// kotlinx.serialization.builtins.BuiltinSerializersKt under an invented package: nullableSerializer is getNullable.
package builtins;

import kotlinx.serialization.KSerializer;

public final class SerializerExtensions {
    private SerializerExtensions() {
    }

    public static KSerializer nullableSerializer(KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
