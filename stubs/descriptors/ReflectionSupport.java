// kotlinx.serialization's platform helpers under an invented name: isInterface of a KClass, classOf (the KClass classifier of a KType).
package descriptors;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class ReflectionSupport {
    private ReflectionSupport() {
    }

    public static boolean isInterface(KClass type) {
        return JvmClassMappingKt.getJavaClass(type).isInterface();
    }

    public static KClass classOf(KType type) {
        if (type.getClassifier() instanceof KClass) {
            return (KClass) type.getClassifier();
        }
        throw new IllegalArgumentException("Only KClass supported as classifier, got " + type.getClassifier());
    }
}
