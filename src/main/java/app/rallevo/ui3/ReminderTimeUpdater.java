/*
 * Writes the captured time into one settings field through AgendaStore.update, with id choosing
 * the field. Each branch builds a TimeSettingsUpdater with the same id (the default branch uses
 * 5), so the time lands in that updater's matching branch. Id 0 hands the updater to update
 * directly, while ids 1 and above wrap it in MappingFunction with code 1. The value that update
 * returns is passed back as the result.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.MappingFunction;

import java.time.LocalTime;

public final class ReminderTimeUpdater implements q2.a_2 {
    public final int id;
    public final AgendaStore agendaStore;
    public final LocalTime localTime;

    public ReminderTimeUpdater(AgendaStore agendaStore, LocalTime localTime, int id) {
        this.id = id;
        this.agendaStore = agendaStore;
        this.localTime = localTime;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0:
                {
                    // TimeSettingsUpdater id 0 casts its input to Settings, so this branch passes
                    // it to update unwrapped.
                    TimeSettingsUpdater timeSettingsUpdater = new TimeSettingsUpdater(localTime, 0);
                    return agendaStore.update(timeSettingsUpdater);
                }
            case 1:
                {
                    TimeSettingsUpdater timeSettingsUpdater = new TimeSettingsUpdater(localTime, 1);
                    // TimeSettingsUpdater ids 1 to 5 cast their input to NotifSettings, and here
                    // they reach update only inside MappingFunction(1, ...); branches 2 to 4
                    // repeat this pattern.
                    return agendaStore.update(new MappingFunction(1, timeSettingsUpdater));
                }
            case 2:
                {
                    TimeSettingsUpdater timeSettingsUpdater = new TimeSettingsUpdater(localTime, 2);
                    return agendaStore.update(new MappingFunction(1, timeSettingsUpdater));
                }
            case 3:
                {
                    TimeSettingsUpdater timeSettingsUpdater = new TimeSettingsUpdater(localTime, 3);
                    return agendaStore.update(new MappingFunction(1, timeSettingsUpdater));
                }
            case 4:
                {
                    TimeSettingsUpdater timeSettingsUpdater = new TimeSettingsUpdater(localTime, 4);
                    return agendaStore.update(new MappingFunction(1, timeSettingsUpdater));
                }
            default:
                {
                    // Any id outside 0 to 4, negative ones included, lands here and builds updater
                    // id 5; for example, id 9 updates the same field as id 5.
                    TimeSettingsUpdater timeSettingsUpdater = new TimeSettingsUpdater(localTime, 5);
                    return agendaStore.update(new MappingFunction(1, timeSettingsUpdater));
                }
        }
    }
}
