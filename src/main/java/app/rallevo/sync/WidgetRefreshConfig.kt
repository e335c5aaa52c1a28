package app.rallevo.sync

import app.rallevo.core.AgendaStore
import app.rallevo.core.Settings
import app.rallevo.ui.AgendaGlanceWidget
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The settings the midnight widget refresh reads: the store's current settings, emitted once, so
 * that collecting them returns before the refresh goes on.
 */
val AgendaStore.config: Flow<Settings>
    get() = flow { emit(currentSettings()) }

/**
 * Whether the widget is in its energy-saving stretch: the user's quiet hours are on and now lies
 * inside them (a window past midnight, such as 22:00 to 07:00, wraps round).
 */
val Settings.energySaving: Boolean
    get() {
        if (!notif.quietOn) return false
        val from = notif.quietFrom ?: return false
        val to = notif.quietTo ?: return false
        val now = LocalTime.now()
        return if (from <= to) now >= from && now < to else now >= from || now < to
    }

@Volatile
private var widgetEnergySaving = false

/** Whether the widget was last told to save energy (by the midnight refresh). */
val AgendaGlanceWidget.Companion.energySaving: Boolean
    get() = widgetEnergySaving

/** Records whether the widget saves energy, as the midnight refresh finds it. */
fun AgendaGlanceWidget.Companion.setEnergySaving(on: Boolean) {
    widgetEnergySaving = on
}
