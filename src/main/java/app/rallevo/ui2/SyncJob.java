/*
 * Applies one batch of daily samples from an external source to a single activity, as a function
 * from AppData to new AppData. invoke checks that the binding is still registered, limits the
 * batch size and refuses repeated dates. For each sample it then adds, replaces, removes or leaves
 * the day's owned entry, passing the edited AppData on to the next sample. Per-outcome counts
 * accumulate in a SyncResult written to holder. With a binding, those counts and the batch's date
 * window go into a SyncReceipt that AgendaStore.rebuildSyncSchedule receives.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.DailySource;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.SyncReceipt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * invoke returns only AppData, so the outcome counts reach the caller through holder.element.
 */
public final class SyncJob implements q2.Function1 {
    public final boolean dryRun;
    public final DailyBinding binding;
    /**
     * When null, the check that a day is unchanged since this snapshot is skipped.
     */
    public final AppData previous;
    public final boolean overwrite;
    public final String activityId;
    public final LocalDate fromDate;
    /**
     * DailySample values; each date may appear at most once, or invoke throws.
     */
    public final List items;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final DailySource source;
    public final AgendaStore clock;
    public final LocalDate toDate;
    public final MeasurementSpec spec;

    public SyncJob(DailyBinding binding, String activityId, DailySource source, AgendaStore clock,
                   List items, MeasurementSpec spec, AppData previous, kotlin.jvm.internal.Ref.ObjectRef holder, LocalDate fromDate,
                   LocalDate toDate, boolean overwrite, boolean dryRun) {
        this.binding = binding;
        this.activityId = activityId;
        this.source = source;
        this.clock = clock;
        this.items = items;
        this.spec = spec;
        this.previous = previous;
        this.holder = holder;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.overwrite = overwrite;
        this.dryRun = dryRun;
    }

