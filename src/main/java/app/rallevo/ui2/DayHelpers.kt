package app.rallevo.ui2

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import app.rallevo.core.Schedule
import java.time.LocalDate
import java.util.Collections

object DayHelpers {
    @JvmStatic
    fun newUuid(): String = ActivityViews.newUuid()

    @JvmStatic
    fun createListBuilder(): MutableList<Any?> = KotlinInternals.createListBuilder()

    @JvmStatic
    fun buildList(builder: MutableList<Any?>): List<Any?> = KotlinInternals.build(builder)

    @JvmStatic
    fun <T> singletonOf(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    suspend fun updateWidgets(widget: GlanceAppWidget, context: Context) = widget.updateWidgets(context)

    @JvmStatic
    fun nextOccurrence(schedule: Schedule, from: LocalDate, anchor: LocalDate): LocalDate? =
        ActivityViews.findNextOccurrence(schedule, from, anchor)
}
