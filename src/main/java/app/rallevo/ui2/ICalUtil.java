/*
 * Reads and writes iCalendar text. toIcs turns a CalendarPublication into a calendar holding one
 * VEVENT, using formatProperty for DTSTART/DTEND and escapeText for the free-text fields.
 * parseCalendar unfolds continuation lines, walks the BEGIN/END structure, and collects each
 * top-level VEVENT or VTODO's properties into a map. It hands that map to buildEvent, which
 * applies the import filters and builds a DraftSource with parseDateTime and toLocalDate2. A
 * failure inside buildEvent only counts that component as skipped, whereas malformed structure
 * aborts the whole parse.
 */
package app.rallevo.ui2;

import app.rallevo.core.ScheduleUtilsKt;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class ICalUtil {

    /**
     * Basic date-time with no offset, such as 20240315T093000; STRICT resolution with uuuu rejects
     * impossible dates such as 20230230T000000 instead of adjusting them.
     */
    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("uuuuMMdd'T'HHmmss").withResolverStyle(ResolverStyle.STRICT);
    public static final DateTimeFormatter basicDateFormatter = DateTimeFormatter.BASIC_ISO_DATE;

    /**
     * All-day publications are written as a bare UTC date after ;VALUE=DATE:, timed ones as a UTC
     * date-time after a plain colon with the "Z" designator passed alongside; millis 0 gives
     * 19700101 or 19700101T000000 respectively. Taking the all-day date in UTC matches
     * ICalDate.toEpochMillis, which reads date-only values back at UTC midnight.
     */
    public static final String formatProperty(CalendarPublication publication, String name, long millis) {
        String separator;
        String value;
        if (publication.allDay) {
            value = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate().format(basicDateFormatter);
            separator = ";VALUE=DATE:";
        } else {
            Instant instance = Instant.ofEpochMilli(millis);
            r2.i_2.d(instance, "ofEpochMilli(...)");
            String formattedDateTime = instance.atOffset(ZoneOffset.UTC).format(dateTimeFormatter);
            value = A1.d_2.t(formattedDateTime, "Z");
            separator = ":";
        }
        return A1.d_2.u(name, separator, value);
    }

    /**
     * Emits one VCALENDAR holding one VEVENT. DTSTAMP is the current instant in UTC and UID comes
     * from publication.calendarId(). SUMMARY, DESCRIPTION and LOCATION go through escapeText
     * first. The "\r\n" strings handed to e2.m_2.D2 are the CRLF line ending that iCalendar text
     * uses.
     */
    public static String toIcs(CalendarPublication publication) {
        Instant now = Instant.now();
        r2.i_2.e(now, "now");
        List linesToOutput = e2.n_2.c2(new String[]{"BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//Rallevo//Calendar//EN", "BEGIN:VEVENT", A1.d_2.j("UID:", publication.calendarId()), A1.d_2.j("DTSTAMP:", A1.d_2.t(now.atOffset(ZoneOffset.UTC).format(dateTimeFormatter), "Z")), formatProperty(publication, "DTSTART", publication.begin), formatProperty(publication, "DTEND", publication.end), "SUMMARY:".concat(escapeText(publication.title)), "DESCRIPTION:".concat(escapeText(publication.notes)), "LOCATION:".concat(escapeText(publication.place)), "END:VEVENT", "END:VCALENDAR"});
        return e2.m_2.D2(linesToOutput, "\r\n", null, "\r\n", new FieldExtractor(25), 26);
    }

    /**
     * Each string pair handed to z2.t_2.y is an iCalendar TEXT escape: backslash to a doubled
     * backslash, CRLF and lone CR to LF, LF to \n, then semicolon and comma to their backslash
     * forms. The backslash pair comes first and CRLF precedes lone CR. buildEvent's regex reads
     * back exactly the \n, \N, \,, \; and \\ sequences.
     */
    public static final String escapeText(String str) {
        String imported;
        String imported2;
        String imported3;
        String imported4;
        String imported5;
        imported = z2.t_2.y(str, "\\", "\\\\");
        imported2 = z2.t_2.y(imported, "\r\n", "\n");
        imported3 = z2.t_2.y(imported2, "\r", "\n");
        imported4 = z2.t_2.y(imported3, "\n", "\\n");
        imported5 = z2.t_2.y(imported4, ";", "\\;");
        return z2.t_2.y(imported5, ",", "\\,");
    }

    /**
     * Returns a date-only ICalDate (null time, UTC zone) for eight digits; otherwise it parses a
     * date-time in the zone chosen below, so 20240315T093000 with TZID=Europe/Berlin becomes
     * 2024-03-15 09:30 in Europe/Berlin. Eight characters containing any non-digit leave the loop
     * and reach the date-time parse, which then throws.
     */
    public static final ICalDate parseDateTime(PropertyValue propertyValue, ZoneId zoneId) {
        String str = propertyValue.value;
        // An all-digit value of length 8 is a plain date
        if (str.length() == 8) {
            int i = 0;
            while (true) {
                if (i >= str.length()) {
                    LocalDate parse = LocalDate.parse(str, basicDateFormatter);
                    r2.i_2.d(parse, "parse(...)");
                    ZoneOffset uTCOffset = ZoneOffset.UTC;
                    r2.i_2.d(uTCOffset, "UTC");
                    return new ICalDate(parse, null, uTCOffset);
                } else if (!Character.isDigit(str.charAt(i))) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Zone precedence: if the last character passes the check against 'Z', UTC is used and
        // TZID is ignored; otherwise a TZID parameter replaces the caller's zone; otherwise the
        // caller's zone stays. ZoneId.of throws DateTimeException for an unknown id, which reaches
        // parseCalendar's catch and skips the component.
        if (str.length() > 0 && s1.d_2.j(str.charAt(z2.m_2.G(str)), 'Z', false)) {
            zoneId = ZoneOffset.UTC;
        } else {
            String str2 = (String) propertyValue.params.get("TZID");
            if (str2 != null) {
                ZoneId of = ZoneId.of(str2);
                if (of != null) {
                    zoneId = of;
                }
            }
        }
        // The text parsed is what z2.m_2.S returns for the value and "Z"; the strict formatter
        // throws DateTimeParseException for any other shape, such as fractional seconds or a
        // numeric offset.
        LocalDateTime parse2 = LocalDateTime.parse(z2.m_2.S(str, "Z"), dateTimeFormatter);
        LocalDate date = parse2.toLocalDate();
        r2.i_2.d(date, "toLocalDate(...)");
        LocalTime time = parse2.toLocalTime();
        r2.i_2.b(zoneId);
        return new ICalDate(date, time, zoneId);
    }

    public static final DraftSource buildEvent(LinkedHashMap linkedHashMap, ZoneId zoneId, String str) {
        PropertyValue propertyValue = (PropertyValue) linkedHashMap.get("UID");
        ExternalTask taskDraft = null;
        String location = null;
        if (propertyValue != null) {
            String uid = propertyValue.value;
            if (z2.m_2.M(uid)) {
                uid = null;
            }
            if (uid != null) {
                if (uid.endsWith("@rallevo.local")) {
                    return null;
                }
                // Recurring components are not imported
                List recurrenceProps = e2.n_2.c2(new String[]{"RRULE", "RDATE", "EXDATE", "EXRULE", "RECURRENCE-ID"});
                if (!recurrenceProps.isEmpty()) {
                    Iterator it = recurrenceProps.iterator();
                    while (it.hasNext()) {
                        if (linkedHashMap.containsKey((String) it.next())) {
                            return null;
                        }
                    }
                }
                // STATUS is upper-cased with Locale.ROOT so the outcome does not depend on the
                // device locale; that value and these three statuses go to e2.m_2.s2, and a true
                // result drops the component.
                List c2 = e2.n_2.c2(new String[]{"CANCELLED", "COMPLETED", "IN-PROCESS"});
                PropertyValue propertyValue2 = (PropertyValue) linkedHashMap.get("STATUS");
                String str2;
                if (propertyValue2 != null) {
                    Locale locale = Locale.ROOT;
                    r2.i_2.d(locale, "ROOT");
                    str2 = propertyValue2.value.toUpperCase(locale);
                    r2.i_2.d(str2, "toUpperCase(...)");
                } else {
                    str2 = null;
                }
                if (e2.m_2.s2(c2, str2)) {
                    return null;
                }
                PropertyValue propertyValue3 = (PropertyValue) linkedHashMap.get("SUMMARY");
                if (propertyValue3 != null) {
                    // The regex matches a backslash followed by n, N, comma, semicolon or
                    // backslash, and FieldExtractor(26) rewrites each match. SUMMARY is required;
                    // DESCRIPTION falls back to the empty string.
                    String summary = new kotlin.text.Regex("\\\\([nN,;\\\\])").replace(propertyValue3.value, new FieldExtractor(26));
                    if (summary != null) {
                        if (z2.m_2.M(summary)) {
                            summary = null;
                        }
                        if (summary != null) {
                            PropertyValue propertyValue4 = (PropertyValue) linkedHashMap.get("DESCRIPTION");
                            String description;
                            if (propertyValue4 != null) {
                                description = new kotlin.text.Regex("\\\\([nN,;\\\\])").replace(propertyValue4.value, new FieldExtractor(26));
                            } else {
                                description = null;
                            }
                            if (description == null) {
                                description = "";
                            }
                            // The draft id is ics: plus the raw UID, so UID abc-1 gives ics:abc-1.
                            String eventId = "ics:".concat(uid);
                            PropertyValue propertyValue5 = (PropertyValue) linkedHashMap.get("DTSTART");
                            ICalDate start = propertyValue5 == null ? null : parseDateTime(propertyValue5, zoneId);
                            // VTODO path: it always returns here, either an ExternalTask that
                            // passes isValid or null; a DURATION or COMPLETED property leaves
                            // taskDraft null.
                            if (str.equals("VTODO")) {
                                PropertyValue propertyValue6 = (PropertyValue) linkedHashMap.get("DUE");
                                ICalDate due = propertyValue6 == null ? null : parseDateTime(propertyValue6, zoneId);
                                if (!linkedHashMap.containsKey("DURATION") && !linkedHashMap.containsKey("COMPLETED")) {
                                    // Day of the task: start, else due, else created, else stamp
                                    LocalDate date;
                                    // For example, a task with no DTSTART but DUE
                                    // 20240316T013000Z, read in America/New_York, gets day
                                    // 2024-03-15, because toLocalDate2 converts timed values into
                                    // the given zone.
                                    if (start == null || (date = toLocalDate2(start, zoneId)) == null) {
                                        date = due != null ? toLocalDate2(due, zoneId) : null;
                                        if (date == null) {
                                            PropertyValue created = (PropertyValue) linkedHashMap.get("CREATED");
                                            date = created != null ? toLocalDate2(parseDateTime(created, zoneId), zoneId) : null;
                                            if (date == null) {
                                                PropertyValue stamp = (PropertyValue) linkedHashMap.get("DTSTAMP");
                                                date = stamp != null ? toLocalDate2(parseDateTime(stamp, zoneId), zoneId) : null;
                                                if (date == null) {
                                                    return null;
                                                }
                                            }
                                        }
                                    }
                                    // Start and due times are re-expressed in the zone passed in,
                                    // not in their own zone: 20240315T093000Z read with
                                    // Europe/Berlin becomes 10:30. Date-only values keep a null
                                    // time.
                                    ExternalTask candidate = new ExternalTask(eventId, summary, description, date,
                                            start != null ? toLocalDate2(start, zoneId) : null,
                                            start != null
                                                    ? start.time == null ? null
                                                    : Instant.ofEpochMilli(start.toEpochMillis()).atZone(zoneId).toLocalTime() : null,
                                            due != null ? toLocalDate2(due, zoneId) : null,
                                            due != null
                                                    ? due.time == null ? null
                                                    : Instant.ofEpochMilli(due.toEpochMillis()).atZone(zoneId).toLocalTime() : null);
                                    if (candidate.isValid()) {
                                        taskDraft = candidate;
                                    }
                                }
                                return taskDraft;
                            }
                            // VEVENT path (any type other than VTODO): DTSTART is required, and
                            // having both DTEND and DURATION is rejected.
                            if (start == null) {
                                return null;
                            }
                            if (linkedHashMap.containsKey("DTEND") && linkedHashMap.containsKey("DURATION")) {
                                return null;
                            }
                            PropertyValue propertyValue7 = (PropertyValue) linkedHashMap.get("DTEND");
                            ICalDate end = propertyValue7 == null ? null : parseDateTime(propertyValue7, zoneId);
                            boolean allDay = false;
                            LocalTime localTime = start.time;
                            // Start and end must both be dates or both be date-times; mixing them
                            // returns null.
                            if (end != null && (localTime == null) != (end.time == null)) {
                                return null;
                            }
                            PropertyValue propertyValue8 = (PropertyValue) linkedHashMap.get("DURATION");
                            Duration duration;
                            if (propertyValue8 != null) {
                                String str5 = propertyValue8.value;
                                // Duration.parse does not accept week forms such as P2W, so that
                                // shape is handled separately. Other forms it rejects, such as
                                // P1M, still throw and skip the component upstream.
                                Pattern pattern = Pattern.compile("P[0-9]+W");
                                r2.i_2.d(pattern, "compile(...)");
                                if (pattern.matcher(str5).matches()) {
                                    // Week durations are converted to days
                                    String weeks = z2.m_2.F(str5, 1);
                                    int i = weeks.length() - 1;
                                    // For example, P2W gives 14 days; a digit string too long for
                                    // a long makes parseLong or ofDays throw.
                                    duration = Duration.ofDays(Long.parseLong(z2.m_2.b0(weeks, i < 0 ? 0 : i)) * 7);
                                } else {
                                    duration = Duration.parse(str5);
                                }
                            } else {
                                duration = null;
                            }
                            long endMillis;
                            // End precedence: DTEND first, then DTSTART plus DURATION, then the
                            // next UTC midnight for a date-only start; a timed start with neither
                            // returns null. Math.addExact throws ArithmeticException on overflow
                            // instead of wrapping.
                            if (end != null) {
                                endMillis = end.toEpochMillis();
                            } else if (duration != null) {
                                endMillis = Math.addExact(start.toEpochMillis(), duration.toMillis());
                            } else {
                                if (localTime != null) {
                                    return null;
                                }
                                // DTSTART;VALUE=DATE:20240315 alone ends at 2024-03-16T00:00Z,
                                // giving a one-day all-day event.
                                endMillis = start.date.plusDays(1L).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                            }
                            long epochMillis = start.toEpochMillis();
                            // allDay is true exactly when DTSTART is date-only; the earlier check
                            // already forced DTEND to match.
                            if (localTime == null) {
                                allDay = true;
                            }
                            PropertyValue propertyValue9 = (PropertyValue) linkedHashMap.get("LOCATION");
                            if (propertyValue9 != null) {
                                location = new kotlin.text.Regex("\\\\([nN,;\\\\])").replace(propertyValue9.value, new FieldExtractor(26));
                            }
                            String place = location == null ? "" : location;
                            // start.zone is UTC for date-only and Z-suffixed values, otherwise the
                            // TZID zone or the zone passed in.
                            return ScheduleUtilsKt.createExternalEvent(eventId, summary, description, epochMillis, endMillis, allDay, start.zone, place);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Date-only values keep their date as is; timed values become an instant and take their date
     * in zoneId, so 20240316T013000Z in America/New_York gives 2024-03-15.
     */
    public static final LocalDate toLocalDate2(ICalDate iCalDate, ZoneId zoneId) {
        return iCalDate.time == null ? iCalDate.date : Instant.ofEpochMilli(iCalDate.toEpochMillis()).atZone(zoneId).toLocalDate();
    }

    /**
     * Parses in the system default zone and returns a CalendarFile with the unique drafts and a
     * count of everything not kept. These all throw IllegalArgumentException: text over 2,000,000
     * characters, a continuation before any content line, a missing VCALENDAR wrapper, a
     * mismatched END, more than 5000 components, or a component left open. A component that
     * buildEvent rejects or fails on is only counted.
     */
    public static CalendarFile parseCalendar(String str) {
        ZoneId systemDefault = ZoneId.systemDefault();
        r2.i_2.e(str, "text");
        r2.i_2.e(systemDefault, "zone");
        if (str.length() > 2000000) {
            throw new IllegalArgumentException("Calendar file too large");
        }
        ArrayList arrayList = new ArrayList<>();
        String withoutBom = z2.m_2.R(str, "\ufeff");
        z2.h_2 lineIterator = new z2.h_2(withoutBom);
        while (lineIterator.hasNext()) {
            String rawLine = (String) lineIterator.next();
            if (!z2.m_2.X(rawLine, ' ') && !z2.m_2.X(rawLine, '\t')) {
                if (!z2.m_2.M(rawLine)) {
                    arrayList.add(rawLine);
                }
                continue;
            }
            // A line starting with a space or tab continues the previous line
            if (arrayList.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int lastIndex = e2.n_2.b2(arrayList);
            Object obj = arrayList.get(lastIndex);
            // The continuation text is z2.m_2.F(rawLine, 1), joined to the end of the last
            // collected line with no separator.
            String continuation = z2.m_2.F(rawLine, 1);
            arrayList.set(lastIndex, obj + continuation);
        }
        String firstLine = (String) e2.m_2.y2(arrayList);
        // The first and last collected lines must be BEGIN:VCALENDAR and END:VCALENDAR, ignoring
        // case; otherwise control falls to the "Not an iCalendar file" exception.
        if (firstLine != null && firstLine.equalsIgnoreCase("BEGIN:VCALENDAR")) {
            String lastLine = (String) e2.m_2.F2(arrayList);
            if (lastLine != null && lastLine.equalsIgnoreCase("END:VCALENDAR")) {
                // Parser state: str4 is the type of the open VEVENT/VTODO, or null outside one;
                // depth counts nested BEGINs inside it; linkedHashMap gathers its top-level
                // properties; skipped counts rejected components.
                ArrayList events = new ArrayList<>();
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                int depth = 0;
                int skipped = 0;
                String str4 = null;
                for (String line : (List<String>) e2.m_2.v2(e2.m_2.u2(1, arrayList))) {
                    // The line splits at its first colon, so later colons stay in the value; a
                    // line whose colon index is not positive is ignored.
                    int i2 = z2.m_2.J(line, ':', 0, false, 6);
                    if (i2 > 0) {
                        String substring = line.substring(0, i2);
                        r2.i_2.d(substring, "substring(...)");
                        String substring2 = line.substring(i2 + 1);
                        r2.i_2.d(substring2, "substring(...)");
                        List parts = z2.m_2.W(substring, new char[]{';'});
                        String str5 = (String) e2.m_2.x2(parts);
                        Locale locale = Locale.ROOT;
                        r2.i_2.d(locale, "ROOT");
                        String upperCase = str5.toUpperCase(locale);
                        r2.i_2.d(upperCase, "toUpperCase(...)");
                        if (upperCase.equals("BEGIN")) {
                            // A component opens only while none is open, so BEGIN:VEVENT inside an
                            // open one just raises depth. Other BEGINs outside a component, such
                            // as VTIMEZONE, are ignored, along with their properties, because str4
                            // stays null.
                            if (str4 == null) {
                                List componentTypes = e2.n_2.c2(new String[]{"VEVENT", "VTODO"});
                                String upperValue = substring2.toUpperCase(locale);
                                r2.i_2.d(upperValue, "toUpperCase(...)");
                                if (componentTypes.contains(upperValue)) {
                                    str4 = substring2.toUpperCase(locale);
                                    r2.i_2.d(str4, "toUpperCase(...)");
                                    linkedHashMap.clear();
                                    depth = 0;
                                    continue;
                                }
                            }
                            // Nested components inside an event are skipped
                            if (str4 != null) {
                                depth++;
                            }
                        } else {
                            // An END inside a nested block only lowers depth; at depth 0 it must
                            // name the open type, ignoring case, so END:VTODO closing a VEVENT
                            // aborts the parse.
                            if (upperCase.equals("END") && str4 != null) {
                                if (depth > 0) {
                                    depth--;
                                    continue;
                                }
                                if (!substring2.equalsIgnoreCase(str4)) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                Object result;
                                // Catching Throwable turns any error inside buildEvent, such as a
                                // bad date, an unknown TZID or an overflowing duration, into a
                                // skipped component rather than a failed file.
                                try {
                                    result = buildEvent(linkedHashMap, systemDefault, str4);
                                } catch (Throwable e) {
                                    result = KotlinInternals.createFailure(e);
                                }
                                if (result instanceof kotlin.Result.Failure) {
                                    result = null;
                                }
                                DraftSource event = (DraftSource) result;
                                if (event == null) {
                                    skipped++;
                                } else {
                                    events.add(event);
                                }
                                // The cap counts kept and skipped components together, so closing
                                // a 5001st component aborts.
                                if (events.size() + skipped > 5000) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                linkedHashMap.clear();
                                str4 = null;
                                continue;
                            }
                            // Only properties at depth 0 of an open component are recorded, and
                            // put replaces an earlier property of the same name, so the last
                            // DTSTART or SUMMARY wins.
                            if (str4 != null && depth == 0) {
                                Iterable paramParts = e2.m_2.u2(1, parts);
                                ArrayList arrayList2 = new ArrayList<>();
                                for (String param : (Iterable<String>) paramParts) {
                                    // A parameter needs an '=' after its first character,
                                    // otherwise it is dropped; keys are upper-cased, so
                                    // tzid="Europe/Berlin" becomes TZID with value Europe/Berlin.
                                    int i3 = z2.m_2.J(param, '=', 0, false, 6);
                                    kotlin.Pair pair;
                                    if (i3 > 0) {
                                        String substring3 = param.substring(0, i3);
                                        r2.i_2.d(substring3, "substring(...)");
                                        Locale locale2 = Locale.ROOT;
                                        r2.i_2.d(locale2, "ROOT");
                                        String upperCase2 = substring3.toUpperCase(locale2);
                                        r2.i_2.d(upperCase2, "toUpperCase(...)");
                                        String substring4 = param.substring(i3 + 1);
                                        r2.i_2.d(substring4, "substring(...)");
                                        // Strip surrounding double quotes from the parameter value
                                        char[] quotes = {'"'};
                                        int end = substring4.length() - 1;
                                        int start = 0;
                                        boolean startFound = false;
                                        // Strips quotes from both ends: start first moves past the
                                        // leading quotes, then end moves back over the trailing
                                        // ones. A value made only of quotes, such as "", leaves
                                        // start past end and yields the empty string.
                                        while (start <= end) {
                                            char current = substring4.charAt(!startFound ? start : end);
                                            boolean isQuote = false;
                                            for (char quote : quotes) {
                                                if (current == quote) {
                                                    isQuote = true;
                                                    break;
                                                }
                                            }
                                            if (!startFound) {
                                                if (!isQuote) {
                                                    startFound = true;
                                                } else {
                                                    start++;
                                                }
                                            } else {
                                                if (!isQuote) {
                                                    break;
                                                }
                                                end--;
                                            }
                                        }
                                        String trimmed = substring4.subSequence(start, end + 1).toString();
                                        pair = new kotlin.Pair(upperCase2, trimmed);
                                    } else {
                                        pair = null;
                                    }
                                    if (pair != null) {
                                        arrayList2.add(pair);
                                    }
                                }
                                Map params = e2.A_2.S1(arrayList2);
                                linkedHashMap.put(upperCase, new PropertyValue(params, substring2));
                            }
                        }
                    }
                }
                if (str4 != null) {
                    throw new IllegalArgumentException("Incomplete calendar file");
                }
                // Drafts are grouped by getKey in first-seen order, and a key seen more than once
                // loses all its drafts, not just the repeats.
                LinkedHashMap eventsById = new LinkedHashMap<>();
                for (Object event : events) {
                    String eventId = ((DraftSource) event).getKey();
                    Object group = eventsById.get(eventId);
                    if (group == null) {
                        group = A1.d_2.q(eventsById, eventId);
                    }
                    ((List) group).add(event);
                }
                // Only events whose id occurs once are kept
                ArrayList uniqueGroups = new ArrayList<>();
                for (Object group : (Iterable) eventsById.values()) {
                    if (((List) group).size() == 1) {
                        uniqueGroups.add(group);
                    }
                }
                ArrayList uniqueEvents = new ArrayList<>(e2.o_2.i2(uniqueGroups, 10));
                for (List group : (ArrayList<List>) uniqueGroups) {
                    uniqueEvents.add((DraftSource) e2.m_2.O2(group));
                }
                // The first count covers every closed component not returned: three drafts keyed
                // a, a, b plus two skipped give 3 + 2 - 1 = 4, and the list is [b].
                return new CalendarFile(events.size() + skipped - uniqueEvents.size(), uniqueEvents);
            }
        }
        throw new IllegalArgumentException("Not an iCalendar file");
    }
}
