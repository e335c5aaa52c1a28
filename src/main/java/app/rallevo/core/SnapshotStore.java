/*
 * Keeps AppData snapshots in SQLite, with one header row per bucket in snapshots (generation,
 * count, day) and one row per stored item in records, keyed by bucket, kind and id, with a
 * position and a serialized value. load reads the main file through openDatabase and loadSnapshot,
 * falls back to recoveryFile when the main file is damaged or empty, and sets the flags that save
 * later checks. save validates the state, moves a damaged file aside, writes generation plus one
 * to the main file, then mirrors it into recoveryFile. writeSnapshot turns each collection into
 * row-level deletes, updates and inserts through replaceRecords, diffing against the previous
 * data.
 */
package app.rallevo.core;

import app.rallevo.actions.ActionDispatcher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import callbacks.ScopeCallback;

import collections.CapacityUtils;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.ColorDefaults;
import collections.EmptyLists;
import collections.EmptyMaps;
import kotlin.collections.IndexedValue;
import collections.ListOps;
import collections.SetUtils;

import app.rallevo.sync.DatabaseFactory;
import app.rallevo.sync.SqliteDatabase;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import app.rallevo.serial.SwitchCallable;
import app.rallevo.serial.SwitchFunction;

import kotlin.Result.Failure;
import results.ResultUtils;
import kotlin.Unit;

import java.util.List;

import sequences.IndexedSequence;

import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.BackupTask;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.KeySelector;
import app.rallevo.ui2.ProjectionFunction;
import app.rallevo.ui2.SortComparator;
import app.rallevo.ui2.StorageException;
import app.rallevo.ui2.StoredSnapshot;

import text.StringUtils;

/**
 * Persists AppData snapshots as per-record rows in SQLite, mirrored into a separate backups database.
 */
public final class SnapshotStore {

    /**
     * Set by load when the main file gave no snapshot and recoveryFile was tried; cleared by save
     * once the main write returns.
     */
    public boolean loadedFromBackup;
    /**
     * True after a save whose write to recoveryFile threw; the main write had already succeeded by
     * then.
     */
    public boolean backupFailed;
    /**
     * Last snapshot read from or written to the main file; save uses its generation plus one as
     * the next generation and passes it to the write callback as the base.
     */
    public StoredSnapshot currentSnapshot;
    /**
     * Set together with autoBackupName when load's auto-backup callback returns TRUE; save clears
     * both when its backup write fails.
     */
    public StoredSnapshot autoBackupSnapshot;
    public String autoBackupName;
    /**
     * True when load fell back and found nothing usable; save then throws unless called with
     * restored set.
     */
    public boolean needsRestore;
    /**
     * Set when opening the main file threw StorageException; save renames the files aside before
     * writing and clears it only when every rename succeeds.
     */
    public boolean damaged;
    public final File file;
    /**
     * Its result is cast to LocalDate in writeSnapshot, so it supplies the day column and the date
     * in auto-backup names.
     */
    public final Function0 today;
    public final int backupRetention;
    public final File recoveryFile;

    public SnapshotStore(File file) {
        DatabaseFactory opener = DatabaseFactory.INSTANCE;
        this.file = file;
        this.today = new ScopeCallback(26);
        this.backupRetention = 7;
        // A sibling of the main file with ".backups" appended, so data.db pairs with
        // data.db.backups in the same directory.
        this.recoveryFile = new File(file.getParentFile(), StringUtils.concat(file.getName(), ".backups"));
    }

    /**
     * Returns bucket names newest generation first; each result row holds the single bucket
     * column.
     */
    public static ArrayList listBuckets(SqliteDatabase db) {
        List rows = db.query("SELECT bucket FROM snapshots ORDER BY generation DESC");
        ArrayList buckets = new ArrayList(CollectionUtils2.collectionSizeOrDefault(rows, 10));
        for (Object row : rows) {
            buckets.add((String) CollectionUtils.single((List) row));
        }
        return buckets;
    }

