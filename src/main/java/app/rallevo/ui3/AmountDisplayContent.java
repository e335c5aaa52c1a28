package app.rallevo.ui3;

/**
 * R8 lambda group (composable blocks (kind 0 the stepper's amount field)) under the name its callers use: the same group as ComposeBlockLambda, so
 * each kind runs as ComposeBlockLambda's kind with the same captures.
 */
public final class AmountDisplayContent implements q2.f_2 {
    public final app.rallevo.ui3.ComposeBlockLambda twin;

    public AmountDisplayContent(int kind, Object captured) {
        this.twin = new app.rallevo.ui3.ComposeBlockLambda(kind, captured);
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        return this.twin.f(first, second, third);
    }
}
