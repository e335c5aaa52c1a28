package app.rallevo.ui3;

/**
 * The home list's shared item contents, one instance each; priority is the welcome entry shown
 * while there are no activities.
 */
public final class SingletonContent implements q2.f_2 {
    public static final SingletonContent priority = new SingletonContent();

    @Override
    public final Object f(Object itemScope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            MenuSheetsKt.WelcomeCard(composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
