// kotlinx.serialization.builtins.BuiltinSerializersKt under an invented package: nullable is getNullable.
package builtins;

import kotlinx.serialization.KSerializer;

public final class Builtins {
    private Builtins() {
    }

    public static KSerializer nullable(KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
