/*
 * Exposes list building, id generation, schedule lookups, widget refresh and log-command steps as
 * static methods for Java callers. Each one delegates to ActivityViews, KotlinInternals,
 * Collections or the given widget.
 */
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

    /**
     * Expects a builder from createListBuilder, with its elements already added, and returns the
     * finished list from KotlinInternals.build.
     */
    @JvmStatic
    fun buildList(builder: MutableList<Any?>): List<Any?> = KotlinInternals.build(builder)

    /**
     * Returns an immutable one-element list, so adding to or removing from it throws.
     */
    @JvmStatic
    fun <T> singletonOf(element: T): List<T> = Collections.singletonList(element)

    /**
     * Runs as a suspend function, so Java callers must pass a continuation. The work itself is
     * widget.updateWidgets(context).
     */
    @JvmStatic
    suspend fun updateWidgets(widget: GlanceAppWidget, context: Context) = widget.updateWidgets(context)

    @JvmStatic
    fun nextOccurrence(schedule: Schedule, from: LocalDate, anchor: LocalDate): LocalDate? =
        ActivityViews.findNextOccurrence(schedule, from, anchor)

    // The log-command engine and the day's entry, as ActivityViews works them out.
    @JvmStatic
    fun buildLogCommand(activity: app.rallevo.core.Activity, date: LocalDate, amount: Double, note: String?,
                        baseEntry: app.rallevo.core.LogEntry?, commandId: String?, offset: Int, defaults: Int): app.rallevo.core.LogCommand =
        ActivityViews.buildLogCommand(activity, date, amount, note, baseEntry, commandId, offset, defaults)

    /**
     * The result is nullable and is passed on unchanged from ActivityViews.applyCommand.
     */
    @JvmStatic
    fun applyCommand(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): app.rallevo.core.AppData? =
        ActivityViews.applyCommand(data, now, command)

    @JvmStatic
    fun createLogEntry(index: DataIndex, activity: app.rallevo.core.Activity, date: LocalDate): app.rallevo.core.LogEntry? =
        ActivityViews.createLogEntry(index, activity, date)
}
