/*
 * Derives attendance statistics from a list of appointment items. The constructor keeps the full
 * list and filters it once to the items whose isTracked is true. Every counter and list getter
 * then reads only that filtered list, so untracked items never count. Counts are recomputed by a
 * fresh scan on each call, and the list getters build a new ArrayList each time. Equality and
 * hashing use only the full list, since the filtered list follows from it.
 */
package app.rallevo.ui2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppointmentStats {
    /**
     * A separate list built in the constructor and never updated afterwards. Later changes to the
     * list passed in show up in items, which holds that same reference, but not here.
     */
    public final ArrayList activeItems;
    public final ArrayList<ApptItem> items;

    public AppointmentStats(ArrayList arrayList) {
        this.items = arrayList;
        Iterable iterable = this.items;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : iterable) {
            if (((ApptItem) obj).isTracked()) {
                arrayList2.add(obj);
            }
        }
        this.activeItems = arrayList2;
    }

    /**
     * Counts tracked items whose status is DONE. The increment sits inside the condition, so it
     * runs only for DONE items. A counter that wraps negative ends in throwCountOverflow instead
     * of returning a wrong count.
     */
    public final int countDone() {
        ArrayList iterable = this.activeItems;
        if (iterable == null || iterable.isEmpty()) {
            return 0;
        }
        Iterator it = iterable.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            if (((PlanItem) it.next()).getStatus() == ItemState.DONE && (i2 = i2 + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i2;
    }

    /**
     * Keeps tracked DONE items whose getDurationMinutes is non-null, meaning an attendance with
     * both a start and an end time. A DONE item with an end time but no start time is left out.
     */
    public final ArrayList getDoneWithTime() {
        Iterable iterable = this.activeItems;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            ApptItem apptItem = (ApptItem) obj;
            if (apptItem.getStatus() == ItemState.DONE && apptItem.getDurationMinutes() != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * The same scan as countDone, counting MISSED instead.
     */
    public final int countMissed() {
        ArrayList<PlanItem> iterable = this.activeItems;
        if (iterable == null || iterable.isEmpty()) {
            return 0;
        }
        int i2 = 0;
        for (PlanItem planItem : iterable) {
            if (planItem.getStatus() == ItemState.MISSED && (i2 = i2 + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i2;
    }

    /**
     * Collects each tracked item's timing assessment and skips items whose getSlot is null, so the
     * result can be shorter than activeItems.
     */
    public final ArrayList getSlots() {
        Iterable iterable = this.activeItems;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            TimingAssessment slot = ((ApptItem) it.next()).getSlot();
            if (slot != null) {
                arrayList.add(slot);
            }
        }
        return arrayList;
    }

    /**
     * The same scan as countDone, counting AWAITING instead.
     */
    public final int countAwaiting() {
        ArrayList iterable = this.activeItems;
        if (iterable == null || iterable.isEmpty()) {
            return 0;
        }
        Iterator it = iterable.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            if (((PlanItem) it.next()).getStatus() == ItemState.AWAITING && (i2 = i2 + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentStats)) {
            return false;
        }
        AppointmentStats appointmentStats = (AppointmentStats) obj;
        if (!this.items.equals(appointmentStats.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "AppointmentStats(items=" + this.items + ")";
    }
}
