package app.rallevo.ui2

import java.util.Collections

/** New ids and one-element lists for the activities and skips the actions build. */
object Schedules {
    @JvmStatic
    fun newId(): String = ActivityViews.newId()

    @JvmStatic
    fun <T> listOfOne(element: T): List<T> = Collections.singletonList(element)
}
