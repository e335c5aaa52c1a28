/*
 * Immutable data for one snackbar: a required message, an action label with its callback, a
 * duration and a dismissible flag.
 */
package app.rallevo.ui3;

public final class SnackbarEvent {
    public final String message;
    public final String actionLabel;
    public final long duration;
    public final boolean dismissible;
    public final kotlin.jvm.functions.Function0 onAction;
    /** dismissible and onAction under the names the banner reads: an emphasized banner, its action. */
    public final boolean emphasized;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * All fields are final and set only here, so each aliased pair keeps a single value for the
     * object's whole life.
     */
    public SnackbarEvent(String str, String str2, long j, boolean z, kotlin.jvm.functions.Function0 function0) {
        r2.i_2.e(str, "message");
        this.message = str;
        this.actionLabel = str2;
        this.duration = j;
        this.dismissible = z;
        this.onAction = function0;
        this.emphasized = z;
        this.action = function0;
    }
}
