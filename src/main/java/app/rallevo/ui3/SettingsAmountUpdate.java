/*
 * Maps a Settings to a copy in which the captured amount fills the fifth argument of
 * `Settings.copy`. The null and false arguments and the final 2031 are passed as they stand.
 */
package app.rallevo.ui3;

import app.rallevo.core.Settings;
import q2.Function1;
import r2.Intrinsics;

public final class SettingsAmountUpdate implements Function1 {

    public final double $amount;

    public SettingsAmountUpdate(double amount) {
        this.$amount = amount;
    }

    @Override
    public final Object invoke(Object settings) {
        Settings it = (Settings) settings;
        Intrinsics.e(it, "it");
        return Settings.copy(it, null, null, null, null, this.$amount, null, null, false, null, null, null, 2031);
    }
}
