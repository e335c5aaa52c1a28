/*
 * Coroutine body that passes one fixed boolean to a callback. h builds a fresh instance bound to
 * the given continuation through j and runs its l with kotlin.Unit, so each run uses a new object.
 */
package app.rallevo.ui3;

public final class ResultCoroutine extends j2.i_2 implements q2.e_2 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean value;

    public ResultCoroutine(kotlin.jvm.functions.Function1 function1, boolean z2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.value = z2;
    }

    @Override // q2.Function2
    public final Object h(Object obj, Object obj2) {
        return ((ResultCoroutine) j((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ResultCoroutine(this.callback, this.value, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The callback runs only after throwOnFailure returns for the incoming result. No step
        // suspends, so l finishes in a single call and returns kotlin.Unit.
        app.rallevo.ui2.ActivityRules.throwOnFailure(obj);
        this.callback.invoke(Boolean.valueOf(this.value));
        return kotlin.Unit.INSTANCE;
    }
}
