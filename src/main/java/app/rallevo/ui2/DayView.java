/*
 * Bundles what is shown for one date: its DayScore, optional extras and board, and the set of
 * scored activity ids. withScore builds a new view that shares every field with the old one except
 * the score, and withIndicator just forwards to it, so both leave the original unchanged.
 */
package app.rallevo.ui2;

import java.time.LocalDate;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** A date with its score, extras, board and the ids of its scored activities. */
public final class DayView {
    public final LocalDate date;
    public final DayScore score;
    public final Map extras;
    public final DayBoard board;
    public final Set scoredActivityIds;
    /** The same board, under the name the schedule list reads. */
    public final DayBoard schedule;

    /**
     * date, score and scoredActivityIds are required. extras and board may be null, and schedule
     * is always the same reference as board.
     */
    public DayView(LocalDate date, DayScore score, Map extras, DayBoard board, Set scoredActivityIds) {
        if (date == null) {
            throw new NullPointerException("date");
        }
        if (score == null) {
            throw new NullPointerException("score");
        }
        if (scoredActivityIds == null) {
            throw new NullPointerException("scoredActivityIds");
        }
        this.date = date;
        this.score = score;
        this.extras = extras;
        this.board = board;
        this.scoredActivityIds = scoredActivityIds;
        this.schedule = board;
    }

    /** Copy of [view] with a different [score]. */
    public static DayView withScore(DayView view, DayScore score) {
        // The other fields are passed as the existing references, so the copy and the original
        // share the same extras map, board and id set. The constructor points schedule at the
        // shared board again.
        return new DayView(view.date, score, view.extras, view.board, view.scoredActivityIds);
    }

    /** The calendar's name for withScore: the day shown with its indicator score. */
    public static DayView withIndicator(DayView view, DayScore score) {
        return withScore(view, score);
    }

    /**
     * schedule is left out because it always holds the same value as board.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayView)) {
            return false;
        }
        DayView other = (DayView) o;
        if (!Objects.equals(date, other.date)) {
            return false;
        }
        if (!Objects.equals(score, other.score)) {
            return false;
        }
        if (!Objects.equals(extras, other.extras)) {
            return false;
        }
        if (!Objects.equals(board, other.board)) {
            return false;
        }
        return Objects.equals(scoredActivityIds, other.scoredActivityIds);
    }

    @Override
    public final int hashCode() {
        int result = date.hashCode();
        result = result * 31 + score.hashCode();
        // extras and board can be null, so they go through Objects.hashCode. The other three
        // fields are non-null by the constructor checks.
        result = result * 31 + Objects.hashCode(extras);
        result = result * 31 + Objects.hashCode(board);
        return result * 31 + scoredActivityIds.hashCode();
    }

    @Override
    public final String toString() {
        return "DayView(date=" + date + ", score=" + score + ", extras=" + extras + ", board=" + board
                + ", scoredActivityIds=" + scoredActivityIds + ")";
    }
}
