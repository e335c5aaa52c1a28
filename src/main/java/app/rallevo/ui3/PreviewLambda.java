/*
 * Composable lambda with one shared instance that renders ActivityRules.ActivityPreview with a
 * null first argument.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import q2.Function2;

public final class PreviewLambda implements Function2 {
    public static final PreviewLambda instance = new PreviewLambda();

    @Override // q2.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        // Renders unless the low two changed bits equal 2 and composer.C() returns true. For
        // example, changed 2 may skip, while 0 or 3 always render.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
            ActivityRules.ActivityPreview(null, composer, 6);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
