// kotlin.jvm.functions.Function2 under another package; some implementers and callers use its minified name h for invoke.
package q2;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    // An implementer overrides one of the two names; the other hands on to it.
    @Override
    default R invoke(P1 p1, P2 p2) {
        return h(p1, p2);
    }

    default R h(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
