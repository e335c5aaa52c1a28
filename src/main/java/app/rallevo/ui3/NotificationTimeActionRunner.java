/*
 * Opens a time picker for one of five NotifSettings times, chosen by `type`: 0 `defaultTime`, 1
 * `weeklyTime`, 2 `quietFrom`, 3 `quietTo`, and any other value `dailyTime`. Each case seeds
 * `pushTimePicker` with the current value. It pairs that value with an OptionHandler built on the
 * same model and AgendaStore, using a kind number that differs per case. Editing one case means
 * keeping its field and its handler number together.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.NotifSettings;
import kotlin.Unit;
import java.time.LocalTime;
import q2.Function0;

public final class NotificationTimeActionRunner implements Function0 {
    public final int type;
    public final HomeViewModel model;
    public final NotifSettings settings;
    public final AgendaStore appState;

    public NotificationTimeActionRunner(HomeViewModel model, NotifSettings settings, AgendaStore appState, int type) {
        this.type = type;
        this.model = model;
        this.settings = settings;
        this.appState = appState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The time is read from the settings object captured at construction, at the
                // moment `invoke` runs.
                LocalTime time = this.settings.defaultTime;
                HomeViewModel model = this.model;
                AgendaStore appState = this.appState;
                model.pushTimePicker(time, new OptionHandler(model, appState, 18));
                return Unit.INSTANCE;
            case 1:
                LocalTime time2 = this.settings.weeklyTime;
                HomeViewModel model2 = this.model;
                AgendaStore appState2 = this.appState;
                model2.pushTimePicker(time2, new OptionHandler(model2, appState2, 26));
                return Unit.INSTANCE;
            case 2:
                LocalTime time3 = this.settings.quietFrom;
                HomeViewModel model3 = this.model;
                AgendaStore appState3 = this.appState;
                model3.pushTimePicker(time3, new OptionHandler(model3, appState3, 28));
                return Unit.INSTANCE;
            case 3:
                LocalTime time4 = this.settings.quietTo;
                HomeViewModel model4 = this.model;
                AgendaStore appState4 = this.appState;
                model4.pushTimePicker(time4, new OptionHandler(model4, appState4, 27));
                return Unit.INSTANCE;
            // Any `type` other than 0 to 3 lands here and opens `dailyTime`.
            default:
                LocalTime time5 = this.settings.dailyTime;
                HomeViewModel model5 = this.model;
                AgendaStore appState5 = this.appState;
                model5.pushTimePicker(time5, new OptionHandler(model5, appState5, 29));
                return Unit.INSTANCE;
        }
    }
}
