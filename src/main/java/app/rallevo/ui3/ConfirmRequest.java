/*
 * Immutable value describing a confirmation prompt: title, message, confirm label, a destructive
 * flag and the function to run on confirmation. Equality, hashing and the text form are all built
 * from these five fields.
 */
package app.rallevo.ui3;

public final class ConfirmRequest implements EmptyMarker {
    public final String title;
    public final String message;
    public final String confirmLabel;
    public final boolean destructive;
    /**
     * onConfirm takes part in equals and hashCode. Two requests with identical text are equal only
     * when their onConfirm objects also compare equal.
     */
    public final kotlin.jvm.functions.Function0 onConfirm;

    /**
     * Only the three strings are checked here. onConfirm is stored as given, and hashCode calls
     * onConfirm.hashCode(), which throws when it is null.
     */
    public ConfirmRequest(String title, String message, String confirmLabel, boolean destructive, kotlin.jvm.functions.Function0 onConfirm) {
        r2.i_2.e(title, "title");
        r2.i_2.e(message, "message");
        r2.i_2.e(confirmLabel, "confirmLabel");
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.destructive = destructive;
        this.onConfirm = onConfirm;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmRequest)) {
            return false;
        }
        ConfirmRequest j = (ConfirmRequest) o;
        String s = j.title;
        if (!r2.i_2.a(this.title, s)) {
            return false;
        }
        if (!r2.i_2.a(this.message, j.message)) {
            return false;
        }
        if (!r2.i_2.a(this.confirmLabel, j.confirmLabel)) {
            return false;
        }
        // The flag is compared directly, so a destructive and a non-destructive request with the
        // same texts are unequal.
        if (this.destructive != j.destructive) {
            return false;
        }
        if (!r2.i_2.a(this.onConfirm, j.onConfirm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title's hash is multiplied by 31. message and confirmLabel are then passed to A1.d_2.c
        // and destructive to l1.G_2.c, each time with the running value and 31, and onConfirm's
        // hash is added last.
        int x = this.title.hashCode() * 31;
        int y = A1.d_2.c(this.message, x, 31);
        int z = l1.G_2.c(A1.d_2.c(this.confirmLabel, y, 31), 31, this.destructive);
        return this.onConfirm.hashCode() + z;
    }

    @Override
    public final String toString() {
        // The text form starts with Confirm( rather than the class name ConfirmRequest.
        return "Confirm(title=" + this.title + ", message=" + this.message + ", confirmLabel=" + this.confirmLabel + ", destructive=" + this.destructive + ", onConfirm=" + this.onConfirm + ")";
    }
}
