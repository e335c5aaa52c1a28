package app.rallevo.ui;

import app.rallevo.core.Tone;

import java.time.LocalDate;

/**
 * Immutable row data for the activity list. status feeds the row colors, and date and aid become
 * intent extras.
 */
public final class ActivityItem {
    public final String aid;
    public final String title;
    public final String chip;
    /** The chip text under the name the checklist label reads. */
    public final String shortLabel;
    public final Tone status;
    public final LocalDate date;
    public final boolean timed;
    public final boolean pinned;
    /** A pinned checklist item is a done one: the dot and the description read it as done. */
    public final boolean done;

    public ActivityItem(String aid, String title, String chip, Tone status, LocalDate date, boolean timed,
            boolean pinned) {
        // Only aid, title and chip are passed to r2.i_2.e. status and date are stored as given.
        r2.i_2.e(aid, "aid");
        r2.i_2.e(title, "title");
        r2.i_2.e(chip, "chip");
        this.aid = aid;
        this.title = title;
        this.chip = chip;
        this.shortLabel = this.chip;
        this.status = status;
        this.date = date;
        this.timed = timed;
        this.pinned = pinned;
        this.done = this.pinned;
    }
}
