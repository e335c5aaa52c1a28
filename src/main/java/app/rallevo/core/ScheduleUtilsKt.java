/*
 * Turns activities into anchor dates, calendar entries and next alarm times, and checks or parses
 * the data behind daily records: bindings, CSV amount imports, provider names and SHA-256 digests.
 * buildEntry first builds an ApptOccurrence for the activity's type and then converts it into
 * epoch bounds and an id for a CalendarPublication. nextDueDate asks nextDueTime about each
 * candidate date, and nextDueTime hands its raw moment to toDueTime, which keeps it only if it is
 * the next time that clock time comes round after now. matchesBinding relies on isValidBinding,
 * which relies on isValidPackageName, and the hash helpers all go through sha256. Every function
 * is static and shares no state, though several read the system default time zone at call time.
 */
package app.rallevo.core;

import errors.IllegalEnumException;

import iteration.EnumIterator;

import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.ApptOccurrence;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.CalendarPublication;
import app.rallevo.ui2.DailySample;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.FieldExtractor;
import app.rallevo.ui2.PlannerKt;
import app.rallevo.ui2.SyncMeasurement;
import app.rallevo.ui2.SyncMeasurementFactory;
import app.rallevo.ui2.TimingRule;

import kotlin.Result.Failure;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.CsvLexer;
import collections.ListOps;

import app.rallevo.periods.Descriptors;

import kotlin.enums.EnumEntries;

import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import sequences.FilteredSequence;
import sequences.MappedSequence;
import sequences.SequenceUtils;

import kotlin.text.Charsets;
import text.StringUtils;

/**
 * Only static functions and no fields live here, so no call order matters between them.
 */
public abstract class ScheduleUtilsKt {

    /** Date [a] is anchored to as of [today]: a task's deadline or start date, an appointment's slot
     *  origin, the next or latest occurrence of a scheduled rule, else its end date or deadline. */
    public static final LocalDate resolveDate(Activity a, LocalDate today) {
        // Only today is null-checked here, and the switch below reads a.type directly.
        Intrinsics.checkNotNullParameter(today, "today");
        // Each branch returns the anchor date for one ordinal of the activity type, and a branch
        // may return null when its source date is unset.
        switch (a.type.ordinal()) {
            case 0: {
                LocalDate localDate = a.getConfig().taskDeadline;
                // The deadline wins over the start date, and with neither set the result is null.
                return localDate == null ? a.getConfig().taskStartDate : localDate;
            }
            case 1: {
                // The activity is wrapped in a program that holds only this activity, so
                // findApptSlot can search just it. The other arguments are left null.
                AppData singletonProgram = new AppData(null, null, ActivityViews.singletonOf(a), null, null, null, null, null, null, null, 2039);
                LocalDateTime atStartOfDay = today.atStartOfDay();
                Intrinsics.checkNotNullExpressionValue(atStartOfDay, "atStartOfDay(...)");
                // The slot is looked up from the very start of today, so an appointment later the
                // same day still counts.
                ApptItem apptItem = PlannerKt.findApptSlot(new DayContext(singletonProgram, atStartOfDay), a);
                if (apptItem != null) {
                    LocalDate origin = apptItem.occurrence.origin;
                    if (origin != null) {
                        return origin;
                    }
                }
                // With no slot or no slot origin, the next scheduled occurrence from today is
                // used, and the latest due date only if none remains.
                LocalDate localDate2 = ActivityPlanKt.nextOccurrence(a, today);
                if (localDate2 == null) {
                    localDate2 = ActivityPlanKt.latestDueDate(a, today);
                }
                return localDate2;
            }
            case 2:
            case 5: {
                LocalDate nextOccurrence = ActivityPlanKt.nextOccurrence(a, today);
                return nextOccurrence == null ? ActivityPlanKt.latestDueDate(a, today) : nextOccurrence;
            }
            case 3:
            case 7:
                // Returns the activity's own end date, which may be null.
                return a.endDate;
            case 4:
            case 6:
                // Returns the configured deadline, which may be null.
                return a.getConfig().deadline;
            default:
                throw new IllegalEnumException();
        }
    }

