package app.rallevo.ui;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.Settings;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui3.HomeViewModel;

/**
 * Card contents of the settings screens, by kind; kind 18 is the near-completion threshold card
 * (SettingsSectionsKt.NearThresholdChoice).
 */
public final class AgendaScreenContent implements q2.f_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public AgendaScreenContent(LocalizedFormatter formatter, Settings settings, HomeViewModel viewModel, AgendaStore store, int kind) {
        this.first = formatter;
        this.second = settings;
        this.third = viewModel;
        this.fourth = store;
        this.kind = kind;
    }

    @Override
    public final Object f(Object columnScope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            app.rallevo.ui2.LocalizedStrings strings = (app.rallevo.ui2.LocalizedStrings) composer.l(app.rallevo.ui3.ScreenLocals.settingsLocal);
            components.SettingsSectionsKt.NearThresholdChoice(strings, (Settings) this.second, (HomeViewModel) this.third, (AgendaStore) this.fourth, composer, 0);
        }
        return d2.y_2.a;
    }
}
