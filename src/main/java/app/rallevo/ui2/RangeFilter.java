package app.rallevo.ui2;

import app.rallevo.core.MonitorMode;
import java.time.LocalDate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 keeps date windows that overlap the range from {@code start} to {@code end}; mode 1 keeps
 * monitor items that are not in RECORD mode and whose date lies within that range.
 */
public final class RangeFilter implements Function1 {

    public final int mode;

    public final LocalDate start;

    public final LocalDate end;

    public RangeFilter(LocalDate start, LocalDate end, int mode) {
        this.mode = mode;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0:
                DateWindow window = (DateWindow) it;
                Intrinsics.checkNotNullParameter(window, "it");
                // Inclusive overlap test: a window that touches start or end on a single day is
                // kept.
                return window.to.compareTo(this.start) >= 0 && window.from.compareTo(this.end) <= 0;
            default:
                MonitorItem item = (MonitorItem) it;
                Intrinsics.checkNotNullParameter(item, "it");
                // Only item.end is tested, inclusively on both bounds. RECORD items are dropped
                // whatever their dates.
                return (item.cfg.monitor.mode != MonitorMode.RECORD && item.end.compareTo(this.start) >= 0 && item.end.compareTo(this.end) <= 0);
        }
    }
}