    /** The calendar event for this activity on one day; null if it has no entry then. */
    public static final CalendarPublication buildEntry(Activity a, LocalDate day) {
        ApptOccurrence apptOccurrence;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(day, "day");
        // Archived activities and those carrying an external stamp never publish an entry.
        if (a.archivedAt != null || a.externalStamp != null) {
            return null;
        }
        ActivityType type = a.type;
        switch (type.ordinal()) {
            case 0: {
                if (a.task.isCancelled()) {
                    return null;
                }
                Config config = a.getConfig();
                LocalDate deadline = config.taskDeadline;
                LocalDate localDate;
                // The deadline wins over the start date. With neither set there is nothing to
                // place, so the result is null.
                if (deadline == null) {
                    localDate = config.taskStartDate;
                    if (localDate == null) {
                        return null;
                    }
                } else {
                    localDate = deadline;
                }
                // The time source follows the same choice: taskTime pairs with a deadline, and the
                // general config time pairs with a start date.
                LocalTime localTime = deadline != null ? config.taskTime : config.time;
                int durationMin;
                // With no time the entry spans 1440 minutes. With a time it spans the task's
                // minutes, or 1 if those are unset; for example, a 09:00 task with no minutes
                // becomes a one-minute entry.
                if (localTime == null) {
                    durationMin = 1440;
                } else {
                    Integer minutes = config.taskSpec.minutes;
                    durationMin = minutes != null ? minutes.intValue() : 1;
                }
                ZoneId systemDefault = ZoneId.systemDefault();
                Intrinsics.checkNotNullExpressionValue(systemDefault, "systemDefault(...)");
                apptOccurrence = new ApptOccurrence(localDate, localDate, localTime, durationMin, systemDefault);
                break;
            }
            case 1: {
                // The occurrence is dropped when a skip covers the day or when the day's mark,
                // looked up by the day's ISO text, is CANCELLED.
                apptOccurrence = PlannerKt.createAppointmentOccurrence(a, day);
                if (apptOccurrence != null) {
                    if (ActivityPlanKt.findSkipOn(a, day) == null) {
                        Mark mark = (Mark) a.marks.get(day.toString());
                        if ((mark != null ? mark.status : null) == MarkStatus.CANCELLED) {
                            apptOccurrence = null;
                        }
                    } else {
                        apptOccurrence = null;
                    }
                    if (apptOccurrence != null) {
                        break;
                    }
                }
                return null;
            }
            case 2:
            case 5: {
                // The activity must be scheduled on the day and not skipped, otherwise there is no
                // entry.
                if (!ActivityPlanKt.isScheduledOn(a, day) || ActivityPlanKt.findSkipOn(a, day) != null) {
                    return null;
                }
                LocalDateTime atMinuteOfDay;
                if (type == ActivityType.TIMED) {
                    // The TIMED type takes its moment from the day's timing target. Other types
                    // use the configured clock time on that day, or none.
                    atMinuteOfDay = TimingRule.atMinuteOfDay(ActivityScreensKt.getTimingForDate(a, day).target, day);
                } else {
                    LocalTime localTime2 = ActivityPlanKt.configOn(a, day).time;
                    atMinuteOfDay = localTime2 != null ? day.atTime(localTime2) : null;
                }
                LocalDate localDate;
                // Without a moment the entry sits on the day itself. With one it takes the
                // moment's own date, which may differ from day if the target lands on another
                // date.
                if (atMinuteOfDay == null || (localDate = atMinuteOfDay.toLocalDate()) == null) {
                    localDate = day;
                }
                LocalTime localTime = atMinuteOfDay != null ? atMinuteOfDay.toLocalTime() : null;
                // A missing time gives a 1440-minute span, and a timed entry lasts one minute.
                int i = atMinuteOfDay == null ? 1440 : 1;
                ZoneId systemDefault2 = ZoneId.systemDefault();
                Intrinsics.checkNotNullExpressionValue(systemDefault2, "systemDefault(...)");
                apptOccurrence = new ApptOccurrence(localDate, localDate, localTime, i, systemDefault2);
                break;
            }
            case 3:
            case 4:
            case 6:
            case 7: {
                // GOAL and MAKEUP anchor on the configured deadline, and the other types in this
                // branch use endDate. A missing date gives no entry.
                LocalDate localDate2 = type != ActivityType.GOAL && type != ActivityType.MAKEUP ? a.endDate : a.getConfig().deadline;
                if (localDate2 == null) {
                    return null;
                }
                if (ActivityRules.isBlockedOn(a, day, Long.MAX_VALUE)) {
                    return null;
                }
                ZoneId systemDefault4 = ZoneId.systemDefault();
                Intrinsics.checkNotNullExpressionValue(systemDefault4, "systemDefault(...)");
                // The all-day entry sits on the anchor date, not on day, so the same event comes
                // back for every day that is not blocked.
                apptOccurrence = new ApptOccurrence(localDate2, localDate2, null, 1440, systemDefault4);
                break;
            }
            default:
                throw new IllegalEnumException();
        }
        boolean isAllDay = apptOccurrence.isAllDay();
        LocalDate localDate3 = apptOccurrence.planDate;
        // All-day bounds are UTC midnights of the plan date. With durationMin 1440, for example,
        // the end is one day after the start; with 2880 it is two days after. Timed bounds come
        // from the occurrence itself.
        long epochMilli = isAllDay ? localDate3.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() : apptOccurrence.getStartMillis();
        long epochMilli2 = apptOccurrence.isAllDay() ? localDate3.plusDays(apptOccurrence.durationMin / 1440).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() : apptOccurrence.getEndMillis();
        // Recurring types get one id per day by appending ":" and the day's ISO text. Other types
        // keep the bare activity id, so repeated calls for different days give the same id.
        boolean contains = ListOps.setOf(new ActivityType[]{ActivityType.APPOINTMENT, ActivityType.FIXED, ActivityType.TIMED}).contains(type);
        String str = a.id;
        if (contains) {
            str = str + ":" + day;
        }
        // The place is read from the configuration in force on day, whatever the type.
        String str2 = ActivityPlanKt.configOn(a, day).appointmentSpec.place;
        boolean isAllDay3 = apptOccurrence.isAllDay();
        // The zone id is "UTC" for all-day entries to match the UTC-midnight bounds, and the
        // occurrence's own zone otherwise.
        String id = apptOccurrence.isAllDay() ? "UTC" : apptOccurrence.zone.getId();
        Intrinsics.checkNotNull(id);
        String str3 = a.title;
        String str4 = a.notes;
        return new CalendarPublication(str, str3, str4, str2, epochMilli, epochMilli2, isAllDay3, id);
    }

