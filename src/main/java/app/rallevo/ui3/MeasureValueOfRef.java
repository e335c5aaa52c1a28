/*
 * Wraps Measure.valueOf as a one-argument function object, shared through the single INSTANCE.
 * invoke casts its argument to String and returns Measure.valueOf of that name. A non-String
 * argument fails the cast with ClassCastException.
 */
package app.rallevo.ui3;

import app.rallevo.core.Measure;
import q2.Function1;
import r2.FunctionReferenceImpl;
import r2.Intrinsics;

public final class MeasureValueOfRef
extends FunctionReferenceImpl
implements Function1 {
    /**
     * Arity 1, owner Measure.class, the name and the JVM signature describe the referenced method;
     * flags are 0.
     */
    public static final MeasureValueOfRef INSTANCE = new MeasureValueOfRef(1, Measure.class, "valueOf",
            "valueOf(Ljava/lang/String;)Lapp/rallevo/core/Measure;", 0);

    public MeasureValueOfRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        String p0 = (String) object;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return Measure.valueOf(p0);
    }
}
