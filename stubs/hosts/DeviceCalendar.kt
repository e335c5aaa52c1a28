package hosts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Stands for the device calendar (the system's CalendarContract provider, which Robolectric
 * lacks): a small provider for the calendar authority that keeps the calendars and events given to
 * it in an in-memory database and answers the calendar reads and writes from them. Calendars and
 * Events take the caller's projection, selection and arguments; Instances
 * (instances/when/BEGIN/END) has one row per kept event that overlaps the span (a recurrence is not
 * expanded). It is the host's: the start runner and the tests register it for
 * CalendarContract.AUTHORITY (Robolectric.setupContentProvider); the app's manifest does not.
 */
class DeviceCalendar : ContentProvider() {
    private val database: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT, account_name TEXT, " +
                "account_type TEXT, name TEXT, calendar_access_level INTEGER DEFAULT 700, deleted INTEGER DEFAULT 0)")
            execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, description TEXT, " +
                "eventLocation TEXT, dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0, eventTimezone TEXT, rrule TEXT, rdate TEXT, " +
                "original_id INTEGER, originalInstanceTime INTEGER, customAppPackage TEXT, customAppUri TEXT, eventStatus INTEGER DEFAULT 1, " +
                "uid2445 TEXT, deleted INTEGER DEFAULT 0)")
        }
    }

    override fun onCreate() = true

    // The table a content URI names (calendars, events), and the row id it ends with, if any.
    private fun table(uri: Uri) = when (uri.pathSegments[0]) {
        "calendars" -> "Calendars"
        "events" -> "Events"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    private fun rowSelection(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        if (uri.pathSegments.size < 2) return selection to args
        val id = uri.lastPathSegment!!
        return (if (selection == null) "_id=?" else "_id=? AND ($selection)") to arrayOf(id) + (args ?: emptyArray())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val columns = projection?.joinToString { "\"$it\"" } ?: "*"
        val where = if (selection.isNullOrBlank()) "" else " WHERE $selection"
        val sort = if (order.isNullOrBlank()) "" else " ORDER BY $order"
        if (uri.pathSegments[0] == "instances") {
            // instances/when/BEGIN/END: the events that start before END and end after BEGIN.
            val (begin, end) = uri.pathSegments[2] to uri.pathSegments[3]
            val instances = "SELECT *, _id AS event_id, dtstart AS \"begin\", COALESCE(dtend, dtstart) AS \"end\" FROM Events " +
                "WHERE deleted=0 AND dtstart < CAST(? AS INTEGER) AND COALESCE(dtend, dtstart) > CAST(? AS INTEGER)"
            return database.rawQuery("SELECT $columns FROM ($instances)$where$sort", arrayOf(end, begin) + (args ?: emptyArray()))
        }
        val (rows, rowArgs) = rowSelection(uri, selection, args)
        return database.query(table(uri), projection, rows, rowArgs, null, null, order)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = database.insert(table(uri), null, values ?: ContentValues())
        return if (id < 0) null else ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val (rows, rowArgs) = rowSelection(uri, selection, args)
        return database.update(table(uri), values, rows, rowArgs)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val (rows, rowArgs) = rowSelection(uri, selection, args)
        return database.delete(table(uri), rows, rowArgs)
    }

    override fun getType(uri: Uri): String? = null
}
