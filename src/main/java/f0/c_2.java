package f0;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.IntOffsetKt;
import java.time.LocalDate;
import java.time.LocalTime;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * R8-merged static class. Library part: packed sizes and offsets, font loading strategies and a
 * primitive serial descriptor, handed on to the libraries. App part: month ends and the
 * conversion between a clock time and its minute of the day.
 */
public final class c_2 {
    private c_2() {
    }

    /** Equality of two packed FontLoadingStrategy values (0 Blocking, 1 OptionalLocal, 2 Async). */
    /** A text field's selection handle drawn at the provider's offset (compose foundation's SelectionHandle). */
    public static void f(Object provider, boolean isStartHandle, androidx.compose.ui.text.style.ResolvedTextDirection direction,
            boolean handlesCrossed, long minTouchTargetSize, androidx.compose.ui.Modifier modifier, D.q_2 composer, int changed) {
        selection.SelectionHandles.selectionHandle(provider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, composer, changed);
    }

    public static boolean K(int strategy, int other) {
        return strategy == other;
    }

    /** FontLoadingStrategy's text for a packed value; javac can't name its toString-impl. */
    public static String z0(int strategy) {
        switch (strategy) {
            case 0:
                return "Blocking";
            case 1:
                return "Optional";
            case 2:
                return "Async";
            default:
                return "Invalid(value=" + strategy + ')';
        }
    }

    public static long h(float width, float height) {
        return SizeKt.Size(width, height);
    }

    public static long d(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }

    /** A string-kind primitive descriptor under serialName. */
    public static SerialDescriptor e(String serialName) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
    }

    /** The last day of date's month. */
    public static LocalDate j0(LocalDate date) {
        return date.withDayOfMonth(date.lengthOfMonth());
    }

    /** Minutes since midnight of a clock time: 07:30 gives 450. */
    public static int V(LocalTime time) {
        return time.getHour() * 60 + time.getMinute();
    }

    /** The clock time a minute count after midnight: 450 gives 07:30. */
    public static LocalTime y0(int minutes) {
        return LocalTime.MIDNIGHT.plusMinutes(minutes);
    }
}
