package app.rallevo

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import hosts.DeviceCalendar
import org.robolectric.Robolectric
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * The device user's part with the device calendar: its stand-in registered for the calendar
 * authority with one calendar, "Personal" (me@example.org, owner access), and events put into it
 * as a calendar app does. The start runner and the calendar tests share it.
 */
object DeviceCalendarUser {
    fun register(context: Context) {
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        context.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("calendar_displayName", "Personal"); put("account_name", "me@example.org"); put("account_type", "LOCAL"); put("name", "personal")
        })
    }

    /** Puts the one-hour event title at start: adds it, or moves the event of that title there. */
    fun put(context: Context, title: String, start: LocalDateTime) {
        val begin = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val values = ContentValues().apply {
            put("calendar_id", 1L); put("title", title); put("dtstart", begin); put("dtend", begin + 3_600_000)
            put("eventTimezone", ZoneId.systemDefault().id)
        }
        val resolver = context.contentResolver
        if (resolver.update(CalendarContract.Events.CONTENT_URI, values, "title=?", arrayOf(title)) == 0) {
            resolver.insert(CalendarContract.Events.CONTENT_URI, values)
        }
    }

    /**
     * The start runner's step event:ARG: TITLE@DAY HH:MM puts the event there (DAY as StartApp.day reads it: YYYY-MM-DD, today,
     * +N or -N days from today), -TITLE deletes it.
     */
    fun step(context: Context, arg: String) {
        if (arg.startsWith("-")) return remove(context, arg.substring(1)).let { }
        val (day, time) = arg.substringAfterLast('@').trim().split(' ')
        put(context, arg.substringBeforeLast('@'), StartApp.day(day).atTime(LocalTime.parse(time)))
    }

    /** The events as the calendar app lists them: title, start, and the package of the app that published it, if one did. */
    fun events(context: Context): List<String> =
        context.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title", "dtstart", "customAppPackage"), null, null, "dtstart")!!.use {
            generateSequence { if (!it.moveToNext()) null else listOfNotNull(it.getString(0),
                Instant.ofEpochMilli(it.getLong(1)).atZone(ZoneId.systemDefault()).toLocalDateTime().toString().replace('T', ' '), it.getString(2)).joinToString(" · ") }.toList()
        }

    /** Deletes the event of that title, as the calendar app does. */
    fun remove(context: Context, title: String) =
        context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, "title=?", arrayOf(title))
}
