/*
 * Holds the suspended state of MainActivity.runForegroundSync. The l override stores the value it
 * is resumed with, sets the sign bit of label, and calls runForegroundSync again with this object.
 */
package app.rallevo.sync;

import app.rallevo.android.MainActivity;

public final class ActivityContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final MainActivity owner;
    public MainActivity activity;

    public ActivityContinuation(MainActivity activity2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = activity2;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.runForegroundSync(this);
    }
}
