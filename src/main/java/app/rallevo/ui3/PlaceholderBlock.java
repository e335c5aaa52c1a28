/*
 * Forwards to ActivityViews.showCalculateOption with the view model and contact form captured at
 * construction. It passes the stored change flags with bit 1 set through D.e_2.b0, and the same
 * call runs for every kind.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;

public final class PlaceholderBlock implements q2.e_2 {
    public final int kind;
    public final ActivityForm viewModel;
    public final ContactForm contact;
    /**
     * These are the flags captured when the block was created. h never uses the changed value it
     * receives for this.
     */
    public final int changedFlags;

    public PlaceholderBlock(ActivityForm settingsViewModel, ContactForm contactForm, int changed, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.contact = contactForm;
        this.changedFlags = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        switch (this.kind) {
            // changedArg is only unboxed, so anything that is not an Integer throws. Both branches
            // make the identical call, so kind does not change the output.
            case 0:
                ((Integer) changedArg).intValue();
                ActivityViews.showCalculateOption(this.viewModel, this.contact, composer, D.e_2.b0(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                ActivityViews.showCalculateOption(this.viewModel, this.contact, composer, D.e_2.b0(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
