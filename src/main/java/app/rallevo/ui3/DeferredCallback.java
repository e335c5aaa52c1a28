/*
 * Zero-argument callback. For kinds 0 to 2 it boxes the stored index as an Integer and passes it
 * to the one-argument function held in target. Any other kind treats target as an ActivityForm and
 * removes index from its reminderOffsets.
 */
package app.rallevo.ui3;

/* Deferred callback actions built for lazy Compose callbacks. */
public final class DeferredCallback implements q2.a_2 {
    public final int kind;
    public final Object target;
    /**
     * The position handed to the callback, or removed from reminderOffsets; it is fixed when the
     * object is built.
     */
    public final int index;

    /**
     * The parameter order differs from the field order, with index first and target last.
     */
    public DeferredCallback(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 2 run identical code, and each needs target to be a Function1.
                Integer value = (Integer) index;
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                return kotlin.Unit.INSTANCE;
            case 1:
                value = (Integer) index;
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                return kotlin.Unit.INSTANCE;
            case 2:
                value = (Integer) index;
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                ((ActivityForm) target).reminderOffsets.remove(index);
                return kotlin.Unit.INSTANCE;
        }
    }
}
