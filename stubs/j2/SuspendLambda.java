// kotlin.coroutines.jvm.internal.SuspendLambda under another package; its create takes the completion first.
package j2;

import kotlin.coroutines.Continuation;

// The unused type parameter lets subclasses that implement a raw FunctionN extend it raw as well.
public abstract class SuspendLambda<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
