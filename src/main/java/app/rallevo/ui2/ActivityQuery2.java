/*
 * Computes per-activity log data on demand as a Kotlin Function1 whose String argument is only
 * null-checked and otherwise unused; kind picks the result. Kind 0 groups the entries from
 * tasksFor by measure unit into CumulativeSeries, and kind 1 returns the activity's COUNT progress
 * series. Any other kind builds the activity's own entries plus the contributing entries of linked
 * goal activities, deduplicated and sorted. All branches read the shared DataIndex at call time
 * rather than at construction, so a later call sees newer index data.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.GoalLink;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Revision;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActivityQuery2 implements Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 have fixed branches, and every other value gives the
     * combined entry list.
     */
    public final int kind;
    public final DataIndex dataIndex;
    public final Activity activity;

    public ActivityQuery2(DataIndex dataIndex, Activity activity, int i) {
        this.kind = i;
        this.dataIndex = dataIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = this.activity;
        DataIndex dataIndex = this.dataIndex;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Its own entries and those of the activities that contribute to it (tasksFor, kind 2 below).
                LinkedHashMap grouped = ActivityScreensKt.groupByUnit(dataIndex.tasksFor(activity));
                // Sized for the number of groups; copying by iteration keeps groupByUnit's key
                // order in the result.
                Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(grouped.size()));
                for (Object o : grouped.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    // false is passed here, while the COUNT series in kind 1 gets true; what the
                    // flag changes is decided inside CumulativeSeries.
                    linkedHashMap.put(entry.getKey(), new CumulativeSeries((List) entry.getValue(), false));
                }
                return linkedHashMap;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Looks up the series keyed by the COUNT measure with an empty unit; an activity
                // without such a series yields null here.
                CumulativeSeries progressRecord = (CumulativeSeries) dataIndex.progressById(activity.id).get(ActivityScreensKt.createMeasureUnit(Measure.COUNT, ""));
                List list = progressRecord != null ? progressRecord.entries : null;
                // A missing series becomes an empty one rather than null, so this branch always
                // returns a CumulativeSeries.
                return new CumulativeSeries(list == null ? EmptyList.INSTANCE : list, true);
            }
            default: {
                // Own entries plus entries of linked goal activities that count towards this one, deduplicated and sorted.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Prefers the activity held in the index under the same id; if the id is absent,
                // the captured activity is used as is.
                Activity current = (Activity) dataIndex.activitiesById().get(activity.id);
                if (current != null) {
                    activity = current;
                }
                ArrayList arrayList = new ArrayList();
                // Links from every revision are gathered, not only the current one, so an activity
                // linked in any revision is visited; the per-entry check below then decides with
                // the configuration for the entry's date.
                Iterator it = activity.revisions.iterator();
                while (it.hasNext()) {
                    CollectionsKt.addAll(arrayList, ((Revision) it.next()).config.goalSpec.plan.links);
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object o : arrayList) {
                    if (((GoalLink) o).contributes) {
                        arrayList2.add(o);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                for (Object o : arrayList2) {
                    arrayList3.add(((GoalLink) o).activityId);
                }
                // The set drops an id that appears in several revisions or links, so each linked
                // series is scanned once.
                Set set = CollectionsKt.toSet(arrayList3);
                Iterable entries = dataIndex.seriesFor(activity.id).entries;
                ArrayList ownEntries = new ArrayList();
                for (Object o : entries) {
                    LogEntry logEntry = (LogEntry) o;
                    // Own entries only have to pass the exclusion rule; unlike linked entries they
                    // are not checked against startDate, the timeline window or the unit.
                    if (!ActivityRules.excluded(activity, logEntry.date, logEntry.atTime)) {
                        ownEntries.add(o);
                    }
                }
                ArrayList linkedEntries = new ArrayList();
                for (Object idObject : set) {
                    String linkedId = (String) idObject;
                    Iterable linkedSeries = dataIndex.seriesFor(linkedId).entries;
                    ArrayList matching = new ArrayList();
                    entryLoop:
                    for (Object o : linkedSeries) {
                        LogEntry logEntry = (LogEntry) o;
                        // If the linked id has no activity in the index, every entry of its series
                        // is skipped.
                        Activity linkedActivity = (Activity) dataIndex.activitiesById().get(linkedId);
                        if (linkedActivity != null) {
                            // config comes from ActivityTimeline.on for the entry's date, and the
                            // link and unit checks below use it rather than the latest
                            // configuration.
                            Config config = ActivityTimeline.on(activity, logEntry.date);
                            LocalDate localDate = logEntry.date;
                            // Date checks use this activity, not the linked one: the entry must
                            // fall on or after its startDate, pass ActivityTimeline.within and not
                            // be excluded.
                            if (localDate.compareTo(activity.startDate) >= 0 && ActivityTimeline.within(activity, localDate) && !ActivityRules.excluded(activity, localDate, logEntry.atTime)) {
                                List links = config.goalSpec.plan.links;
                                if (links == null || !links.isEmpty()) {
                                    // Scans for a link to this linked id that contributes; running
                                    // out of links jumps to the next entry, and the loop stops at
                                    // the first match.
                                    Iterator it2 = links.iterator();
                                    GoalLink goalLink;
                                    do {
                                        if (!it2.hasNext()) {
                                            continue entryLoop;
                                        }
                                        goalLink = (GoalLink) it2.next();
                                    } while (!Intrinsics.areEqual(goalLink.activityId, linkedId) || !goalLink.contributes);
                                    // The linked activity must also count on that date under
                                    // config, and the entry's measure and unit must equal the
                                    // configured measurement; an entry recorded in another unit is
                                    // dropped even though its link contributes.
                                    if (ActivityRules.isCounted(config, linkedActivity, localDate)) {
                                        Pair unit = ActivityScreensKt.createMeasureUnit(logEntry.recordedMeasure, logEntry.recordedUnit);
                                        MeasurementSpec measurementSpec = config.measurement;
                                        if (unit.equals(ActivityScreensKt.createMeasureUnit(measurementSpec.measure, measurementSpec.unit))) {
                                            matching.add(o);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    CollectionsKt.addAll(linkedEntries, matching);
                }
                // Own entries come first, so the deduplication below keeps the own copy when an
                // entry id appears in both lists.
                List combined = CollectionsKt.plus((Collection) ownEntries, (Iterable) linkedEntries);
                HashSet hashSet = new HashSet();
                ArrayList distinct = new ArrayList();
                for (Object o : combined) {
                    // Example: own entries A, B and linked entries B, C by entryId give A, B, C;
                    // the second B is dropped.
                    if (hashSet.add(((LogEntry) o).entryId)) {
                        distinct.add(o);
                    }
                }
                return CollectionsKt.sortedWith(distinct, ActivityEditorScreen.combineChecks(new EntrySortKey(2), new EntrySortKey(3), new EntrySortKey(4)));
            }
        }
    }
}
