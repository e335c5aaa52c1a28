package app.rallevo.ui3;

/** An action that does nothing, shared by the rows that take a tap they ignore. */
public final class NoOpAction implements q2.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
