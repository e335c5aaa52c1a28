/*
 * Narrows the home screen's activity list. It reads the current ActivityQuery from HomeViewModel,
 * copies it with the stored ActivityType placed in the type slot, and writes the copy back through
 * setActivityFilter.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityQuery;
import app.rallevo.core.ActivityType;
import kotlin.Unit;
import q2.Function0;

public final class QueryActionRunner implements Function0 {
    public final int kind;
    public final HomeViewModel store;
    public final ActivityType query;

    public QueryActionRunner(HomeViewModel store, ActivityType activityType, int kind) {
        this.kind = kind;
        this.store = store;
        this.query = activityType;
    }

    @Override // q2.Function0
    public final Object invoke() {
        // Both branches run the same update, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = this.store;
                // copy$default builds a new query from the current filter; nothing else on the
                // store is changed.
                homeViewModel.setActivityFilter(ActivityQuery.copy$default(homeViewModel.getActivityFilter(), null, null, this.query, false, 123));
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.store;
                homeViewModel2.setActivityFilter(ActivityQuery.copy$default(homeViewModel2.getActivityFilter(), null, null, this.query, false, 123));
                return Unit.INSTANCE;
        }
    }
}
