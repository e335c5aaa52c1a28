package app.rallevo.ui2

object Functions {
    /** A value worked out by initializer the first time it is read, then kept. */
    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
}
