package app.rallevo.ui3;

import app.rallevo.ui2.ApptItem;
import kotlin.jvm.functions.Function1;

/** How an appointment's conflict line names another appointment that overlaps it: by its activity's title. */
public final class ConflictLabel implements Function1 {
    @Override
    public Object invoke(Object item) {
        return ((ApptItem) item).activity.title;
    }
}
