package app.rallevo.sync;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.DailyBinding;

/**
 * Deferred application of one daily binding to the store. The kind index is kept, but every branch
 * makes the same call, so a() behaves the same for any index.
 */
public final class BindingTask implements q2.a_2 {
    public final int $kind;
    public final AgendaStore source;
    public final DailyBinding binding;

    public BindingTask(AgendaStore source, DailyBinding binding, int index) {
        this.$kind = index;
        this.source = source;
        this.binding = binding;
    }

    @Override
    public final Object a() {
        switch ($kind) {
            case 0:
                return this.source.applyDailyBinding(this.binding);
            case 1:
                return this.source.applyDailyBinding(this.binding);
            case 2:
                return this.source.applyDailyBinding(this.binding);
            case 3:
                return this.source.applyDailyBinding(this.binding);
            default:
                return this.source.applyDailyBinding(this.binding);
        }
    }
}
