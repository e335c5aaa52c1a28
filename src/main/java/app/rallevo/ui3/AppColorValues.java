package app.rallevo.ui3;

/**
 * The app's colours for the light or the dark theme, as Compose Color bits, read as fields and
 * getters by the Java screens. Text colours keep a contrast of at least 4.5:1 on the surfaces they
 * sit on. {@link AppColors} gives the same values to Kotlin as Color.
 */
public class AppColorValues {
    // Tone order: RED, ORANGE, YELLOW, GREEN, BLUE, GRAY, TEAL; each a strong colour and a fill.
    static final String[] TONES = {"RED", "ORANGE", "YELLOW", "GREEN", "BLUE", "GRAY", "TEAL"};
    private static final int[] LIGHT_TONES = {0xFFC62828, 0xFFFDE7E7, 0xFFB45309, 0xFFFFF1E0, 0xFF8A6D00,
            0xFFFFF8D6, 0xFF2E7D32, 0xFFE6F4E7, 0xFF1F5FBF, 0xFFE3EDFB, 0xFF5C6673, 0xFFEDEFF2, 0xFF00796B,
            0xFFE0F2F1};
    private static final int[] DARK_TONES = {0xFFF28B82, 0xFF3B1F1F, 0xFFF6B26B, 0xFF3A2A16, 0xFFFDD663,
            0xFF36301A, 0xFF81C995, 0xFF1E3324, 0xFF8AB4F8, 0xFF1E2A3D, 0xFFBDC1C6, 0xFF2A2E33, 0xFF78D9CC,
            0xFF173330};
    // background, surface, surfaceAlt, text, muted, subtle, border, accent, onAccent, scrim, gold
    private static final int[] LIGHT = {0xFFF5F6F8, 0xFFFFFFFF, 0xFFEEF1F5, 0xFF1B1F24, 0xFF5C6673, 0xFF6B7480,
            0xFFD0D6DE, 0xFF1F5FBF, 0xFFFFFFFF, 0x99000000, 0xFF9A7400};
    private static final int[] DARK = {0xFF121417, 0xFF1C1F24, 0xFF262A30, 0xFFE8EAED, 0xFFA9B1BC, 0xFF98A1AD,
            0xFF3A4049, 0xFF8AB4F8, 0xFF0B1B33, 0x99000000, 0xFFE6C15A};

    public final boolean dark;
    public final long background;
    public final long surface;
    public final long cardBackground;
    public final long rowBackground;
    public final long text;
    /** The text colour, under the name the summary and pause panels read. */
    public final long textColor;
    public final long onSurface;
    public final long secondary;
    public final long secondaryText;
    public final long tertiary;
    public final long muted;
    /** The muted text colour, under the name the timeline rows read. */
    public final long mutedText;
    public final long mutedColor;
    public final long hintColor;
    public final long contentColor;
    public final long iconTint;
    public final long outline;
    public final long accent;
    public final long onAccent;
    public final long scrim;
    final long subtleColor;
    final long surfaceAltColor;
    final long goldColor;
    public final ToneColors primary;
    public final ToneColors neutral;
    public final ToneColors warning;
    public final ToneColors danger;
    public final ToneColors error;
    public final ToneColors highlight;
    public final ToneColors excludedColors;
    public final ToneColors trashColors;
    final ToneColors[] tones = new ToneColors[TONES.length];

    /** Compose's Color bits for an sRGB ARGB value. */
    static long color(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public AppColorValues(boolean dark) {
        this.dark = dark;
        int[] base = dark ? DARK : LIGHT;
        int[] tone = dark ? DARK_TONES : LIGHT_TONES;
        background = color(base[0]);
        surface = color(base[1]);
        surfaceAltColor = color(base[2]);
        cardBackground = surfaceAltColor;
        rowBackground = surfaceAltColor;
        text = color(base[3]);
        onSurface = text;
        textColor = text;
        muted = color(base[4]);
        mutedText = muted;
        secondary = muted;
        secondaryText = muted;
        mutedColor = muted;
        contentColor = muted;
        iconTint = muted;
        subtleColor = color(base[5]);
        tertiary = subtleColor;
        hintColor = subtleColor;
        outline = color(base[6]);
        accent = color(base[7]);
        onAccent = color(base[8]);
        scrim = color(base[9]);
        goldColor = color(base[10]);
        for (int i = 0; i < TONES.length; i++) {
            tones[i] = new ToneColors(color(tone[2 * i]), color(tone[2 * i + 1]), muted);
        }
        primary = new ToneColors(accent, tones[4].container, muted);
        danger = tones[0];
        error = tones[0];
        warning = tones[1];
        highlight = tones[4];
        neutral = tones[5];
        excludedColors = tones[5];
        trashColors = tones[0];
    }

    public final long getText() {
        return text;
    }

    public final ToneColors getAccent() {
        return primary;
    }

    /** The colours of a Tone or StatusColor, found by constant name; an unknown name gets gray. */
    public final ToneColors getToneColor(Enum<?> tone) {
        for (int i = 0; i < TONES.length; i++) {
            if (TONES[i].equals(tone.name())) return tones[i];
        }
        return neutral;
    }

    public final ToneColors toneColors(Enum<?> tone) {
        return getToneColor(tone);
    }

    /** The colours of a tone, under the name the progress ring reads. */
    public final ToneColors colorFor(Enum<?> tone) {
        return getToneColor(tone);
    }
}
