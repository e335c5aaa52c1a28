/*
 * Decodes, encodes and checks backups held as AppData. Two Json formats are built once at class
 * load and serve all reading and writing. parseValidated decodes with the compact format and hands
 * the result to isValid. With no current time, isValid returns the Boolean held in
 * data.statsHolder; otherwise it runs isConsistent, a long chain of early-return checks over the
 * version, logs, sync settings, sessions, categories, obligations, activities, revisions and
 * display settings that returns false at the first broken rule. diffSummary, and describeChanges
 * which wraps it, count keyed additions, removals and changes between two lists.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.TaskAction;
import app.rallevo.core.ActivityType;
import app.rallevo.core.DailySource;
import app.rallevo.core.Freq;
import app.rallevo.core.MarkStatus;
import app.rallevo.core.TaskAction;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.ProjectState;
import app.rallevo.core.SkipKind;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.AppointmentChange;
import app.rallevo.core.Attendance;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.CalendarImportRef;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.DebtChange;
import app.rallevo.core.DurationSession;
import app.rallevo.core.ExternalEvent;
import app.rallevo.core.FabPos;
import app.rallevo.core.GoalEvent;
import app.rallevo.core.GoalLink;
import app.rallevo.core.GoalPlan;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Mark;
import app.rallevo.core.MonthWeekday;
import app.rallevo.core.Obligation;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.PlanRate;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Skip;
import app.rallevo.core.SyncPreferences;
import app.rallevo.core.SyncReceipt;
import app.rallevo.core.Target;
import app.rallevo.core.TaskDeadline;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskEvent;
import app.rallevo.core.TaskStep;
import categories.CategoryRules;
import clock.Minutes;
import app.rallevo.support.ScheduleSupport;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Reads, writes and strictly validates {@link AppData} backups.
 */
public abstract class BackupValidator {
    /**
     * Shared decoder and encoder for parseValidated, compact toJson and JsonCodec.decode, and the
     * base from which prettyFormat is built; the static block assigns it before any method can
     * run.
     */
    public static final kotlinx.serialization.json.Json compactFormat;
    /**
     * Built by ScheduleSupport.json with compactFormat as its base; toJson picks it only when
     * pretty is true.
     */
    public static final kotlinx.serialization.json.Json prettyFormat;

    static {
        // These steps must stay in this order: prettyFormat takes compactFormat as its base, and
        // reading the final field before it is assigned would not compile.
        ValidatorFunctions compactConfig = new ValidatorFunctions(8);
        compactFormat = ScheduleSupport.json(kotlinx.serialization.json.Json.Default, compactConfig);
        // The second ValidatorFunctions instance gets a different selector number from the first,
        // so the two formats are configured differently on top of the shared base.
        prettyFormat = ScheduleSupport.json(compactFormat, new ValidatorFunctions(14));
    }

