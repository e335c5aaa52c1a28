/*
 * Wraps SystemClock.elapsedRealtime as a function object taking no arguments; each call to a() on
 * the shared INSTANCE returns the current elapsed milliseconds since boot, boxed as a Long.
 */
package app.rallevo.sync;

import android.os.SystemClock;

public final class ClockFunction extends r2.g_2 implements q2.a_2 {
    public static final ClockFunction INSTANCE = new ClockFunction(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override
    public final Object a() {
        return SystemClock.elapsedRealtime();
    }

    public ClockFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
