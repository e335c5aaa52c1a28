package planner

import app.rallevo.ui2.ActivityRules

object TextSupport {
    /** A name as it is compared: see ActivityRules.normalize. */
    @JvmStatic
    fun normalize(text: String): String = ActivityRules.normalize(text)

    /** The set of the one value, or the empty set for null. */
    @JvmStatic
    fun <T : Any> setOf(value: T?): Set<T> = setOfNotNull(value)
}
