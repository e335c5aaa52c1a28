package coroutines;

import kotlin.Unit;

/** R8 lambda group (capture-less Function1 lambdas): kind 20 gives a byte's two hex digits; 16 ignores a completed action's result. */
public final class ErrorHandler implements q2.c_2 {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 20:
                // Two lowercase hex digits per byte: -1 gives "ff", 10 gives "0a".
                return String.format("%02x", obj);
            default: // 16
                // The completion callback that ignores the action's result.
                return Unit.INSTANCE;
        }
    }
}
