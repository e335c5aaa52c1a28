package app.rallevo.ui2;

import app.rallevo.core.Activity;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;

/**
 * R8 lambda group of a day context's lazy values: kind 0 indexes the activities by id, kind 1
 * lists the pending activities (those not archived), kind 2 the archived ones.
 */
public final class ActivityIndex implements Function0 {
    public final DayContext context;
    public final int kind;

    public ActivityIndex(DayContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LinkedHashMap byId = new LinkedHashMap();
                for (Object item : this.context.data.activities) {
                    Activity activity = (Activity) item;
                    byId.put(activity.id, activity);
                }
                return byId;
            }
            case 1: {
                ArrayList pending = new ArrayList();
                for (Object item : this.context.data.activities) {
                    if (((Activity) item).archivedAt == null) {
                        pending.add(item);
                    }
                }
                return pending;
            }
            default: {
                // Kind 2: the archived activities, which the planner reads as the ended ones.
                ArrayList ended = new ArrayList();
                for (Object item : this.context.data.activities) {
                    if (((Activity) item).archivedAt != null) {
                        ended.add(item);
                    }
                }
                return ended;
            }
        }
    }
}
