package app.rallevo.ui2;

import app.rallevo.core.Tone;
import app.rallevo.core.Activity;

/**
 * A report entry for one activity with its key, score and status.
 */
public interface ReportItem {
    Activity getActivity();

    String getKey();

    Tone getRange();

    double getScore();

    ItemState getStatus();

    /** getRange and getStatus under the names the projections and the insights panel call. */
    default Tone range() {
        return getRange();
    }

    default ItemState getState() {
        return getStatus();
    }

    /** The text inside the item's progress ring: its score as a percentage. */
    default String ringLabel() {
        return LocalizedFormatter.formatPercent(getScore());
    }
}
