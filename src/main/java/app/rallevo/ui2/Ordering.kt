package app.rallevo.ui2

/** Comparisons of values and orders by several keys, as the standard library gives them. */
object Ordering {
    // Bounded by Comparable<*> so that Java can pass LocalDate (a Comparable<ChronoLocalDate>).

    @JvmStatic
    fun <T : Comparable<*>> minOf(a: T, b: T): T = if (compare(a, b) <= 0) a else b

    @JvmStatic
    fun <T : Comparable<*>> minOf(a: T, b: T, c: T): T = minOf(minOf(a, b), c)

    @JvmStatic
    fun <T : Comparable<*>> maxOf(a: T, b: T): T = if (compare(a, b) >= 0) a else b

    @Suppress("UNCHECKED_CAST")
    internal fun compare(a: Comparable<*>, b: Comparable<*>): Int = (a as Comparable<Any>).compareTo(b)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): g2.a_2 = g2.a_2(selectors as Array<(Any?) -> Any?>)
}
