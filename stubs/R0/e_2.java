// Stands for androidx.core.content.res.ResourcesCompat (getFont with a callback, loadFont form).
package R0;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import androidx.core.content.res.ResourcesCompat;

public final class e_2 {
    private e_2() {
    }

    public static Typeface a(Context context, int id, TypedValue value, ResourcesCompat.FontCallback callback) {
        return ResourcesCompat.getFont(context, id, value, 0, callback);
    }
}
