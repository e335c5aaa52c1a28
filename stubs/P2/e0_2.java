// Stands for kotlinx.serialization.internal.PrimitiveArrayBuilder: a() is build, b(n) ensureCapacity, d() the position.
package P2;

public abstract class e0_2 extends kotlinx.serialization.internal.PrimitiveArrayBuilder<Object> {
    public abstract Object a();

    public abstract void b(int i);

    public abstract int d();

    @Override
    public final Object build$kotlinx_serialization_core() {
        return a();
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        b(i);
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return d();
    }
}
