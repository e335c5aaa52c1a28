// Stands for R8's merge of androidx.glance.text.TextKt (Text) and kotlin.text.CharsKt (isWhitespace, equals).
package s1;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import kotlin.text.CharsKt;

public final class d_2 {
    private d_2() {
    }

    public static void b(String text, GlanceModifier modifier, TextStyle style, int maxLines, Composer composer, int changed, int defaults) {
        TextKt.Text(text, modifier, style, maxLines, composer, changed, defaults);
    }

    public static boolean j(char c, char other, boolean ignoreCase) {
        return CharsKt.equals(c, other, ignoreCase);
    }

    public static boolean m(char c) {
        return CharsKt.isWhitespace(c);
    }
}
