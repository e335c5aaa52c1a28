package callbacks;

import kotlin.Unit;

/** R8 lambda group (capture-less Function1 lambdas): kind 16 ignores a completed action's result. */
public final class FailureAction implements q2.c_2 {
    public final int kind;

    public FailureAction(int kind) {
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        // Kind 16: the completion callback that ignores the action's result.
        return Unit.INSTANCE;
    }
}