    /** True if this binding is structurally valid and applies to [activity]'s record on [date] under
     *  its current configuration; non-CSV sources must also agree on whether a threshold is set. */
    public static final boolean matchesBinding(DailyBinding dailyBinding, Activity activity, LocalDate date) {
        Intrinsics.checkNotNullParameter(dailyBinding, "<this>");
        Intrinsics.checkNotNullParameter(date, "date");
        // The configuration and measurement are taken as of date, so a binding can match on one
        // day and not another after a config change.
        Config config = ActivityPlanKt.configOn(activity, date);
        SyncMeasurement syncMeasurementOf = SyncMeasurementFactory.of(activity.type, config);
        // A structurally invalid binding never matches, whatever its source says.
        if (!isValidBinding(dailyBinding)) {
            return false;
        }
        MeasurementSpec measurementSpec = dailyBinding.dimension;
        DailySource source = dailyBinding.source;
        // The source must accept the activity, date and dimension. Apart from CSV, the measurement
        // counting as complete must agree with the binding having a threshold; for example, a
        // complete measurement with no threshold fails.
        return source.appliesTo(activity, date, measurementSpec) && (source == DailySource.CSV || syncMeasurementOf.isComplete() == (dailyBinding.threshold != null));
    }

    /** The date whose due time comes next after [localDateTime]: a task's own date, otherwise the
     *  earliest among the days around now and the marked dates. */
    public static final LocalDate nextDueDate(Activity activity, LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(localDateTime, "now");
        // A task only ever has one candidate date, its deadline or else its start date, and that
        // date counts only if an alarm is still pending for it.
        if (activity.type == ActivityType.TASK) {
            LocalDate localDate2 = activity.getConfig().taskDeadline;
            if (localDate2 == null) {
                localDate2 = activity.getConfig().taskStartDate;
            }
            if (localDate2 != null && nextDueTime(activity, localDate2, localDateTime) != null) {
                return localDate2;
            }
            return null;
        }
        // The other candidates are the dates from two days before to two days after now, joined
        // below by every mark key that parses as a date.
        LocalDate minusDays = localDateTime.toLocalDate().minusDays(2L);
        Intrinsics.checkNotNullExpressionValue(minusDays, "minusDays(...)");
        LocalDate plusDays2 = localDateTime.toLocalDate().plusDays(2L);
        Intrinsics.checkNotNullExpressionValue(plusDays2, "plusDays(...)");
        List list = SequenceUtils.toList(Descriptors.dateRange(minusDays, plusDays2));
        ArrayList arrayList = new ArrayList();
        // Mark keys that fail to parse are captured as a failure and mapped to null, so malformed
        // keys are skipped instead of throwing.
        for (String key : (Iterable<String>) activity.marks.keySet()) {
            Object parsed;
            try {
                parsed = LocalDate.parse(key);
            } catch (Throwable e) {
                parsed = ActivityRules.createFailure(e);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            LocalDate markedDate = (LocalDate) parsed;
            if (markedDate != null) {
                arrayList.add(markedDate);
            }
        }
        // Duplicates are removed so a marked date that is also in the window is checked once.
        Iterable distinct = CollectionUtils.distinct(CollectionUtils.plus(list, arrayList));
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : distinct) {
            // Only dates that still have a pending alarm strictly after now remain candidates.
            if (nextDueTime(activity, (LocalDate) obj, localDateTime) != null) {
                arrayList2.add(obj);
            }
        }
        // No candidate gives null. A single candidate is returned without any comparison.
        Iterator it2 = arrayList2.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        LocalDate localDate3 = (LocalDate) it2.next();
        if (it2.hasNext()) {
            LocalTime nextDueTime = nextDueTime(activity, localDate3, localDateTime);
            Intrinsics.checkNotNull(nextDueTime);
            // The due clock time is placed on today's date and moved to tomorrow when it is not
            // after now, giving the moment the alarm would fire.
            LocalDateTime atTime = localDateTime.toLocalDate().atTime(nextDueTime);
            if (atTime.compareTo(localDateTime) <= 0) {
                atTime = atTime.plusDays(1L);
            }
            LocalDateTime localDateTime2 = atTime;
            do {
                LocalDate localDate4 = (LocalDate) it2.next();
                LocalTime nextDueTime2 = nextDueTime(activity, localDate4, localDateTime);
                Intrinsics.checkNotNull(nextDueTime2);
                LocalDateTime atTime2 = localDateTime.toLocalDate().atTime(nextDueTime2);
                if (atTime2.compareTo(localDateTime) <= 0) {
                    atTime2 = atTime2.plusDays(1L);
                }
                // A later candidate replaces the best one only when it fires strictly earlier, so
                // ties keep the first found. For example, at 10:00 a date due at 09:00 fires
                // tomorrow and loses to one due at 11:00 today.
                if (localDateTime2.compareTo(atTime2) > 0) {
                    localDate3 = localDate4;
                    localDateTime2 = atTime2;
                }
            } while (it2.hasNext());
        }
        return localDate3;
    }

