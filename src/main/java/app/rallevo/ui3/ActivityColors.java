package app.rallevo.ui3;

/** The colours an activity's rows are drawn in: tint, the packed colour of their icons. */
public final class ActivityColors {
    public final long tint;

    public ActivityColors(long tint) {
        this.tint = tint;
    }
}
