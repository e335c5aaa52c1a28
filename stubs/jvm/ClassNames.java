// kotlin.jvm.internal.Reflection under an invented name: classOf is getOrCreateKotlinClass.
package jvm;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassNames {
    private ClassNames() {
    }

    public static KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
