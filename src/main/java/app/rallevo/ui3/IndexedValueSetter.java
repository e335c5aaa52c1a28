/*
 * Turns a selected list index into a value and writes it to a MutableState, with caseIndex
 * choosing what is taken from items: the ProjectState or DailySource element itself, a calendar
 * provider key, an obligation id or an activity id. Every call replaces the target's value and
 * returns kotlin.Unit.INSTANCE.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.ui2.ObligationState;
import app.rallevo.core.ProjectState;
import app.rallevo.core.DailySource;

import java.util.ArrayList;

public final class IndexedValueSetter implements q2.c_2 {
    public final int caseIndex;
    public final ArrayList items;
    public final androidx.compose.runtime.MutableState target;

    @Override
    public final Object i(Object it) {
        switch (this.caseIndex) {
            case 0: {
                // Here and in the next four cases, items.get throws IndexOutOfBoundsException for
                // an index outside 0 to size-1.
                int index = (Integer) it;
                ProjectState project = (ProjectState) this.items.get(index);
                this.target.setValue(project);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int index = (Integer) it;
                ExternalCalendar provider = (ExternalCalendar) this.items.get(index);
                // A null provider element stores null in the target instead of failing.
                String key = provider != null ? provider.key : null;
                this.target.setValue(key);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int index = (Integer) it;
                DailySource type = (DailySource) this.items.get(index);
                this.target.setValue(type);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int index = (Integer) it;
                // The id is read straight from the element, so in this case and the next one every
                // element must be non-null.
                String obligationId = ((ObligationState) this.items.get(index)).obligation.id;
                this.target.setValue(obligationId);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int index = (Integer) it;
                String activityId = ((Activity) this.items.get(index)).id;
                this.target.setValue(activityId);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Index 0 is the "none" entry, so the list is shifted by one.
                int index = (Integer) it;
                // For example, picker index 3 reads position 2 of items. If the lookup gives null,
                // null is stored.
                Activity activity = (Activity) e2.m_2.z2(index - 1, this.items);
                String activityId = activity != null ? activity.id : null;
                this.target.setValue(activityId);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * items and target are kept by reference, so each write goes into the caller's own state
     * object.
     */
    public IndexedValueSetter(ArrayList arrayList, androidx.compose.runtime.MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = arrayList;
        this.target = mutableState;
    }
}
