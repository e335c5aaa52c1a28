/*
 * Opens a sheet by adding a PendingAction to the view model's sheetStack. The content is wrapped
 * with a_2 together with a fixed number and true. Both variants share the captured strings and
 * state.
 */
package app.rallevo.ui3;

import app.rallevo.ui.DashboardSection;
import app.rallevo.ui2.LocalizedStrings;

import androidx.compose.runtime.MutableState;

import L.a_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Pushes a new sheet onto the host's sheet stack; the variant picks which sheet content is shown.
public final class SheetFactory implements Function0 {
    public final int variant;
    public final MutableState $state;
    public final LocalizedStrings $strings;
    public final HomeViewModel this$0;

    /**
     * Variant 0 pushes the dashboard section. Any other value pushes the activity filters.
     */
    public SheetFactory(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, MutableState state, int variant) {
        this.variant = variant;
        this.this$0 = homeViewModel;
        this.$strings = localizedStrings;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // sheetStack.add runs on every invocation without checking for an entry
                    // already present, so each call adds one more entry.
                    PendingAction pendingAction = new PendingAction(new a_2(663136740, new DashboardSection(this.$strings, 1, this.$state), true));
                    this.this$0.sheetStack.add(pendingAction);
                    return Unit.INSTANCE;
                }
            default:
                {
                    HomeViewModel host = this.this$0;
                    // ObligationListContent receives the state, the view model itself and the
                    // strings.
                    PendingAction pendingAction = new PendingAction(new a_2(592942679, new ObligationListContent(this.$state, host, this.$strings), true));
                    host.sheetStack.add(pendingAction);
                    return Unit.INSTANCE;
                }
        }
    }
}
