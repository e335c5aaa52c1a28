package app.rallevo.ui2;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen-ready view of one calendar day: its entries, the centre {@link #indicator} and the
 * flexible goals due. {@link #visibleEntries} holds the entries that are not excluded, dropping
 * rest-state items unless they are appointments or recorded.
 */
public final class CalendarDay {
    public final DayView view;
    public final List<DayRow> entries;
    /** The centre indicator of the day. */
    public final DayScore indicator;
    public final Object flexibleDue;
    public final ArrayList<DayRow> visibleEntries;

    /**
     * visibleEntries is built once here, keeping the order of entries; later changes to entries do
     * not update it.
     */
    public CalendarDay(DayView view, List<DayRow> entries, DayScore indicator, List<kotlin.Pair<app.rallevo.core.Activity, DayScore>> flexibleDue) {
        this.view = view; this.entries = entries; this.indicator = indicator; this.flexibleDue = flexibleDue;
        ArrayList<DayRow> visible = new ArrayList<>();
        for (DayRow e : entries) {
            // Excluded entries are dropped before the rest-state check, so they stay hidden even
            // when recorded.
            if (e.section == DashboardSection.EXCLUDED) continue;
            ReportItem it = e.item;
            // Each entry needs a non-null item, since its status is read here.
            if (it.getStatus() == ItemState.REST && !(it instanceof ApptItem) && !e.recorded) continue;
            visible.add(e);
        }
        this.visibleEntries = visible;
    }

    /**
     * Counts visible entries whose item is an ApptItem; flexibleDue is not consulted.
     */
    public int countFlexible() {
        int n = 0;
        for (DayRow e : visibleEntries) {
            if (e.item instanceof ApptItem) n++;
        }
        return n;
    }

    /**
     * visibleEntries is left out of equality and hashing because it derives from entries.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof CalendarDay)) return false; if (!view.equals(((CalendarDay) o).view)) return false; if (!entries.equals(((CalendarDay) o).entries)) return false; if (!indicator.equals(((CalendarDay) o).indicator)) return false; if (!flexibleDue.equals(((CalendarDay) o).flexibleDue)) return false; return true; }
    @Override public int hashCode() { int r = view.hashCode(); r = 31 * r + entries.hashCode(); r = 31 * r + indicator.hashCode(); r = 31 * r + flexibleDue.hashCode(); return r; }
    @Override public String toString() { return "CalendarDay(view=" + view + ", entries=" + entries + ", indicator=" + indicator + ", flexibleDue=" + flexibleDue + ")"; }
}
