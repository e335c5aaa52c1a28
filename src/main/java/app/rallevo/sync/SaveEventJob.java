/*
 * Writes one published agenda event into a device calendar through the Android calendar provider,
 * inserting it or updating the single event already linked to it. All work runs under a lock on
 * the app's CalendarEventReader, so two SaveEventJob runs sharing that reader do not interleave
 * their check, query and write. The target calendar is checked against a fresh calendar list
 * first; linked events are then found by this app's package with a custom URI, or by the event's
 * uid. l returns true only when the insert yields a URI or the update changes exactly one row;
 * rule failures throw IllegalArgumentException.
 */
package app.rallevo.sync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Arrays;
import java.util.ListIterator;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarPublication;
import common.Closeables;
import app.rallevo.ui2.ExternalCalendar;

public final class SaveEventJob extends j2.i_2 implements q2.e_2 {
    public final MainActivity activity;
    public final ExternalCalendar calendar;
    public final CalendarPublication event;

    public SaveEventJob(MainActivity activity, ExternalCalendar calendar, CalendarPublication event, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.calendar = calendar;
        this.event = event;
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((SaveEventJob) j((kotlin.coroutines.Continuation) o1, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o) {
        return new SaveEventJob(activity, calendar, event, continuation);
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        CalendarEventReader reader = (CalendarEventReader) activity.app.repository.getValue();
        ExternalCalendar calendar = this.calendar;
        CalendarPublication event = this.event;
        boolean saved = false;
        synchronized (reader) {
            java.util.List calendars = reader.readCalendars();
            // The target calendar must still be listed, unchanged and writable.
            boolean found = false;
            if (calendars == null || !calendars.isEmpty()) {
                ListIterator iterator = calendars.listIterator(0);
                while (iterator.hasNext()) {
                    ExternalCalendar candidate = (ExternalCalendar) iterator.next();
                    // Matching needs the same id, the same version and writable true; a calendar
                    // whose version moved on since the caller read it fails here, such as version
                    // 4 captured while the provider now lists 5.
                    if (candidate.id.equals(calendar.id) && candidate.version.equals(calendar.version)
                            && candidate.writable) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                throw new IllegalArgumentException("Calendar is read-only or changed");
            }
            String selection = "calendar_id=? AND ((customAppPackage=? AND customAppUri=?) OR uid2445=?) AND deleted=0";
            String[] selectionArgs = new String[4];
            String customUri = "rallevo://published/" + event.id;
            selectionArgs[0] = calendar.id;
            selectionArgs[1] = reader.context.getPackageName();
            selectionArgs[2] = customUri;
            selectionArgs[3] = event.uid();
            Cursor cursor = reader.context.getContentResolver()
                    .query(CalendarContract.Events.CONTENT_URI, new String[]{"_id"}, selection, selectionArgs, null);
            // A null cursor becomes an IllegalArgumentException, so the job stops before any
            // insert or update.
            if (cursor == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            java.util.List eventIds;
            try {
                java.util.List ids = ActivityViews.defaultBuffer();
                while (cursor.moveToNext()) {
                    ids.add(Long.valueOf(cursor.getLong(0)));
                }
                eventIds = ActivityViews.buildOrEmpty(ids);
            } catch (Throwable e) {
                // The cursor is closed on both the failure and the normal path; a read error is
                // rethrown after closing.
                Closeables.closeFinally(cursor, e);
                throw e;
            }
            Closeables.closeFinally(cursor, null);
            // With two or more matches it is unclear which to update, so the save stops without
            // writing.
            if (eventIds.size() > 1) {
                throw new IllegalArgumentException("Multiple linked calendar events; resolve in calendar first");
            }
            ContentValues values = new ContentValues();
            // calendar.id must be a decimal number, or Long.parseLong throws NumberFormatException
            // before anything is written.
            values.put("calendar_id", Long.valueOf(Long.parseLong(calendar.id)));
            values.put("title", event.title);
            values.put("description", event.description);
            values.put("eventLocation", event.location);
            values.put("dtstart", Long.valueOf(event.start));
            values.put("dtend", Long.valueOf(event.end));
            values.put("allDay", Integer.valueOf(event.allDay ? 1 : 0));
            values.put("eventTimezone", event.timeZone);
            // Both link columns are written on insert and on update, so a later save finds this
            // event by either path.
            values.put("customAppPackage", reader.context.getPackageName());
            values.put("customAppUri", customUri);
            values.put("uid2445", event.uid());
            if (eventIds.isEmpty()) {
                if (reader.context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values) != null) {
                    saved = true;
                }
            } else {
                ContentResolver contentResolver = reader.context.getContentResolver();
                Uri uri = CalendarContract.Events.CONTENT_URI;
                String updateSelection = "_id=? AND " + selection;
                // eventIds holds exactly one id here, since more than one threw and none took the
                // insert branch. Example: id 42 gives updateArgs of 42, calendar id, package,
                // custom URI and uid, matching the five ? marks of _id=? AND selection.
                String[] updateArgs = Arrays.copyOf(new String[]{String.valueOf(((Number) e2.m_2.O2(eventIds))
                        .longValue())}, 5);
                System.arraycopy(selectionArgs, 0, updateArgs, 1, 4);
                // The full selection is applied again, so a row that was deleted or relinked after
                // the query is not touched and the count is then 0, leaving saved false.
                if (contentResolver.update(uri, values, updateSelection, updateArgs) == 1) {
                    saved = true;
                }
            }
        }
        return saved;
    }
}
