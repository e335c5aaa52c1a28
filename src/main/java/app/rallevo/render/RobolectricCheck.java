package app.rallevo.render;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricCheck {
    /**
     * Always 0, whatever the build fingerprint is.
     */
    public static final int robolectricMode;

    static {
        robolectricMode = 0;
        // Checks for a Robolectric build fingerprint; the result is not used.
        String str = Build.FINGERPRINT;
        String strToLowerCase = str.toLowerCase(Locale.ROOT);
        r2.i_2.d(strToLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        strToLowerCase.equals("robolectric");
    }
}
