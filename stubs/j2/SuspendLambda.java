// kotlin.coroutines.jvm.internal.SuspendLambda under another package; some subclasses write create with the completion first.
package j2;

import kotlin.coroutines.Continuation;

// The unused type parameter lets subclasses that implement a raw FunctionN extend it raw as well.
public abstract class SuspendLambda<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Overridden by the subclasses that take the completion first; the others override the library's create. */
    public Continuation create(Continuation completion, Object value) {
        return j(completion, value);
    }

    /** create (completion first) under its minified name, overridden by some subclasses. */
    public Continuation j(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
