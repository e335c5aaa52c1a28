package app.rallevo.ui2

/**
 * A computation the panels remember: the [ActionTask] of the same captures and kind (22, the
 * correlation of two activities' days in a window), under the function type the panels cast to.
 */
class ComputeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : q2.a_2<Any?> {
    override fun a(): Any? = ActionTask(first, second, third, fourth, kind).invoke()
}
