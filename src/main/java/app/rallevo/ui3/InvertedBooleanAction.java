/*
 * Calls the stored callback with the opposite of flag and returns Unit; every variant does the
 * same, so flag true sends false and flag false sends true.
 */
package app.rallevo.ui3;

public final class InvertedBooleanAction implements q2.a_2 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;

    public InvertedBooleanAction(kotlin.jvm.functions.Function1 callback, boolean flag, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                {
                    // The negation is boxed as a Boolean because Function1.invoke takes an Object.
                    Boolean valueOf = !this.flag;
                    this.callback.invoke(valueOf);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Boolean valueOf2 = !this.flag;
                    this.callback.invoke(valueOf2);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
