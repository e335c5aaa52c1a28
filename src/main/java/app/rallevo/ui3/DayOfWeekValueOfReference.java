/*
 * Function object of arity 1 that turns an exact constant name such as "MONDAY" into a DayOfWeek
 * through DayOfWeek.valueOf. That call throws IllegalArgumentException for any other string, and
 * INSTANCE is a ready-made shared instance.
 */
package app.rallevo.ui3;

import java.time.DayOfWeek;

public final class DayOfWeekValueOfReference extends r2.g_2 implements q2.c_2 {
    public static final DayOfWeekValueOfReference INSTANCE = new DayOfWeekValueOfReference(1, DayOfWeek.class, "valueOf", "valueOf(Ljava/lang/String;)Ljava/time/DayOfWeek;", 0);

    @Override
    public final Object i(Object obj) {
        String p1 = (String) obj;
        r2.i_2.e(p1, "p0");
        return DayOfWeek.valueOf(p1);
    }

    public DayOfWeekValueOfReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