    @Override
    public final Object invoke(Object obj) {
        AppData data = (AppData) obj;
        r2.Intrinsics.checkNotNullParameter(data, "data");
        DailyBinding binding = this.binding;
        String aid = this.activityId;
        DailySource source = this.source;
        // A binding must still be listed in settings.sync.daily and agree with this job's activity
        // and source, otherwise the batch is refused; without a binding this check is skipped.
        if (binding != null &&
                (!data.settings.sync.daily.contains(binding) ||
                 !r2.Intrinsics.areEqual(binding.aid, aid) || binding.source != source)) {
            throw new IllegalArgumentException("Sync disconnected");
        }
        AgendaStore clock = this.clock;
        LocalDateTime now =
                ((LocalDateTime) clock.now.getValue());
        MeasurementSpec measurement;
        // The binding's dimension wins; this.spec is used when there is no binding or the binding
        // has no dimension. Only the no-binding branch of the gate below passes it on, to
        // source.appliesTo.
        if (binding == null || (measurement = binding.dimension) == null) {
            measurement = this.spec;
        }
        r2.Intrinsics.checkNotNullParameter(now, "now");
        r2.Intrinsics.checkNotNullParameter(aid, "aid");
        r2.Intrinsics.checkNotNullParameter(source, "source");
        List items = this.items;
        // Batches over 366 samples for CSV, or over 110000 for other sources, fall through to the
        // exception at the end.
        if (items.size() <= (source == DailySource.CSV ? 366 : 110000)) {
            HashSet seen = new HashSet();
            ArrayList distinct = new ArrayList();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (seen.add(((DailySample) element).date)) {
                    distinct.add(element);
                }
            }
            // Equal sizes mean no date repeats; two samples for one date leave distinct one short,
            // and the whole batch is refused.
            if (distinct.size() == items.size()) {
                SyncResult result = new SyncResult(0, 0, 0, 0, 0, 31);
                Iterator iterator1 = e2.m_2.R2(items,
                        new SortComparator(7)).iterator();
                // current carries every edit made so far, so each sample sees what earlier ones
                // changed, while data stays the input used for the unchanged-day check.
                AppData current = data;
                while (iterator1.hasNext()) {
                    DailySample daily = (DailySample) iterator1.next();
                    // Looked up again from current on each pass; a missing activity fails the gate
                    // below.
                    Activity activity =
                            (Activity) current.getSummary()
                                    .getActivities().get(aid);
                    LocalDate date = daily.date;
                    // Joins aid, the source name and the date with colons, so the hashed entryId
                    // is the same on every run for that activity, source and day, and differs
                    // between sources.
                    StringBuilder key = new StringBuilder();
                    key.append(aid);
                    key.append(":");
                    key.append(source.name());
                    key.append(":");
                    key.append(date);
                    String entryId =
                            app.rallevo.util.CollectionUtils.prefixedHash("daily-",
                                    app.rallevo.core.ScheduleUtilsKt.sha256(key.toString()));
                    List entries = current.getSummary().entriesBetween(aid, date, date);
                    LogEntry ownedEntry =
                            (LogEntry) e2.m_2.P2(entries);
                    LogEntry matchingEntry = null;
                    // An entry is this job's own only if it has the derived id and carries the
                    // source name and the binding's originPackage (null without a binding) as its
                    // external tags.
                    if (ownedEntry != null && r2.Intrinsics.areEqual(ownedEntry.entryId, entryId)) {
                        String name = source.name();
                        if (r2.Intrinsics.areEqual(
                                ownedEntry.externalDaily, name)) {
                            String originPackage = binding != null ?
                                    binding.originPackage : null;
                            if (r2.Intrinsics.areEqual(
                                    ownedEntry.externalOrigin, originPackage)) {
                                matchingEntry = ownedEntry;
                            }
                        }
                    }
                    boolean monitored;
                    // Taken from the config in force on that date; a missing activity is never
                    // monitored.
                    if (activity != null) {
                        SyncMeasurement.Companion.getClass();
                        Config config = ActivityPlanKt.configOn(activity, date);
                        monitored = SyncMeasurementFactory.fromConfig(
                                activity.type, config).isComplete();
                    } else {
                        monitored = false;
                    }
                    Double threshold = binding != null ? binding.threshold : null;
                    double amount = daily.amount;
                    // With a threshold, a monitored day is written as 1.0, while the checks below
                    // still read daily.amount.
                    if (monitored && threshold != null) {
                        amount = 1.0;
                    }
                    SyncResult outcome;
                    // The gate needs the activity to exist, the year to be 1900 through 2200, the
                    // date to be no later than now's date, the binding or source to accept the
                    // day, and a finite amount. Failing any of these gives the outcome with a one
                    // in the fourth count.
                    if (activity != null &&
                        date.getYear() >= 1900 && date.getYear() <= 2200 &&
                        date.compareTo(now.toLocalDate()) <= 0 &&
                        (binding != null ? app.rallevo.core.ScheduleUtilsKt.matchesBinding(
                                binding, activity, date)
                                : source.appliesTo(activity, date, measurement)) && !Double.isInfinite(daily.amount) &&
                        !Double.isNaN(daily.amount)) {
                        AppData previous11 = this.previous;
                        // The day must be unchanged since the previous snapshot, both in entries and in configuration.
                        if (previous11 == null ||
                            r2.Intrinsics.areEqual(
                                    previous11.getSummary().entriesBetween(aid, date, date),
                                    data.getSummary().entriesBetween(aid, date, date))) {
                            // The config in force that day must also be equal in both snapshots; a
                            // missing activity on both sides counts as equal.
                            boolean sameConfig = true;
                            if (previous11 != null) {
                                Activity it = (Activity) previous11.getSummary()
                                        .getActivities().get(aid);
                                Config before = it != null ?
                                        ActivityPlanKt.configOn(it, date) : null;
                                Activity activity2 = (Activity) data.getSummary()
                                        .getActivities().get(aid);
                                sameConfig = r2.Intrinsics.areEqual(before, activity2 != null ?
                                        ActivityPlanKt.configOn(activity2, date) : null);
                            }
                            if (sameConfig) {
                                // A day holding entries of which none is ours, or with no owned
                                // entry while its entryId is in current.invalidatedCommands, is
                                // left alone with a one in the fifth count.
                                if (!((java.util.Collection) entries).isEmpty() && matchingEntry == null ||
                                    (matchingEntry == null && current.invalidatedCommands.contains(entryId))) {
                                    outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                                } else {
                                    // Negative amounts are refused unless the activity is a
                                    // monitor whose monitor kind is not nonNegative; the gate
                                    // guarantees activity is non-null here.
                                    if (daily.amount < 0.0 && (activity.type != ActivityType.MONITOR ||
                                                            ActivityPlanKt.configOn(activity, date).monitor
                                                                    .kind.nonNegative)) {
                                        outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                    } else if (monitored && source != DailySource.CSV && threshold == null) {
                                        outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                    } else if (monitored && source == DailySource.CSV && daily.amount != 1.0) {
                                        outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                    } else if ((monitored && threshold != null && daily.amount < threshold) ||
                                               (!monitored && daily.amount == 0.0 &&
                                            !MonitorEvaluator.isMeasurable(activity,
                                                    ActivityPlanKt.configOn(activity, date),
                                                    ActivityPlanKt.configOn(activity, date).measurement.measure, 0.0))) {
                                        if (matchingEntry == null) {
                                            outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                        } else {
                                            Set activeIds = current.getSummary().getActiveIds();
                                            String logId = matchingEntry.entryId;
                                            if (activeIds.contains(logId)) {
                                                outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                                            } else {
                                                AppData removed = ActivityEdits.removeEntriesByIds(
                                                        current, ActivityRules.setOf(logId));
                                                current = AppData.copy(removed, null,
                                                        null, null, null, null, null,
                                                        e2.E_2.I0(removed.invalidatedCommands, entryId),
                                                        null, null, null, 1919);
                                                outcome = new SyncResult(0, 1, 0, 0, 0, 29);
                                            }
                                        }
                                    } else if (matchingEntry != null && matchingEntry.amount == amount) {
                                        outcome = new SyncResult(0, 0, 1, 0, 0, 27);
                                    } else {
                                        // The id argument is entryId for a new day and a fresh
                                        // newUuid value when an owned entry exists. A null result
                                        // from applyCommand gives the fourth-count outcome.
                                        AppData applied = ActivityViews.applyCommand(
                                                current, now, ActivityViews.buildLogCommand(
                                                activity, date, amount, null, matchingEntry,
                                                matchingEntry == null ? entryId :
                                                        ActivityViews.newUuid(), 0, 1944));
                                        if (applied == null) {
                                            outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                        } else {
                                            Iterable logEntries = applied.logs;
                                            ArrayList mapped = new ArrayList(
                                                    e2.o_2.i2(logEntries, 10));
                                            Iterator entryIterator = logEntries.iterator();
                                            while (entryIterator.hasNext()) {
                                                LogEntry logEntry = (LogEntry) entryIterator.next();
                                                // Tagging the entry that carries the derived id with
                                                // the source name and originPackage is what lets the
                                                // next run's ownership check recognize it.
                                                if (r2.Intrinsics.areEqual(
                                                        logEntry.entryId, entryId)) {
                                                    DailyBinding b = binding;
                                                    logEntry = LogEntry.copy(logEntry,
                                                            null, 0L, null, null, null, null,
                                                            source.name(), b != null ?
                                                                    b.originPackage : null,
                                                            16383);
                                                }
                                                mapped.add(logEntry);
                                            }
                                            current = AppData.copy(applied, null, null,
                                                    null, mapped, null, null, null, null,
                                                    null, null, 2031);
                                            // New days count in the first count and replaced ones
                                            // in the second.
                                            if (matchingEntry == null) {
                                                outcome = new SyncResult(1, 0, 0, 0, 0, 30);
                                            } else {
                                                outcome = new SyncResult(0, 1, 0, 0, 0, 29);
                                            }
                                        }
                                    }
                                }
                            } else {
                                outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                            }
                        } else {
                            outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                        }
                    } else {
                        outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                    }
                    // plus adds this sample's outcome to the running totals.
                    result = result.plus(outcome);
                }
                // Set before the receipt is built, and also when there is no binding.
                this.holder.element = result;
                if (binding != null) {
                    long epochMillis = clock.nowEpochMillis();
                    LocalDate earliest;
                    // For CSV the window runs from the earliest to the latest sample date, or
                    // today when items is empty. Other sources use fromDate and toDate, defaulting
                    // to lookbackStart(binding.daysOff, today) and today.
                    if (source == DailySource.CSV) {
                        LocalDate candidate = null;
                        for (Object item : items) {
                            LocalDate date = ((DailySample) item).date;
                            if (candidate == null || date.compareTo(candidate) < 0) {
                                candidate = date;
                            }
                        }
                        earliest = candidate == null ? clock.today() : candidate;
                    } else {
                        earliest = this.fromDate == null
                                ? DateWindows.lookbackStart(binding.daysOff, clock.today())
                                : this.fromDate;
                    }
                    LocalDate latest;
                    if (source == DailySource.CSV) {
                        LocalDate candidate = null;
                        for (Object item : items) {
                            LocalDate date = ((DailySample) item).date;
                            if (candidate == null || date.compareTo(candidate) > 0) {
                                candidate = date;
                            }
                        }
                        latest = candidate == null ? clock.today() : candidate;
                    } else {
                        latest = this.toDate == null ? clock.today() : this.toDate;
                    }
                    // Counts every sample, including those refused or left alone.
                    int total = items.size();
                    SyncReceipt.Companion.getClass();
                    boolean dry = this.dryRun;
                    DailyBinding bindingRef = binding;
                    String originPackage = bindingRef.originPackage;
                    int added = result.added;
                    int updated = result.updated;
                    int removed = result.skipped;
                    int blocked = result.conflict;
                    boolean sync = this.overwrite;
                    // The receipt goes into rebuildSyncSchedule together with the edited data;
                    // without a binding, current is returned as it is.
                    return AgendaStore.rebuildSyncSchedule(current,
                            new SyncReceipt(aid, source, originPackage, epochMillis, earliest, latest,
                                    added, updated, removed, blocked, false, total, sync, dry, 1024));
                }
                return current;
            }
        }
        // Reached for oversized batches and repeated dates; holder is not written in that case.
        throw new IllegalArgumentException("Failed requirement.");
    }
}
