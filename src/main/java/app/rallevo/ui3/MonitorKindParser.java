/*
 * Function object that turns a String into a MonitorKind constant by calling the enum's valueOf on
 * it.
 */
package app.rallevo.ui3;

import app.rallevo.core.MonitorKind;
import q2.Function1;
import r2.Intrinsics;

/**
 * Function reference to MonitorKind.valueOf(String). Arity 1 matches its single String parameter.
 */
public final class MonitorKindParser extends r2.g_2 implements Function1 {
    /**
     * One shared instance is built with MonitorKind as owner, together with the name and JVM
     * signature of valueOf and flags 0.
     */
    public static final MonitorKindParser instance = new MonitorKindParser(1, MonitorKind.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/MonitorKind;", 0);

    @Override // q2.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.e(str, "p0");
        // valueOf matches only the exact, case-sensitive constant name and throws
        // IllegalArgumentException for any other string.
        return MonitorKind.valueOf(str);
    }

    public MonitorKindParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
