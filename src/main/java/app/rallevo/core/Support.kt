/*
 * Gives Java callers a static createExternalEvent that passes its arguments unchanged to
 * ScheduleUtilsKt.createExternalEvent.
 */
package app.rallevo.core

import java.time.ZoneId

object Support {
    @JvmStatic
    fun createExternalEvent(key: String, title: String, description: String, startMillis: Long, endMillis: Long,
                            allDay: Boolean, zone: ZoneId, source: String): ExternalEvent =
        ScheduleUtilsKt.createExternalEvent(key, title, description, startMillis, endMillis, allDay, zone, source)
}
