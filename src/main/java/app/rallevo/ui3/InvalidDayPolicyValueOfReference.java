/*
 * Function object of arity 1 that maps a name string to an InvalidDayPolicy by calling
 * InvalidDayPolicy.valueOf. The String cast makes any non-String argument fail before valueOf
 * runs, and INSTANCE is a ready-made shared instance.
 */
package app.rallevo.ui3;

import app.rallevo.core.InvalidDayPolicy;

public final class InvalidDayPolicyValueOfReference extends r2.g_2 implements q2.c_2 {
    public static final InvalidDayPolicyValueOfReference INSTANCE = new InvalidDayPolicyValueOfReference(1, InvalidDayPolicy.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/InvalidDayPolicy;", 0);

    @Override
    public final Object i(Object obj) {
        String p1 = (String) obj;
        r2.i_2.e(p1, "p0");
        return InvalidDayPolicy.valueOf(p1);
    }

    public InvalidDayPolicyValueOfReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
