/*
 * Bundles the draft sources parsed from a calendar file with the count of skipped lines, as a
 * value with equality.
 */
package app.rallevo.ui2;

import java.util.ArrayList;

/** A loaded calendar file: the parsed items plus how many lines were skipped. */
public final class CalendarFile {
    public final ArrayList<DraftSource> items; public final int skipped;
    /**
     * The parameter order is skipped then items, the reverse of the field order, so callers must
     * pass the count first.
     */
    public CalendarFile(int skipped, ArrayList<DraftSource> items) { this.items = items; this.skipped = skipped; }
    /**
     * ArrayList.equals compares elements in order, so the same items in another order make a
     * different file.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof CalendarFile)) return false; if (!items.equals(((CalendarFile) o).items)) return false; if (skipped != ((CalendarFile) o).skipped) return false; return true; }
    @Override public int hashCode() { int r = items.hashCode(); r = 31 * r + Integer.hashCode(skipped); return r; }
    @Override public String toString() { return "CalendarFile(items=" + items + ", skipped=" + skipped + ")"; }

}
