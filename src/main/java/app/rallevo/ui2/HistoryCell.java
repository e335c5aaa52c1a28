/*
 * Immutable record for one span of a history bar: start and end dates, a tone, a ratio and an item
 * state, with value equality over those five.
 */
package app.rallevo.ui2;

import app.rallevo.core.Tone;
import java.time.LocalDate;
import java.util.Objects;

import helpers.Outlines;

public final class HistoryCell {
    public final LocalDate start;
    public final LocalDate end;
    public final Tone tone;
    public final double ratio;
    /** The ratio, under the name the history bar reads. */
    public final double progress;
    public final ItemState state;

    public HistoryCell(LocalDate start, LocalDate end, Tone tone, double ratio, ItemState state) {
        this.start = start;
        this.end = end;
        this.tone = tone;
        this.ratio = ratio;
        // Set once from ratio, so the two always hold the same value; equals, hashCode and
        // toString use ratio only.
        this.progress = this.ratio;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryCell)) {
            return false;
        }
        HistoryCell historyCell = (HistoryCell) obj;
        if (!Objects.equals(this.start, historyCell.start)) {
            return false;
        }
        if (!Objects.equals(end, historyCell.end)) {
            return false;
        }
        // tone and state are compared by identity rather than with equals.
        if (tone != historyCell.tone) {
            return false;
        }
        if (Double.compare(ratio, historyCell.ratio) != 0) {
            return false;
        }
        return state == historyCell.state;
    }

    @Override
    public final int hashCode() {
        // start, tone and state are dereferenced, so hashing needs them non-null; end goes through
        // Outlines.hashWith instead.
        int result = this.start.hashCode() * 31;
        int withEnd = Outlines.hashWith(end, result, 31);
        int withTone = (tone.hashCode() + withEnd) * 31;
        int withRatio = Outlines.hashDouble(this.ratio, withTone, 31);
        return state.hashCode() + withRatio;
    }

    @Override
    public final String toString() {
        return "HistoryCell(start=" + start + ", end=" + end + ", tone=" + tone + ", ratio=" + ratio + ", state=" + state + ")";
    }
}
