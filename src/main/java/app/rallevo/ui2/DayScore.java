package app.rallevo.ui2;

import app.rallevo.core.Tone;
import java.time.LocalDate;
import java.util.Map;
import java.util.Objects;

/** Completion totals for a date plus counts per tone, used for coloring. */
public final class DayScore {
    public final CompletionTotals summary;
    public final Map counts; // Map<Tone, Integer>
    /** summary and counts under the names the day indicator reads. */
    public final CompletionTotals totals;
    public final Map toneCounts;
    /** The done and planned counts under the name the day statistics read. */
    public final ProgressCount progress;

    public DayScore(CompletionTotals summary, Map counts) {
        if (summary == null) {
            throw new NullPointerException("summary");
        }
        if (counts == null) {
            throw new NullPointerException("counts");
        }
        this.summary = summary;
        this.counts = counts;
        this.totals = summary;
        this.toneCounts = counts;
        this.progress = new ProgressCount(summary.done, summary.total);
    }

    /** colorFor under the name the day statistics call. */
    public final Tone toneFor(LocalDate date, LocalDate today, double greenThreshold) {
        return colorFor(date, today, greenThreshold);
    }

    /** The tone for [date] relative to [today]; null when nothing is planned. */
    public final Tone colorFor(LocalDate date, LocalDate today, double greenThreshold) {
        if (date == null) {
            throw new NullPointerException("date");
        }
        if (today == null) {
            throw new NullPointerException("today");
        }
        CompletionTotals summary = this.summary;
        // This is checked before any date test, so a day with nothing planned gives null even when
        // it lies in the future.
        if (summary.total == 0) {
            return null;
        }
        if (date.compareTo(today) > 0) {
            return Tone.GRAY; // future
        }
        // Future dates have already returned, so GREEN applies only to past days and today.
        if (summary.done == summary.total) {
            return Tone.GREEN; // all planned done
        }
        if (date.compareTo(today) < 0) {
            return summary.progressRatio() >= greenThreshold ? Tone.TEAL : Tone.RED; // partial vs past
        }
        // Today (in progress).
        Integer r = (Integer) this.counts.get(Tone.RED);
        if ((r != null ? r.intValue() : 0) > 0) {
            return Tone.RED;
        }
        Integer o = (Integer) this.counts.get(Tone.ORANGE);
        if ((o != null ? o.intValue() : 0) > 0) {
            return Tone.ORANGE;
        }
        // Below the threshold, today gives BLUE, where a past day gives RED.
        return summary.progressRatio() >= greenThreshold ? Tone.TEAL : Tone.BLUE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayScore)) {
            return false;
        }
        DayScore other = (DayScore) o;
        if (!Objects.equals(summary, other.summary)) {
            return false;
        }
        return Objects.equals(counts, other.counts);
    }

    @Override
    public final int hashCode() {
        return summary.hashCode() * 31 + counts.hashCode();
    }

    @Override
    public final String toString() {
        return "DayScore(summary=" + summary + ", counts=" + counts + ")";
    }
}
