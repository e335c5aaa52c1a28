// kotlin.UShortArray under its minified name: box(storage) is the boxed UShortArray over the given shorts.
package d2

object x_2 {
    @OptIn(ExperimentalUnsignedTypes::class)
    @JvmStatic
    fun box(storage: ShortArray): Any = storage.asUShortArray()
}
