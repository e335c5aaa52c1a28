package app.rallevo.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.layout.Spacer
import app.rallevo.core.Schedule
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import java.time.LocalDate
import java.time.LocalTime
import java.util.Collections
import java.util.UUID

object ActivityViews {
    @JvmStatic
    fun newUuid(): String = UUID.randomUUID().toString()
    @JvmStatic
    fun newId(): String = newUuid()
    @JvmStatic
    fun newCommandId(): String = newUuid()

    // The log-command engine (LogCommands.kt), in the form the Java callers reach. In defaults,
    // bit 4 leaves the note empty, 5 edits no entry, 6 gives a new command id, 8 logs on the day
    // itself; a null argument takes its default as well.
    @JvmStatic
    fun buildLogCommand(activity: app.rallevo.core.Activity, date: LocalDate, amount: Double, note: String?,
                        baseEntry: app.rallevo.core.LogEntry?, commandId: String?, offset: Int, defaults: Int): app.rallevo.core.LogCommand =
        app.rallevo.ui2.buildLogCommand(
            activity, date, amount,
            note = if (defaults and 0x10 != 0) null else note,
            baseEntry = if (defaults and 0x20 != 0) null else baseEntry,
            commandId = if (defaults and 0x40 != 0) null else commandId,
            offset = if (defaults and 0x100 != 0) 0 else offset,
        )
    @JvmStatic
    fun logCommand(activity: app.rallevo.core.Activity, date: LocalDate, amount: Double, note: String?,
                   baseEntry: app.rallevo.core.LogEntry?, commandId: String?, offset: Int, defaults: Int): app.rallevo.core.LogCommand =
        buildLogCommand(activity, date, amount, note, baseEntry, commandId, offset, defaults)
    @JvmStatic
    fun applyCommand(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): app.rallevo.core.AppData? =
        applyLogCommand(data, now, command)
    @JvmStatic
    fun applyLog(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): app.rallevo.core.AppData? =
        applyLogCommand(data, now, command)
    @JvmStatic
    fun validateCommand(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): String? =
        validateLogCommand(data, now, command)

    @JvmStatic
    fun <T> singletonOf(element: T): List<T> = Collections.singletonList(element)
    @JvmStatic
    fun <T> listOf(element: T): List<T> = Collections.singletonList(element)
    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
    /** The options list that starts with the one given. */
    @JvmStatic
    fun singleOption(label: String): List<String> = Collections.singletonList(label)

    /** A list that lines are added to, then built into a read-only list (empty when nothing came). */
    @JvmStatic
    fun defaultBuffer(): MutableList<Any?> = KotlinInternals.createListBuilder()
    @JvmStatic
    fun buildOrEmpty(buffer: MutableList<Any?>): List<Any?> = KotlinInternals.build(buffer)

    /** Every day from from to to, both included; none when to comes first. */
    @JvmStatic
    fun datesBetween(from: LocalDate, to: LocalDate): List<LocalDate> {
        val days = ArrayList<LocalDate>()
        var day = from
        while (!day.isAfter(to)) {
            days.add(day)
            day = day.plusDays(1)
        }
        return days
    }

