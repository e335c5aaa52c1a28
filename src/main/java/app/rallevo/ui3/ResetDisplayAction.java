/*
 * Holds two no-argument actions on the home view model, chosen by which constructor built the
 * object. Mode 0 runs an ActionRunner over the store with an ActionFunction built from the current
 * sheet. Mode 1 pushes a confirmation whose action is a ScheduledAction over the same view model
 * and store.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActionFunction;
import app.rallevo.ui2.LocalizedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Two lambdas merged into one class; the mode selects which one runs. */
public final class ResetDisplayAction implements Function0 {
    public final int mode;
    public final HomeViewModel owner;

    public final AgendaStore store;

    public final LocalizedStrings settings;

    /**
     * The two constructors differ only in the order of store and settings, and that order alone
     * sets mode 0 or mode 1.
     */
    public ResetDisplayAction(HomeViewModel owner, AgendaStore store, LocalizedStrings settings) {
        this.mode = 0; this.owner = owner; this.store = store; this.settings = settings;
    }

    public ResetDisplayAction(HomeViewModel owner, LocalizedStrings settings, AgendaStore store) {
        this.mode = 1; this.owner = owner; this.settings = settings; this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Object object = e2.m_2.F2(owner.sheetStack);
                // The value e2.m_2.F2 returns from the sheet stack is passed on only if it is a
                // LogRecord. Anything else, including null, becomes null.
                LogRecord current = (object instanceof LogRecord ? (LogRecord) object : null);
                ActionRunner runner = new ActionRunner(store, 0);
                owner.performAction(runner, new ActionFunction(current, owner, store, settings, 13));
                return Unit.INSTANCE;
            }
            default: {
                boolean arabic = settings.isArabic();
                // The title and body text follow settings.isArabic() and the confirm label comes
                // from settings. The value false is passed before the ScheduledAction, which is
                // built in mode 1.
                owner.pushConfirm(arabic ? "\u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0627\u0644\u0639\u0631\u0636" : "Reset display", arabic ? "\u0644\u0646 \u062a\u062a\u063a\u064a\u0631 \u0627\u0644\u0623\u0646\u0634\u0637\u0629 \u0623\u0648 \u0627\u0644\u0633\u062c\u0644\u0627\u062a." : "Activities and records will not change.", settings.getConfirmLabel(), false, new ScheduledAction(owner, store, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
