// kotlin.jvm.functions.Function0 under another package; some implementers and callers use its minified name a for invoke.
package q2;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    // An implementer overrides one of the two names; the other hands on to it.
    @Override
    default R invoke() {
        return a();
    }

    default R a() {
        return invoke();
    }
}
