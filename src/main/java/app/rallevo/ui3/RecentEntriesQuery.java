/*
 * Selects nearby alarm occurrences as a coroutine body. It queries occurrences from 48 hours
 * before now to 7 days after, keeps those from the last 6 hours that are either still ahead or
 * have a completion, and keeps at most one per activity. It then passes that list and 8 to
 * e2.m_2.S2 and returns the result. h() makes a fresh copy bound to the given continuation through
 * j() and runs l() on it.
 */
package app.rallevo.ui3;

import app.rallevo.core.AppData;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class RecentEntriesQuery extends j2.i_2 implements q2.e_2 {
    public final app.rallevo.ui2.DayContext snapshot;
    /**
     * The set passed as the last argument of Schedule.occurrences.
     */
    public final Set allowed;

    public RecentEntriesQuery(app.rallevo.ui2.DayContext dayContext, Set set, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.snapshot = dayContext;
        this.allowed = set;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((RecentEntriesQuery) j((kotlin.coroutines.Continuation) obj2, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        return new RecentEntriesQuery(this.snapshot, this.allowed, continuation);
    }

    @Override
    public final Object l(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.rallevo.ui2.ActivityRules.throwOnFailure(obj);
        app.rallevo.ui2.DayContext dayContext = this.snapshot;
        AppData appData = dayContext.data;
        LocalDateTime localDateTime = dayContext.now;
        r2.i_2.e(appData, "data");
        r2.i_2.e(localDateTime, "now");
        Set set = this.allowed;
        r2.i_2.e(set, "allowed");
        // A new DayContext is built from the snapshot's data and now. It is used both for the
        // query and for the completionFor lookups.
        app.rallevo.ui2.DayContext dayContext2 = new app.rallevo.ui2.DayContext(appData, localDateTime);
        LocalDateTime localDateTimeMinusHours = localDateTime.minusHours(48L);
        r2.i_2.d(
                localDateTimeMinusHours, "minusHours(...)");
        LocalDateTime localDateTimePlusDays = localDateTime.plusDays(7L);
        r2.i_2.d(
                localDateTimePlusDays, "plusDays(...)");
        Iterable occurrences =
                app.rallevo.core.Schedule.occurrences(appData, dayContext2, localDateTimeMinusHours, localDateTimePlusDays, set);
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : occurrences) {
            app.rallevo.ui2.Alarm occurrence = (app.rallevo.ui2.Alarm) obj2;
            // With now at 12:00, an occurrence at 07:00 is kept only if completionFor finds one,
            // and 05:00 is dropped as older than 6 hours. 15:00 is kept whether or not it is
            // completed. One at exactly 06:00 still passes the first test.
            if (occurrence.time.compareTo(localDateTime.minusHours(6L)) >= 0
                    && (occurrence.time.compareTo(localDateTime) > 0
                            || app.rallevo.core.Schedule.completionFor(dayContext2, occurrence) != null)) {
                arrayList.add(obj2);
            }
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : arrayList) {
            // HashSet.add returns false for an activityId already seen. Only the first occurrence
            // the iteration yields for each activity survives.
            if (hashSet.add(((app.rallevo.ui2.Alarm) obj3).activityId)) {
                arrayList2.add(obj3);
            }
        }
        result = e2.m_2.S2(arrayList2, 8);
        return result;
    }
}
