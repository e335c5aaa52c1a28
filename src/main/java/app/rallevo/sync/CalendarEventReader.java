package app.rallevo.sync;

import app.rallevo.core.ExternalEvent;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayHelpers;
import app.rallevo.ui2.ExternalCalendar;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.UUID;

public final class CalendarEventReader {
    public final Context context;

    public CalendarEventReader(Context context) {
        r2.i_2.e(context, "context");
        this.context = context;
    }

    public final java.util.List readCalendars() {
        return getCalendars();
    }

    public final java.util.List getCalendars() {
        String[] projection = {"_id", "calendar_displayName", "account_name", "calendar_access_level", "account_type", "name"};
        Cursor cursorQuery = this.context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
        if (cursorQuery == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        java.util.List listL02;
        try {
            java.util.List listL0 = DayHelpers.createListBuilder();
            while (cursorQuery.moveToNext()) {
                // Only calendars the user can at least read
                if (cursorQuery.getInt(3) >= 200) {
                    String string2 = cursorQuery.getString(0);
                    r2.i_2.d(string2, "getString(...)");
                    String strJoinToString = e2.m_2.D2(e2.m_2.t2(e2.l_2.T0(new String[]{cursorQuery.getString(1), cursorQuery.getString(2)})), " \u00b7 ", null, null, null, 62);
                    boolean z = cursorQuery.getInt(3) >= 500;
                    // Stable identity derived from id, account and calendar name
                    String str = e2.m_2.D2(e2.n_2.c2(new String[]{cursorQuery.getString(0), cursorQuery.getString(2), cursorQuery.getString(4), cursorQuery.getString(5)}), "\u0000", null, null, null, 62);
                    byte[] bytes = str.getBytes(z2.a_2.a);
                    r2.i_2.d(bytes, "getBytes(...)");
                    String identity = UUID.nameUUIDFromBytes(bytes).toString();
                    r2.i_2.d(identity, "toString(...)");
                    listL0.add(new ExternalCalendar(string2, strJoinToString, z, identity));
                }
            }
            listL02 = DayHelpers.buildList(listL0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ActivityScreensKt.closeSuppressed(cursorQuery, th);
            }
        }
        ActivityScreensKt.closeSuppressed(cursorQuery, null);
        return listL02;
    }

    public final ArrayList readEvents(ExternalCalendar calendar, LocalDate rangeStart, LocalDate rangeEnd) {
        r2.i_2.e(calendar, "calendar");
        if (rangeEnd.isBefore(rangeStart) || ChronoUnit.DAYS.between(rangeStart, rangeEnd) > 366L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        java.util.List calendars = getCalendars();
        if (calendars == null || !calendars.isEmpty()) {
            ListIterator it = calendars.listIterator(0);
            while (it.hasNext()) {
                ExternalCalendar externalCalendar = (ExternalCalendar) it.next();
                String calendarId = calendar.key;
                if (!externalCalendar.key.equals(calendarId)) {
                    continue;
                }
                String identity = calendar.identity;
                if (!externalCalendar.identity.equals(identity)) {
                    continue;
                }
                ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
                Uri.Builder builderBuildUpon = CalendarContract.Instances.CONTENT_URI.buildUpon();
                ContentUris.appendId(builderBuildUpon, rangeStart.minusDays(1L).atStartOfDay(zoneIdSystemDefault).toInstant().toEpochMilli());
                ContentUris.appendId(builderBuildUpon, rangeEnd.plusDays(2L).atStartOfDay(zoneIdSystemDefault).toInstant().toEpochMilli());
                Uri uriBuild = builderBuildUpon.build();
                String[] projection = {"event_id", "begin", "end", "title", "description", "eventLocation", "allDay", "eventTimezone", "rrule", "rdate", "original_id", "originalInstanceTime", "customAppPackage", "eventStatus", "uid2445"};
                Cursor cursor = this.context.getContentResolver().query(uriBuild, projection, "calendar_id=?", new String[]{calendarId}, null);
                if (cursor == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ArrayList arrayList;
                try {
                    java.util.List listR0 = DayHelpers.createListBuilder();
                    while (cursor.moveToNext()) {
                        String string2 = cursor.getString(14);
                        // Skip events owned by this app, cancelled events and events exported by this app
                        if (r2.i_2.a(cursor.getString(12), this.context.getPackageName())
                                || cursor.getInt(13) == 2
                                || string2 != null && string2.endsWith("@rallevo.local")) {
                            continue;
                        }
                        long j = cursor.getLong(1);
                        // Modified instance of a recurring event
                        boolean z = !cursor.isNull(10) && !cursor.isNull(11);
                        boolean recurring = z;
                        if (!z) {
                            String string = cursor.getString(8);
                            if (string == null || z2.m_2.M(string)) {
                                String string3 = cursor.getString(9);
                                recurring = string3 != null && !z2.m_2.M(string3);
                            } else {
                                recurring = true;
                            }
                        }
                        String str2 = z ? cursor.getLong(10) + ":" + cursor.getLong(11) : recurring ? cursor.getLong(0) + ":" + j : cursor.getString(0);
                        String str3 = !recurring && string2 != null && !z2.m_2.M(string2) ? "ics:" + string2 : "android:" + identity + ":" + str2;
                        String string4 = cursor.getString(7);
                        ZoneId eventZone;
                        if (string4 != null) {
                            Object objA0;
                            try {
                                objA0 = ZoneId.of(string4);
                            } catch (Throwable th) {
                                objA0 = ActivityChecks.createFailure(th);
                            }
                            eventZone = (ZoneId) (objA0 instanceof kotlin.Result.Failure ? null : objA0);
                            if (eventZone == null) {
                                eventZone = zoneIdSystemDefault;
                            }
                        } else {
                            eventZone = zoneIdSystemDefault;
                        }
                        String string5 = cursor.getString(3);
                        if (string5 == null) {
                            string5 = "";
                        }
                        if (z2.m_2.M(string5)) {
                            string5 = "(\u0628\u062f\u0648\u0646 \u0639\u0646\u0648\u0627\u0646)";
                        }
                        String string6 = cursor.getString(4);
                        if (string6 == null) {
                            string6 = "";
                        }
                        long end = cursor.getLong(2);
                        boolean allDay = cursor.getInt(6) == 1;
                        r2.i_2.b(eventZone);
                        String string7 = cursor.getString(5);
                        ExternalEvent eventR1 = ScheduleUtilsKt.createExternalEvent(str3, string5, string6, j, end, allDay, eventZone, string7 == null ? "" : string7);
                        if (eventR1 == null) {
                            continue;
                        }
                        LocalDate date;
                        if (eventR1.time == null) {
                            date = eventR1.date;
                        } else {
                            date = Instant.ofEpochMilli(j).atZone(zoneIdSystemDefault).toLocalDate();
                        }
                        r2.i_2.b(date);
                        if (date.compareTo(rangeStart) >= 0 && date.compareTo(rangeEnd) <= 0) {
                            listR0.add(eventR1);
                            if (listR0.size() > 5000) {
                                throw new IllegalArgumentException("Too many events; select a shorter period");
                            }
                        }
                    }
                    java.util.List listL0 = DayHelpers.buildList(listR0);
                    // Drop duplicate events by key, keeping the first
                    HashSet hashSet = new HashSet();
                    arrayList = new ArrayList();
                    ListIterator events = listL0.listIterator(0);
                    while (events.hasNext()) {
                        Object externalEvent = events.next();
                        if (hashSet.add(((ExternalEvent) externalEvent).getKey())) {
                            arrayList.add(externalEvent);
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ActivityScreensKt.closeSuppressed(cursor, th);
                    }
                }
                ActivityScreensKt.closeSuppressed(cursor, null);
                return arrayList;
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
