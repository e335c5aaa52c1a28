package app.rallevo.ui3;

/**
 * The two colours of a progress ring: the track it is drawn on (inactive) and the fill of the
 * progress (active), as packed colour values.
 */
public final class RingColors {
    public final long track;
    public final long fill;
    public final long inactive;
    public final long active;

    public RingColors(long track, long fill) {
        this.track = track;
        this.fill = fill;
        this.inactive = track;
        this.active = fill;
    }
}
