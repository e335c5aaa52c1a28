/*
 * Wraps MakeupOrder.valueOf as a one-argument function object, with a single shared instance in
 * valueOfReference.
 */
package app.rallevo.ui3;

import app.rallevo.core.MakeupOrder;

public final class MakeupOrderValueOfReference extends r2.g_2 implements q2.c_2 {
    public static final MakeupOrderValueOfReference valueOfReference = new MakeupOrderValueOfReference(1, MakeupOrder.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/MakeupOrder;", 0);

    public MakeupOrderValueOfReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object i(Object obj) {
        String p0 = (String) obj;
        r2.i_2.e(p0, "p0");
        // Enum valueOf accepts only the exact constant name, and any other string throws
        // IllegalArgumentException.
        return MakeupOrder.valueOf(p0);
    }
}
