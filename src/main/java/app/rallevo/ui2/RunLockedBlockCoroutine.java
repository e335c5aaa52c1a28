/*
 * Runs a plain, non-suspending block as a coroutine step while holding the AgendaStore's monitor,
 * the same lock the load steps take, so the block never overlaps them. h makes a fresh instance
 * through j that keeps the same store and block, then runs l, which returns the block's value
 * unchanged.
 */
package app.rallevo.ui2;

import app.rallevo.core.AgendaStore;

/** Runs [$block] while holding the store's lock and returns its result. */
public final class RunLockedBlockCoroutine extends j2.i_2 implements q2.e_2 {
    public final kotlin.jvm.functions.Function0 $block;
    public final AgendaStore $store;


    public RunLockedBlockCoroutine(AgendaStore $store, kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$store = $store;
        this.$block = block;
    }

    @Override
    public final Object h(Object $receiver, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) $receiver;
        return ((RunLockedBlockCoroutine) j((kotlin.coroutines.Continuation) p2, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation $completion, Object value) {
        return new RunLockedBlockCoroutine(this.$store, this.$block, $completion);
    }

    @Override
    public final Object l(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown before the lock is taken, so the block does
        // not run.
        ActivityRules.throwOnFailure($result);
        AgendaStore $receiver = this.$store;
        kotlin.jvm.functions.Function0 block = this.$block;
        Object value;
        synchronized ($receiver) {
            // An exception from the block releases the monitor and propagates out of l.
            value = block.invoke();
        }
        return value;
    }
}
