package app.rallevo.ui2

/** Result helpers that the Java coroutine bodies call: a failed result left by the last step is thrown. */
object ResultUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) = KotlinInternals.throwOnFailure(result)
}
