// kotlin.jvm.functions.Function1 under its minified name: invoke is called i.
package q2;

public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R i(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return i(p1);
    }
}
