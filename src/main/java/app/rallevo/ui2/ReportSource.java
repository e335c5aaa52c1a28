/*
 * Builds derived views of the app data held by a DataIndex as Kotlin Function0 suppliers, with
 * kind choosing which view invoke computes. Lookup kinds key activities, categories and logs by
 * id; other kinds group makeup obligations by source or by id, collect completion ids from task
 * events, filter out logs whose ids are active, and group visible logs by accountId. Several kinds
 * read other views through the index (makeupObligations, visibleLogs, logsById, getActiveIds)
 * rather than the raw lists, so those must be available on the same index.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Obligation;
import app.rallevo.core.TaskEvent;
import app.rallevo.ui2.util.DoubleHasher;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportSource implements Function0 {
    /**
     * Picks the branch in invoke: 0 to 9 each have a case, and any other value lists makeup
     * obligations.
     */
    public final int kind;
    public final DataIndex dataIndex;

    public ReportSource(DataIndex dataIndex, int i) {
        this.kind = i;
        this.dataIndex = dataIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Iterable activities = this.dataIndex.data.activities;
                // Capacity follows the list size but never drops below 16; with a duplicate id the
                // later activity replaces the value while the key keeps its first position.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activities, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                Map map = new LinkedHashMap(mapCapacity);
                for (Object obj : activities) {
                    map.put(((Activity) obj).id, obj);
                }
                return map;
            }
            case 1: {
                Iterable obligations = (List) this.dataIndex.makeupObligations.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj : obligations) {
                    // Obligations without a sourceId are dropped before grouping, which is what
                    // makes the checkNotNull below hold.
                    if (((Obligation) ((Pair) obj).getSecond()).sourceId != null) {
                        arrayList.add(obj);
                    }
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj : arrayList) {
                    String activityId = ((Obligation) ((Pair) obj).getSecond()).sourceId;
                    Intrinsics.checkNotNull(activityId);
                    Object group = linkedHashMap.get(activityId);
                    // The first time a key is seen its list is created through putNewList; later
                    // pairs append to it, so each group keeps input order.
                    if (group == null) {
                        group = DoubleHasher.putNewList(linkedHashMap, activityId);
                    }
                    ((List) group).add(obj);
                }
                return linkedHashMap;
            }
            case 2: {
                Iterable obligations = (List) this.dataIndex.makeupObligations.getValue();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj : obligations) {
                    // Every obligation is grouped by its own id with no null filtering, so pairs
                    // sharing an id end up in one list.
                    String id = ((Obligation) ((Pair) obj).getSecond()).id;
                    Object group = linkedHashMap.get(id);
                    if (group == null) {
                        group = DoubleHasher.putNewList(linkedHashMap, id);
                    }
                    ((List) group).add(obj);
                }
                return linkedHashMap;
            }
            case 3: {
                Iterable categories = this.dataIndex.data.categories;
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categories, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                Map map = new LinkedHashMap(mapCapacity);
                for (Object obj : categories) {
                    map.put(((Category) obj).id, obj);
                }
                return map;
            }
            case 4: {
                Iterable logs = this.dataIndex.data.logs;
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(logs, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                Map map = new LinkedHashMap(mapCapacity);
                for (Object obj : logs) {
                    // A repeated entryId keeps only the last log under that key.
                    map.put(((LogEntry) obj).entryId, obj);
                }
                return map;
            }
            case 5: {
                Iterable activities = this.dataIndex.data.activities;
                ArrayList arrayList = new ArrayList();
                for (Object obj : activities) {
                    Activity activity = (Activity) obj;
                    // Only task events with a completionId contribute, and the final set drops
                    // repeats across activities.
                    Iterable events = activity.task.events;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object event : events) {
                        String recordId = ((TaskEvent) event).completionId;
                        if (recordId != null) {
                            arrayList2.add(recordId);
                        }
                    }
                    CollectionsKt.addAll(arrayList, arrayList2);
                }
                return CollectionsKt.toSet(arrayList);
            }
            case 6: {
                DataIndex dataIndex = this.dataIndex;
                // With no active ids the raw log list is returned as is, without copying or
                // filtering.
                boolean isEmpty = dataIndex.getActiveIds().isEmpty();
                AppData data = dataIndex.data;
                List logs;
                if (isEmpty) {
                    logs = data.logs;
                } else {
                    Iterable allLogs = data.logs;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : allLogs) {
                        LogEntry logEntry = (LogEntry) obj;
                        // Example: active ids {e2} and logs e1, e2, e3 give e1, e3.
                        if (!dataIndex.getActiveIds().contains(logEntry.entryId)) {
                            arrayList.add(obj);
                        }
                    }
                    logs = arrayList;
                }
                return logs;
            }
            case 7: {
                DataIndex dataIndex = this.dataIndex;
                Map map;
                if (dataIndex.getActiveIds().isEmpty()) {
                    // When nothing is active the full logsById map is reused; otherwise a map is
                    // built from visibleLogs.
                    map = dataIndex.logsById();
                } else {
                    Iterable logs = (List) dataIndex.visibleLogs.getValue();
                    int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(logs, 10));
                    if (mapCapacity < 16) {
                        mapCapacity = 16;
                    }
                    map = new LinkedHashMap(mapCapacity);
                    for (Object obj : logs) {
                        map.put(((LogEntry) obj).entryId, obj);
                    }
                }
                return map;
            }
            case 8: {
                Iterable logs = (List) this.dataIndex.visibleLogs.getValue();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj : logs) {
                    // Lists per accountId in log order; a null accountId would form its own group,
                    // since LinkedHashMap accepts a null key.
                    String sourceId = ((LogEntry) obj).accountId;
                    Object group = linkedHashMap.get(sourceId);
                    if (group == null) {
                        group = DoubleHasher.putNewList(linkedHashMap, sourceId);
                    }
                    ((List) group).add(obj);
                }
                return linkedHashMap;
            }
            case 9: {
                Iterable logs = (List) this.dataIndex.visibleLogs.getValue();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj : logs) {
                    // Builds the same grouping as kind 8, lists of visible logs per accountId in
                    // log order.
                    String activityId = ((LogEntry) obj).accountId;
                    Object group = linkedHashMap.get(activityId);
                    if (group == null) {
                        group = DoubleHasher.putNewList(linkedHashMap, activityId);
                    }
                    ((List) group).add(obj);
                }
                return linkedHashMap;
            }
            default: {
                Iterable activities = this.dataIndex.data.activities;
                ArrayList arrayList = new ArrayList();
                for (Object obj : activities) {
                    // Only MAKEUP activities are kept; each of their obligations becomes an
                    // (activity, obligation) pair in activity order, and an activity without
                    // obligations adds nothing.
                    if (((Activity) obj).type == ActivityType.MAKEUP) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    Activity activity = (Activity) obj;
                    Iterable obligations = activity.obligations;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(obligations, 10));
                    for (Object obligation : obligations) {
                        arrayList3.add(new Pair(activity, (Obligation) obligation));
                    }
                    CollectionsKt.addAll(arrayList2, arrayList3);
                }
                return arrayList2;
            }
        }
    }
}
