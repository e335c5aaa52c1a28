/*
 * Wraps MonitorAggregate.valueOf as a one-argument function object, shared through the INSTANCE
 * singleton, so a string can be turned into a MonitorAggregate wherever a Function1 is expected.
 */
package app.rallevo.ui3;

import app.rallevo.core.MonitorAggregate;
import q2.Function1;
import r2.Intrinsics;

public final class AggregateValueOfRef extends r2.g_2 implements Function1 {
    public static final AggregateValueOfRef INSTANCE;

    static {
        // Passes arity 1, the owning class, the method name and its JVM descriptor to the r2.g_2
        // superclass.
        AggregateValueOfRef aggregateValueOfRef = new AggregateValueOfRef(1, MonitorAggregate.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/MonitorAggregate;", 0);
        INSTANCE = aggregateValueOfRef;
    }

    public AggregateValueOfRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // q2.Function1
    public final Object invoke(Object obj) {
        String string = (String)obj;
        Intrinsics.checkNotNullParameter(string, "p0");
        return MonitorAggregate.valueOf(string);
    }
}