    /** Next alarm time of [activity] on [localDate] strictly after [localDateTime], in the system
     *  zone; null if it has none. */
    public static LocalTime nextDueTime(Activity activity, LocalDate localDate, LocalDateTime localDateTime) {
        // The zone is read here and not passed in, so results follow the device's current default
        // zone.
        ZoneId systemDefault = ZoneId.systemDefault();
        Intrinsics.checkNotNullParameter(localDate, "day");
        Intrinsics.checkNotNullParameter(localDateTime, "now");
        Intrinsics.checkNotNullParameter(systemDefault, "zone");
        // Archived activities and days with a skip never alarm. Types without a branch below also
        // fall through to null.
        if (activity.archivedAt != null || ActivityPlanKt.findSkipOn(activity, localDate) != null) {
            return null;
        }
        LocalDateTime localDateTime2 = null;
        switch (activity.type.ordinal()) {
            case 0:
                // A task alarms only while it is not cancelled and has never been completed. The
                // moment comes from its deadline and taskTime, or else from its start date and
                // config time, independent of the day argument.
                if (!activity.task.isCancelled() && activity.completionDates.isEmpty()) {
                    Config config = activity.getConfig();
                    LocalDate localDate2 = config.taskDeadline;
                    LocalDate localDate3 = localDate2 == null ? config.taskStartDate : localDate2;
                    LocalTime localTime = localDate2 == null ? config.time : config.taskTime;
                    if (localDate3 != null && localTime != null) {
                        localDateTime2 = localDate3.atTime(localTime);
                        break;
                    }
                }
                break;
            case 1:
                ApptOccurrence createAppointmentOccurrence = PlannerKt.createAppointmentOccurrence(activity, localDate);
                if (createAppointmentOccurrence != null) {
                    // All-day appointments and days marked CANCELLED have no alarm.
                    if (!createAppointmentOccurrence.isAllDay()) {
                        Mark mark = (Mark) activity.marks.get(localDate.toString());
                        if ((mark != null ? mark.status : null) == MarkStatus.CANCELLED) {
                            createAppointmentOccurrence = null;
                        }
                    } else {
                        createAppointmentOccurrence = null;
                    }
                    if (createAppointmentOccurrence != null) {
                        // The occurrence's epoch start is converted into local time in the system
                        // zone, so appointments kept in another zone alarm at the matching local
                        // clock time.
                        localDateTime2 = Instant.ofEpochMilli(createAppointmentOccurrence.getStartMillis()).atZone(systemDefault).toLocalDateTime();
                        break;
                    }
                }
                break;
            case 2:
                // Only days the rule is scheduled on count, and without a configured time there is
                // no alarm.
                if (ActivityPlanKt.isScheduledOn(activity, localDate)) {
                    LocalTime localTime2 = ActivityPlanKt.configOn(activity, localDate).time;
                    if (localTime2 != null) {
                        localDateTime2 = localDate.atTime(localTime2);
                        break;
                    }
                }
                break;
            case 5:
                if (ActivityPlanKt.isScheduledOn(activity, localDate)) {
                    // This type alarms at the day's timing target, converted to a date-time on
                    // that day.
                    localDateTime2 = TimingRule.atMinuteOfDay(ActivityScreensKt.getTimingForDate(activity, localDate).target, localDate);
                    break;
                }
                break;
        }
        // Any moment found must still pass toDueTime, which rejects moments that are not the next
        // firing after now.
        if (localDateTime2 != null) {
            return toDueTime(localDateTime2, localDateTime);
        }
        return null;
    }

