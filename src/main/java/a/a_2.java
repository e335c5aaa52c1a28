package a;

import android.content.Context;
import android.graphics.Typeface;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformTypefaces_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * R8-merged static class, library part: nullable serializers, clipping, sp sizes, compositing
 * strategy equality and font variations hand on to the libraries. Its app part (m0, U, D0, O,
 * j0) stands in app.rallevo.serial2.AbstractValueDecoder, where its callers now point.
 */
public final class a_2 {
    private a_2() {
    }

    public static KSerializer r0(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static Modifier b0(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** The packed TextUnit of value sp. */
    public static long t0(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Equality of two packed CompositingStrategy values. */
    public static boolean o0(int strategy, int other) {
        return strategy == other;
    }

    public static Typeface L0(Typeface typeface, FontVariation.Settings settings, Context context) {
        return PlatformTypefaces_androidKt.setFontVariationSettings(typeface, settings, context);
    }
}
