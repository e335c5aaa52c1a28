// Stands for androidx.compose.ui.platform.AndroidComposeView's members that its function references reach (reached by reflection: the class is internal and javac can't read its class file).
package o0;

import android.view.View;
import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.Method;

public final class s_2 {
    private s_2() {
    }

    /** The Compose layoutDirection getter. */
    public static LayoutDirection getLayoutDirection_2(View view) {
        return (LayoutDirection) call(view, "getLayoutDirection", null, null);
    }

    /** The private layoutDirection setter. */
    public static void h(View view, LayoutDirection direction) {
        call(view, "setLayoutDirection", LayoutDirection.class, direction);
    }

    /** The private focus-rect fetch used as the owner's onFetchFocusRect. */
    public static Object x(View view) {
        return call(view, "onFetchFocusRect", null, null);
    }

    private static Object call(View view, String name, Class<?> type, Object arg) {
        try {
            Class<?> owner = Class.forName("androidx.compose.ui.platform.AndroidComposeView");
            Method method = type == null ? owner.getDeclaredMethod(name) : owner.getDeclaredMethod(name, type);
            method.setAccessible(true);
            return type == null ? method.invoke(view) : method.invoke(view, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