    /**
     * Builds an external event from its epoch bounds. All-day events, and starts that do not
     * round-trip through [zone]'s local time, are read in UTC; timed events keep the zone id.
     * Returns null when end <= start, when the span is not 1..527040 minutes, or when the event
     * is not valid.
     */
    public static final ExternalEvent createExternalEvent(String key, String title, String description, long startMillis, long endMillis, boolean allDay, ZoneId zone, String source) {
        ZoneId eventZone = zone;
        Intrinsics.checkNotNullParameter(key, "key");
        // Zero-length and reversed spans are rejected before any conversion.
        if (endMillis <= startMillis) {
            return null;
        }
        Instant start = Instant.ofEpochMilli(startMillis);
        Instant end = Instant.ofEpochMilli(endMillis);
        // The start is converted to the zone's local time and back. If the instant changes, for
        // example a start in the second pass of a repeated hour when clocks go back, where atZone
        // picks the earlier offset, UTC is used instead so the stored local time stays exact.
        if (allDay || !Intrinsics.areEqual(start.atZone(zone).toLocalDateTime().atZone(zone).toInstant(), start)) {
            eventZone = ZoneOffset.UTC;
        }
        LocalDateTime localDateTime = start.atZone(eventZone).toLocalDateTime();
        // The length is measured between the instants, so it counts real elapsed minutes even
        // across an offset change.
        long minutes = ChronoUnit.MINUTES.between(start, end);
        LocalDate localDate = localDateTime.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        // All-day events store neither a clock time nor a zone id, only the start date in UTC.
        LocalTime localTime = allDay ? null : localDateTime.toLocalTime();
        int i = (int) minutes;
        String zoneId = allDay ? null : eventZone.getId();
        ExternalEvent externalEvent = new ExternalEvent(key, title, description, localDate, localTime, i, source, zoneId);
        // The bound check runs on the long minute count, so a span too long for the range is
        // dropped here even though the int copy above was already taken.
        return 1L <= minutes && minutes < 527041L && externalEvent.isValid() ? externalEvent : null;
    }

