/*
 * Pairs an activity with its current report item, which may be null, and a paused flag to form one
 * home row. The row has value equality.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;

import java.util.Objects;

/**
 * A home row: an activity, its current item (may be null) and whether it is paused.
 */
public final class ActivityRow {
    public final Activity activity; public final ReportItem item; public final boolean paused;
    public ActivityRow(Activity activity, ReportItem item, boolean paused) {
        this.activity = activity; this.item = item; this.paused = paused;
    }
    /**
     * activity and item are compared with Objects.equals, so two rows that both have a null item
     * are equal.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof ActivityRow)) return false; if (!Objects.equals(activity, ((ActivityRow) o).activity)) return false; if (!Objects.equals(item, ((ActivityRow) o).item)) return false; if (paused != ((ActivityRow) o).paused) return false; return true; }
    /**
     * A null item adds 0 to the hash.
     */
    @Override public int hashCode() { int r = activity.hashCode(); r = 31 * r + ((item == null) ? 0 : item.hashCode()); r = 31 * r + Boolean.hashCode(paused); return r; }
    @Override public String toString() { return "ActivityRow(a=" + activity + ", item=" + item + ", paused=" + paused + ")"; }
}
