package app.rallevo.ui2;

import model.NumberInput;

/**
 * The editor's number helpers under the minified names the form calls: E0 reads an amount, D0 a
 * whole number, x0 the later of two values.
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
}
