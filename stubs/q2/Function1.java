// kotlin.jvm.functions.Function1 under another package; some implementers and callers use its minified name i for invoke.
package q2;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    // An implementer overrides one of the two names; the other hands on to it.
    @Override
    default R invoke(P1 p1) {
        return i(p1);
    }

    default R i(P1 p1) {
        return invoke(p1);
    }
}
