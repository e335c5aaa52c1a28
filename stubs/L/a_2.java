// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl: hands on to a real one whose block gives the app's block a q_2 composer.
package L;

import D.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

/**
 * Unlike the runtime class, whose invoke takes up to eighteen parameters before the composer and
 * changed flags, this one takes at most three.
 */
public final class a_2 implements Function2, Function3, Function4, Function5, FunctionBase, q2.e_2, q2.f_2, q2.g_2 {
    private final ComposableLambdaImpl impl;
    /** The arity the lambda was last called with; the runtime checks its block against it. */
    private int arity;

    public a_2(int key, Object block, boolean tracked) {
        arity = block instanceof FunctionBase ? ((FunctionBase) block).getArity()
                : block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4 : 5;
        impl = new ComposableLambdaImpl(key, tracked, new Block(block));
    }

    public void update(Object block) {
        impl.update(new Block(block));
    }

    @Override public int getArity() { return arity; }
    @Override public Object h(Object c, Object f) { return invoke(c, f); }
    @Override public Object f(Object p1, Object c, Object f) { return invoke(p1, c, f); }
    @Override public Object e(Object p1, Object p2, Object c, Object f) { return invoke(p1, p2, c, f); }
    @Override public Object invoke(Object c, Object f) { arity = 2; return impl.invoke((Composer) c, ((Number) f).intValue()); }
    @Override public Object invoke(Object p1, Object c, Object f) { arity = 3; return impl.invoke(p1, (Composer) c, ((Number) f).intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object c, Object f) { arity = 4; return impl.invoke(p1, p2, (Composer) c, ((Number) f).intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object f) { arity = 5; return impl.invoke(p1, p2, p3, (Composer) c, ((Number) f).intValue()); }

    /** The block that the runtime calls: wraps the composer it gets before calling the app's block. */
    private final class Block implements Function2, Function3, Function4, Function5, FunctionBase {
        private final Object block;

        Block(Object block) {
            this.block = block;
        }

        @Override public int getArity() { return arity; }
        @Override public Object invoke(Object c, Object f) { return ((Function2) block).invoke(q_2.wrap((Composer) c), f); }
        @Override public Object invoke(Object p1, Object c, Object f) { return ((Function3) block).invoke(p1, q_2.wrap((Composer) c), f); }
        @Override public Object invoke(Object p1, Object p2, Object c, Object f) { return ((Function4) block).invoke(p1, p2, q_2.wrap((Composer) c), f); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object f) { return ((Function5) block).invoke(p1, p2, p3, q_2.wrap((Composer) c), f); }
        @Override public boolean equals(Object other) { return other instanceof Block && block.equals(((Block) other).block); }
        @Override public int hashCode() { return block.hashCode(); }
    }
}
