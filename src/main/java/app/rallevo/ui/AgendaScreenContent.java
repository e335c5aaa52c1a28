package app.rallevo.ui;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.GoalPeriod;

/**
 * R8 lambda group of container bodies, picked by kind. Kind 14 is a goal period's card in the
 * report's goal list: its progress over the report window. Kind 18 is the end-of-day panel's
 * near-completion threshold choices, from the settings, stored through the view model and store.
 */
public final class AgendaScreenContent implements q2.f_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AgendaScreenContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) == 16 && composer.C()) {
            composer.Q();
        } else if (this.kind == 14) {
            ActivityScreensKt.periodProgress((GoalPeriod) this.second, composer, 0);
        } else if (this.kind == 18) {
            components.SettingsSectionsKt.NearThresholdChoices((app.rallevo.core.Settings) this.second, (app.rallevo.ui3.HomeViewModel) this.third, (app.rallevo.core.AgendaStore) this.fourth, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
