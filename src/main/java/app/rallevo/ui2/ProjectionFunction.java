/*
 * Applies one of a fixed set of single-argument projections, chosen by the kind set at
 * construction. Most cases pull a key-like value from a log entry, activity row, session,
 * category, map entry or string. Four cases read snapshots from a SqliteDatabase instead. i casts
 * its argument to the type the chosen case expects, so each kind must be given a matching input or
 * the cast throws ClassCastException. Any throwable raised inside, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package app.rallevo.ui2;

import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Category;
import app.rallevo.core.DurationSession;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Settings;
import app.rallevo.core.SnapshotStore;
import app.rallevo.sync.SqliteDatabase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProjectionFunction implements q2.c_2 {
    /**
     * Chooses the case in i. Values 0 to 28 have their own case, and any other value reaches the
     * default, which reads the current snapshot.
     */
    public final int kind;

    public ProjectionFunction(int kind) {
        this.kind = kind;
    }

    // The store is not used; only the kind selects the projection.
    public ProjectionFunction(SnapshotStore store, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object p1) {
        // The whole switch sits in one try, so checked exceptions from the database calls leave
        // through sneakyThrow without being wrapped or declared.
        try {
            switch (this.kind) {
                case 0:
                    LogEntry logEntry = (LogEntry) p1;
                    r2.i_2.e(logEntry, "it");
                    return logEntry.entryId;
                case 1:
                    LogEntry logEntry2 = (LogEntry) p1;
                    r2.i_2.e(logEntry2, "it");
                    return logEntry2.date;
                case 2:
                    LogEntry logEntry3 = (LogEntry) p1;
                    r2.i_2.e(logEntry3, "it");
                    Integer num = logEntry3.entryTimeMinutes;
                    // An entry with no time maps to 1440 rather than null, so this key is never
                    // null.
                    return num != null ? num : 1440;
                case 3:
                    LogEntry logEntry4 = (LogEntry) p1;
                    r2.i_2.e(logEntry4, "it");
                    return logEntry4.atTime;
                case 4:
                    LogEntry logEntry5 = (LogEntry) p1;
                    r2.i_2.e(logEntry5, "it");
                    return logEntry5.entryId;
                case 5:
                    Alarm scannedAlarm = (Alarm) p1;
                    r2.i_2.e(scannedAlarm, "it");
                    // The result differs whenever either the key or the time differs, so it
                    // separates alarms by both.
                    return new kotlin.Pair(scannedAlarm.key, scannedAlarm.at);
                case 6:
                    LocalDate localDate = (LocalDate) p1;
                    r2.i_2.e(localDate, "it");
                    // Steps back one day; an input of LocalDate.MIN makes minusDays throw
                    // DateTimeException.
                    return localDate.minusDays(1L);
                case 7:
                    ActivityRow activityRow = (ActivityRow) p1;
                    r2.i_2.e(activityRow, "it");
                    return ActivityRules.sortKey(activityRow.activity.title);
                case 8:
                    ActivityRow activityRow2 = (ActivityRow) p1;
                    r2.i_2.e(activityRow2, "it");
                    ReportItem item = activityRow2.item;
                    if (item != null) {
                        // A row with no report item scores 0.0, the same as a row whose item
                        // scores zero.
                        return item.getScore();
                    }
                    return 0.0;
                case 9:
                    ActivityRow activityRow3 = (ActivityRow) p1;
                    r2.i_2.e(activityRow3, "it");
                    return ActivityRules.sortKey(activityRow3.activity.title);
                case 10:
                    ActivityRow activityRow4 = (ActivityRow) p1;
                    r2.i_2.e(activityRow4, "it");
                    return activityRow4.activity.createdAt;
                case 11:
                    ActivityRow activityRow5 = (ActivityRow) p1;
                    r2.i_2.e(activityRow5, "it");
                    return activityRow5.activity.createdAt;
                case 12:
                    ActivityRow activityRow6 = (ActivityRow) p1;
                    r2.i_2.e(activityRow6, "it");
                    return activityRow6.activity.id;
                case 13:
                    ActivityRow activityRow7 = (ActivityRow) p1;
                    r2.i_2.e(activityRow7, "it");
                    return ActivityRules.sortKey(activityRow7.activity.title);
                case 14:
                    // Rank: red 0, orange 1, other 2, done 3.
                    ActivityRow activityRow8 = (ActivityRow) p1;
                    r2.i_2.e(activityRow8, "r");
                    ReportItem item2 = activityRow8.item;
                    boolean isRed = false;
                    boolean isDone = (item2 == null || item2.getStatus() != ItemState.DONE) ? false : true;
                    if (!isDone && item2 != null && item2.range() == Tone.RED) {
                        isRed = true;
                    }
                    // For example, a DONE item ranks 3 even when its range is RED, because isDone
                    // is tested first. A null item ranks 2, since it is neither done, red nor
                    // orange.
                    return !isDone ? isRed ? 0 : item2 != null && item2.range() == Tone.ORANGE ? 1 : 2 : 3;
                case 15:
                    ActivityRow activityRow9 = (ActivityRow) p1;
                    r2.i_2.e(activityRow9, "it");
                    return activityRow9.paused;
                case 16:
                    // Date key for sorting; LocalDate.MAX when the item has none.
                    ActivityRow activityRow10 = (ActivityRow) p1;
                    r2.i_2.e(activityRow10, "r");
                    ReportItem item3 = activityRow10.item;
                    Comparable comparable;
                    if (item3 instanceof TaskItem) {
                        TaskItem task = (TaskItem) item3;
                        // A task's date is derived from both its dueDate and due fields; each of
                        // the other item types reads a single date field.
                        comparable = e2.m_2.I2(e2.l_2.T0(task.dueDate, task.due));
                    } else if (item3 instanceof ApptItem) {
                        comparable = ((ApptItem) item3).occurrence.date();
                    } else if (item3 instanceof OccurrenceItem) {
                        comparable = ((OccurrenceItem) item3).date;
                    } else if (item3 instanceof TimedItem) {
                        comparable = ((TimedItem) item3).date;
                    } else if (item3 instanceof PeriodItem) {
                        comparable = ((PeriodItem) item3).end;
                    } else if (item3 instanceof GoalItem) {
                        comparable = ((GoalItem) item3).config.deadline;
                    } else {
                        // A null item also lands here, because instanceof is false for null.
                        comparable = null;
                    }
                    return comparable == null ? LocalDate.MAX : comparable;
                case 17:
                    DurationSession durationSession = (DurationSession) p1;
                    r2.i_2.e(durationSession, "it");
                    // Sessions with equal aid and day give equal strings; case 24 builds the same
                    // key.
                    return durationSession.aid + ":" + durationSession.day;
                case 18:
                    SqliteDatabase sqliteDatabase = (SqliteDatabase) p1;
                    r2.i_2.e(sqliteDatabase, "db");
                    // Buckets are tried in the order listBuckets returns. The first one that loads
                    // a non-null snapshot is returned, and a bucket whose load throws
                    // StorageException is skipped. The result is null when no bucket loads.
                    for (String bucket : (java.util.List<String>) SnapshotStore.listBuckets(sqliteDatabase)) {
                        try {
                            // Lets javac accept the catch of an exception the Kotlin code does not declare.
                            if (false) {
                                throw (StorageException) null;
                            }
                            StoredSnapshot snapshot = SnapshotStore.loadSnapshot(sqliteDatabase, bucket);
                            if (snapshot != null) {
                                return snapshot;
                            }
                        } catch (StorageException ignored) {
                        }
                    }
                    return null;
                case 19:
                    r2.i_2.e((Settings) p1, "it");
                    return "settings";
                case 20:
                    Category category = (Category) p1;
                    r2.i_2.e(category, "it");
                    return category.id;
                case 21:
                    Activity activity2 = (Activity) p1;
                    r2.i_2.e(activity2, "it");
                    return activity2.id;
                case 22:
                    LogEntry logEntry6 = (LogEntry) p1;
                    r2.i_2.e(logEntry6, "it");
                    return logEntry6.entryId;
                case 23:
                    // Restore points: the before-restore snapshot, then the sorted auto- snapshots.
                    SqliteDatabase sqliteDatabase2 = (SqliteDatabase) p1;
                    r2.i_2.e(sqliteDatabase2, "db");
                    // A bucket is kept only if its snapshot loads as non-null. Any throwable
                    // during a load counts as not loadable instead of failing the whole list.
                    List buckets = SnapshotStore.listBuckets(sqliteDatabase2);
                    ArrayList loadableBuckets = new ArrayList();
                    for (Object candidate : buckets) {
                        String bucketName = (String) candidate;
                        Object loaded;
                        try {
                            loaded = Boolean.valueOf(SnapshotStore.loadSnapshot(sqliteDatabase2, bucketName) != null);
                        } catch (Throwable error) {
                            loaded = ActivityRules.createFailure(error);
                        }
                        // A failed load becomes false, so the Boolean cast below never sees a
                        // Failure.
                        Boolean bool = Boolean.FALSE;
                        if (loaded instanceof kotlin.Result.Failure) {
                            loaded = bool;
                        }
                        if (((Boolean) loaded).booleanValue()) {
                            loadableBuckets.add(candidate);
                        }
                    }
                    Set liveBuckets = e2.m_2.Z2(loadableBuckets);
                    DatedNote datedNote = null;
                    // Only the bucket named before-restore becomes the restore entry, and only if
                    // it passed the load filter.
                    String restoreBucket = liveBuckets.contains("before-restore") ? "before-restore" : null;
                    if (restoreBucket != null) {
                        // The bucket's day value from the snapshots table must be an ISO local
                        // date, or LocalDate.parse throws DateTimeParseException and the whole
                        // projection fails.
                        LocalDate restoreDay = LocalDate.parse((CharSequence) e2.m_2.O2((List) e2.m_2.O2(sqliteDatabase2.query("SELECT day FROM snapshots WHERE bucket=?", restoreBucket))));
                        r2.i_2.d(restoreDay, "parse(...)");
                        datedNote = new DatedNote(restoreBucket, restoreDay, null, true, 4);
                    }
                    // When there is no restore bucket, datedNote stays null here.
                    List restorePoints = e2.n_2.d2(datedNote);
                    Iterable iterable = liveBuckets;
                    ArrayList autoBuckets = new ArrayList();
                    for (Object bucketEntry : iterable) {
                        if (z2.t_2.A((String) bucketEntry, "auto-")) {
                            autoBuckets.add(bucketEntry);
                        }
                    }
                    Iterable sortedAutoBuckets = e2.m_2.R2(autoBuckets, g2.c_2.c);
                    ArrayList autoNotes = new ArrayList(e2.o_2.i2(sortedAutoBuckets, 10));
                    Iterator it = sortedAutoBuckets.iterator();
                    while (it.hasNext()) {
                        String autoBucket = (String) it.next();
                        // The day is parsed from the bucket name. A name that yields no ISO date
                        // throws, and nothing in this case catches it.
                        LocalDate autoDay = LocalDate.parse(z2.m_2.R(autoBucket, "auto-"));
                        r2.i_2.d(autoDay, "parse(...)");
                        String pairedBucket = z2.t_2.z(autoBucket);
                        // The paired bucket is linked only if it is among the loadable buckets;
                        // otherwise the note carries null.
                        autoNotes.add(new DatedNote(autoBucket, autoDay, liveBuckets.contains(pairedBucket) ? pairedBucket : null, false, 8));
                    }
                    return e2.m_2.L2(restorePoints, autoNotes);
                case 24:
                    DurationSession durationSession2 = (DurationSession) p1;
                    r2.i_2.e(durationSession2, "it");
                    return durationSession2.aid + ":" + durationSession2.day;
                case 25:
                    String value = (String) p1;
                    r2.i_2.e(value, "it");
                    return value;
                case 26:
                    r2.i_2.e((String) p1, "it");
                    // Every string maps to the same empty string.
                    return "";
                case 27:
                    Map.Entry entry = (Map.Entry) p1;
                    r2.i_2.e(entry, "it");
                    return (String) entry.getKey();
                case 28:
                    Map.Entry entry2 = (Map.Entry) p1;
                    r2.i_2.e(entry2, "it");
                    // longValue drops any fraction, so for example a value of 2.9 is rendered as
                    // "2".
                    return String.valueOf(((Number) entry2.getValue()).longValue());
                default:
                    SqliteDatabase sqliteDatabase3 = (SqliteDatabase) p1;
                    r2.i_2.e(sqliteDatabase3, "db");
                    StoredSnapshot currentSnapshot = SnapshotStore.loadSnapshot(sqliteDatabase3, "current");
                    // A missing current snapshot is an error only when the snapshots or records
                    // table already has at least one row. On a database with both tables empty,
                    // null is returned instead.
                    if (currentSnapshot == null && (!sqliteDatabase3.query("SELECT bucket FROM snapshots LIMIT 1").isEmpty() || !sqliteDatabase3.query("SELECT bucket FROM records LIMIT 1").isEmpty())) {
                        throw new StorageException("Missing current snapshot", null);
                    }
                    return currentSnapshot;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
