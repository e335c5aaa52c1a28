package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.ui3.DetailRoute;
import app.rallevo.ui3.Form;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group over one activity: kind 0 adds the activity to the data (the duplicate's
 * commit); kinds 6 and 7, after the activity is deleted, match the open routes that show it (its
 * detail route or its edit form) so that they are taken off the tab stack.
 */
public final class ActivityDayRule implements Function1 {
    public final int kind;
    public final Activity activity;

    public ActivityDayRule(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AppData data = (AppData) obj;
                return AppData.copy(data, null, null, e2.m_2.M2(data.activities, this.activity), null, null, null, null, null, null, null, 2039);
            }
            default: {
                String id = this.activity.id;
                boolean shows = (obj instanceof DetailRoute && id.equals(((DetailRoute) obj).id))
                        || (obj instanceof Form && id.equals(((Form) obj).editId));
                return Boolean.valueOf(shows);
            }
        }
    }
}
