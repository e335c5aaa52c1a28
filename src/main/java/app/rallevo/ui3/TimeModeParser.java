/*
 * A one-argument function form of TimeMode.valueOf, used through the shared static INSTANCE.
 */
package app.rallevo.ui3;

import app.rallevo.core.TimeMode;

// Function reference to TimeMode.valueOf.
public final class TimeModeParser extends r2.g_2 implements q2.c_2 {
    /**
     * The constructor arguments describe the referenced method: one parameter, owner TimeMode, and
     * its JVM signature.
     */
    public static final TimeModeParser INSTANCE = new TimeModeParser(1, TimeMode.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/TimeMode;", 0);

    public TimeModeParser(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    @Override
    public final Object i(Object p0) {
        String value = (String) p0;
        r2.i_2.e(value, "p0");
        // Enum valueOf throws IllegalArgumentException unless the string exactly matches a
        // constant name, case included.
        return TimeMode.valueOf(value);
    }
}
