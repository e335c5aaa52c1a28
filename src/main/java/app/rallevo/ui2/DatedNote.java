package app.rallevo.ui2;

import java.time.LocalDate;

/** A dated entry with an optional note and a pinned flag. In {@code defaults}, bit 4 drops the
 *  given note (null) and bit 8 drops the given pinned flag (false). */
public final class DatedNote {
    public final String label; public final LocalDate date; public final String note; public final boolean pinned;
    /** As a backup entry: pinned marks the copy taken before the last restore, and note is the id of the first copy. */
    public final boolean beforeRestore; public final String firstCopyId;
    public DatedNote(String label, LocalDate date, String note, boolean pinned, int defaults) {
        // Bit 4 overrides a non-null note and bit 8 overrides a true pinned flag; no other bit of
        // defaults is read.
        String noteValue = (defaults & 4) != 0 ? null : note;
        boolean pinnedValue = (defaults & 8) != 0 ? false : pinned;
        this.label = label; this.date = date; this.note = noteValue; this.pinned = pinnedValue;
        this.beforeRestore = pinnedValue; this.firstCopyId = noteValue;
    }
}
