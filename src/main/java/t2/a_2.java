package t2;

import android.content.Context;
import android.graphics.Typeface;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.text.font.AndroidFontLoader;
import androidx.compose.ui.text.font.ResourceFont;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * R8-merged static class, library part: serializer lookup, packed offsets, resource font loading
 * and the unspecified-offset test, handed on to the libraries.
 */
public final class a_2 {
    private a_2() {
    }

    public static KSerializer W(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    public static long e(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** Loads a resource font synchronously; javac can't reach the library's ResourceFont.load. */
    public static Typeface h(ResourceFont font, Context context) {
        return new AndroidFontLoader(context).loadBlocking(font);
    }

    /** Offset.isUnspecified for a packed offset (both halves NaN); javac can't name the library's isUnspecified-k-4lQ0M. */
    public static boolean L(long packedOffset) {
        return (packedOffset & 0x7fffffff7fffffffL) == 0x7fc000007fc00000L;
    }

    /** FontSynthesis.synthesizeTypeface; javac can't name the library's synthesizeTypeface-FxwP2eA. */
    public static Object b0(int synthesis, Object typeface, androidx.compose.ui.text.font.Font font, androidx.compose.ui.text.font.FontWeight weight, int style) {
        return t2.SynthesizeTypeface.synthesize(synthesis, typeface, font, weight, style);
    }

    /** The widget's face (app part of the merged class), as AgendaFace draws it. */
    public static void a(String title, String subtitle, String completion, app.rallevo.core.Tone tone, java.util.List entries, Context context,
            android.content.Intent dashIntent, android.content.Intent editorIntent, boolean arabic, androidx.compose.runtime.Composer composer, int changed) {
        app.rallevo.ui.AgendaWidgetContentKt.AgendaFace(title, subtitle, completion, tone, entries, context, dashIntent, editorIntent, arabic,
                composer, changed);
    }
}
