/*
 * Wraps one AppData snapshot and serves views derived from it. Whole-data views are kotlin.Lazy
 * values that ReportSource builds on their first getValue. Per-activity results are memoized with
 * computeIfAbsent in ConcurrentHashMaps keyed by activity id, so a second request for the same id
 * returns the first result. seriesFor, evaluate and summarize return CumulativeSeries objects or
 * sums taken from them, and the one-line methods further down return the same views under other
 * names. preload forces the main views ahead of use.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.AppData;
import app.rallevo.core.GoalLink;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Revision;
import app.rallevo.core.TaskEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DataIndex {
    public final AppData data;
    /**
     * The integer passed to ReportSource selects which view each lazy builds; kind numbers do not
     * follow field order.
     */
    public final kotlin.Lazy activityIndex = ActivityScreensKt.lazy(new ReportSource(this, 0));
    public final kotlin.Lazy configs = ActivityScreensKt.lazy(new ReportSource(this, 3));
    public final kotlin.Lazy activeIds = ActivityScreensKt.lazy(new ReportSource(this, 5));
    public final kotlin.Lazy measurements = ActivityScreensKt.lazy(new ReportSource(this, 4));
    public final kotlin.Lazy overviewCache = ActivityScreensKt.lazy(new ReportSource(this, 6));
    public final kotlin.Lazy entriesById = ActivityScreensKt.lazy(new ReportSource(this, 7));
    public final kotlin.Lazy entriesByActivity = ActivityScreensKt.lazy(new ReportSource(this, 8));
    public final kotlin.Lazy valuesByActivity = ActivityScreensKt.lazy(new ReportSource(this, 9));
    public final kotlin.Lazy taskCache = ActivityScreensKt.lazy(new ReportSource(this, 10));
    public final kotlin.Lazy dailyTotals = ActivityScreensKt.lazy(new ReportSource(this, 1));
    public final kotlin.Lazy monthlyTotals = ActivityScreensKt.lazy(new ReportSource(this, 2));
    /**
     * Series per activity id, filled by seriesFor.
     */
    public final ConcurrentHashMap<String, CumulativeSeries> seriesCache = new ConcurrentHashMap<>();
    /**
     * Per activity id, a map from measure-and-unit pair to series, filled by seriesByKey.
     */
    public final ConcurrentHashMap mapCache = new ConcurrentHashMap<>();
    /**
     * Count-only series per activity id, filled by the last path of evaluate.
     */
    public final ConcurrentHashMap computedCache = new ConcurrentHashMap<>();
    /**
     * Per goal activity id, a map from measure-and-unit pair to series.
     */
    public final ConcurrentHashMap goalCache = new ConcurrentHashMap<>();
    /**
     * Task lists per activity id, filled by tasksFor.
     */
    public final ConcurrentHashMap taskListCache = new ConcurrentHashMap<>();
    /**
     * The lazy views above under the names other readers use, as ReportSource builds them: kind 10
     * is the make-up obligations, 1 those grouped by activity, 6 the visible logs and 9 those
     * grouped by activity.
     */
    public final kotlin.Lazy makeupObligations = taskCache;
    /**
     * Like makeupObligations, each alias holds the same Lazy object as its source field, so both
     * names share one computed value.
     */
    public final kotlin.Lazy obligationsByActivity = dailyTotals;
    public final kotlin.Lazy visibleLogs = overviewCache;
    public final kotlin.Lazy logsByActivity = valuesByActivity;

    /**
     * Nothing is computed here; every view waits for its first read.
     */
    public DataIndex(AppData data) {
        r2.Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    /**
     * Joins the activity's list from entriesByActivity (empty when absent) with what entriesById
     * holds under the same id. It then keeps only the first entry for each entryId, in the
     * original order.
     */
    public final java.util.ArrayList entriesFor(String id) {
        r2.Intrinsics.checkNotNullParameter(id, "id");
        java.util.List list = (List) ((Map) this.entriesByActivity.getValue()).get(id);
        if (list == null) {
            list = e2.v_2.f;
        }
        java.util.ArrayList arrayList = e2.m_2.L2(list, e2.n_2.d2(((Map) this.entriesById.getValue()).get(id)));
        final java.util.HashSet seen = new java.util.HashSet();
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object element : arrayList) {
            // HashSet.add returns false on a repeat, and that skips the duplicate.
            if (seen.add(((app.rallevo.core.LogEntry) element).entryId)) {
                result.add(element);
            }
        }
        return result;
    }

    public final CumulativeSeries seriesFor(String aid) {
        r2.Intrinsics.checkNotNullParameter(aid, "aid");
        java.util.List list = (List) ((Map) this.valuesByActivity.getValue()).get(aid);
        if (list != null) {
            // The series is built from list once per aid and cached.
            CumulativeSeries series = (CumulativeSeries) this.seriesCache.computeIfAbsent(aid, new MappingFunction2(2, new CategoryLookup(1, list)));
            if (series != null) {
                return series;
            }
        }
        // Activities with no list in valuesByActivity get ActivityEdits.DEFAULT_OPTIONS. A null
        // result from computeIfAbsent is not stored, so that case is not cached.
        return ActivityEdits.DEFAULT_OPTIONS;
    }

    public final java.util.List entriesBetween(String aid, java.time.LocalDate from, java.time.LocalDate to) {
        r2.Intrinsics.checkNotNullParameter(aid, "aid");
        r2.Intrinsics.checkNotNullParameter(from, "from");
        r2.Intrinsics.checkNotNullParameter(to, "to");
        return seriesFor(aid).entriesBetween(from, to);
    }

    public final Map<String, app.rallevo.core.Activity> getActivities() {
        return (Map) this.activityIndex.getValue();
    }

    public final Map getConfigs() {
        return (Map) this.configs.getValue();
    }

    public final java.util.Set getActiveIds() {
        return (java.util.Set) this.activeIds.getValue();
    }

    public final Map getMeasurements() {
        return (Map) this.measurements.getValue();
    }

    public final java.util.List tasksFor(app.rallevo.core.Activity activity) {
        r2.Intrinsics.checkNotNullParameter(activity, "a");
        // Cached by id alone, so a later Activity object with the same id gets the first list even
        // if its other fields differ.
        java.util.List list = (java.util.List) this.taskListCache.computeIfAbsent(
                activity.id, new MappingFunction2(3, new ActivityQuery2(this, activity, 2)));
        r2.Intrinsics.checkNotNullExpressionValue(list, "computeIfAbsent(...)");
        return list;
    }

    /**
     * There are three paths. A goal with any contributing link uses goalCache. A config not
     * counting days looks up its measure and unit. A count-only config uses computedCache.
     */
    public final CumulativeSeries evaluate(app.rallevo.core.Activity activity, app.rallevo.core.Config cfg) {
        r2.Intrinsics.checkNotNullParameter(activity, "a");
        r2.Intrinsics.checkNotNullParameter(cfg, "cfg");
        ActivityType goal = ActivityType.GOAL;
        ActivityType type = activity.type;
        String id = activity.id;
        MeasurementSpec measure = cfg.measurement;
        // Every revision is checked, not only the one in force today; a contributing link in any
        // revision sends a goal down the goalCache path.
        if (type == goal) {
            java.util.List revisions = activity.revisions;
            if (!revisions.isEmpty()) {
                java.util.Iterator it = revisions.iterator();
                while (it.hasNext()) {
                    java.util.List links = ((Revision) it.next()).config.goalSpec.plan.links;
                    if (!links.isEmpty()) {
                        java.util.Iterator it2 = links.iterator();
                        while (it2.hasNext()) {
                            if (((GoalLink) it2.next()).contributes) {
                                // The key pairs cfg's measure and unit, not those of the revision
                                // that held the link.
                                kotlin.Pair key = ActivityScreensKt.createMeasureUnit(measure.measure, measure.unit);
                                ConcurrentHashMap concurrentHashMap = this.goalCache;
                                ActivityQuery2 activityQuery2 = new ActivityQuery2(
                                        this, activity, 0);
                                CumulativeSeries series = (CumulativeSeries) ((Map) concurrentHashMap.computeIfAbsent(id, new MappingFunction2(0, activityQuery2))).get(key);
                                return series != null ? series : ActivityEdits.DEFAULT_OPTIONS;
                            }
                        }
                    }
                }
            }
        }
        // Non-goals reach this point, as do goals with no contributing link in any revision.
        if (!cfg.periodic.countOnly) {
            CumulativeSeries series = (CumulativeSeries) seriesByKey(id).get(ActivityScreensKt.createMeasureUnit(measure.measure, measure.unit));
            return series != null ? series : ActivityEdits.DEFAULT_OPTIONS;
        }
        // Keyed by activity id alone, so two count-only configs of one activity share the same
        // series.
        return (CumulativeSeries) this.computedCache.computeIfAbsent(
                id, new MappingFunction2(1, new ActivityQuery2(this, activity, 1)));
    }

    public final Map seriesByKey(String s) {
        // The map is built once per id and kept in mapCache; evaluate and summarize both read it.
        Object computeIfAbsent = this.mapCache.computeIfAbsent(
                s, new MappingFunction2(4, new app.rallevo.actions.ActionDispatcher(this, 12, s)));
        r2.Intrinsics.checkNotNullExpressionValue(computeIfAbsent, "computeIfAbsent(...)");
        return (Map) computeIfAbsent;
    }

    public final java.util.ArrayList linkedEntries(app.rallevo.core.Activity activity) {
        r2.Intrinsics.checkNotNullParameter(activity, "a");
        java.util.ArrayList result = new java.util.ArrayList();
        // Keeps task-event order; an event without a completionId, or whose id is missing from
        // getMeasurements, adds nothing.
        for (TaskEvent event : (Iterable<TaskEvent>) activity.task.events) {
            String completionId = event.completionId;
            app.rallevo.core.LogEntry entry = completionId != null ? (app.rallevo.core.LogEntry) this.getMeasurements().get(completionId) : null;
            if (entry != null) {
                result.add(entry);
            }
        }
        return result;
    }

    public final LinkedHashMap summarize(
            app.rallevo.core.Activity activity, java.time.LocalDate from, java.time.LocalDate to) {
        r2.Intrinsics.checkNotNullParameter(activity, "a");
        // Monitor activities sum their raw entries in range by key through ActivityScreensKt,
        // bypassing seriesByKey.
        if (activity.type == ActivityType.MONITOR) {
            return ActivityScreensKt.sumByKey(ActivityScreensKt.filterMonitorEntries(activity, entriesBetween(activity.id, from, to)));
        }
        LinkedHashMap destination = new LinkedHashMap();
        // A key stays only if its series has an entry from from through to; a key whose entries
        // there total zero still appears, with 0.0.
        for (Object entry : seriesByKey(activity.id).entrySet()) {
            if (((CumulativeSeries) ((Map.Entry) entry).getValue()).hasEntries(from, to)) {
                destination.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
        }
        // The second pass turns each kept series into its double total over the range, in the
        // order seriesByKey iterates.
        LinkedHashMap destination2 = new LinkedHashMap(e2.A_2.K1(destination.size()));
        for (Object entry2 : destination.entrySet()) {
            destination2.put(((Map.Entry) entry2).getKey(), ((CumulativeSeries) ((Map.Entry) entry2).getValue()).sumBetween(from, to));
        }
        return destination2;
    }

    public final void preload() {
        // size() is called only to force the lazies; this method reads activityIndex, configs,
        // entriesById and valuesByActivity directly.
        getActivities().size();
        getConfigs().size();
        ((Map) this.entriesById.getValue()).size();
        // Fills seriesCache for every activity that has values.
        for (String aid : (java.util.Set<String>) ((Map) this.valuesByActivity.getValue()).keySet()) {
            seriesFor(aid);
        }
    }

    // The views and lookups under the names their callers use.

    public final Map<String, app.rallevo.core.Activity> activities() {
        return getActivities();
    }

    public final Map activitiesById() {
        return getActivities();
    }

    public final Map<String, app.rallevo.core.Activity> getActivitiesById() {
        return getActivities();
    }

    public final Map activityMap() {
        return getActivities();
    }

    /** Kind 3 of ReportSource: the categories by id. */
    public final Map<String, app.rallevo.core.Category> getCategoriesById() {
        return getConfigs();
    }

    /** Kind 4 of ReportSource: every log by its id. */
    public final Map logsById() {
        return getMeasurements();
    }

    /** Kind 2 of ReportSource: the make-up obligations by obligation id. */
    public final Map auxiliaryMap() {
        return (Map) this.monthlyTotals.getValue();
    }

    public final Map getEntriesById() {
        return (Map) this.entriesById.getValue();
    }

    public final Map entriesById() {
        return getEntriesById();
    }

    /** The record ids that task events point at. */
    public final java.util.Set getCompletedIds() {
        return getActiveIds();
    }

    /**
     * Same set as getCompletedIds and getActiveIds.
     */
    public final java.util.Set getArchivedEntryIds() {
        return getActiveIds();
    }

    public final CumulativeSeries byId(String aid) {
        // byId, logFor, history, historyFor and recordsFor all return the cached series of
        // seriesFor.
        return seriesFor(aid);
    }

    public final CumulativeSeries logFor(String aid) {
        return seriesFor(aid);
    }

    public final CumulativeSeries history(String aid) {
        return seriesFor(aid);
    }

    public final CumulativeSeries historyFor(String aid) {
        return seriesFor(aid);
    }

    public final CumulativeSeries recordsFor(String aid) {
        return seriesFor(aid);
    }

    public final java.util.ArrayList<app.rallevo.core.LogEntry> entriesFor(app.rallevo.core.Activity activity) {
        // The overloads taking an Activity read only its id.
        return entriesFor(activity.id);
    }

    public final java.util.ArrayList recordsFor(app.rallevo.core.Activity activity) {
        return entriesFor(activity.id);
    }

    /** A task's earlier completions (its rounds): the entries its events point at, hidden from its visible logs. */
    public final java.util.ArrayList logsFor(app.rallevo.core.Activity activity) {
        return linkedEntries(activity);
    }

    public final java.util.List entriesOf(app.rallevo.core.Activity activity) {
        // Unlike entriesFor, this neither adds the value from entriesById nor drops repeated ids.
        return seriesFor(activity.id).entries;
    }

    public final CumulativeSeries logsForConfig(app.rallevo.core.Activity activity, app.rallevo.core.Config cfg) {
        return evaluate(activity, cfg);
    }

    public final Map progressById(String s) {
        return seriesByKey(s);
    }

    /** The make-up obligations whose source is this activity, as (activity, obligation) pairs. */
    public final java.util.List obligationsFor(app.rallevo.core.Activity activity) {
        java.util.List list = (java.util.List) ((Map) this.dailyTotals.getValue()).get(activity.id);
        // Activities with no obligations get an immutable empty list.
        return list == null ? java.util.Collections.emptyList() : list;
    }

    /** Builds every view ahead of use; the flusher calls it after a change. */
    public final void save() {
        preload();
    }

    /** Entries that task events point at, whose command must be a retired one. */
    public final kotlin.Lazy linkedEntries = ActivityScreensKt.lazy(() -> {
        // Java keeps fields and methods apart, so this field shares its name with the
        // linkedEntries(Activity) method. It keeps the logs from data.logs, in order, whose id is
        // in getActiveIds, and reading it builds that set if needed.
        java.util.ArrayList linked = new java.util.ArrayList();
        for (app.rallevo.core.LogEntry entry : DataIndex.this.data.logs) {
            if (DataIndex.this.getActiveIds().contains(entry.entryId)) {
                linked.add(entry);
            }
        }
        return linked;
    });

    /** The activity's entries from from to to (entriesBetween). */
    public final java.util.List entriesFor(String aid, java.time.LocalDate from, java.time.LocalDate to) {
        return entriesBetween(aid, from, to);
    }

    public final CumulativeSeries seriesFor(app.rallevo.core.Activity activity, app.rallevo.core.Config cfg) {
        // This overload takes a config and therefore goes through evaluate, unlike
        // seriesFor(String).
        return evaluate(activity, cfg);
    }
}
