package app.rallevo.ui3;

/**
 * The icon picker's "Automatic icon": clears the chosen appearance icon, so the form picks one by
 * itself again, and closes the picker.
 */
public final class AutoIconAction implements q2.a_2 {
    public final ActivityForm form;
    public final HomeViewModel home;

    public AutoIconAction(ActivityForm form, HomeViewModel home) {
        this.form = form;
        this.home = home;
    }

    @Override
    public final Object a() {
        // The appearance icon is the form's kind state (getDescription); none means automatic.
        this.form.kind.setValue(null);
        this.home.dismissSheet();
        return kotlin.Unit.INSTANCE;
    }
}
