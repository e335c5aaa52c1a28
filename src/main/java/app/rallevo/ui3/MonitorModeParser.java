/*
 * Function object that turns a name string into a MonitorMode through MonitorMode.valueOf. An
 * unknown name throws IllegalArgumentException, as with any enum valueOf.
 */
package app.rallevo.ui3;

import app.rallevo.core.MonitorMode;

public final class MonitorModeParser extends r2.g_2 implements q2.c_2 {
    /**
     * The single shared instance; its constructor arguments describe valueOf as a one-argument
     * function on MonitorMode.
     */
    public static final MonitorModeParser MONITOR_MODE_PARSER = new MonitorModeParser(1, MonitorMode.class, "valueOf",
            "valueOf(Ljava/lang/String;)Lapp/rallevo/core/MonitorMode;", 0);

    @Override
    public final Object i(Object value) {
        String name = (String) value;
        r2.i_2.e(name, "p0");
        return MonitorMode.valueOf(name);
    }

    public MonitorModeParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
