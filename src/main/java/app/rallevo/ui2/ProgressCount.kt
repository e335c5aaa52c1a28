package app.rallevo.ui2

/** How many of a day's counted rows are done, out of all counted. */
data class ProgressCount(@JvmField val done: Int, @JvmField val total: Int) {
    fun remaining(): Int = total - done
}
