/*
 * Holds two transforms selected by the constructor used. The list constructor stamps ids as fired
 * at a given time, drops their snoozes and prunes both maps to values within 30 days before that
 * time. The date constructor steps a date forward by a number of days and returns null once the
 * result reaches a limit date.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class WindowTransform implements Function1 {
    public final int kind;
    /**
     * Number of days to add in the date form; in the list form it is the time written into fired,
     * in the same unit as the stored values.
     */
    public final long days;
    /**
     * Either the id list or the limit date, cast back according to kind.
     */
    public final Serializable value;

    public WindowTransform(long j, LocalDate localDate) {
        this.kind = 1;
        this.days = j;
        this.value = localDate;
    }

    public WindowTransform(ArrayList arrayList, long j) {
        this.kind = 0;
        this.value = arrayList;
        this.days = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Marks the ids as fired at the given time, clears their snoozes and keeps only the last 30 days.
                AppData appData = (AppData) obj;
                Intrinsics.checkNotNullParameter(appData, "d");
                ArrayList arrayList = (ArrayList) this.value;
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                Iterator it = arrayList.iterator();
                long j;
                while (true) {
                    boolean hasNext = it.hasNext();
                    j = this.days;
                    if (!hasNext) {
                        break;
                    }
                    Object next = it.next();
                    // Every id maps to the same time, and duplicate ids collapse into one key.
                    linkedHashMap.put(next, Long.valueOf(j));
                }
                // plus lets the new times replace any earlier fire times for the same ids.
                Map plus = MapsKt.plus(appData.fired, linkedHashMap);
                Set set = CollectionsKt.toSet(arrayList);
                Map map = appData.snoozed;
                Intrinsics.checkNotNullParameter(map, "<this>");
                Map mutableMap = MapsKt.toMutableMap(map);
                Collection keys = mutableMap.keySet();
                // Snoozes of the fired ids are removed from a mutable copy, leaving the input
                // AppData's map untouched.
                keys.removeAll(CollectionsKt.convertToListIfNotCollection(set));
                AppData copy = AppData.copy(appData, null, null, null, null, plus, MapsKt.optimizeReadOnlyMap(mutableMap), null, null, null, null, 1951);
                // 2592000000 is 30 days in milliseconds; with a time of 3000000000 the cutoff is
                // 408000000, and values below it are dropped.
                long j2 = j - 2592000000L;
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Object o : copy.fired.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (((Number) entry.getValue()).longValue() >= j2) {
                        linkedHashMap2.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                // Snoozes use the same cutoff, so any snooze at or after it, including future
                // ones, stays.
                for (Object o : copy.snoozed.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) o;
                    if (((Number) entry2.getValue()).longValue() >= j2) {
                        linkedHashMap3.put(entry2.getKey(), entry2.getValue());
                    }
                }
                return AppData.copy(copy, null, null, null, null, linkedHashMap2, linkedHashMap3, null, null, null, null, 1951);
            }
            default: {
                LocalDate localDate = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate, "it");
                LocalDate plusDays = localDate.plusDays(this.days);
                // Example: with days 7 and a limit 10 days after the input, the result is 7 days
                // later; with a limit exactly 7 days after, the result is null, since reaching the
                // limit counts as past it.
                return plusDays.compareTo((LocalDate) this.value) >= 0 ? null : plusDays;
            }
        }
    }
}
