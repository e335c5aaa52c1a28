/*
 * A function object that returns a copy of a settings record with the captured LocalTime placed in
 * one argument position of its copy call. Id 0 takes a Settings and calls Settings.copy. Ids 1 to
 * 4 and the default branch take a NotifSettings and call NotifSettings.copy$default. The input
 * record is passed first, and the last integer differs by branch along with the position of
 * localTime.
 */
package app.rallevo.ui3;

import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;

import java.time.LocalTime;

public final class TimeSettingsUpdater implements q2.c_2 {
    public final int id;
    public final LocalTime localTime;

    public TimeSettingsUpdater(LocalTime localTime, int id) {
        this.id = id;
        this.localTime = localTime;
    }

    @Override
    public final Object i(Object obj) {
        switch (id) {
            case 0:
                {
                    Settings settings = (Settings) obj;
                    // The input is cast before use, so passing a NotifSettings with id 0, or a
                    // Settings with any other id, throws ClassCastException.
                    r2.i_2.e(settings, "it");
                    // localTime fills the fourth argument after the record; the other arguments
                    // are fixed values passed together with 2039.
                    return Settings.copy(settings, null, null, null, localTime, 0.0, null, null, false, null, null, null, 2039);
                }
            case 1:
                {
                    NotifSettings notifSettings = (NotifSettings) obj;
                    r2.i_2.e(notifSettings, "it");
                    // localTime is the twelfth argument here. It is the tenth, fourth, fifth and
                    // seventh in ids 2, 3, 4 and the default, so each id puts it in a different
                    // position.
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, null, false, null, null,
                            false, localTime, 0, false, 14335);
                }
            case 2:
                {
                    NotifSettings notifSettings = (NotifSettings) obj;
                    r2.i_2.e(notifSettings, "it");
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, null, false, null, localTime,
                            false, null, 0, false, 15871);
                }
            case 3:
                {
                    NotifSettings notifSettings = (NotifSettings) obj;
                    r2.i_2.e(notifSettings, "it");
                    return NotifSettings.copy$default(notifSettings, false, false, false, localTime, null, false, null, false, null, null,
                            false, null, 0, false, 16375);
                }
            case 4:
                {
                    NotifSettings notifSettings = (NotifSettings) obj;
                    r2.i_2.e(notifSettings, "it");
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, localTime, false, null, false, null, null,
                            false, null, 0, false, 16367);
                }
            // Any id above 4 or below 0 uses this branch; ReminderTimeUpdater sends 5 here.
            default:
                {
                    NotifSettings notifSettings = (NotifSettings) obj;
                    r2.i_2.e(notifSettings, "it");
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, localTime, false, null, null,
                            false, null, 0, false, 16319);
                }
        }
    }
}
