// kotlin.jvm.internal.Ref.ObjectRef (the box of a captured local variable) under an invented name: value is its element.
package support

class WidgetRef<T>(@JvmField var value: T? = null)