    @JvmStatic
    @JvmName("borderStroke")
    fun borderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, color)

    @JvmStatic
    @Composable
    fun localized(arabic: String, english: String): String = ControlViews.localized(arabic, english)

    @JvmStatic
    @Composable
    fun localizedOr(arabic: String, english: String): String = localized(arabic, english)

    @JvmStatic
    @Composable
    fun showLabeledValue(label: String, value: String) = ControlViews.LabeledValue(label, value)

    @JvmStatic
    @Composable
    fun infoRow(label: String, value: String) = showLabeledValue(label, value)

    @JvmStatic
    @Composable
    fun detailRow(label: String, value: String) = showLabeledValue(label, value)

    @JvmStatic
    @Composable
    fun InfoRow(label: String, value: String) = showLabeledValue(label, value)

    /** What a list shows while its numbers are still being worked out. */
    @JvmStatic
    @Composable
    fun renderCalculating() {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            AppText(
                localized("\u062c\u0627\u0631\u064d \u0627\u0644\u062d\u0633\u0627\u0628\u2026", "Calculating\u2026"),
                style = LocalTextStyles.current.caption,
                color = LocalAppColors.current.muted,
            )
        }
    }

    /** What a list shows when it has nothing to show. */
    @JvmStatic
    @Composable
    fun EmptyState() {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            AppText(
                localized("\u0644\u0627 \u0634\u064a\u0621 \u0647\u0646\u0627 \u0628\u0639\u062f", "Nothing here yet"),
                style = LocalTextStyles.current.body,
                color = LocalAppColors.current.muted,
                textAlign = TextAlign.Center,
            )
        }
    }

    /** A gap in a widget, as big as modifier makes it. */
    @JvmStatic
    @Composable
    fun ProvideBox(modifier: GlanceModifier) = Spacer(modifier)

    /** The interaction state of a pressable card, kept across recompositions. */
    @JvmStatic
    @Composable
    fun rememberDefaultState(): MutableInteractionSource = remember { MutableInteractionSource() }

    /** The modifier with the press ripple of the given interactions. */
    @JvmStatic
    fun clickableModifier(modifier: Modifier, interactions: MutableInteractionSource): Modifier =
        modifier.indication(interactions, ripple())

    @JvmStatic
    suspend fun updateWidgets(widget: GlanceAppWidget, context: Context) = widget.updateWidgets(context)

    // Date and time pickers, drawn by the shared controls.

    @JvmStatic
    @Composable
    fun datePicker(date: LocalDate?, min: LocalDate?, max: LocalDate?, onPick: (LocalDate?) -> Unit) =
        ControlViews.DateField("", date, min = min, max = max, onChange = onPick)

    @JvmStatic
    @Composable
    fun DateField(date: LocalDate?, onChange: (LocalDate?) -> Unit) = ControlViews.DateField("", date, onChange = onChange)

    @JvmStatic
    @Composable
    fun DateSelector(date: LocalDate?, onDateSelected: (LocalDate?) -> Unit) =
        ControlViews.DateField("", date, onChange = onDateSelected)

    @JvmStatic
    @Composable
    fun TimePicker(time: LocalTime?, onChange: (LocalTime?) -> Unit) = ControlViews.TimeField("", time, onChange = onChange)

    @JvmStatic
    @Composable
    fun DateMessage(date: LocalDate, message: String) = ControlViews.DateMessage(date, message)

    /** The name glance keeps a widget's state under. */
    @JvmStatic
    fun S0(appWidgetId: Int): String = "appWidget-$appWidgetId"

    /** The done part of a ring: an arc from the top, clockwise, over progress (0 to 1) of the circle. */
    @JvmStatic
    @JvmName("drawRingProgress")
    fun drawRingProgress(scope: DrawScope, progress: Double, color: Color, topLeft: Offset, size: Size, strokeWidth: Float) {
        val sweep = 360f * progress.coerceIn(0.0, 1.0).toFloat()
        if (sweep > 0f) scope.drawArc(color, -90f, sweep, false, topLeft, size, style = Stroke(strokeWidth, cap = StrokeCap.Round))
    }

    // Recurrence, as RecurrenceRule lays a schedule's occurrences out period by period.

    /**
     * Whether schedule falls on day, its periods counted from its anchor or else from start; unless
     * beforeStart, no day before start counts.
     */
    @JvmStatic
    fun occursOn(schedule: Schedule, day: LocalDate, start: LocalDate, beforeStart: Boolean): Boolean {
        if (!beforeStart && day.isBefore(start)) return false
        val rule = RecurrenceRule(schedule, start)
        return rule.occurrences(rule.alignToInterval(day)).contains(day)
    }

    /**
     * The first day on or after from on which schedule falls (periods counted from its anchor or
     * else anchor), looking ahead up to 2000 periods; null when there is none.
     */
    @JvmStatic
    fun findNextOccurrence(schedule: Schedule, from: LocalDate, anchor: LocalDate): LocalDate? {
        val rule = RecurrenceRule(schedule, anchor)
        var period = rule.alignToInterval(from)
        repeat(2000) {
            val found = rule.occurrences(period).filterIsInstance<LocalDate>().filter { !it.isBefore(from) }.minOrNull()
            if (found != null) return found
            // A one-off schedule has the same single date in every period.
            if (schedule.frequency.ordinal == 0) return null
            period = period.plus(rule.interval, rule.unit)
        }
        return null
    }

    /** The name of a project's state (ProjectState: active, completed, or the category default) in the screen's language. */
    @JvmStatic
    fun stateLabel(state: Enum<*>, strings: LocalizedStrings): String = when (state.name) {
        "ACTIVE" -> strings.chooseLocalized("\u0646\u0634\u0637", "Active")
        "COMPLETED" -> strings.chooseLocalized("\u0645\u0643\u062a\u0645\u0644", "Completed")
        else -> strings.chooseLocalized("\u0627\u0641\u062a\u0631\u0627\u0636\u064a", "Default")
    }

    @JvmStatic
    fun projectStatusText(state: Enum<*>, strings: LocalizedStrings): String = stateLabel(state, strings)
}