    // Bit 2 of the mask turns on schema creation for an empty database.
    public static Object openWithDefaults(SnapshotStore store, File file, Function1 read, int mask) throws StorageException {
        // Save passes mask 6, which has bit 2 set, so both of its writes create the schema on an
        // empty file and never reach a missing-schema callback.
        return store.openDatabase(file, (mask & 2) != 0, null, read);
    }

    /**
     * Rebuilds one bucket's AppData from its rows, or returns null when the bucket has no header;
     * parse, decode and rule failures all leave as StorageException.
     */
    public static StoredSnapshot loadSnapshot(SqliteDatabase db, String bucket) {
        try {
            List header = (List) CollectionUtils.singleOrNull(db.query("SELECT generation,count FROM snapshots WHERE bucket=?", bucket));
            if (header == null) return null;
            List rows = db.query("SELECT kind,id,value FROM records WHERE bucket=? ORDER BY kind,position,id", bucket);
            // The stored count must equal the number of record rows. A header count of 5 with 4
            // rows throws here, and the catch below reports it as Invalid snapshot.
            if (rows.size() != Integer.parseInt((String) header.get(1))) {
                throw new IllegalArgumentException("Incomplete snapshot");
            }
            // The query orders rows by kind, position and id, and this map keeps that order, so
            // each kind's list comes back in saved position order.
            LinkedHashMap groups = new LinkedHashMap();
            for (Object item : rows) {
                List row = (List) item;
                String key = (String) row.get(0);
                Object obj = groups.get(key);
                if (obj == null) {
                    obj = new ArrayList();
                    groups.put(key, obj);
                }
                ((List) obj).add(row);
            }
            boolean isEmpty = groups.keySet().isEmpty();
            // Every kind present must be one of the ten known names; a row of any other kind
            // rejects the whole snapshot. With no rows the check is skipped and the settings
            // lookup below fails instead.
            if (!isEmpty) {
                Iterator it = groups.keySet().iterator();
                while (it.hasNext()) {
                    if (!SetUtils.setOf(
                        new String[]{"settings", "category", "activity", "log", "fired", "snoozed", "retired", "deleted", "invalidated", "timer"}).contains((String) it.next())) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            Object companion = AppData.Companion;
            // Exactly one settings row is required; with none, the empty result makes single fail,
            // and that failure is reported as Incomplete snapshot.
            Settings settings = (Settings) CollectionUtils.single(readRecords(groups, "settings", Settings.Companion.serializer(), new KeySelector(0)));
            List categories = readRecords(groups, "category", Category.Companion.serializer(), new KeySelector(1));
            List activities = readRecords(groups, "activity", Activity.Companion.serializer(), new KeySelector(2));
            List logs = readRecords(groups, "log", LogEntry.Companion.serializer(), new KeySelector(3));
            // fired and snoozed map each id to a long parsed from the value column.
            Map fired = readLongMap(groups, "fired");
            Map snoozed = readLongMap(groups, "snoozed");
            Set retired = readStringSet(groups, "retired");
            Set deleted = readStringSet(groups, "deleted");
            Set invalidated = readStringSet(groups, "invalidated");
            KSerializer sessionSerializer = DurationSession.Companion.serializer();
            List sessions = readRecords(groups, "timer", sessionSerializer, new ProjectionFunction(17));
            AppData data = new AppData(settings, categories, activities, logs, fired, snoozed, retired, deleted, invalidated, sessions, 1);
            long generation = Long.parseLong((String) header.get(0));
            // Generation must be positive and the rebuilt data must pass BackupValidator; save
            // writes 1 on the first write, so a stored 0 means the header was not written by save.
            if (generation > 0 && BackupValidator.isValid(data, null)) {
                return new StoredSnapshot(Long.parseLong((String) header.get(0)), data);
            }
            throw new IllegalArgumentException("Invalid snapshot");
        } catch (IllegalArgumentException | IllegalStateException e) {
            // NumberFormatException from the count and generation parses is an
            // IllegalArgumentException, so it lands here too. sneakyThrow lets the checked
            // StorageException leave without a throws clause.
            throw sneakyThrow(new StorageException("Invalid snapshot", (Throwable) e));
        } catch (NoSuchElementException e) {
            throw sneakyThrow(new StorageException("Incomplete snapshot", (Throwable) e));
        }
    }

    /**
     * Only the id column is used; a kind with no rows gives an empty set, and duplicate ids
     * collapse.
     */
    public static final Set readStringSet(LinkedHashMap groups, String kind) {
        List rows = (List) groups.get(kind);
        if (rows == null) rows = EmptyLists.INSTANCE;
        ArrayList values = new ArrayList(CollectionUtils2.collectionSizeOrDefault(rows, 10));
        for (List row : (Iterable<List>) rows) {
            values.add((String) row.get(1));
        }
        return CollectionUtils.toSet(values);
    }

    /**
     * Decodes each value column with the given serializer and requires the selector's result on
     * the decoded item to equal the row id, so a value stored under the wrong id is rejected.
     */
    public static final ArrayList readRecords(LinkedHashMap groups, String kind, KSerializer serializer, Function1 selector) {
        List rows = (List) groups.get(kind);
        if (rows == null) rows = EmptyLists.INSTANCE;
        ArrayList values = new ArrayList(CollectionUtils2.collectionSizeOrDefault(rows, 10));
        for (List row : (Iterable<List>) rows) {
            Object value = BackupValidator.JsonCodec.decode((String) row.get(2), serializer);
            if (!Intrinsics.areEqual(selector.invoke(value), row.get(1))) {
                throw new IllegalArgumentException("Invalid row identity");
            }
            values.add(value);
        }
        return values;
    }

    /**
     * Builds id to long from the id and value columns; the capacity floor of 16 only sizes the
     * map.
     */
    public static final LinkedHashMap readLongMap(LinkedHashMap groups, String kind) {
        List rows = (List) groups.get(kind);
        if (rows == null) rows = EmptyLists.INSTANCE;
        int capacity = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(rows, 10));
        if (capacity < 16) capacity = 16;
        LinkedHashMap values = new LinkedHashMap(capacity);
        for (List row : (Iterable<List>) rows) {
            values.put(row.get(1), Long.parseLong((String) row.get(2)));
        }
        return values;
    }

    /**
     * Deletes child rows before the header, so the bucket is removed whether or not the cascade on
     * records is enforced.
     */
    public static void deleteBucket(SqliteDatabase db, String bucket) {
        db.execSql("DELETE FROM records WHERE bucket=?", bucket);
        db.execSql("DELETE FROM snapshots WHERE bucket=?", bucket);
    }

    public static final void replaceSets(SqliteDatabase db, String bucket, String kind, Set oldSet, Set newSet) {
        // Set iteration order becomes the list order, and so the position order the rows are
        // written in.
        replaceRecords(db, bucket, kind, CollectionUtils.toList((Iterable) oldSet), CollectionUtils.toList((Iterable) newSet),
            new ProjectionFunction(25),
            new ProjectionFunction(26));
    }

    public static final void replaceMaps(SqliteDatabase db, String bucket, String kind, Map oldMap, Map newMap) {
        // Both entry lists are sorted with SortComparator before diffing, so stored positions
        // follow that sort and not the map's own iteration order.
        replaceRecords(db, bucket, kind, CollectionUtils.sortedWith((Iterable) oldMap.entrySet(), new SortComparator(13)), CollectionUtils.sortedWith((Iterable) newMap.entrySet(), new SortComparator(14)),
            new ProjectionFunction(27),
            new ProjectionFunction(28));
    }

    // Writes only the differences between the old and new rows of one kind.
    public static final void replaceRecords(SqliteDatabase db, String bucket, String kind, List oldRows, List newRows, Function1 keySelector, Function1 valueSelector) {
        // Equal lists write nothing, including two empty lists.
        if (oldRows == newRows || oldRows.equals(newRows)) return;
        int capOld = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(oldRows, 10));
        if (capOld < 16) capOld = 16;
        // Items are keyed by keySelector. With duplicate keys the last item wins, while the key
        // keeps the place of its first occurrence.
        LinkedHashMap oldMap = new LinkedHashMap(capOld);
        for (Object obj : oldRows) {
            Object key = keySelector.invoke(obj);
            oldMap.put(key, obj);
        }
        int capNew = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(newRows, 10));
        if (capNew < 16) capNew = 16;
        LinkedHashMap newMap = new LinkedHashMap(capNew);
        for (Object obj : newRows) {
            Object key = keySelector.invoke(obj);
            newMap.put(key, obj);
        }
        // Ids in the old rows but not the new ones are deleted; ids must be Strings, since they
        // are cast below.
        Iterable removedIds = (Iterable) SetUtils.subtract(oldMap.keySet(), (Iterable) newMap.keySet());
        ArrayList removeRows = new ArrayList(CollectionUtils2.collectionSizeOrDefault(removedIds, 10));
        for (Object id : removedIds) {
            removeRows.add(ListOps.listOf(new String[]{bucket, kind, (String) id}));
        }
        db.executeBatch("DELETE FROM records WHERE bucket=? AND kind=? AND id=?", removeRows);

