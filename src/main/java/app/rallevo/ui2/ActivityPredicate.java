/*
 * A one-argument function over a Set whose job is picked by id: mode 0 passes AppData and the set
 * to ActivityEdits.removeEntriesByIds and returns its result, and every other mode tests an
 * Activity's categoryId against the set.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPredicate implements Function1 {
    public final int id;

    public final Set ids;

    public ActivityPredicate(Set set, int i) {
        this.id = i;
        this.ids = set;
    }

    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                AppData appData = (AppData) obj;
                Intrinsics.checkNotNullParameter(appData, "it");
                return ActivityEdits.removeEntriesByIds(appData, this.ids);
            default:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "it");
                Set set = this.ids;
                // A null set lets every activity through; otherwise only listed categories pass,
                // so a set of {3} rejects categoryId 5.
                if (set == null || set.contains(activity.categoryId)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
