/*
 * Replays one of two ActivityViews field composables for an ActivityForm with a supplied composer:
 * kind 0 chooses ActivityTypeFields and any other kind chooses measurementFields.
 */
package app.rallevo.ui3;

public final class ComposeLambdaWrapper implements q2.Function2 {
    public final int kind;
    public final ActivityForm viewModel;
    public final int $$changed;

    /**
     * The second argument is the changed value and the third is the kind.
     */
    public ComposeLambdaWrapper(ActivityForm settingsViewModel, int i, int i3) {
        this.kind = i3;
        this.viewModel = settingsViewModel;
        this.$$changed = i;
    }

    @Override // q2.Function2
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                app.rallevo.ui2.ActivityViews.ActivityTypeFields(this.viewModel, (D.q_2) obj, D.e_2.b0(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                app.rallevo.ui2.ActivityViews.measurementFields(this.viewModel, (D.q_2) obj, D.e_2.b0(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
