/*
 * Turns a picked string into a new ActivityQuery and hands that copy to the stored callback, with
 * kind deciding which slot of the copy receives the string.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityQuery;

public final class ActivityQueryLambda implements q2.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;
    public final ActivityQuery query;

    public ActivityQueryLambda(kotlin.jvm.functions.Function1 function1, ActivityQuery activityQuery, int i) {
        this.kind = i;
        this.callback = function1;
        this.query = activityQuery;
    }

    /**
     * Kind 0 puts the string in the first slot of copy$default and any other kind puts it in the
     * second; the stored query itself is left as it is, and each call builds a fresh copy.
     */
    @Override // q2.Function1
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                r2.Intrinsics.e(str, "it");
                this.callback.invoke(ActivityQuery.copy$default(this.query, str, null, null, false, 126));
                return kotlin.Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                this.callback.invoke(ActivityQuery.copy$default(this.query, null, str2, null, false, 61));
                return kotlin.Unit.INSTANCE;
        }
    }
}
