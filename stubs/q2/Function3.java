// kotlin.jvm.functions.Function3 under another package; some implementers and callers use its minified name f for invoke.
package q2;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    // An implementer overrides one of the two names; the other hands on to it.
    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return f(p1, p2, p3);
    }

    default R f(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }
}
