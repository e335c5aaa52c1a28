/*
 * Suspend lambda of arity 2 that takes a Boolean and hands it back boxed: h unboxes the argument,
 * j builds a fresh instance holding it, and l, run with Unit, returns that stored value.
 */
package app.rallevo.ui;

import kotlin.ResultKt;

import kotlin.Unit;

public final class AgendaBooleanLambda extends j2.i_2 implements q2.e_2 {
    public boolean value;

    @Override
    public final java.lang.Object h(java.lang.Object p1, java.lang.Object p2) {
        boolean bValue = ((java.lang.Boolean) p1).booleanValue();
        return ((AgendaBooleanLambda) j((kotlin.coroutines.Continuation) p2, java.lang.Boolean.valueOf(bValue))).l(Unit.INSTANCE);
    }

    public AgendaBooleanLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, java.lang.Object obj) {
        AgendaBooleanLambda agendaBooleanLambda = new AgendaBooleanLambda(2, continuation);
        agendaBooleanLambda.value = ((java.lang.Boolean) obj).booleanValue();
        return agendaBooleanLambda;
    }

    @Override
    public final java.lang.Object l(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any value is returned.
        ResultKt.throwOnFailure(obj);
        return java.lang.Boolean.valueOf(this.value);
    }
}
