package app.rallevo.sync;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.DailyBinding;

/**
 * Deferred application of one daily binding to the store. The kind index is kept, but every branch
 * makes the same call, so a() behaves the same for any index but 10, which imports readings.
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

    /**
     * Kind 10: the import of days of readings into the activity id under the binding, measured as
     * spec, against the data baseline; a() gives the SyncResult, or null when nothing was saved.
     */
    public BindingTask(app.rallevo.ui3.HomeViewModel host, String id, java.util.List days, app.rallevo.core.MeasurementSpec spec, app.rallevo.core.AppData baseline, DailyBinding binding, int index) {
        this(host.app, binding, index);
        this.id = id;
        this.days = days;
        this.spec = spec;
        this.baseline = baseline;
    }

    public String id;
    public java.util.List days;
    public app.rallevo.core.MeasurementSpec spec;
    public app.rallevo.core.AppData baseline;

    @Override
    public final Object a() {
        switch ($kind) {
            case 10:
                return AgendaStore.computeResult(this.source, this.id, this.binding.source, this.days, this.spec, this.baseline, this.binding, null, null, false, false, 960);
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