    // ── Daily-record log helpers ─────────────────────────────────────────────────────────────

    /** A human label for a known provider package name (`com.fitbit.FitbitMobile` → "Fitbit");
     *  unknown packages fall back to themselves. */
    public static final String friendlyPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Only exact, case-sensitive package names are mapped.
        switch (packageName) {
            case "com.garmin.android.apps.connectmobile":
                return "Garmin Connect";
            case "com.myfitnesspal.android":
                return "MyFitnessPal";
            case "android":
                return "Android";
            case "com.withings.wiscale2":
                return "Withings";
            case "com.google.android.apps.fitness":
                return "Google Fit";
            case "com.sec.android.app.shealth":
                return "Samsung Health";
            case "com.fitbit.FitbitMobile":
                return "Fitbit";
            case "com.google.android.apps.healthdata":
                return "Health Connect";
            case "com.strava":
                return "Strava";
            default:
                return packageName;
        }
    }

    /** True for a 64-character string made only of lowercase hex digits. */
    public static final boolean isSha256Hex(String value) {
        // Only length 64 passes, so both shorter and longer strings fail before any character is
        // read.
        if (value.length() == 64) {
            for (int i = 0; i < value.length(); i++) {
                // Each character must appear in the lowercase hex alphabet, so uppercase digits
                // such as "A" fail.
                if (!StringUtils.contains("0123456789abcdef", value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** The secondary line of a derived entry: the label of its record type in [language], plus the
     *  friendly origin package when there is one.  Null when the entry has no known record type
     *  or the type has no label. */
    public static final String describeEntry(LogEntry entry, Lang language) {
        Intrinsics.checkNotNullParameter(language, "lang");
        String externalDaily = entry.externalDaily;
        // Entries without an external daily name have no secondary line.
        if (externalDaily != null) {
            EnumEntries entries = DailySource.getEntries();
            EnumIterator iterator = new EnumIterator(5, entries);
            Object found;
            // A linear search over the DailySource constants compares each constant's name with
            // the stored text exactly. An unknown name leaves found null.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual(((DailySource) found).name(), externalDaily));
            DailySource type = (DailySource) found;
            if (type != null) {
                // A type whose label is null in this language yields no line at all, even if an
                // origin is known.
                String label = type.label(language);
                if (label != null) {
                    String origin = null;
                    String str = entry.externalOrigin;
                    if (str != null) {
                        origin = friendlyPackageName(str);
                    }
                    // A null origin is filtered out, so the result is either the label alone or
                    // the label and the friendly origin joined by " · ".
                    return CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{label, origin}), " · ", null, null, null, 62);
                }
            }
            return null;
        }
        return null;
    }

    /** Parses a CSV with exactly the `date,amount` header into daily amount samples: 1–366 rows,
     *  comma-separated, ISO dates that are distinct, finite amounts.  The text is capped in size.
     *  Throws IllegalArgumentException on any violation. */
    public static final ArrayList parseAmountCsv(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        // The size cap is checked on raw characters before any parsing work.
        if (str.length() > 100000) {
            throw new IllegalArgumentException("CSV too large");
        }
        // A leading byte-order mark is removed so the header comparison below is not thrown off by
        // it.
        String withoutBom = StringUtils.removePrefix(str, "\ufeff");
        CsvLexer lexer = new CsvLexer(3, withoutBom);
        MappedSequence mappedLines = new MappedSequence(lexer, new FieldExtractor(23), 2);
        List split = SequenceUtils.toList(new FilteredSequence(mappedLines, true, new FieldExtractor(24)));
        String str2 = (String) CollectionUtils.firstOrNull(split);
        String header;
        if (str2 != null) {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // The header is lowercased with the root locale, so "Date,Amount" passes while locale
            // rules cannot change the letters.
            header = str2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(header, "toLowerCase(...)");
        } else {
            header = null;
        }
        // Empty input leaves no first line, so header is null and the same error is thrown.
        if (!Intrinsics.areEqual(header, "date,amount")) {
            throw new IllegalArgumentException("Expected date,amount CSV (1–366 days)");
        }
        int size = split.size();
        // The count includes the header. Header plus 366 rows gives 367 and is accepted, header
        // alone gives 1 and is rejected, and so is header plus 367 rows.
        if (2 <= size && size < 368) {
            Iterable rows = CollectionUtils.drop(1, split);
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(rows, 10));
            for (String str3 : (Iterable<String>) rows) {
                // Rows are split on every comma with no quoting, so a row must hold exactly one
                // comma; "2,5" as an amount would make three fields and fail.
                List split2 = StringUtils.split(str3, new char[]{','});
                if (split2.size() != 2) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Both fields are trimmed before parsing, so spaces around the comma are allowed.
                // A malformed date or number throws from its parse call.
                LocalDate parse = LocalDate.parse(StringUtils.trim((String) split2.get(0)).toString());
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                double parseDouble = Double.parseDouble(StringUtils.trim((String) split2.get(1)).toString());
                // Values such as "Infinity" or "NaN" parse, so they are rejected here.
                if (Double.isInfinite(parseDouble) || Double.isNaN(parseDouble)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                arrayList.add(new DailySample(parse, parseDouble));
            }
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((DailySample) it.next()).date);
            }
            // Duplicate dates are caught by comparing the count of distinct dates with the row
            // count; two rows for the same day make the counts differ.
            if (CollectionUtils.distinct(arrayList2).size() != arrayList.size()) {
                throw new IllegalArgumentException("Duplicate date");
            }
            return arrayList;
        }
        throw new IllegalArgumentException("Expected date,amount CSV (1–366 days)");
    }

    /** The daily-record types of one provider that match one measurement. */
    public static final ArrayList filterByProvider(SyncMeasurement syncMeasurement, ActiveSlot activeSlot) {
        Intrinsics.checkNotNullParameter(activeSlot, "provider");
        EnumEntries entriesIn = DailySource.getEntries();
        ArrayList arrayList = new ArrayList();
        EnumIterator iterator = new EnumIterator(5, entriesIn);
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            DailySource rt = (DailySource) obj;
            // A type qualifies only if it belongs to this provider and also matches the
            // measurement, and results keep the enum order.
            if (rt.provider == activeSlot && rt.matches(syncMeasurement)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /** The SHA-256 digest of one UTF-8 string, rendered as text. */
    public static final String sha256(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "value");
            // A fresh digest instance is created on each call, so nothing is shared between
            // callers.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Every byte of the 32-byte digest is turned into text by the per-byte formatter and
            // the pieces are joined.
            return ArrayUtils.joinToString(digest, new FieldExtractor(22));
        } catch (Throwable thrown) {
            // Any failure, including the digest lookup, is rethrown unchanged and not wrapped.
            throw rethrow(thrown);
        }
    }

    /** Loose Android application-id shape check: dot-separated segments of `[A-Za-z0-9_]`,
     *  shorter than 256 characters.  Best-effort, not PackageManager-exact.  Null passes. */
    public static final boolean isValidPackageName(String str) {
        // Null passes, empty text fails, and so does text of 256 or more characters. Each segment
        // needs at least one character, so "a.b_c" passes while "a..b", ".a" and "a-b" fail.
        return str == null || (1 <= str.length() && str.length() < 256 && Pattern.compile("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*").matcher(str).matches());
    }

    /** Structural validity of a binding: the origin package, if any, is a sane application id and
     *  only allowed with a HEALTH source, and any threshold is a positive finite number on a
     *  HEALTH source. */
    public static final boolean isValidBinding(DailyBinding dailyBinding) {
        Intrinsics.checkNotNullParameter(dailyBinding, "<this>");
        // A badly formed origin package fails the binding at once.
        if (!isValidPackageName(dailyBinding.originPackage)) {
            return false;
        }
        DailySource recordType = dailyBinding.source;
        // An origin package is allowed only on a HEALTH source, so a non-null origin on any other
        // provider goes straight to false below.
        if (dailyBinding.originPackage == null || recordType.provider == ActiveSlot.HEALTH) {
            Double d = dailyBinding.threshold;
            if (d != null) {
                double doubleValue = d.doubleValue();
                // A threshold must be finite and above zero and sit on a HEALTH source. For
                // example, 0.0 fails and 2.5 on HEALTH passes. With no threshold this check is
                // skipped.
                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue) || !(d.doubleValue() > 0.0d) || recordType.provider != ActiveSlot.HEALTH) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** A SHA-256 over the serialized draft with its task details reset. */
    public static final String hashDraft(Draft d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // The draft is copied with empty task details before encoding, so two drafts that differ
        // only in their task details give the same hash.
        return sha256(BackupValidator.compactFormat.encodeToString(Draft.Companion.serializer(), Draft.copy(d, null, new TaskDetails(), 278478)));
    }

    /** The minute-truncated clock time of [localDateTime] if that moment is the next occurrence of
     *  its clock time strictly after [now]; null otherwise. */
    public static final LocalTime toDueTime(LocalDateTime localDateTime, LocalDateTime now) {
        Intrinsics.checkNotNullParameter(now, "now");
        // Seconds and nanoseconds are dropped first, so 10:00:30 is treated as 10:00.
        LocalDateTime atTime = localDateTime.withSecond(0).withNano(0);
        LocalTime localTime = atTime.toLocalTime();
        LocalDateTime atTime2 = now.toLocalDate().atTime(localTime);
        // The next firing of that clock time is taken today, or tomorrow when today's is not after
        // now.
        LocalDateTime plusDays = atTime2.compareTo(now) <= 0 ? atTime2.plusDays(1L) : atTime2;
        LocalDateTime localDateTime2 = plusDays;
        // A value is returned only if the moment is exactly that next firing. At now 10:00, for
        // example, tomorrow 09:30 returns 09:30, while today 09:30 returns null because its next
        // firing is tomorrow.
        return !atTime.equals(localDateTime2) ? null : localTime;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after type erasure, so the original throwable propagates as is,
        // whether or not it is checked.
        throw (T) thrown;
    }

    /** parseAmountCsv under the name the CSV import calls. */
    public static ArrayList parseCsv(String text) {
        // Same result and same exceptions as parseAmountCsv.
        return parseAmountCsv(text);
    }

    /** An external stamp is a SHA-256 digest in lowercase hex (isSha256Hex). */
    public static final boolean isValidTag(String tag) {
        // Same rule as isSha256Hex: exactly 64 lowercase hex characters.
        return isSha256Hex(tag);
    }

    /** The digest a derived entry's id is built from (sha256). */
    public static final String hash(String value) {
        // Same digest text as sha256 for the same input.
        return sha256(value);
    }

    /** An origin package, when given, is a well-formed application id (isValidPackageName); null passes. */
    public static final boolean isWellFormed(String origin) {
        // Same rule as isValidPackageName, including null passing.
        return isValidPackageName(origin);
    }
}
