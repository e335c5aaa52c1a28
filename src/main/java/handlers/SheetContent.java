package handlers;

/**
 * Content of the sheet that opens a password-protected backup (kind 3): the password form for the
 * encrypted text the sheet was opened with.
 */
public final class SheetContent implements q2.e_2 {
    public final int kind;
    public final String text;

    public SheetContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        BackupPasswordFormKt.BackupPasswordForm(this.text, (D.q_2) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
