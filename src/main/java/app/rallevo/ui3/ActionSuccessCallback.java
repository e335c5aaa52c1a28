package app.rallevo.ui3;

/**
 * R8 lambda group (store actions on one activity) under the name its callers use: the same group as ActivityActions2, so
 * each kind runs as ActivityActions2's kind with the same captures.
 */
public final class ActionSuccessCallback implements q2.a_2 {
    public final app.rallevo.ui3.ActivityActions2 twin;

    public ActionSuccessCallback(app.rallevo.core.AgendaStore store, app.rallevo.core.Activity activity, int kind) {
        this.twin = new app.rallevo.ui3.ActivityActions2(store, activity, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
