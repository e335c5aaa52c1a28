package app.rallevo.common;

import q2.Function1;

/**
 * R8 lambda group beside UnitConverter: turns a Health Connect count or rate into a Double. Kind 8
 * takes the floors climbed, 9 the wheelchair pushes, 10 to 13 the heart rates in beats per minute
 * and 14 the steps, each as the plain number.
 */
public final class ErrorHandler implements Function1 {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 8 to 14: counts arrive as Long and floors as Double; both pass through as their value.
        return Double.valueOf(((Number) value).doubleValue());
    }
}
