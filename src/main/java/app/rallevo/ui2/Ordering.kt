package app.rallevo.ui2

/** Comparisons of values and orders by several keys, as the standard library gives them. */
object Ordering {
    @JvmStatic
    fun <T : Comparable<T>> minOf(a: T, b: T): T = kotlin.comparisons.minOf(a, b)

    @JvmStatic
    fun <T : Comparable<T>> maxOf(a: T, b: T): T = kotlin.comparisons.maxOf(a, b)

    @JvmStatic
    fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = kotlin.comparisons.compareBy(*selectors)
}
