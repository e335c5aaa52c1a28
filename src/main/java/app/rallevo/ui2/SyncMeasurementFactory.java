/*
 * Builds a SyncMeasurement by reading the measurement, periodic, monitor and goal-plan sections of
 * a config.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Measure;
import app.rallevo.core.MonitorKind;
import app.rallevo.core.Config;
import app.rallevo.core.GoalLink;
import app.rallevo.core.MeasurementSpec;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SyncMeasurementFactory {
    /** fromConfig under the names the view model and the binding check call. */
    public static SyncMeasurement from(ActivityType type, Config c) {
        return fromConfig(type, c);
    }

    public static SyncMeasurement of(ActivityType type, Config c) {
        return fromConfig(type, c);
    }

    public static SyncMeasurement fromConfig(ActivityType type, Config c) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(c, "c");
            // measurement, periodic, monitor and goalSpec.plan are read without checks and must be
            // non-null.
            MeasurementSpec measurement = c.measurement;
            Measure measure = measurement.measure;
            boolean countDays = c.periodic.countDays;
            MonitorKind monitorKind = c.monitor.kind;
            // The monitor kind is kept only for MONITOR activities and every other type stores
            // null. So for non-MONITOR types, configs that differ only in monitor kind compare
            // equal.
            MonitorKind monitor = type != ActivityType.MONITOR ? null : monitorKind;
            List links = c.goalSpec.plan.links;
            boolean linkedGoal = false;
            // linkedGoal becomes true as soon as one link contributes, and the scan stops there. A
            // null or empty link list gives false, and so do links of which none contribute.
            if (links != null && !links.isEmpty()) {
                Iterator iterator = links.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (((GoalLink) iterator.next()).contributes) {
                        linkedGoal = true;
                        break;
                    }
                }
            }
            return new SyncMeasurement(
                    type,
                    measure,
                    measurement.unit,
                    countDays,
                    monitor,
                    linkedGoal
            );
    }

}
