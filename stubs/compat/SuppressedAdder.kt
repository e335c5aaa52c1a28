// The reflected Throwable.addSuppressed that kotlin's platform implementations hold (ReflectThrowable), under an invented name.
package compat

import java.lang.reflect.Method

object SuppressedAdder {
    @JvmField
    val method: Method? = Throwable::class.java.methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
}
