// kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: j is create (completion first), l is invokeSuspend.
package j2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// The unused type parameter lets subclasses that implement a raw FunctionN extend it raw as well.
public abstract class i_2<T> extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation j(Continuation completion, Object value);

    /** invokeSuspend under its minified name; a subclass overrides one of the two. */
    public Object l(Object result) {
        throw new UnsupportedOperationException("invokeSuspend");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }
}
