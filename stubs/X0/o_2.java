// Stands for androidx.core's API-level holder read before ViewCompat calls (the running SDK level).
package X0;

import android.os.Build;

public final class o_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private o_2() {
    }
}
