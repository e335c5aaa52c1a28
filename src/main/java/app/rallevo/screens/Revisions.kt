package app.rallevo.screens

object Revisions {
    /** The history that holds just the one revision. */
    @JvmStatic
    fun <T> listOf(revision: T): List<T> = java.util.Collections.singletonList(revision)
}
