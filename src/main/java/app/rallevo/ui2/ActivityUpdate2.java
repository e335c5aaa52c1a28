/*
 * Applies one of four edits to an AppData value and returns the result, choosing the edit by kind.
 * Kinds 0 and 1 use activityId as a category name. Both relabel, with newName, the activities that
 * filterActivities finds under that name, and kind 0 also removes the category. Kind 2 and every
 * other value look up one activity by id and replace it through ActivityEdits.replaceActivityById,
 * using an ActivityMapper built from newName. Each failed precondition throws
 * IllegalArgumentException.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.support.ScheduleSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActivityUpdate2 implements q2.c_2 {
    /**
     * Selects the branch in i: 0 relabels and removes a category, 1 only relabels, and 2 or any
     * other value edits a single task.
     */
    public final int kind;
    public final String activityId;
    public final String newName;

    public ActivityUpdate2(int i, String activityId, String newName) {
        this.kind = i;
        this.activityId = activityId;
        this.newName = newName;
    }

    /**
     * Builds a kind-1 edit; the AgendaStore argument is not stored.
     */
    public ActivityUpdate2(AgendaStore agendaStore, String str, String str2) {
        this.kind = 1;
        this.activityId = str;
        this.newName = str2;
    }

    /**
     * Builds a kind-0 edit; only the argument order tells it apart from the kind-1 constructor.
     */
    public ActivityUpdate2(String str, String str2, AgendaStore agendaStore) {
        this.kind = 0;
        this.activityId = str;
        this.newName = str2;
    }

    /**
     * obj must be an AppData, or the cast throws ClassCastException.
     */
    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                AppData appData = (AppData) obj;
                r2.i_2.e(appData, "d");
                List list = appData.categories;
                String oldName = this.activityId;
                // If no category named oldName exists, the data comes back untouched and newName
                // is never checked.
                if (AbstractValueDecoder.findCategory(oldName, list) != null) {
                    String str = this.newName;
                    // Reached only for an existing category; when the r2.i_2.a test of newName
                    // against oldName holds, the edit throws.
                    if (r2.i_2.a(str, oldName)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    ArrayList<Activity> arrayFilterActivities = AbstractValueDecoder.filterActivities(appData, oldName, false, true);
                    ArrayList arrayList = new ArrayList<>(e2.o_2.i2(arrayFilterActivities, 10));
                    for (Activity activity : arrayFilterActivities) {
                        arrayList.add(activity.id);
                    }
                    // Relabelling runs first, then the categories are replaced with removeCategory
                    // applied to the list read before relabelling.
                    appData = AgendaStore.withGroupLabel(appData, e2.m_2.Z2(arrayList), str);
                    appData = AppData.copy(appData, null, AbstractValueDecoder.removeCategory(oldName, list), null, null, null, null, null, null, null, null, 2043);
                }
                return appData;
            case 1:
                AppData appData2 = (AppData) obj;
                r2.i_2.e(appData2, "d");
                // Unlike kind 0, there is no category lookup and no comparison with the old name;
                // the activities found are simply relabelled.
                ArrayList<Activity> arrayFilterActivities2 = AbstractValueDecoder.filterActivities(appData2, this.activityId, false, true);
                ArrayList arrayList2 = new ArrayList<>(e2.o_2.i2(arrayFilterActivities2, 10));
                Iterator<Activity> it = arrayFilterActivities2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return AgendaStore.withGroupLabel(appData2, e2.m_2.Z2(arrayList2), this.newName);
                    }
                    arrayList2.add(it.next().id);
                }
            case 2:
                AppData appData3 = (AppData) obj;
                r2.i_2.e(appData3, "d");
                Map allActivitiesById = appData3.getSummary().activitiesById();
                String str2 = this.activityId;
                Object activity2 = allActivitiesById.get(str2);
                if (activity2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Activity activity3 = (Activity) activity2;
                // Only an unlocked TASK whose series has no entries may be changed; anything else
                // throws.
                if (activity3.type != ActivityType.TASK || activity3.task.isLocked() || !appData3.getSummary().seriesFor(str2).entries.isEmpty()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ActivityMapper activityMapperOf = new ActivityMapper(this.newName, 1);
                return ActivityEdits.replaceActivityById(appData3, str2, activityMapperOf);
            default:
                AppData appData4 = (AppData) obj;
                r2.i_2.e(appData4, "d");
                Map allActivitiesById2 = appData4.getSummary().activitiesById();
                String str3 = this.activityId;
                Object activity4 = allActivitiesById2.get(str3);
                if (activity4 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Activity activity5 = (Activity) activity4;
                // Default branch, for kind 3 or any value not listed: it needs a TASK with an
                // empty series, and newName may be null or otherwise must pass
                // ScheduleSupport.isDependencyChain.
                if (activity5.type == ActivityType.TASK && appData4.getSummary().seriesFor(str3).entries.isEmpty()) {
                    String str4 = this.newName;
                    if (str4 == null || ScheduleSupport.isDependencyChain(appData4, str3, str4)) {
                        ActivityMapper activityMapperOf2 = new ActivityMapper(str4, 2);
                        return ActivityEdits.replaceActivityById(appData4, str3, activityMapperOf2);
                    }
                }
                throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
