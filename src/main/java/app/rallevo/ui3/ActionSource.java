/*
 * Applies one settings change to an AgendaStore, chosen by kind and carrying the enabled flag.
 * Each kind maps to a fixed SettingsUpdateLambda code. Kinds 0 and 3 hand that lambda to update
 * directly, while the rest wrap it in MappingFunction(1, ...) first. The result of update is
 * returned unchanged.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui.SettingsUpdateLambda;
import app.rallevo.ui2.MappingFunction;

public final class ActionSource implements q2.a_2 {
    public final int kind;
    public final AgendaStore repository;
    /**
     * Every kind passes this same flag into its SettingsUpdateLambda.
     */
    public final boolean enabled;

    public ActionSource(AgendaStore agendaStore, boolean enabled, int kind) {
        this.kind = kind;
        this.repository = agendaStore;
        this.enabled = enabled;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.repository.update(new SettingsUpdateLambda(8, this.enabled));
            case 1:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(17, this.enabled)));
            case 2:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(22, this.enabled)));
            case 3:
                return this.repository.update(new SettingsUpdateLambda(18, this.enabled));
            case 4:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(20, this.enabled)));
            case 5:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(24, this.enabled)));
            case 6:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(23, this.enabled)));
            case 7:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(19, this.enabled)));
            // Covers kind 8 and any kind outside 0 to 7, all using code 21.
            default:
                return this.repository.update(new MappingFunction(1, new SettingsUpdateLambda(21, this.enabled)));
        }
    }
}
