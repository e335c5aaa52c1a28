// Stands for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (getActionSymbolicName, package-private there).
package Y0;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import java.lang.reflect.Method;

public final class e_2 {
    private e_2() {
    }

    public static String c(int actionId) {
        // Reflection failures throw IllegalStateException, which the library method never does.
        try {
            Method method = AccessibilityNodeInfoCompat.class.getDeclaredMethod("getActionSymbolicName", int.class);
            method.setAccessible(true);
            return (String) method.invoke(null, actionId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