        // Kept ids follow the old order, and added ids follow the new order.
        ArrayList keptIds = new ArrayList();
        for (Object key : oldMap.keySet()) {
            if (newMap.containsKey(key)) {
                keptIds.add(key);
            }
        }
        ArrayList addedIds = new ArrayList();
        for (Object key : newMap.keySet()) {
            if (!oldMap.containsKey(key)) {
                addedIds.add(key);
            }
        }

        // Unchanged when the new ids are the kept ids followed by the added ones, so stored positions stay valid.
        boolean positionsChanged = !CollectionUtils.copyToList((Iterable) newMap.keySet()).equals(CollectionUtils.plus(keptIds, addedIds));

        // Example: old [a,b,c] and new [a,c,d] give kept [a,c] and added [d]. The new order
        // [a,c,d] equals kept plus added, so no renumbering happens, and c keeps position 2 with a
        // gap at 1. New [c,a] does not match [a,c], so every kept row is renumbered to its index
        // in the new order: c=0, a=1.
        if (positionsChanged) {
            ArrayList updatePosRows = new ArrayList();
            int idx = 0;
            for (Object obj : newMap.keySet()) {
                String id = (String) obj;
                if (oldMap.containsKey(id)) {
                    updatePosRows.add(ListOps.listOf(new String[]{String.valueOf(idx), bucket, kind, id}));
                }
                idx++;
            }
            db.executeBatch("UPDATE records SET position=? WHERE bucket=? AND kind=? AND id=?", updatePosRows);
        }

