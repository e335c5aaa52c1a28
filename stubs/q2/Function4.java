// kotlin.jvm.functions.Function4 under another package; some implementers and callers use its minified name e for invoke.
package q2;

public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    // An implementer overrides one of the two names; the other hands on to it.
    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return e(p1, p2, p3, p4);
    }

    default R e(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }
}
