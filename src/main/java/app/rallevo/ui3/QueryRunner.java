/*
 * Each time a() runs, it calls a stored one-argument callback with a fixed value chosen by
 * caseIndex, then returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityQuery;

public final class QueryRunner implements q2.a_2 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 callback;

    public QueryRunner(int i, kotlin.jvm.functions.Function1 function1) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Index 0 builds a new ActivityQuery, so each call gets a fresh instance; indices
                // 1 and 2, and any value outside 0 to 4, send null, and index 3 sends a boxed
                // Integer 0.
                this.callback.invoke(new ActivityQuery(null, null, true, 95));
                return unit;
            case 1:
                this.callback.invoke(null);
                return unit;
            case 2:
                this.callback.invoke(null);
                return unit;
            case 3:
                this.callback.invoke(0);
                return unit;
            case 4:
                this.callback.invoke(e2.m_2.Z2(DaysOfWeekHolder.daysOfWeek));
                return unit;
            default:
                this.callback.invoke(null);
                return unit;
        }
    }
}