        // A kept row's value is rewritten only when the old and new items are not equal.
        ArrayList updateValueRows = new ArrayList();
        for (Object obj : keptIds) {
            String id = (String) obj;
            Object newItem = CapacityUtils.getValue(id, newMap);
            Object oldItem = oldMap.get(id);
            if (!Intrinsics.areEqual(oldItem, newItem)) {
                String valStr = (String) valueSelector.invoke(newItem);
                updateValueRows.add(ListOps.listOf(new String[]{valStr, bucket, kind, id}));
            }
        }
        db.executeBatch("UPDATE records SET value=? WHERE bucket=? AND kind=? AND id=?", updateValueRows);

        if (!addedIds.isEmpty()) {
            long startPos = 0L;
            // When the order is unchanged and some rows remain, added rows continue after the
            // highest stored position. In the example above, max 2 gives d position 3. When
            // nothing is kept, every old row was deleted above, so numbering starts at 0.
            if (!positionsChanged && !keptIds.isEmpty()) {
                List maxRows = db.query("SELECT COALESCE(MAX(position),-1)+1 FROM records WHERE bucket=? AND kind=?", bucket, kind);
                List maxRow = (List) CollectionUtils.single(maxRows);
                String maxVal = (String) CollectionUtils.single(maxRow);
                startPos = Long.parseLong(maxVal);
            }
            Map posMap;
            if (!positionsChanged) {
                IndexedSequence indexed = new IndexedSequence(1, new SwitchCallable(7, addedIds));
                int cap = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(indexed, 10));
                if (cap < 16) cap = 16;
                posMap = new LinkedHashMap(cap);
                for (Object obj : indexed) {
                    IndexedValue entry = (IndexedValue) obj;
                    posMap.put(entry.getValue(), entry.getIndex() + startPos);
                }
            } else {
                // After a renumbering, added rows take their index in the new order, matching the
                // indexes just written for kept rows; new [c,a,d] puts d at 2.
                Iterable keys = (Iterable) newMap.keySet();
                IndexedSequence indexed = new IndexedSequence(1, new SwitchCallable(7, keys));
                int cap = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(indexed, 10));
                if (cap < 16) cap = 16;
                posMap = new LinkedHashMap(cap);
                for (Object obj : indexed) {
                    IndexedValue entry = (IndexedValue) obj;
                    posMap.put(entry.getValue(), (long) entry.getIndex());
                }
            }

            ArrayList insertRows = new ArrayList(CollectionUtils2.collectionSizeOrDefault(addedIds, 10));
            for (Object obj : addedIds) {
                String id = (String) obj;
                String posStr = String.valueOf(((Number) CapacityUtils.getValue(id, posMap)).longValue());
                Object item = CapacityUtils.getValue(id, newMap);
                String valStr = (String) valueSelector.invoke(item);
                insertRows.add(ListOps.listOf(new String[]{bucket, kind, id, posStr, valStr}));
            }
            db.executeBatch("INSERT INTO records(bucket,kind,id,position,value) VALUES(?,?,?,?,?)", insertRows);
        }
    }

    /**
     * Writes the main file first and updates the in-memory snapshot only after that write returns,
     * so a failed main write leaves currentSnapshot as it was. Any failure is rethrown unchanged.
     */
    public final void save(AppData state, boolean restored) {
        try {
            if (!BackupValidator.isValid(state, null)) {
                throw new IOException("Invalid state");
            }
            // After a failed recovery, nothing is written until the caller passes restored as
            // true.
            if (needsRestore && !restored) {
                throw new IOException("Restore a verified backup first");
            }
            StoredSnapshot old = currentSnapshot;
            if (damaged) {
                // Move the damaged database and its side files aside before writing a fresh one.
                File damagedFile = new File(file.getParentFile(), file.getName() + ".recovery-" + System.currentTimeMillis());
                // SQLite's journal, WAL and shared-memory side files are moved with the same
                // suffix, and the database itself last. For app.db, app.db-wal becomes
                // app.db.recovery-<millis>-wal. A failed rename throws before damaged is cleared,
                // so the next save tries again; files already moved stay moved.
                for (String suffix : (List<String>) ListOps.listOf(new String[]{"-journal", "-wal", "-shm", ""})) {
                    File active = new File(StringUtils.concat(file.getPath(), suffix));
                    if (active.exists() && !active.renameTo(new File(StringUtils.concat(damagedFile.getPath(), suffix)))) {
                        throw new IOException("Cannot preserve damaged database");
                    }
                }
                damaged = false;
            }
            // No previous snapshot gives generation 1; a previous generation of 4 gives 5.
            StoredSnapshot updated = new StoredSnapshot((old != null ? old.generation : 0L) + 1L, state);
            openWithDefaults(this, file, new ActionHandler(old, this, updated, 7), 6);
            currentSnapshot = updated;
            needsRestore = false;
            loadedFromBackup = false;
            Object result;
            // A failing backup write does not undo the main write; it is captured as a Failure and
            // only recorded in the fields below.
            try {
                openWithDefaults(this, recoveryFile, new BackupTask(restored, old, state, this, updated), 6);
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = ActivityRules.createFailure(throwable);
            }
            if (ResultUtils.exceptionOrNull(result) != null) {
                autoBackupSnapshot = null;
                autoBackupName = null;
            }
            backupFailed = result instanceof Failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens file, checks its schema and runs read on the open database, closing it on both success
     * and failure; the result must not depend on the database staying open. An empty file gets the
     * schema when createSchema is set, else missingSchema's result; without that callback it
     * throws.
     */
    public final Object openDatabase(File file, boolean createSchema, Function0 missingSchema, Function1 read) throws StorageException {
        File parent = file.getParentFile();
        if (parent != null) {
            // mkdirs failing is not checked here; opening the file reports the problem instead.
            parent.mkdirs();
        }
        Closeable closeable = (Closeable) DatabaseFactory.INSTANCE.invoke(file);
        Object result;
        try {
            SqliteDatabase db = (SqliteDatabase) closeable;
            List userVersionRows = db.query("PRAGMA user_version");
            List row0 = (List) CollectionUtils.single(userVersionRows);
            String versionStr = (String) CollectionUtils.single(row0);
            int version = Integer.parseInt(versionStr);
            // SQLite internal tables and the android_metadata table that Android adds are
            // excluded, so a fresh file counts as having no tables.
            List tablesRows = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT GLOB 'sqlite_*' AND name <> 'android_metadata'");
            ArrayList tables = new ArrayList(CollectionUtils2.collectionSizeOrDefault(tablesRows, 10));
            Iterator it = tablesRows.iterator();
            while (it.hasNext()) {
                tables.add((String) CollectionUtils.single((List) it.next()));
            }
            Set tablesSet = CollectionUtils.toSet(tables);
            if (version == 0) {
                // Version 0 with any user table is not a file this code created and is refused.
                if (!tablesSet.isEmpty()) {
                    throw new StorageException("Unknown database schema", (Throwable) null);
                }
                if (!createSchema) {
                    if (missingSchema == null) {
                        throw new StorageException("Uninitialized database schema", (Throwable) null);
                    }
                    result = missingSchema.invoke();
                } else {
                    SQLiteDatabase nativeDb = db.database;
                    try {
                        // Both tables and user_version=1 are created in one transaction; without
                        // setTransactionSuccessful the end rolls all of it back, leaving version 0
                        // and no tables for the next attempt.
                        nativeDb.beginTransaction();
                        try {
                            db.execSql("CREATE TABLE snapshots (bucket TEXT PRIMARY KEY, generation INTEGER NOT NULL, count INTEGER NOT NULL, day TEXT NOT NULL)");
                            db.execSql("CREATE TABLE records (bucket TEXT NOT NULL REFERENCES snapshots(bucket) ON DELETE CASCADE, kind TEXT NOT NULL, id TEXT NOT NULL, position INTEGER NOT NULL, value TEXT NOT NULL, PRIMARY KEY(bucket,kind,id))");
                            db.execSql("PRAGMA user_version=1");
                            nativeDb.setTransactionSuccessful();
                        } finally {
                            nativeDb.endTransaction();
                        }
                    } catch (SQLiteDatabaseCorruptException e) {
                        throw new StorageException("Damaged SQLite database", e);
                    }
                    result = read.invoke(db);
                }
            } else {
                // Version 1 must have exactly the two tables; an extra or missing table counts as
                // unsupported.
                if (version != 1 || !tablesSet.equals(SetUtils.setOf(new String[]{"snapshots", "records"}))) {
                    throw new StorageException("Unsupported database schema", (Throwable) null);
                }
                result = read.invoke(db);
            }
        } catch (Throwable e2) {
            try {
                throw e2;
            } finally {
                // The database is closed with the error passed along, and the error is then
                // rethrown to the caller.
                ActivityScreensKt.closeSuppressed(closeable, e2);
            }
        }
        ActivityScreensKt.closeSuppressed(closeable, null);
        return result;
    }

    /**
     * Resets the flags and reads the main file, treating StorageException as damage; other
     * exceptions propagate. With no main file and no recoveryFile it returns null with every flag
     * false.
     */
    public final AppData load() {
        loadedFromBackup = false;
        damaged = false;
        needsRestore = false;
        StoredSnapshot snapshot = null;
        if (file.exists()) {
            try {
                snapshot = (StoredSnapshot) openDatabase(file, false, new ScopeCallback(27), new ProjectionFunction(this, 29));
            } catch (StorageException ignored) {
                damaged = true;
            }
        }
        currentSnapshot = snapshot;
        // Falls back when the main file gave nothing and is damaged or a recoveryFile exists; any
        // StorageException from the backup simply leaves recovered null.
        if (snapshot == null && (damaged || recoveryFile.exists())) {
            StoredSnapshot recovered = null;
            if (recoveryFile.exists()) {
                try {
                    recovered = (StoredSnapshot) openDatabase(recoveryFile, false, null, new ProjectionFunction(this, 18));
                } catch (StorageException ignored) {
                }
            }
            currentSnapshot = recovered;
            loadedFromBackup = true;
            // needsRestore is true only when the fallback also produced nothing.
            needsRestore = recovered == null;
        }
        autoBackupSnapshot = null;
        autoBackupName = null;
        StoredSnapshot current = currentSnapshot;
        // today returns a LocalDate, so this is "auto-" plus the ISO date, matching the auto form
        // readBackup accepts.
        String name = "auto-" + today.invoke();
        // The auto-backup runs only for a loaded snapshot and an existing recoveryFile. A Failure,
        // or a non-TRUE result, leaves both auto-backup fields null.
        if (current != null && recoveryFile.exists()) {
            Object result;
            try {
                result = (Boolean) openDatabase(recoveryFile, true, null, new ActionDispatcher(name, 17, current));
            } catch (Throwable throwable) {
                result = ActivityRules.createFailure(throwable);
            }
            if (Boolean.TRUE.equals(result instanceof Failure ? Boolean.FALSE : result)) {
                autoBackupSnapshot = current;
                autoBackupName = name;
            }
        }
        StoredSnapshot finalStored = currentSnapshot;
        return finalStored != null ? finalStored.data : null;
    }

    /**
     * Returns null when no recoveryFile exists, for any name other than before-restore that is not
     * auto- or first- plus a four, two and two digit date, and for any failure while reading.
     * matches requires the whole name to fit, so "auto-x" is refused.
     */
    public final String readBackup(String name) {
        String cleanName = name;
        if (!recoveryFile.exists()) return null;
        if (!cleanName.equals("before-restore")) {
            Pattern pattern = Pattern.compile("(auto|first)-\\d{4}-\\d{2}-\\d{2}");
            if (!pattern.matcher(cleanName).matches()) return null;
        }
        Object result;
        try {
            result = (String) openDatabase(recoveryFile, true, null, new ActionDispatcher(this, 16, cleanName));
        } catch (Throwable throwable) {
            result = ActivityRules.createFailure(throwable);
        }
        return result instanceof Failure ? null : (String) result;
    }

    /**
     * Writes target into bucket as the difference from previous; a null previous means every row
     * is written from scratch.
     */
    public final void writeSnapshot(SqliteDatabase db, String bucket, AppData previous, StoredSnapshot target) {
        AppData current = target.data;

        // One row for the settings plus one per stored item.
        int total = 1;

        // Each settings object is one row, and each list item, map entry and set element is one
        // more. Two categories and three activities with nothing else give 6, which loadSnapshot
        // later requires to equal the row count.
        total += current.categories.size();

        total += current.activities.size();

        total += current.logs.size();

        total += current.fired.size();

        total += current.snoozed.size();

        total += current.retiredCommands.size();

        total += current.deletedActivities.size();

        total += current.invalidatedCommands.size();

        total += current.durationSessions.size();

        long generation = target.generation;
        // The header goes first because records.bucket references snapshots(bucket); an existing
        // header is left alone here and updated at the end.
        db.execSql("INSERT OR IGNORE INTO snapshots(bucket,generation,count,day) VALUES(?,?,?,?)",
            bucket,
            String.valueOf(generation),
            String.valueOf(total),
            ((LocalDate) today.invoke()).toString());
        if (previous == null) {
            // Without a base, leftover rows for this bucket are cleared, since inserting an id
            // that is still stored would break the (bucket,kind,id) primary key.
            db.execSql("DELETE FROM records WHERE bucket=?", bucket);
        }

        Settings oldSettings;
        oldSettings = (previous != null) ? previous.settings : null;
        // listOfNotNull gives an empty old list when there is no previous data, so the single
        // settings row is inserted.
        replaceRecords(db, bucket, "settings", ListOps.listOfNotNull(oldSettings), ActivityViews.singletonOf(current.settings),
            new ProjectionFunction(19),
            new SwitchFunction(15, Settings.Companion.serializer()));

        replaceRecords(db, bucket, "category", previous != null ? previous.categories : EmptyLists.INSTANCE, current.categories,
            new ProjectionFunction(20),
            new SwitchFunction(15, Category.Companion.serializer()));

        replaceRecords(db, bucket, "activity", previous != null ? previous.activities : EmptyLists.INSTANCE, current.activities,
            new ProjectionFunction(21),
            new SwitchFunction(15, Activity.Companion.serializer()));

        replaceRecords(db, bucket, "log", previous != null ? previous.logs : EmptyLists.INSTANCE, current.logs,
            new ProjectionFunction(22),
            new SwitchFunction(15, LogEntry.Companion.serializer()));

        replaceRecords(db, bucket, "timer", previous != null ? previous.durationSessions : EmptyLists.INSTANCE, current.durationSessions,
            new ProjectionFunction(24),
            new SwitchFunction(15, DurationSession.Companion.serializer()));
        Map oldFired;
        oldFired = (previous != null) ? previous.fired : null;
        // A missing previous map or set is replaced by an empty one, so every current entry
        // becomes an insert.
        replaceMaps(db, bucket, "fired", oldFired != null ? oldFired : EmptyMaps.INSTANCE, current.fired);

        Map oldSnoozed;
        oldSnoozed = (previous != null) ? previous.snoozed : null;
        replaceMaps(db, bucket, "snoozed", oldSnoozed != null ? oldSnoozed : EmptyMaps.INSTANCE, current.snoozed);

        Set oldRetired;
        oldRetired = (previous != null) ? previous.retiredCommands : null;
        replaceSets(db, bucket, "retired", oldRetired != null ? oldRetired : ColorDefaults.INSTANCE, current.retiredCommands);

        Set oldDeleted;
        oldDeleted = (previous != null) ? previous.deletedActivities : null;
        replaceSets(db, bucket, "deleted", oldDeleted != null ? oldDeleted : ColorDefaults.INSTANCE, current.deletedActivities);

        Set oldInvalidated;
        oldInvalidated = (previous != null) ? previous.invalidatedCommands : null;
        replaceSets(db, bucket, "invalidated", oldInvalidated != null ? oldInvalidated : ColorDefaults.INSTANCE, current.invalidatedCommands);
        // Because INSERT OR IGNORE kept any existing header, this update is what stores the new
        // generation, count and day for a bucket that already existed.
        db.execSql("UPDATE snapshots SET generation=?,count=?,day=? WHERE bucket=?",
            String.valueOf(generation),
            String.valueOf(total),
            ((LocalDate) today.invoke()).toString(),
            bucket);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast is unchecked, so checked exceptions pass the compiler. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), ending the path
        // for the compiler.
        throw (T) thrown;
    }
}
