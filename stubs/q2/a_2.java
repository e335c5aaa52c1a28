// kotlin.jvm.functions.Function0 under its minified name: invoke is called a.
package q2;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