    /** Summarizes the difference of two keyed lists as "+added / −removed / ~changed". */
    public static final String diffSummary(List before, List after, kotlin.jvm.functions.Function1 keyOf) {
        // Whatever the helper calls return, the capacity used on the next line is floored at 16,
        // so an empty or short list still gets the default map size.
        int capacity = e2.A_2.K1(e2.o_2.i2(before, 10));
        // LinkedHashMap.put replaces the value under an existing key, so when a list holds two
        // items with one key, the later item wins and the key is counted once.
        LinkedHashMap beforeByKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : before) {
            // keyOf is called once per item; its result is the map key, so any exception it throws
            // escapes diffSummary unchanged.
            beforeByKey.put(keyOf.invoke(item), item);
        }
        int capacity1 = e2.A_2.K1(e2.o_2.i2(after, 10));
        // The same floor of 16 as above, written with the comparison the other way round.
        LinkedHashMap afterByKey = new LinkedHashMap<>(capacity1 >= 16 ? capacity1 : 16);
        for (Object item : after) {
            afterByKey.put(keyOf.invoke(item), item);
        }
        // The added and removed counts are taken from the two key sets only, so an item whose key
        // is kept but whose content changed never counts here.
        int added = e2.E_2.J0(afterByKey.keySet(), (Iterable) beforeByKey.keySet()).size();
        int removed = e2.E_2.J0(beforeByKey.keySet(), (Iterable) afterByKey.keySet()).size();
        // The common key set drives the changed count below, so keys present only on one side
        // cannot be counted as changed.
        Set common = e2.m_2.A2((Iterable) beforeByKey.keySet(), (Iterable) afterByKey.keySet());
        int changed = 0;
        // Keys are cast to String here, so keyOf must return strings; any other key type throws
        // ClassCastException on this loop.
        for (String key : (Set<String>) common) {
            // Each common key compares the two stored items with r2.i_2.a; because duplicates were
            // collapsed above, only the last item per key on each side takes part.
            if (!r2.i_2.a(beforeByKey.get(key), afterByKey.get(key))) {
                changed++;
            }
        }
        // The minus is the Unicode minus sign, not an ASCII hyphen; with 2 added, 1 removed and 0
        // changed the result reads "+2 / −1 / ~0", so anything parsing this text must match that
        // character.
        return "+" + added + " / \u2212" + removed + " / ~" + changed;
    }

    /** Deserializes and validates. Returns null for malformed JSON or inconsistent data. */
    public static final AppData parseValidated(String json, LocalDateTime now) {
        try {
            // Decoding uses compactFormat, so a backup written by either toJson format is read
            // with the same serializer settings as every other backup.
            Object parsed = compactFormat.decodeFromString(AppData.Companion.serializer(), json);
            // now is passed straight on; with a null now isValid skips isConsistent and returns
            // the flag held in data.statsHolder.
            return (AppData) (!isValid((AppData) parsed, now) ? null : parsed);
        } catch (Throwable th) {
            // Catching Throwable folds malformed JSON, serializer errors and any failure inside
            // validation into the same null, so callers cannot tell the causes apart.
            return null;
        }
    }

    /** Serializes, compact or pretty-printed. */
    public static final String toJson(AppData data, boolean pretty) {
        kotlinx.serialization.json.Json format;
        if (pretty) {
            format = prettyFormat;
        } else {
            format = compactFormat;
        }
        // Both formats encode with the AppData serializer that parseValidated decodes with, so
        // only layout differs between the two outputs.
        return format.encodeToString(AppData.Companion.serializer(), data);
    }

    /** Structural check when {@code now} is null, full consistency check otherwise; false on any error. */
    public static final boolean isValid(AppData data, LocalDateTime now) {
        try {
            // With now null the result is the Boolean in data.statsHolder and isConsistent does
            // not run; a value that is not a Boolean makes the cast throw, which the catch turns
            // into false.
            return now == null ? ((Boolean) data.statsHolder.getValue()).booleanValue() : isConsistent(data, now);
        } catch (Throwable th) {
            // Any exception from the checks, including one thrown deliberately deep inside
            // isConsistent, ends as false here rather than reaching the caller.
            return false;
        }
    }

    /**
     * Applies each backup rule in turn and returns false at the first one broken, true only when
     * all hold. now may be null, in which case later is null and every check against the current
     * time is skipped; isValid itself only calls this with a non-null now. Some paths throw
     * instead of returning, such as the explicit NoSuchElementException in the entry loop, and
     * isValid converts those into false.
     */
    public static final boolean isConsistent(AppData data, LocalDateTime now) {
        // Timestamps may lie up to 26 hours after now.
        LocalDateTime later;
        if (now != null) {
            // With now at 10:00 on some day, later is 12:00 on the next day; entries, events and
            // obligations up to that instant still pass.
            later = now.plusHours(26L);
        } else {
            later = null;
        }
        // Only version 1 is accepted, and this is checked before anything else is read.
        if (data.getVersion() != 1) {
            return false;
        }
        for (Activity activity : (List<Activity>) data.getActivities()) {
            String hash = activity.creationFingerprint;
            // An activity without a creationFingerprint passes; a present one must be exactly 64
            // characters long.
            if (hash != null) {
                if (hash.length() != 64) {
                    return false;
                }
                for (int i = 0; i < hash.length(); i++) {
                    // Each character is tested against the string "0123456789abcdef", so the check
                    // depends on the case of the stored characters.
                    if (!z2.m_2.E("0123456789abcdef", hash.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        for (Activity activity : (List<Activity>) data.getActivities()) {
            String tag = activity.externalStamp;
            // A non-null externalStamp passes only when the tag passes isValidTag and the activity
            // is either an APPOINTMENT whose id passes the check against "calendar-" or a TASK
            // whose id passes the check against "taskfile-"; every other activity type with a
            // stamp is rejected.
            if (tag != null && ((activity.getType() != ActivityType.APPOINTMENT || !z2.t_2.A(activity.getId(), "calendar-"))
                    && (activity.getType() != ActivityType.TASK || !z2.t_2.A(activity.getId(), "taskfile-"))
                    || !ScheduleUtilsKt.isValidTag(tag))) {
                return false;
            }
        }
        for (LogEntry entry : (List<LogEntry>) data.getLogs()) {
            String source = entry.externalDaily;
            if (source != null) {
                boolean known = false;
                // externalDaily is matched against the name() of each DailySource constant, so a
                // stored value that names no constant rejects the whole backup.
                for (Object value : DailySource.getEntries()) {
                    if (r2.i_2.a(((DailySource) value).name(), source)) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    return false;
                }
                // The expected id joins accountId, source name and date with colons and hashes the
                // result; for account "a1", source "CSV" and a date whose text is D, the entry id
                // must be "daily-" followed by the hash of "a1:CSV:D", so an imported daily entry
                // cannot carry any other id.
                String expectedId = "daily-" + ScheduleUtilsKt.hash(entry.getAccountId() + ":" + source + ":" + entry.getDate());
                if (!r2.i_2.a(entry.entryId, expectedId)) {
                    return false;
                }
            }
        }
        healthEntries:
        for (LogEntry entry : (List<LogEntry>) data.getLogs()) {
            // externalOrigin is checked with isWellFormed before the null test, so a null origin
            // is passed to isWellFormed too and must pass it.
            if (!ScheduleUtilsKt.isWellFormed(entry.externalOrigin)) {
                return false;
            }
            if (entry.externalOrigin == null) {
                continue;
            }
            // A non-null origin needs externalDaily to name a DailySource whose provider is
            // ActiveSlot.HEALTH; the labelled continue moves to the next entry on the first match,
            // and falling out of this loop means no such source was found.
            for (Object value : DailySource.getEntries()) {
                DailySource type = (DailySource) value;
                if (r2.i_2.a(type.name(), entry.externalDaily) && type.provider == ActiveSlot.HEALTH) {
                    continue healthEntries;
                }
            }
            return false;
        }
        for (LogEntry entry : (List<LogEntry>) data.getLogs()) {
            // An imported daily entry must be the only entry that summary.entriesFor returns for
            // its account on its own date, so no other entry may share that activity and day.
            if (entry.externalDaily != null
                    && data.getSummary().entriesFor(entry.getAccountId(), entry.getDate(), entry.getDate()).size() != 1) {
                return false;
            }
        }
        Set deletedIds = data.deletedActivities;
        // Each id in deletedActivities is rejected when z2.m_2.M holds for it.
        for (Object id : deletedIds) {
            if (z2.m_2.M((String) id)) {
                return false;
            }
        }
        for (Activity activity : (List<Activity>) data.getActivities()) {
            // A live activity whose id is also in deletedActivities makes the backup invalid.
            if (deletedIds.contains(activity.getId())) {
                return false;
            }
        }
        // Entries are grouped by commandId in first-seen order; entries with a null commandId
        // share one group, and commandId itself is checked later in the entry loop.
        LinkedHashMap<String, List<LogEntry>> byBatch = new LinkedHashMap<>();
        for (LogEntry entry : (List<LogEntry>) data.getLogs()) {
            List<LogEntry> group = byBatch.get(entry.commandId);
            if (group == null) {
                group = new ArrayList<>();
                byBatch.put(entry.commandId, group);
            }
            group.add(entry);
        }
        for (List<LogEntry> group : byBatch.values()) {
            for (LogEntry entry : group) {
                // Each entry's accountId and commandFingerprint are compared with those of the
                // entry that e2.m_2.x2 selects from the same batch, so all entries of a batch are
                // held to one account and one fingerprint.
                if (!r2.i_2.a(entry.getAccountId(), ((LogEntry) e2.m_2.x2(group)).getAccountId())) {
                    return false;
                }
                if (!r2.i_2.a(entry.commandFingerprint, ((LogEntry) e2.m_2.x2(group)).commandFingerprint)) {
                    return false;
                }
            }
            // A batch of one entry needs only the comparisons above.
            if (group.size() <= 1) {
                continue;
            }
            // Only makeup entries may share a batch.
            Activity activity = (Activity) data.getSummary().getActivitiesById().get(((LogEntry) e2.m_2.x2(group)).getAccountId());
            // For batches of two or more, an account id with no activity gives a null type, which
            // also fails the MAKEUP test.
            if ((activity != null ? activity.getType() : null) != ActivityType.MAKEUP) {
                return false;
            }
        }
        // Activities, categories and logs each need their keys to pass hasUniqueKeys; the
        // ValidatorFunctions number picks which key each list is checked by.
        if (!hasUniqueKeys(data.getActivities(), new ValidatorFunctions(15))
                || !hasUniqueKeys(data.getCategories(), new ValidatorFunctions(16))
                || !hasUniqueKeys(data.getLogs(), new ValidatorFunctions(17))) {
            return false;
        }
        // activitiesById is read once here and serves every later existence check for bindings,
        // receipts, imports, sessions, obligations, links and entries.
        Map activitiesById = data.getSummary().getActivitiesById();
        SyncPreferences sync = data.getSettings().getSync();
        // At most 100 calendar bindings: 100 passes, 101 fails.
        if (sync.calendars.size() > 100) {
            return false;
        }
        HashSet<Object> calendarIds = new HashSet<>();
        for (CalendarBinding binding : (List<CalendarBinding>) sync.calendars) {
            // HashSet.add returns false for an id already present, so the second binding with a
            // given calendarId rejects the backup.
            if (!calendarIds.add(binding.calendarId)) {
                return false;
            }
        }
        for (CalendarBinding binding : (List<CalendarBinding>) sync.calendars) {
            // Each binding is rejected when z2.m_2.M holds for its accountName or its calendarId.
            if (z2.m_2.M(binding.accountName) || z2.m_2.M(binding.calendarId)) {
                return false;
            }
        }
        HashSet<Object> dailyIds = new HashSet<>();
        for (DailyBinding binding : (List<DailyBinding>) sync.daily) {
            // Daily bindings are keyed by aid, so one activity can have at most one daily binding.
            if (!dailyIds.add(binding.aid)) {
                return false;
            }
        }
        for (DailyBinding binding : (List<DailyBinding>) sync.daily) {
            // A daily binding must point at an existing activity and pass isValidBinding before
            // its source rules are looked at.
            if (!activitiesById.containsKey(binding.aid) || !ScheduleUtilsKt.isValidBinding(binding)) {
                return false;
            }
            DailySource source = binding.source;
            // autoMaintain is allowed only when the source's provider is autoSyncable, a CSV
            // source needs a mapping, and daysOff must pass DateWindows.isValid; failing any one
            // rejects the backup.
            if (!((!binding.autoMaintain || source.provider.autoSyncable)
                    && (source != DailySource.CSV || binding.getMapping() != null)
                    && DateWindows.isValid(binding.daysOff))) {
                return false;
            }
        }
        for (SyncReceipt receipt : (List<SyncReceipt>) sync.receipts) {
            // A receipt must name an existing activity and have a non-negative syncedAt.
            if (!activitiesById.containsKey(receipt.activityId) || receipt.getSyncedAt() < 0L) {
                return false;
            }
            LocalDate from = receipt.from;
            LocalDate to = receipt.to;
            // from may equal to, giving a one-day receipt, but may not come after it.
            if (from.compareTo(to) > 0) {
                return false;
            }
            int year = from.getYear();
            // The same year bounds as isDateInRange: 1900 and 2200 pass, 1899 and 2201 fail.
            if (1900 > year || year >= 2201) {
                return false;
            }
            int year1 = to.getYear();
            // Besides the year bounds on to, the receipt's cursor must pass isWellFormed.
            if (1900 > year1 || year1 >= 2201 || !ScheduleUtilsKt.isWellFormed(receipt.getCursor())) {
                return false;
            }
            // The added, updated, removed and skipped counts are gathered into one list and each
            // must be zero or more.
            List counts = e2.n_2.c2(new Integer[]{receipt.getAdded(), receipt.getUpdated(),
                    receipt.getRemoved(), receipt.getSkipped()});
            for (Object count : counts) {
                if (((Number) count).intValue() < 0) {
                    return false;
                }
            }
        }
        // Receipts are grouped by activityId so that the cap below counts all receipts of an
        // activity even when they are interleaved with other activities' receipts.
        LinkedHashMap<String, List<SyncReceipt>> receiptsByActivity = new LinkedHashMap<>();
        for (SyncReceipt receipt : (List<SyncReceipt>) sync.receipts) {
            List<SyncReceipt> group = receiptsByActivity.get(receipt.activityId);
            if (group == null) {
                group = new ArrayList<>();
                receiptsByActivity.put(receipt.activityId, group);
            }
            group.add(receipt);
        }
        for (List<SyncReceipt> group : receiptsByActivity.values()) {
            // At most 12 receipts per activity: 12 passes, 13 fails.
            if (group.size() > 12) {
                return false;
            }
        }
        HashSet<Object> importIds = new HashSet<>();
        for (CalendarImportRef ref : (List<CalendarImportRef>) sync.imports) {
            // An activity may have at most one calendar import reference.
            if (!importIds.add(ref.activityId)) {
                return false;
            }
        }
        for (CalendarImportRef ref : (List<CalendarImportRef>) sync.imports) {
            Activity activity = (Activity) activitiesById.get(ref.activityId);
            // The referenced activity must exist and be an APPOINTMENT; an unknown id gives a null
            // type and fails.
            if ((activity != null ? activity.getType() : null) != ActivityType.APPOINTMENT) {
                return false;
            }
            int year = ref.getDate().getYear();
            if (1900 > year || year >= 2201) {
                return false;
            }
            CalendarBinding calendar = ref.calendar;
            // The import's own copy of the calendar binding is checked like the bindings list, and
            // both its timestamps must be non-negative.
            if (z2.m_2.M(calendar.accountName) || z2.m_2.M(calendar.calendarId) || ref.getImportedAt() < 0L
                    || ref.getSeenAt() < 0L) {
                return false;
            }
            ExternalEvent event = ref.getEvent();
            // A null event passes; a present event must be linked and name the same activityId as
            // the import reference.
            if (event != null && !(event.isLinked() && r2.i_2.a(event.getActivityId(), ref.activityId))) {
                return false;
            }
        }
        HashSet<Object> sessionKeys = new HashSet<>();
        for (DurationSession session : (List<DurationSession>) data.durationSessions) {
            // Sessions are keyed by the pair of activityId and sessionId, so one sessionId may
            // recur under different activities but not twice under one.
            if (!sessionKeys.add(EntryDrafts.pair(session.activityId, session.getSessionId()))) {
                return false;
            }
        }
        for (DurationSession session : (List<DurationSession>) data.durationSessions) {
            // A session must belong to an existing activity and have a non-negative startedAt.
            if (!activitiesById.containsKey(session.activityId) || session.getStartedAt() < 0L) {
                return false;
            }
            Number value = session.getValue();
            if (value != null) {
                double doubleValue = value.doubleValue();
                // A present value must be finite and within 0 to 1E12 inclusive; NaN needs its own
                // test because every comparison with NaN is false and would slip past the range
                // test.
                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue) || doubleValue < 0.0
                        || doubleValue > 1E12) {
                    return false;
                }
            }
        }
        Map categoriesById = data.getSummary().getCategoriesById();
        // CategoryRules.areValid checks the category list as a whole before the per-category rules
        // below.
        if (!CategoryRules.areValid(data.getCategories())) {
            return false;
        }
        // entriesByActivity maps activity ids to their entries; it is read once here and reused by
        // the activity and entry checks further down.
        Map entriesByActivity = (Map) data.getSummary().entriesByActivity.getValue();
        for (Category category : (List<Category>) data.getCategories()) {
            if (z2.m_2.M(category.getName())) {
                return false;
            }
            String parentId = category.parentId;
            // A parent id must name a category in the backup; a missing parent fails before the
            // cycle walk runs.
            if (parentId != null && !categoriesById.containsKey(parentId)) {
                return false;
            }
            LocalDate archivedOn = category.deadline;
            // category.deadline, held in archivedOn, must be in range whatever the category kind.
            if (!isDateInRange(archivedOn)) {
                return false;
            }
            // A category that is not a project may have no deadline and must stay ACTIVE.
            if (!category.project) {
                if (archivedOn != null) {
                    return false;
                }
                if (category.projectState != ProjectState.ACTIVE) {
                    return false;
                }
            }
            // Walks up the parent chain to reject cycles.
            Set seen = e2.E_2.K0(new String[]{category.id});
            while (parentId != null) {
                // seen starts with the category's own id; with A's parent B and B's parent A, the
                // walk from A adds B, then tries to add A again, add returns false and the backup
                // fails.
                if (!seen.add(parentId)) {
                    return false;
                }
                Category parent = (Category) categoriesById.get(parentId);
                if (parent != null) {
                    parentId = parent.parentId;
                    continue;
                }
                // The walk ends on an ancestor id with no category; each pass either adds a new id
                // or returns, so the number of categories bounds the loop.
                parentId = null;
            }
        }
        // ScheduleSupport.indexConsistent checks the data's indexes against each other before the
        // retired-command checks that rely on them.
        if (!ScheduleSupport.indexConsistent(data)) {
            return false;
        }
        Set attachedKeys = data.retiredCommands;
        for (Object key : attachedKeys) {
            // Each retiredCommands key is rejected when z2.m_2.M holds for it.
            if (z2.m_2.M((String) key)) {
                return false;
            }
        }
        for (LogEntry entry : (List<LogEntry>) data.getSummary().linkedEntries.getValue()) {
            // Every entry in summary.linkedEntries must have its commandId listed in
            // retiredCommands.
            if (!attachedKeys.contains(entry.commandId)) {
                return false;
            }
        }
        ArrayList<String> eventEntryIds = new ArrayList<>();
        for (Activity activity : (List<Activity>) data.getActivities()) {
            ArrayList<String> ids = new ArrayList<>();
            for (TaskEvent event : (List<TaskEvent>) activity.getTask().events) {
                String entryId = event.completionId;
                if (entryId != null) {
                    ids.add(entryId);
                }
            }
            // Completion ids are gathered across all activities into one list, so the size
            // comparison that follows applies across tasks and not only within one.
            e2.s_2.k2(eventEntryIds, ids);
        }
        if (e2.m_2.t2(eventEntryIds).size() != eventEntryIds.size()) {
            return false;
        }
        for (String entryId : eventEntryIds) {
            // The containsKey test runs first, so the e2.A_2.J1 lookup after it is only reached
            // for an id present in entriesById; that entry's commandId must be in retiredCommands.
            if (!data.getSummary().getEntriesById().containsKey(entryId)
                    || !attachedKeys.contains(((LogEntry) e2.A_2.J1(entryId, data.getSummary().getEntriesById())).commandId)) {
                return false;
            }
        }
        ArrayList<Obligation> allObligations = new ArrayList<>();
        for (Activity activity : (List<Activity>) data.getActivities()) {
            e2.s_2.k2(allObligations, activity.getObligations());
        }
        ArrayList<Obligation> sourced = new ArrayList<>();
        for (Obligation obligation : allObligations) {
            // Only obligations with a source id take part in the period checks that follow.
            if (obligation.getSourceId() != null) {
                sourced.add(obligation);
            }
        }
        for (Obligation obligation : sourced) {
            // sourceFrom and sourceThrough must both be in range and must be both set or both
            // null; a period with only one end fails.
            if (!isDateInRange(obligation.sourceFrom)) {
                return false;
            }
            LocalDate periodEnd = obligation.sourceThrough;
            if (!isDateInRange(periodEnd) || (obligation.sourceFrom == null) != (periodEnd == null)) {
                return false;
            }
            if (obligation.sourceFrom == null) {
                continue;
            }
            // sourceThrough may equal sourceFrom, making a one-day period, but may not precede it.
            if (periodEnd.compareTo(obligation.sourceFrom) < 0) {
                return false;
            }
            if (!obligation.sourceDerived) {
                continue;
            }
            LocalDate dueDate = obligation.getDate();
            LocalDate periodStart = obligation.sourceFrom;
            // A derived obligation needs a due date inside its source period, both ends included;
            // a null due date fails.
            if (dueDate == null || dueDate.compareTo(periodEnd) > 0 || dueDate.compareTo(periodStart) < 0) {
                return false;
            }
        }
        // Sourced obligations are grouped by source id in first-seen order so that the overlap
        // check runs per source.
        LinkedHashMap<String, List<Obligation>> bySource = new LinkedHashMap<>();
        for (Obligation obligation : sourced) {
            String sourceId = obligation.getSourceId();
            List<Obligation> group = bySource.get(sourceId);
            if (group == null) {
                group = new ArrayList<>();
                bySource.put(sourceId, group);
            }
            group.add(obligation);
        }
        for (List<Obligation> group : bySource.values()) {
            ArrayList<Obligation> dated = new ArrayList<>();
            for (Obligation obligation : group) {
                // Obligations without a period cannot overlap anything and are left out of the
                // comparison.
                if (obligation.sourceFrom != null) {
                    dated.add(obligation);
                }
            }
            // Periods of one source must not overlap.
            for (kotlin.Pair pair : (List<kotlin.Pair>) e2.m_2.b3(e2.m_2.R2(dated, new SortComparator(17)))) {
                Obligation current = (Obligation) pair.component1();
                Obligation next = (Obligation) pair.component2();
                // For each pair that e2.m_2.b3 yields from the sorted list, the first period must
                // end strictly before the second begins, so two periods that share their boundary
                // day fail.
                if (current.sourceThrough.compareTo(next.sourceFrom) >= 0) {
                    return false;
                }
            }
        }
        // The obligations are collected again here; this list holds every obligation, sourced or
        // not, and only sourced ones produce a slot key below.
        ArrayList<Obligation> allObligations1 = new ArrayList<>();
        for (Activity activity : (List<Activity>) data.getActivities()) {
            e2.s_2.k2(allObligations1, activity.getObligations());
        }
        ArrayList<Object> slotKeys = new ArrayList<>();
        for (Obligation obligation : allObligations1) {
            String sourceId = obligation.getSourceId();
            Object slotKey;
            if (sourceId != null) {
                String slot = obligation.sourcePeriod;
                if (slot == null) {
                    // Without a sourcePeriod the due date's text becomes the slot; String.valueOf
                    // turns a null date into "null", so two undated obligations of one source
                    // without sourcePeriod get the same slot key.
                    slot = String.valueOf(obligation.getDate());
                }
                slotKey = EntryDrafts.pair(sourceId, slot);
            } else {
                slotKey = null;
            }
            if (slotKey != null) {
                slotKeys.add(slotKey);
            }
        }
        // The slot key list is compared with the size of its e2.m_2.t2 result, which ties the pass
        // or fail to repeated slot keys.
        if (e2.m_2.t2(slotKeys).size() != slotKeys.size()) {
            return false;
        }
        ArrayList<Obligation> allObligations2 = new ArrayList<>();
        for (Activity activity : (List<Activity>) data.getActivities()) {
            e2.s_2.k2(allObligations2, activity.getObligations());
        }
        ArrayList<Obligation> sourced1 = new ArrayList<>();
        for (Obligation obligation : allObligations2) {
            if (obligation.getSourceId() != null) {
                sourced1.add(obligation);
            }
        }
        LinkedHashMap<Object, List<Obligation>> bySourceAndDue = new LinkedHashMap<>();
        for (Obligation obligation : sourced1) {
            // This grouping keys on source id and due date alone, so two obligations from one
            // source due on the same date fail here even when their sourcePeriod values differ.
            Object key = EntryDrafts.pair(obligation.getSourceId(), obligation.getDate());
            List<Obligation> group = bySourceAndDue.get(key);
            if (group == null) {
                group = new ArrayList<>();
                bySourceAndDue.put(key, group);
            }
            group.add(obligation);
        }
        for (List<Obligation> group : bySourceAndDue.values()) {
            if (group.size() > 1) {
                return false;
            }
        }
        for (Activity activity : (List<Activity>) data.getActivities()) {
            // Activity timestamps must be non-negative; archivedAt is only checked when present.
            if (activity.getCreatedAt() < 0L) {
                return false;
            }
            Number modifiedAt = activity.archivedAt;
            if (modifiedAt != null && modifiedAt.longValue() < 0L) {
                return false;
            }
            // archivedOn, start, anchor and end dates must be in range, the anchor may not precede
            // the start, and the activity is rejected when z2.m_2.M holds for its title.
            if (!isDateInRange(activity.archivedOn) || z2.m_2.M(activity.getTitle())
                    || !isDateInRange(activity.getStartDate()) || !isDateInRange(activity.getAnchorDate())
                    || activity.getAnchorDate().compareTo(activity.getStartDate()) < 0
                    || !isDateInRange(activity.getEndDate())) {
                return false;
            }
            String categoryId = activity.categoryId;
            // A category id, when set, must name a category in the backup.
            if (categoryId != null && !categoriesById.containsKey(categoryId)) {
                return false;
            }
            // The start date is the earliest of the anchor date and the first logged dates.
            LocalDate startDate = activity.getStartDate();
            LocalDate anchorDate = activity.getAnchorDate();
            // The earliest own entry date is found by a single scan that keeps the smallest date
            // so far, so entry order does not matter.
            List<LogEntry> ownEntries = (List<LogEntry>) entriesByActivity.get(activity.getId());
            LocalDate firstOwnDate;
            if (ownEntries != null) {
                Iterator<LogEntry> iterator = ownEntries.iterator();
                if (!iterator.hasNext()) {
                    firstOwnDate = null;
                } else {
                    firstOwnDate = iterator.next().getDate();
                    while (iterator.hasNext()) {
                        LocalDate date = iterator.next().getDate();
                        if (firstOwnDate.compareTo(date) > 0) {
                            firstOwnDate = date;
                        }
                    }
                }
                // An activity with an empty list under its id falls back to the anchor date, the
                // same as one with no list at all.
                if (firstOwnDate == null) {
                    firstOwnDate = activity.getAnchorDate();
                }
            } else {
                firstOwnDate = activity.getAnchorDate();
            }
            // The same minimum is taken over summary.entriesOf(activity), with the same anchor
            // fallback, so this second view of the activity's entries also bounds the start date.
            Iterator<LogEntry> indexed = ((List<LogEntry>) data.getSummary().entriesOf(activity)).iterator();
            LocalDate firstIndexedDate;
            if (!indexed.hasNext()) {
                firstIndexedDate = null;
            } else {
                firstIndexedDate = indexed.next().getDate();
                while (indexed.hasNext()) {
                    LocalDate date = indexed.next().getDate();
                    if (firstIndexedDate.compareTo(date) > 0) {
                        firstIndexedDate = date;
                    }
                }
            }
            if (firstIndexedDate == null) {
                firstIndexedDate = activity.getAnchorDate();
            }
            // startDate must equal what DateMath.min returns for the anchor date and the two
            // earliest-entry dates.
            if (!r2.i_2.a(startDate, DateMath.min(anchorDate, firstOwnDate, firstIndexedDate))) {
                return false;
            }
            // At least one revision is required, and the revision that e2.m_2.x2 selects may not
            // begin after the start date.
            if (activity.getRevisions().isEmpty()
                    || ((Revision) e2.m_2.x2(activity.getRevisions())).getFrom().compareTo(activity.getStartDate()) > 0) {
                return false;
            }
            for (kotlin.Pair pair : (List<kotlin.Pair>) e2.m_2.b3(activity.getRevisions())) {
                Revision revision = (Revision) pair.component1();
                Revision next = (Revision) pair.component2();
                // The from dates of the paired revisions must strictly increase, so two revisions
                // starting on the same day fail.
                if (revision.getFrom().compareTo(next.getFrom()) >= 0) {
                    return false;
                }
            }
            LocalDate endDate = activity.getEndDate();
            // An end date may equal the start date but not precede it.
            if (endDate != null && endDate.compareTo(activity.getStartDate()) < 0) {
                return false;
            }
            List<Skip> skips = activity.skips;
            // Skips must pass hasUniqueKeys before the pause count and date checks below.
            if (!hasUniqueKeys(skips, new ValidatorFunctions(18))) {
                return false;
            }
            int openPauses = 0;
            for (Skip skip : skips) {
                // Only a PAUSE with no until date counts as open; any number of closed pauses is
                // allowed, but two open ones fail.
                if (skip.getKind() == SkipKind.PAUSE && skip.until == null) {
                    openPauses++;
                }
            }
            if (openPauses > 1) {
                return false;
            }
            for (Obligation obligation : (List<Obligation>) activity.getObligations()) {
                if (obligation.sourceDerived) {
                    // A derived obligation's source must be an existing FIXED, TIMED or FLEXIBLE
                    // activity, and the obligation must have a due date; an unknown source yields
                    // a null type, which fails the type test.
                    List carriedFrom = e2.n_2.c2(new ActivityType[]{ActivityType.FIXED, ActivityType.TIMED,
                            ActivityType.FLEXIBLE});
                    String sourceId = obligation.getSourceId();
                    Activity source;
                    ActivityType sourceType;
                    if (sourceId != null && (source = (Activity) activitiesById.get(sourceId)) != null) {
                        sourceType = source.getType();
                    } else {
                        sourceType = null;
                    }
                    if (!e2.m_2.s2(carriedFrom, sourceType) || obligation.getDate() == null) {
                        return false;
                    }
                }
            }
            boolean timedOrAppointment = e2.n_2.c2(new ActivityType[]{ActivityType.APPOINTMENT, ActivityType.TIMED})
                    .contains(activity.getType());
            Map<String, Mark> marks = activity.marks;
            // Only APPOINTMENT and TIMED activities may hold marks; any other type with a
            // non-empty marks map fails.
            if (!timedOrAppointment && !marks.isEmpty()) {
                return false;
            }
            // A non-TASK activity must hold task details that r2.i_2.a matches against a freshly
            // built TaskDetails.
            if (!(activity.getType() == ActivityType.TASK || r2.i_2.a(activity.getTask(), new TaskDetails()))) {
                return false;
            }
            // Steps must pass hasUniqueKeys, and each is rejected when z2.m_2.M holds for its
            // title.
            if (!hasUniqueKeys(activity.getTask().steps, new ValidatorFunctions(19))) {
                return false;
            }
            for (TaskStep step : (List<TaskStep>) activity.getTask().steps) {
                if (z2.m_2.M(step.title)) {
                    return false;
                }
            }
            // taskEventsConsistent checks the task's events against the entry index before the
            // event-by-event checks below.
            if (!ScheduleSupport.taskEventsConsistent(activity.getTask(), data.getSummary().getEntriesById())) {
                return false;
            }
            // A placeholder task may not have any entries under its id.
            if (activity.getTask().isPlaceholder()) {
                List own = (List) entriesByActivity.get(activity.getId());
                if (own == null) {
                    own = e2.v_2.f;
                }
                if (!own.isEmpty()) {
                    return false;
                }
            }
            String waitingFor = activity.getTask().getWaitingFor();
            // A present waitingFor text is capped at 300 characters: 300 passes, 301 fails.
            if (waitingFor != null && (z2.m_2.M(waitingFor) || waitingFor.length() > 300)) {
                return false;
            }
            String blockedBy = activity.getTask().getDependsOn();
            // A dependency must pass ScheduleSupport.canLink for this activity and the target id.
            if (blockedBy != null && !ScheduleSupport.canLink(data, activity.getId(), blockedBy)) {
                return false;
            }
            for (TaskEvent event : (List<TaskEvent>) activity.getTask().events) {
                String entryId = event.completionId;
                boolean mismatched = false;
                // A completion id without a matching entry is not flagged here; the earlier check
                // over all completion ids already requires every one to exist.
                if (entryId != null) {
                    LogEntry entry = (LogEntry) data.getSummary().getEntriesById().get(entryId);
                    if (entry != null) {
                        // The completing entry must belong to this activity, be dated no later
                        // than the event's day and be recorded no later than the event's atMillis.
                        mismatched = !(r2.i_2.a(entry.getAccountId(), activity.getId())
                                && entry.getDate().compareTo(event.day) <= 0
                                && entry.atTime <= event.atMillis);
                    }
                }
                // Any event timed after later fails, whether or not it has a completion id.
                if (mismatched || later != null && event.atMillis > AppointmentRules.toEpochMillis(later)) {
                    return false;
                }
            }
            // Only MAKEUP activities may carry obligations.
            if (activity.getType() != ActivityType.MAKEUP && !activity.getObligations().isEmpty()) {
                return false;
            }
            List<GoalEvent> goalEvents = activity.goalEvents;
            // Only GOAL activities may carry goal events.
            if (activity.getType() != ActivityType.GOAL && !goalEvents.isEmpty()) {
                return false;
            }
            for (GoalEvent event : goalEvents) {
                if (!isDateInRange(event.date) || event.recordedAt < 0L) {
                    return false;
                }
                // With later known, a goal event may be neither recorded after later nor dated
                // after later's date.
                if (later != null && (event.recordedAt > AppointmentRules.toEpochMillis(later)
                        || event.date.compareTo(later.toLocalDate()) > 0)) {
                    return false;
                }
            }
            for (kotlin.Pair pair : (List<kotlin.Pair>) e2.m_2.b3(goalEvents)) {
                GoalEvent event = (GoalEvent) pair.component1();
                GoalEvent next = (GoalEvent) pair.component2();
                // Consecutive goal events need non-decreasing date and recordedAt and a different
                // kind each time, so two events of the same kind in a row fail.
                if (!(event.date.compareTo(next.date) <= 0 && event.recordedAt <= next.recordedAt
                        && event.kind != next.kind)) {
                    return false;
                }
            }
            for (Obligation obligation : (List<Obligation>) activity.getObligations()) {
                if (later != null) {
                    LocalDate dueDate = obligation.getDate();
                    // An obligation due after later's date fails; undated obligations pass this
                    // test.
                    if (dueDate != null && dueDate.compareTo(later.toLocalDate()) > 0) {
                        return false;
                    }
                }
                if (!obligation.sourceDerived) {
                    continue;
                }
                String sourceId = obligation.getSourceId();
                Activity source;
                boolean unitChanged;
                // For a derived obligation with a known source and due date, the source's config
                // on that date is looked up with RevisionLookup.configOn.
                if (sourceId != null && (source = (Activity) activitiesById.get(sourceId)) != null) {
                    LocalDate dueDate = obligation.getDate();
                    if (dueDate != null) {
                        Config sourceConfig = RevisionLookup.configOn(source, dueDate);
                        // A TIMED source is compared as Measure.DONE whatever its configured unit;
                        // the resulting unit key must match the unit key of this activity's
                        // config, otherwise the backup fails.
                        unitChanged = !r2.i_2.a(ValueRules.unitKey(source.getType() == ActivityType.TIMED
                                        ? Measure.DONE : sourceConfig.getMeasurementUnit(), sourceConfig.getMeasurementLabel()),
                                ValueRules.unitKey(activity.getConfig().getMeasurementUnit(), activity.getConfig().getMeasurementLabel()));
                    } else {
                        unitChanged = false;
                    }
                } else {
                    unitChanged = false;
                }
                if (unitChanged) {
                    return false;
                }
            }
            // The activity's obligations must pass hasUniqueKeys before their amounts and
            // references are checked.
            if (!hasUniqueKeys(activity.getObligations(), new ValidatorFunctions(20))) {
                return false;
            }
            for (Obligation obligation : (List<Obligation>) activity.getObligations()) {
                // An undated obligation passes the range test because isDateInRange accepts null.
                if (!isDateInRange(obligation.getDate())) {
                    return false;
                }
                double amount = obligation.required;
                // required must be finite and within 0 to 1E12 inclusive.
                if (Double.isInfinite(amount) || Double.isNaN(amount) || obligation.required > 1E12
                        || obligation.required < 0.0) {
                    return false;
                }
                // A positive, underived requirement must also pass ValueRules.isValidAmount for
                // the activity's unit; zero and derived amounts skip this test.
                if (obligation.required > 0.0 && !obligation.sourceDerived
                        && !ValueRules.isValidAmount(activity.getConfig().getMeasurementUnit(), obligation.required, true, false, 8)) {
                    return false;
                }
                // The continue passes obligations with a nonzero requirement, a derived source or
                // any recorded change, so only zero, underived and unchanged ones reach the
                // reference search below.
                if (obligation.required != 0.0 || obligation.sourceDerived || !obligation.changes.isEmpty()) {
                    continue;
                }
                // A zero obligation without changes must be referenced by an entry.
                List own = (List) entriesByActivity.get(activity.getId());
                if (own == null) {
                    own = e2.v_2.f;
                }
                boolean referenced = false;
                for (LogEntry entry : (List<LogEntry>) own) {
                    // An entry refers to the obligation when its observation equals the
                    // obligation's id; the search stops at the first such entry.
                    if (r2.i_2.a(entry.observation, obligation.getId())) {
                        referenced = true;
                        break;
                    }
                }
                if (!referenced) {
                    return false;
                }
            }
            for (Obligation obligation : (List<Obligation>) activity.getObligations()) {
                // An obligation may not name its own activity as its source.
                if (r2.i_2.a(obligation.getSourceId(), activity.getId())) {
                    return false;
                }
                for (kotlin.Pair pair : (List<kotlin.Pair>) e2.m_2.b3(obligation.changes)) {
                    DebtChange change = (DebtChange) pair.component1();
                    DebtChange next = (DebtChange) pair.component2();
                    // Changes, as paired by e2.m_2.b3, must not go back in date; two changes on
                    // the same date are allowed.
                    if (change.date.compareTo(next.date) > 0) {
                        return false;
                    }
                }
                // addedOn must be in range; a null addedOn passes.
                if (!isDateInRange(obligation.getAddedOn())) {
                    return false;
                }
                for (DebtChange change : (List<DebtChange>) obligation.changes) {
                    if (!isDateInRange(change.date) || !isDateInRange(change.getEffectiveDate())) {
                        return false;
                    }
                    double changeAmount = change.amount;
                    // A change amount must be finite and zero or more.
                    if (Double.isInfinite(changeAmount) || Double.isNaN(changeAmount) || change.amount < 0.0) {
                        return false;
                    }
                }
            }
            for (Skip skip : skips) {
                // Both ends of a skip must be in range; an open-ended skip has a null until, which
                // passes.
                if (!isDateInRange(skip.from) || !isDateInRange(skip.until)) {
                    return false;
                }
                LocalDate until = skip.until;
                // until may equal from, making a one-day skip, but may not precede it.
                if (until != null && until.compareTo(skip.from) < 0) {
                    return false;
                }
            }
            for (String key : marks.keySet()) {
                try {
                    // Parsing every key here means the TIMED and APPOINTMENT loops below can call
                    // LocalDate.parse on the same keys without their own try.
                    LocalDate.parse(key);
                } catch (Throwable th) {
                    return false;
                }
            }
            if (activity.getType() == ActivityType.TIMED) {
                for (Map.Entry<String, Mark> markEntry : marks.entrySet()) {
                    Mark mark = markEntry.getValue();
                    LocalDate date = LocalDate.parse(markEntry.getKey());
                    // A TIMED mark must fall on an in-range date on which
                    // RevisionLookup.isScheduledOn reports the activity as scheduled.
                    if (!isDateInRange(date) || !RevisionLookup.isScheduledOn(activity, date)) {
                        return false;
                    }
                    MarkStatus status = mark.getStatus();
                    // A TIMED mark may carry only a null or MISSED status and none of the moved,
                    // all-day, attendance or history fields; with later known, MISSED is allowed
                    // only once the occurrence's phase at later is PhaseKind.ENDED.
                    if (!((status != MarkStatus.MISSED || later == null
                            || ValueRules.occurrence(activity, date).phaseAt(later, date) == PhaseKind.ENDED)
                            && mark.movedDate == null && mark.movedDuration == null && mark.allDayOverride == null
                            && mark.attendance == null && mark.appointmentHistory.isEmpty()
                            && e2.n_2.c2(new MarkStatus[]{null, MarkStatus.MISSED}).contains(mark.getStatus()))) {
                        return false;
                    }
                    // A day marked MISSED may have no entry of this activity on that same date.
                    if (mark.getStatus() == MarkStatus.MISSED) {
                        List own = (List) entriesByActivity.get(activity.getId());
                        if (own == null) {
                            own = e2.v_2.f;
                        }
                        for (LogEntry entry : (List<LogEntry>) own) {
                            if (r2.i_2.a(entry.getDate(), date)) {
                                return false;
                            }
                        }
                    }
                    LocalTime time = mark.getMovedTime();
                    if (time != null) {
                        boolean tooLong;
                        try {
                            // The moved time's window, built from that day's config, may last at
                            // most 2880 minutes; any exception while computing it also counts as
                            // too long.
                            tooLong = ValueRules.windowFor(RevisionLookup.configOn(activity, date), time).getMinutes() > 2880;
                        } catch (Throwable th) {
                            tooLong = true;
                        }
                        if (tooLong) {
                            return false;
                        }
                    }
                }
            }
            if (activity.getType() == ActivityType.APPOINTMENT) {
                for (Map.Entry<String, Mark> markEntry : marks.entrySet()) {
                    Mark mark = markEntry.getValue();
                    LocalDate date = LocalDate.parse(markEntry.getKey());
                    // The occurrence is looked up before the date checks because the
                    // later-dependent and all-day checks below both use it.
                    ApptOccurrence occurrence = AppointmentRules.occurrenceOn(activity, date);
                    // The mark's date must be in range and the mark must pass
                    // AppointmentRules.markAllowed for that date.
                    if (!isDateInRange(date) || !AppointmentRules.markAllowed(activity, date, mark)) {
                        return false;
                    }
                    if (later != null) {
                        // With later known, the day must have an occurrence, and the status and
                        // attendance must pass statusAllowed evaluated at later.
                        if (occurrence == null) {
                            return false;
                        }
                        if (!AppointmentRules.statusAllowed(activity, occurrence, mark.getStatus(), mark.attendance,
                                later, false)) {
                            return false;
                        }
                    }
                    // A moved date, when set, must be in range.
                    if (!isDateInRange(mark.movedDate)) {
                        return false;
                    }
                    Number duration = mark.movedDuration;
                    if (duration != null) {
                        int minutes = duration.intValue();
                        // A moved duration must be 1 to 527040 minutes inclusive; 0 and 527041
                        // fail.
                        if (!(1 <= minutes && minutes < 527041)) {
                            return false;
                        }
                    }
                    // Long.MAX_VALUE is passed as the time bound, so the mark's attendance is
                    // checked without a time limit from the current moment.
                    if (!AppointmentRules.attendanceValid(mark.attendance, Long.MAX_VALUE)) {
                        return false;
                    }
                    if (mark.getStatus() != MarkStatus.ATTENDED) {
                        Attendance attendance = mark.attendance;
                        // Without ATTENDED status, an attendance record may hold a note (the
                        // reason) but no arrival, start or end time.
                        if (attendance != null && !(attendance.getArrivedAt() == null && attendance.getEndedAt() == null
                                && attendance.startedAt == null)) {
                            return false;
                        }
                    }
                    // An all-day occurrence must span whole days of 1440 minutes: 1440 and 2880
                    // pass, 1500 fails.
                    if (occurrence != null && occurrence.isAllDay() && occurrence.getMinutes() % 1440 != 0) {
                        return false;
                    }
                    for (kotlin.Pair pair : (List<kotlin.Pair>) e2.m_2.b3(mark.appointmentHistory)) {
                        AppointmentChange change = (AppointmentChange) pair.component1();
                        AppointmentChange next = (AppointmentChange) pair.component2();
                        // History entries must not go back in changedAt; equal timestamps are
                        // allowed.
                        if (change.changedAt > next.changedAt) {
                            return false;
                        }
                    }
                    for (AppointmentChange change : (List<AppointmentChange>) mark.appointmentHistory) {
                        long changedAt = change.changedAt;
                        // Each history change needs a changedAt from zero up to later, when later
                        // is known, and an in-range date.
                        if (!(changedAt >= 0L && (later == null || changedAt <= AppointmentRules.toEpochMillis(later))
                                && isDateInRange(change.getDate()))) {
                            return false;
                        }
                        int changeDuration = change.getDuration();
                        // Each historical duration has the same 1 to 527040 minute bound as a
                        // moved duration, and its attendance is checked as of that change's own
                        // changedAt.
                        if (!(1 <= changeDuration && changeDuration < 527041
                                && AppointmentRules.attendanceValid(change.getAttendance(), change.changedAt))) {
                            return false;
                        }
                    }
                }
            }
            for (Revision revision : (List<Revision>) activity.getRevisions()) {
                Config config = revision.getConfig();
                // Every revision's config must pass kindAllowed for the activity type before the
                // detailed rules below.
                if (!ScheduleSupport.kindAllowed(activity.getType(), config)) {
                    return false;
                }
                // taskDeadline must be in range, and a taskTime is only allowed together with a
                // taskDeadline.
                if (!isDateInRange(config.taskDeadline) || config.taskTime != null && config.taskDeadline == null) {
                    return false;
                }
                Number limit = config.taskCount;
                // A task count, when set, must be at least 1.
                if (limit != null && limit.intValue() <= 0) {
                    return false;
                }
                // TASK configs must pass taskConfigValid, and every config must pass datesValid
                // against this revision's start and the activity's end date.
                if (activity.getType() == ActivityType.TASK && !ScheduleSupport.taskConfigValid(config)
                        || !ScheduleSupport.datesValid(config, activity.getType(), revision.getFrom(), activity.getEndDate())) {
                    return false;
                }
                if (activity.getType() == ActivityType.GOAL) {
                    LocalDate deadline = config.getDeadline();
                    if (deadline != null && deadline.compareTo(revision.getFrom()) < 0) {
                        // A past deadline must be carried over unchanged from the previous revision.
                        ArrayList<Revision> earlier = new ArrayList<>();
                        // The loop stops at the first revision not earlier than this one, so
                        // earlier holds only the revisions before it, given the strictly
                        // increasing from dates checked above.
                        for (Revision other : (List<Revision>) activity.getRevisions()) {
                            if (other.getFrom().compareTo(revision.getFrom()) >= 0) {
                                break;
                            }
                            earlier.add(other);
                        }
                        Revision previous = (Revision) e2.m_2.F2(earlier);
                        Config previousConfig;
                        LocalDate previousDeadline;
                        if (previous != null && (previousConfig = previous.getConfig()) != null) {
                            previousDeadline = previousConfig.getDeadline();
                        } else {
                            previousDeadline = null;
                        }
                        // The past deadline must match the deadline of the revision that e2.m_2.F2
                        // picks from the earlier ones; when there is none, the comparison is made
                        // against null.
                        if (!r2.i_2.a(previousDeadline, config.getDeadline())) {
                            return false;
                        }
                    }
                }
                // MONITOR configs must pass MonitorRules.isValidMonitor.
                if (activity.getType() == ActivityType.MONITOR && !MonitorRules.isValidMonitor(config)) {
                    return false;
                }
                // The revision start, the deadline, taskStartDate and makeupDate must all be in
                // range; null dates pass.
                if (!isDateInRange(revision.getFrom()) || !isDateInRange(config.getDeadline())
                        || !isDateInRange(config.taskStartDate) || !isDateInRange(config.makeupDate)) {
                    return false;
                }
                Schedule schedule = config.getSchedule();
                // The schedule's date and anchor are range-checked only when a schedule exists; a
                // missing schedule passes both tests.
                if (!isDateInRange(schedule != null ? schedule.date : null)) {
                    return false;
                }
                Schedule schedule1 = config.getSchedule();
                if (!isDateInRange(schedule1 != null ? schedule1.anchor : null)) {
                    return false;
                }
                // Anchors of the periodic items and of getTarget are range-checked together in one
                // list.
                ArrayList allTargets = e2.m_2.L2(config.getPeriodicItems(), e2.n_2.d2(config.getTarget()));
                for (Target target : (List<Target>) allTargets) {
                    if (!isDateInRange(target.getAnchor())) {
                        return false;
                    }
                }
                // The periodic items must also pass ConfigRules.targetsValid as a whole.
                if (!ConfigRules.targetsValid(config.getPeriodicItems())) {
                    return false;
                }
                PeriodicSpec periodic = config.periodic;
                // perOccurrence is allowed only for a type that ConfigRules.isCountable accepts,
                // measured in Measure.COUNT.
                if (periodic.perOccurrence && !(ConfigRules.isCountable(activity.getType())
                        && config.getMeasurementUnit() == Measure.COUNT)) {
                    return false;
                }
                Number amount = config.periodicValue;
                if (amount != null) {
                    double doubleValue = amount.doubleValue();
                    // A periodicValue needs a countable type and a valid amount for the unit, and
                    // with perOccurrence it must be exactly 1.0.
                    if (!(ConfigRules.isCountable(activity.getType())
                            && ValueRules.isValidAmount(config.getMeasurementUnit(), doubleValue, false, false, 12)
                            && (!periodic.perOccurrence || doubleValue == 1.0))) {
                        return false;
                    }
                }
                // Rolling targets need a month or year period and a fixed weekly target beside them.
                for (Target target : (List<Target>) config.getPeriodicItems()) {
                    if (target.getDerivedWeekly()) {
                        if (!e2.n_2.c2(new PeriodKind[]{PeriodKind.MONTH, PeriodKind.YEAR})
                                .contains(target.getPeriod())) {
                            return false;
                        }
                        // Any single WEEK target without derivedWeekly in the same config
                        // satisfies every rolling target, however many there are.
                        boolean hasFixedWeek = false;
                        for (Target other : (List<Target>) config.getPeriodicItems()) {
                            if (other.getPeriod() == PeriodKind.WEEK && !other.getDerivedWeekly()) {
                                hasFixedWeek = true;
                                break;
                            }
                        }
                        if (!hasFixedWeek) {
                            return false;
                        }
                    }
                }
                for (Target target : (List<Target>) config.getPeriodicItems()) {
                    // A dayOfWeek is allowed only on a non-rolling WEEK target of a countable
                    // FIXED activity, and its value must lie in 1..7.
                    if (target.derivedDailyDays != null && (!ConfigRules.isCountable(activity.getType())
                            || activity.getType() != ActivityType.FIXED
                            || target.getPeriod() != PeriodKind.WEEK
                            || !new kotlin.ranges.IntRange(1, 7).contains(target.derivedDailyDays.intValue())
                            || target.getDerivedWeekly())) {
                        return false;
                    }
                }
                // At most 12 reminder days: 12 passes, 13 fails; the list is also compared with
                // its e2.m_2.t2 result and with getDefaultDay.
                if (!(config.getReminder().getDays().size() <= 12
                        && e2.m_2.t2(config.getReminder().getDays()).size() == config.getReminder().getDays().size()
                        && !e2.m_2.s2(config.getReminder().getDays(), config.getReminder().getDefaultDay()))) {
                    return false;
                }
                // Only TIMED activities may use Measure.TIME, and a TIMED activity must use it and
                // have a time window according to ValueRules.hasTimeWindow.
                if (activity.getType() == ActivityType.TIMED && (config.getMeasurementUnit() != Measure.TIME
                        || !ValueRules.hasTimeWindow(config)) || activity.getType() != ActivityType.TIMED
                        && config.getMeasurementUnit() == Measure.TIME) {
                    return false;
                }
                // FIXED, TIMED and APPOINTMENT revisions each need a schedule.
                if (e2.n_2.c2(new ActivityType[]{ActivityType.FIXED, ActivityType.TIMED, ActivityType.APPOINTMENT})
                        .contains(activity.getType()) && config.getSchedule() == null) {
                    return false;
                }
                Schedule schedule2 = config.getSchedule();
                // A floating schedule is allowed only for a FIXED activity measured as DONE with a
                // DAILY frequency.
                if (schedule2 != null && schedule2.floating && (activity.getType() != ActivityType.FIXED
                        || config.getMeasurementUnit() != Measure.DONE
                        || config.getSchedule().getFrequency() != Freq.DAILY)) {
                    return false;
                }
                // TASK and APPOINTMENT activities must be measured as DONE.
                if (e2.n_2.c2(new ActivityType[]{ActivityType.TASK, ActivityType.APPOINTMENT})
                        .contains(activity.getType()) && config.getMeasurementUnit() != Measure.DONE) {
                    return false;
                }
                // APPOINTMENT configs must also pass AppointmentRules.configValid.
                if (activity.getType() == ActivityType.APPOINTMENT && !AppointmentRules.configValid(config)) {
                    return false;
                }
                // The config must pass ConfigRules.isConsistent, and the periodic amount, plan
                // rate amount, timing count and reminder offset must each be zero or more where
                // present.
                if (!(ConfigRules.isConsistent(config) && !(periodic.amount < 0.0) && !(config.planRate != null && config.planRate.amount < 0.0)
                        && (config.timingCount == null || config.timingCount >= 0) && config.getReminder().getOffset() >= 0)) {
                    return false;
                }
                // A lead of 0 is no lead (the reminder's default).
                Number lead = config.getReminder().getLeadMinutes() != 0 ? (Number) config.getReminder().getLeadMinutes() : null;
                if (lead != null) {
                    int minutes = lead.intValue();
                    // A lead must be 1 to 10080 minutes for an APPOINTMENT and 1 to 1440 for any
                    // other type; a lead of 1441 fails for every type but APPOINTMENT.
                    if (!(1 <= minutes && minutes <= (activity.getType() == ActivityType.APPOINTMENT ? 10080 : 1440))) {
                        return false;
                    }
                }
                // A FIXED activity not measured as DONE needs a periodic amount that is valid for
                // its unit.
                if (activity.getType() == ActivityType.FIXED && config.getMeasurementUnit() != Measure.DONE
                        && !ValueRules.isValidAmount(config.getMeasurementUnit(), periodic.amount, false, false, 12)) {
                    return false;
                }
                if (activity.getType() == ActivityType.GOAL) {
                    // Goal configs must pass ActivityChecks.goalConfigValid against the activity's
                    // start date before their links are checked.
                    if (!ActivityChecks.goalConfigValid(config, activity.getStartDate())) {
                        return false;
                    }
                    for (GoalLink link : (List<GoalLink>) config.getGoalPlan().links) {
                        // A goal may not link to itself, and each linked activity must exist and
                        // not be a GOAL itself.
                        if (r2.i_2.a(link.activityId, activity.getId())) {
                            return false;
                        }
                        Activity linked = (Activity) activitiesById.get(link.activityId);
                        ActivityType linkedType;
                        if (!(linked != null && (linkedType = linked.getType()) != null && linkedType != ActivityType.GOAL)) {
                            return false;
                        }
                        // Links that are not counted skip the coverage search.
                        if (!link.counted) {
                            continue;
                        }
                        Activity linkedActivity = (Activity) activitiesById.get(link.activityId);
                        boolean covered = false;
                        if (linkedActivity != null) {
                            for (Revision linkedRevision : (List<Revision>) linkedActivity.getRevisions()) {
                                // A counted link needs at least one revision of the linked
                                // activity for which ActivityChecks.linkCovers holds; the search
                                // stops at the first such revision.
                                if (ActivityChecks.linkCovers(config, linkedActivity, linkedRevision.getFrom())) {
                                    covered = true;
                                    break;
                                }
                            }
                        }
                        if (!covered) {
                            return false;
                        }
                    }
                }
                // A non-GOAL config must hold a goal plan that r2.i_2.a matches against a freshly
                // built GoalPlan.
                if (!(activity.getType() == ActivityType.GOAL || r2.i_2.a(config.getGoalPlan(), new GoalPlan()))) {
                    return false;
                }
                // A FLEXIBLE activity needs at least one periodic item.
                if (activity.getType() == ActivityType.FLEXIBLE && config.getPeriodicItems().isEmpty()) {
                    return false;
                }
                // The periodic items and the main target together must pass hasUniqueKeys.
                if (!hasUniqueKeys(e2.m_2.L2(config.getPeriodicItems(), e2.n_2.d2(config.getTarget())),
                        new ValidatorFunctions(21))) {
                    return false;
                }
                for (Target target : (List<Target>) config.getPeriodicItems()) {
                    // Each periodic amount and the main target's amount must pass isValidAmount
                    // for the config's unit.
                    if (!ValueRules.isValidAmount(config.getMeasurementUnit(), target.getAmount(), true, false, 8)) {
                        return false;
                    }
                }
                Target total = config.getTarget();
                if (total != null && !ValueRules.isValidAmount(config.getMeasurementUnit(), total.getAmount(), true, false, 8)) {
                    return false;
                }
                for (Target target : (List<Target>) config.getPeriodicItems()) {
                    // Each target amount must be above zero and its n must lie in 1 to 36525; 0
                    // and 36526 fail.
                    if (target.getAmount() <= 0.0) {
                        return false;
                    }
                    int days = target.getN();
                    if (!(1 <= days && days < 36526)) {
                        return false;
                    }
                }
                Target totalTarget = config.getTarget();
                if (totalTarget != null) {
                    if (totalTarget.getAmount() <= 0.0) {
                        return false;
                    }
                    int days = totalTarget.getN();
                    if (!(1 <= days && days < 36526)) {
                        return false;
                    }
                }
                PlanRate rate = config.planRate;
                // A plan rate amount must pass isValidAmount for the config's unit.
                if (rate != null && !ValueRules.isValidAmount(config.getMeasurementUnit(), rate.amount, true, false, 8)) {
                    return false;
                }
                if (activity.getType() == ActivityType.MAKEUP) {
                    LocalDate deadline = config.getDeadline();
                    if (deadline != null) {
                        // A MAKEUP deadline may not precede makeupDate, or the activity's start
                        // date when makeupDate is null; a deadline on that same day passes.
                        LocalDate windowStart = config.makeupDate;
                        if (windowStart == null) {
                            windowStart = activity.getStartDate();
                        }
                        if (deadline.compareTo(windowStart) < 0) {
                            return false;
                        }
                    }
                }
                Schedule schedule3 = config.getSchedule();
                if (schedule3 != null) {
                    int interval = schedule3.interval;
                    // The interval must be 1 to 36525, and a ONCE schedule needs a date.
                    if (!(1 <= interval && interval < 36526)
                            || schedule3.getFrequency() == Freq.ONCE && schedule3.date == null) {
                        return false;
                    }
                    for (Object monthDay : (List) schedule3.getMonthDays()) {
                        int day = ((Number) monthDay).intValue();
                        // Month days may be -1 or 1 to 31; 0 and 32 fail.
                        if (day != -1 && !(1 <= day && day < 32)) {
                            return false;
                        }
                    }
                    MonthWeekday monthWeekday = schedule3.monthWeekday;
                    // A monthWeekday is only allowed on a MONTHLY schedule, with week -1 or 1 to
                    // 5.
                    if (monthWeekday != null && !(e2.n_2.c2(new Integer[]{Integer.valueOf(-1),
                            Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4),
                            Integer.valueOf(5)}).contains(Integer.valueOf(monthWeekday.week))
                            && schedule3.getFrequency() == Freq.MONTHLY)) {
                        return false;
                    }
                    Number count = schedule3.count;
                    if (count != null) {
                        int repeats = count.intValue();
                        // A repeat count must be 1 to 10000 and needs an anchor on a schedule that
                        // is not floating.
                        if (!(1 <= repeats && repeats < 10001 && schedule3.anchor != null && !schedule3.floating)) {
                            return false;
                        }
                    }
                }
                // The range check with ScheduleSupport.coversRange runs only for the revision
                // equal to the one e2.m_2.x2 selects, and only for FIXED, TIMED and APPOINTMENT
                // activities.
                if (r2.i_2.a(revision, e2.m_2.x2(activity.getRevisions()))
                        && e2.n_2.c2(new ActivityType[]{ActivityType.FIXED, ActivityType.TIMED, ActivityType.APPOINTMENT})
                        .contains(activity.getType())
                        && !ScheduleSupport.coversRange(config, activity.getStartDate(), activity.getEndDate())) {
                    return false;
                }
                // The reminder offset may be at most 525600, and each entry in offsets must lie in
                // 1 to 525600.
                if (config.getReminder().getOffset() > 525600) {
                    return false;
                }
                for (Object offset : (List) config.getReminder().offsets) {
                    int minutes = ((Number) offset).intValue();
                    if (!(1 <= minutes && minutes < 525601)) {
                        return false;
                    }
                }
            }
        }
        nextEntry:
        for (LogEntry entry : (List<LogEntry>) data.getLogs()) {
            // An entry is rejected when z2.m_2.M holds for its commandId, and its
            // commandFingerprint must be exactly 64 characters.
            if (z2.m_2.M(entry.commandId) || entry.commandFingerprint.length() != 64) {
                return false;
            }
            String contentHash = entry.commandFingerprint;
            for (int i = 0; i < contentHash.length(); i++) {
                // Each fingerprint character is tested against the string "0123456789abcdef", the
                // same test applied to activity fingerprints.
                if (!z2.m_2.E("0123456789abcdef", contentHash.charAt(i))) {
                    return false;
                }
            }
            Activity activity = (Activity) activitiesById.get(entry.getAccountId());
            // An entry must belong to an existing activity; all later entry checks use that
            // activity.
            if (activity == null) {
                return false;
            }
            long recordedAt = entry.atTime;
            // atTime must be non-negative and, with later known, not after later.
            if (recordedAt < 0L || later != null && recordedAt > AppointmentRules.toEpochMillis(later)) {
                return false;
            }
            LocalDate lastDate = RevisionLookup.lastDate(activity);
            // An entry may not be dated after the activity's last date from
            // RevisionLookup.lastDate; a null last date places no bound.
            if (lastDate != null && entry.getDate().compareTo(lastDate) > 0) {
                return false;
            }
            // GOAL entries must not conflict with the goal's history as
            // ActivityChecks.goalEntryConflicts judges it at that date and time.
            if (activity.getType() == ActivityType.GOAL
                    && ActivityChecks.goalEntryConflicts(activity, entry.getDate(), entry.atTime)) {
                return false;
            }
            // TIMED entries may only fall on days the activity is scheduled.
            if (activity.getType() == ActivityType.TIMED && !RevisionLookup.isScheduledOn(activity, entry.getDate())) {
                return false;
            }
            TaskDeadline deadline = entry.taskDeadline;
            if (activity.getType() == ActivityType.TASK) {
                // TASK entries need a deadline whose date is in range; a deadline with a null date
                // passes this test.
                if (deadline == null || !isDateInRange(deadline.date)) {
                    return false;
                }
                if (!data.getSummary().getArchivedEntryIds().contains(entry.entryId)) {
                    // Entries may not predate the latest reopening of the task.
                    List<TaskEvent> events = activity.getTask().events;
                    // Starting the iterator at the list's size and walking backwards finds the
                    // last REOPEN in list order without scanning the whole list.
                    ListIterator<TaskEvent> iterator = events.listIterator(events.size());
                    TaskEvent reopen = null;
                    while (iterator.hasPrevious()) {
                        TaskEvent event = iterator.previous();
                        if (event.getAction() == TaskAction.REOPEN) {
                            reopen = event;
                            break;
                        }
                    }
                    if (reopen != null) {
                        LocalDate reopenedOn = reopen.day;
                        // A reopen without a day imposes no bound, and an entry dated on the
                        // reopen day itself passes.
                        if (reopenedOn != null && entry.getDate().compareTo(reopenedOn) < 0) {
                            return false;
                        }
                    }
                }
            }
            Measure kind = entry.recordedMeasure;
            boolean unitKnown = false;
            // The entry's recorded measure and unit must match the unit key of at least one
            // revision, so entries recorded under an older unit stay valid.
            for (Revision revision : (List<Revision>) activity.getRevisions()) {
                if (r2.i_2.a(ValueRules.unitKey(revision.getConfig().getMeasurementUnit(), revision.getConfig().getMeasurementLabel()),
                        ValueRules.unitKey(kind, entry.recordedUnit))) {
                    unitKnown = true;
                    break;
                }
            }
            if (!unitKnown) {
                return false;
            }
            // APPOINTMENT activities may have no entries at all, and other entries need an
            // in-range date on which the activity is active.
            if (activity.getType() == ActivityType.APPOINTMENT || !isDateInRange(entry.getDate())
                    || !RevisionLookup.isActiveOn(activity, entry.getDate())) {
                return false;
            }
            int dayOffset = entry.actualDayOffset;
            // actualDayOffset must be -1, 0 or 1.
            if (!(-1 <= dayOffset && dayOffset < 2)) {
                return false;
            }
            Number minuteOfDay = entry.entryTimeMinutes;
            if (minuteOfDay != null) {
                int minutes = minuteOfDay.intValue();
                // entryTimeMinutes, when set, must be 0 to 1439; 1440 fails.
                if (!(minutes >= 0 && minutes < 1440)) {
                    return false;
                }
            }
            // An entry is measured in TIME exactly when its activity is TIMED.
            if ((kind == Measure.TIME) != (activity.getType() == ActivityType.TIMED)) {
                return false;
            }
            // TASK entries must be measured as DONE.
            if (activity.getType() == ActivityType.TASK && kind != Measure.DONE) {
                return false;
            }
            // MonitorRules.accepts checks the amount against the config in force on the entry's
            // date.
            if (!MonitorRules.accepts(activity, RevisionLookup.configOn(activity, entry.getDate()), kind,
                    entry.getAmount())) {
                return false;
            }
            // Only TIME entries may have a nonzero day offset, and they must pass timeEntryValid;
            // only TASK entries may carry a deadline, and a deadline with a time needs a date.
            if (kind != Measure.TIME && entry.actualDayOffset != 0 || kind == Measure.TIME
                    && !ScheduleSupport.timeEntryValid(activity, entry.getDate(), ValueRules.timeRange(entry))
                    || activity.getType() != ActivityType.TASK && deadline != null
                    || deadline != null && deadline.date == null && deadline.getTime() != null) {
                return false;
            }
            if (later != null) {
                // With later known, the entry's date, its date and time, and for TIME entries its
                // end time may not lie after later; with later at noon the next day, an entry on
                // that day at 12:30 fails.
                if (entry.getDate().compareTo(later.toLocalDate()) > 0) {
                    return false;
                }
                Number minute = entry.entryTimeMinutes;
                if (minute != null
                        && entry.getDate().atTime(Minutes.toTime(minute.intValue())).compareTo(later) > 0) {
                    return false;
                }
                if (kind == Measure.TIME && ValueRules.endTime(entry).compareTo(later) > 0) {
                    return false;
                }
            }
            // A MAKEUP entry must name an obligation in observation, and only MAKEUP entries may
            // name one.
            if (activity.getType() == ActivityType.MAKEUP && entry.observation == null) {
                return false;
            }
            if (entry.observation != null) {
                if (activity.getType() != ActivityType.MAKEUP) {
                    return false;
                }
                boolean found = false;
                // The named obligation must be one of this activity's own obligations, compared by
                // id.
                for (Obligation obligation : (List<Obligation>) activity.getObligations()) {
                    if (r2.i_2.a(obligation.getId(), entry.observation)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            if (entry.observation != null) {
                for (Obligation obligation : (List<Obligation>) activity.getObligations()) {
                    if (r2.i_2.a(obligation.getId(), entry.observation)) {
                        // The matched obligation's period end, from RevisionLookup.periodOf, may
                        // not lie after the entry's date; the labelled continue then moves
                        // straight on to the next entry.
                        LocalDate periodEnd = RevisionLookup.periodOf(obligation, entry.getDate()).getEnd();
                        if (periodEnd != null && periodEnd.compareTo(entry.getDate()) > 0) {
                            return false;
                        }
                        continue nextEntry;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        for (Map.Entry<String, List<LogEntry>> own
                : ((Map<String, List<LogEntry>>) entriesByActivity).entrySet()) {
            String activityId = own.getKey();
            List<LogEntry> ownEntries = own.getValue();
            // Every key in entriesByActivity is looked up in activitiesById; the entry loop above
            // has already required each entry's activity to exist.
            Activity activity = (Activity) e2.A_2.J1(activityId, activitiesById);
            ArrayList<EntryDraft> drafts = new ArrayList<>();
            for (LogEntry entry : ownEntries) {
                // A draft is built from each entry's amount and measure; entries for which draftOf
                // returns null are left out of the comparison.
                EntryDraft draft = EntryDrafts.draftOf(activity, entry.amount, entry.recordedMeasure);
                if (draft != null) {
                    drafts.add(draft);
                }
            }
            // The draft list is compared with the size of its e2.m_2.Z2 result, the same form of
            // comparison hasUniqueKeys uses for keys.
            if (e2.m_2.Z2(drafts).size() != drafts.size()) {
                return false;
            }
            for (Object total : ValueRules.totals(ValueRules.valuesOf(activity, ownEntries)).values()) {
                // Every total that ValueRules.totals computes from the activity's entry values
                // must be at most 1E15.
                if (((Number) total).doubleValue() > 1E15) {
                    return false;
                }
            }
        }
        double opacity = data.getSettings().near;
        // settings.near must be finite and between 0 and 1 inclusive.
        if (Double.isInfinite(opacity) || Double.isNaN(opacity)) {
            return false;
        }
        double opacity1 = data.getSettings().near;
        if (!(0.0 <= opacity1 && opacity1 <= 1.0)) {
            return false;
        }
        FabPos fabPos = data.getSettings().fab;
        // A null fab position passes; a present one needs both coordinates within 0 to 1
        // inclusive.
        if (fabPos != null) {
            float x = fabPos.getX();
            if (!(0.0F <= x && x <= 1.0F)) {
                return false;
            }
            float y = fabPos.getY();
            if (!(0.0F <= y && y <= 1.0F)) {
                return false;
            }
        }
        // Reached only when every check above has passed.
        return true;
    }

    /** True for null or a date with a year from 1900 to 2200. */
    public static final boolean isDateInRange(LocalDate date) {
        // Example: a year of 1900 or 2200 passes, 1899 or 2201 fails; null passes, so optional
        // dates need no null test before this call.
        if (date != null) {
            int year = date.getYear();
            if (1900 > year || year >= 2201) {
                return false;
            }
        }
        return true;
    }

    /** True when every key is non-blank and no key repeats. */
    public static final boolean hasUniqueKeys(List items, kotlin.jvm.functions.Function1 keyOf) {
        // keyOf is applied to every item before any key is tested, so an exception from keyOf is
        // thrown even when an earlier key would already have failed.
        ArrayList keys = new ArrayList<>(e2.o_2.i2(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            keys.add(keyOf.invoke(iterator.next()));
        }
        for (Object key : keys) {
            // Keys are cast to String, so keyOf must return strings; any other type throws
            // ClassCastException, which isValid turns into false.
            if (z2.m_2.M((String) key)) {
                return false;
            }
        }
        // The key list is compared with the size of its e2.m_2.Z2 result.
        return e2.m_2.Z2(keys).size() == keys.size();
    }

    /** The snapshot store's rows hold one record's JSON each, read in the backup's compact format. */
    public static final class JsonCodec {
        public static Object decode(String text, kotlinx.serialization.KSerializer serializer) {
            // Decoding uses compactFormat, the same settings as parseValidated, but exceptions
            // from decodeFromString reach the caller instead of becoming null.
            return compactFormat.decodeFromString(serializer, text);
        }
    }

    /** diffSummary under the name the restore confirmation calls. */
    public static String describeChanges(List before, List after, kotlin.jvm.functions.Function1 keyOf) {
        // Only delegates, so the result follows diffSummary's "+added / −removed / ~changed" text
        // exactly.
        return diffSummary(before, after, keyOf);
    }
}
