/*
 * Deferred job with two modes chosen by the constructor. Mode 0 runs inside a database transaction
 * from BackupTask. It may first save a before-restore snapshot, then writes the auto bucket for
 * the current value of snapshotStore.today and copies it once into a first bucket. When the bucket
 * name changes, it prunes older auto buckets by count and record size, and last it caches the
 * latest snapshot and name on the store. Mode 1 opens either a log sheet or one log entry for a
 * report item's activity on a day.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;
import app.rallevo.core.SnapshotStore;
import app.rallevo.sync.SqliteDatabase;
import app.rallevo.ui3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SnapshotJob implements Function0 {
    public final int id;

    public final boolean flag;

    public final Object subject;

    public final Object current;

    public final Object reference;

    public final Object owner;

    public final Object target;

    public SnapshotJob(boolean flag, StoredSnapshot previous, AppData appData, SnapshotStore snapshotStore, SqliteDatabase sqliteDatabase, StoredSnapshot latest) {
        this.id = 0;
        this.flag = flag;
        this.subject = previous;
        this.reference = appData;
        this.owner = snapshotStore;
        this.target = sqliteDatabase;
        this.current = latest;
    }

    public SnapshotJob(boolean flag, ReportItem reportItem, LocalDate localDate, LocalDate limit, HomeViewModel homeViewModel, LocalDate day) {
        this.id = 1;
        this.flag = flag;
        this.subject = reportItem;
        this.current = localDate;
        this.reference = limit;
        this.owner = homeViewModel;
        this.target = day;
    }

    public final Object invoke() {
        switch (this.id) {
            case 0:
                if (this.flag) {
                    StoredSnapshot storedSnapshot = (StoredSnapshot) this.subject;
                    // Written only when the flag is set, a previous snapshot exists and its data
                    // differs from the current app data.
                    if (!(storedSnapshot == null || storedSnapshot.data.equals((AppData) this.reference))) {
                        ((SnapshotStore) this.owner).writeSnapshot((SqliteDatabase) this.target, "before-restore", (AppData) null, storedSnapshot);
                    }
                }
                SnapshotStore snapshotStore = (SnapshotStore) this.owner;
                SqliteDatabase sqliteDatabase = (SqliteDatabase) this.target;
                StringBuilder autoBuilder = new StringBuilder("auto-");
                autoBuilder.append(snapshotStore.today.invoke());
                String autoBucket = autoBuilder.toString();
                // The cached snapshot is reused when its name matches the bucket, which spares a
                // load; null from either path passes no prior data to writeSnapshot.
                StoredSnapshot existing = Intrinsics.areEqual(snapshotStore.autoBackupName, autoBucket) ? snapshotStore.autoBackupSnapshot : SnapshotStore.loadSnapshot(sqliteDatabase, autoBucket);
                snapshotStore.writeSnapshot(sqliteDatabase, autoBucket, existing != null ? existing.data : null, (StoredSnapshot) this.current);
                StringBuilder firstBuilder = new StringBuilder("first-");
                firstBuilder.append(snapshotStore.today.invoke());
                String firstBucket = firstBuilder.toString();
                // The period's first bucket is copied once from its auto bucket.
                if (sqliteDatabase.query("SELECT bucket FROM snapshots WHERE bucket=?", new String[]{firstBucket}).isEmpty()) {
                    SnapshotStore.deleteBucket(sqliteDatabase, firstBucket);
                    // Both copies select the auto bucket's rows with only the bucket column
                    // replaced by firstBucket.
                    sqliteDatabase.execSql("INSERT INTO snapshots SELECT ?,generation,count,day FROM snapshots WHERE bucket=?", firstBucket, autoBucket);
                    sqliteDatabase.execSql("INSERT INTO records SELECT ?,kind,id,position,value FROM records WHERE bucket=?", firstBucket, autoBucket);
                }
                // Pruning runs only when the bucket name differs from the cached one, so repeated
                // writes to the same bucket skip it.
                if (!Intrinsics.areEqual(snapshotStore.autoBackupName, autoBucket)) {
                    List single = DayHelpers.singletonOf(autoBucket);
                    ArrayList buckets = SnapshotStore.listBuckets(sqliteDatabase);
                    ArrayList others = new ArrayList();
                    for (Object bucket : buckets) {
                        String bucketName = (String) bucket;
                        // The current bucket is excluded here; it is passed separately as single.
                        if (z2.t_2.A(bucketName, "auto-") && !bucketName.equals(autoBucket)) {
                            others.add(bucket);
                        }
                    }
                    Iterator iterator = e2.m_2.L2(single, e2.m_2.R2(others, g2.c_2.c)).iterator();
                    int i = 0;
                    long j = 0L;
                    // Keeps at most maxBackups buckets; after the first, only while the record data stays within 128 MiB.
                    while (iterator.hasNext()) {
                        int next = i + 1;
                        String str = (String) iterator.next();
                        String partnerOf = z2.t_2.z(str);
                        // Measures the bucket together with its partner from z; COALESCE turns an
                        // empty sum into 0, so a bucket with no records counts as 0.
                        long size = Long.parseLong((String) e2.m_2.O2((List) e2.m_2.O2(sqliteDatabase.query("SELECT COALESCE(SUM(length(value)),0) FROM records WHERE bucket IN (?,?)", new String[]{str, partnerOf}))));
                        // i counts every bucket seen, deleted ones too, while j grows only for
                        // kept ones. Take backupRetention 3 and sizes of 100, 20 and 20 MiB: the
                        // first is kept whatever its size (j = 100) and the second fits (120). The
                        // third would reach 140 and is deleted, and a fourth would go on count
                        // alone.
                        if (i < snapshotStore.backupRetention && (i <= 0 || j + size <= 134217728L)) {
                            j += size;
                        } else {
                            SnapshotStore.deleteBucket(sqliteDatabase, str);
                            SnapshotStore.deleteBucket(sqliteDatabase, partnerOf);
                        }
                        i = next;
                    }
                }
                // The cache is updated last because the pruning check above compares against the
                // old name.
                snapshotStore.autoBackupSnapshot = (StoredSnapshot) this.current;
                snapshotStore.autoBackupName = autoBucket;
                return Unit.INSTANCE;
            default:
                ReportItem reportItem = (ReportItem) this.subject;
                LocalDate day = (LocalDate) this.target;
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                // When flag is set and either the item is DONE or current (the localDate argument)
                // is before reference (limit), a sheet opens from day to day; every other case
                // opens a single entry.
                if (this.flag && (reportItem.getStatus() == ItemState.DONE || ((LocalDate) this.current).compareTo((LocalDate) this.reference) < 0)) {
                    homeViewModel.addLogSheet(reportItem.getActivity().id, day, day);
                } else {
                    homeViewModel.openLogEntry(reportItem.getActivity().id, day);
                }
                return Unit.INSTANCE;
        }
    }
}
