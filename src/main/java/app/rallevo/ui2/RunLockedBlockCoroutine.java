package app.rallevo.ui2;

import app.rallevo.core.AgendaStore;

/** Runs [$block] while holding the store's lock and returns its result. */
public final class RunLockedBlockCoroutine extends j2.i_2 implements q2.e_2 {
    public final q2.a_2 $block;
    public final AgendaStore $store;


    public RunLockedBlockCoroutine(AgendaStore $store, q2.a_2 block, h2.c_2 completion) {
        super(2, completion);
        this.$store = $store;
        this.$block = block;
    }

    @Override
    public final Object h(Object $receiver, Object p2) {
        C2.C_2 scope = (C2.C_2) $receiver;
        return ((RunLockedBlockCoroutine) j((h2.c_2) p2, scope)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 $completion, Object value) {
        // Every call builds a new instance that shares the same store and block.
        return new RunLockedBlockCoroutine(this.$store, this.$block, $completion);
    }

    @Override
    public final Object l(Object $result) {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure($result);
        AgendaStore $receiver = this.$store;
        q2.a_2 block = this.$block;
        Object value;
        // The block runs under the store's monitor, so it excludes other code synchronized on the
        // store. If the block throws, the lock is released and the exception propagates.
        synchronized ($receiver) {
            value = block.a();
        }
        return value;
    }
}
