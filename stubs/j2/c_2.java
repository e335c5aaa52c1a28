// kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name: l is invokeSuspend.
package j2;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    /** invokeSuspend under its minified name; a subclass overrides one of the two. */
    public Object l(Object result) {
        throw new UnsupportedOperationException("invokeSuspend");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }
}
