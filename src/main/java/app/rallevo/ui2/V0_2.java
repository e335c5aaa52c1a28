package app.rallevo.ui2;

import androidx.compose.runtime.Composer;

import app.rallevo.core.Tone;

import model.NumberInput;

/**
 * The editor's number helpers under the minified names the form calls: E0 reads an amount, D0 a
 * whole number, x0 the later of two values; y is the day's percent ring.
 */
public final class V0_2 {
    private V0_2() {
    }

    public static Double E0(String text) {
        return NumberInput.parseLocalizedNumber(text);
    }

    public static Integer D0(String text) {
        return NumberInput.parseDigitsToInt(text);
    }

    public static Comparable x0(Comparable a, Comparable b) {
        return NumberInput.maxComparable(a, b);
    }

    /** A ring filled to progress with its percent label (none when empty); size and stroke in dp. */
    public static void y(int percent, float progress, Tone tone, float size, float stroke, boolean empty, Composer composer, int changed, int defaults) {
        StatsTabNamesKt.PercentRing(percent, progress, tone, size, stroke, empty, composer, changed, defaults);
    }
}
