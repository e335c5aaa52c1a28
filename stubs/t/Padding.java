// Stands for the same window-insets padding factory group as t.Y_2 (humanised name).
package t;

public final class Padding extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    private final Y_2 factory;

    public Padding(int arity, int index) {
        super(arity);
        this.factory = new Y_2(arity, index);
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return this.factory.invoke(modifier, composer, changed);
    }
}
