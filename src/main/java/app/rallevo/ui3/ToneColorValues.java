package app.rallevo.ui3;

/**
 * The colours of one tone as plain ARGB values (Compose's Color bits), read as fields and getters
 * by the Java screens. The strong colour draws text, icons and bars; the container is the soft
 * fill behind them. {@link ToneColors} gives the same values to Kotlin as Color.
 */
public class ToneColorValues {
    // Strong colour under the names the screens read it by.
    public final long main;
    public final long color;
    /** The strong colour under the name the checklist dot reads. */
    public final long accent;
    public final long foreground;
    public final long text;
    public final long content;
    public final long second;
    // Soft fill behind the strong colour.
    public final long container;
    public final long background;
    public final long first;
    // Secondary text on the fill.
    public final long mutedText;
    // A bar's fill: the strong colour, and the soft fill for a muted bar.
    public final long fill;
    public final long mutedFill;

    public ToneColorValues(long color, long container, long mutedText) {
        this.main = color;
        this.color = color;
        this.accent = this.color;
        this.foreground = color;
        this.text = color;
        this.content = color;
        this.second = color;
        this.container = container;
        this.background = container;
        this.first = container;
        this.mutedText = mutedText;
        this.fill = color;
        this.mutedFill = container;
    }

    public final long getColor() {
        return color;
    }
}
