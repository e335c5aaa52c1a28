/*
 * Captures the parts of an activity's config that sync compares: type, measure, unit, whether days
 * are counted, the monitor kind, and whether a goal link contributes. Instances come from the
 * constructor or from the factory. equals and hashCode use the six constructor fields, and kind
 * always holds the same value as measure.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Config;
import app.rallevo.core.Measure;
import app.rallevo.core.MonitorKind;
import kotlin.jvm.internal.Intrinsics;
import listhash.HashCombiner;
import valuehash.DoubleHasher;

public final class SyncMeasurement {
    public static final SyncMeasurementFactory Companion = new SyncMeasurementFactory();
    public final ActivityType type;
    public final Measure measure;
    /** The measure, under the name the binding editor reads. */
    public final Measure kind;
    public final String unit;
    public final boolean countDays;
    public final MonitorKind monitor;
    public final boolean linkedGoal;

    /**
     * type, measure and unit must be non-null. The planOptions argument may be null and is stored
     * as monitor.
     */
    public SyncMeasurement(ActivityType type, Measure measure, String unit, boolean countDays, MonitorKind planOptions, boolean linkedGoal) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(measure, "measure");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.type = type;
        this.measure = measure;
        this.kind = this.measure;
        this.unit = unit;
        this.countDays = countDays;
        this.monitor = planOptions;
        this.linkedGoal = linkedGoal;
    }

    /** The sync view of a config's measurement ([SyncMeasurementFactory#fromConfig]). */
    public static SyncMeasurement fromConfig(ActivityType type, Config c) {
        return SyncMeasurementFactory.fromConfig(type, c);
    }

    /**
     * Only fixed types (FIXED or FLEXIBLE) can be complete, either with measure DONE or with COUNT
     * when countDays is set. A COUNT measure without countDays gives false, and so does any
     * measure on another type.
     */
    public final boolean isComplete() {
        if (PlanHelpers.isFixed(this.type)) {
            Measure measure = this.measure;
            if (measure == Measure.DONE) {
                return true;
            }
            if (measure == Measure.COUNT && this.countDays) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncMeasurement)) {
            return false;
        }
        SyncMeasurement that = (SyncMeasurement) other;
        if (this.type != that.type) {
            return false;
        }
        if (this.measure != that.measure) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, that.unit)) {
            return false;
        }
        if (this.countDays != that.countDays) {
            return false;
        }
        if (this.monitor != that.monitor) {
            return false;
        }
        return this.linkedGoal == that.linkedGoal;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds type, measure, unit and countDays with multiplier 31, then adds monitor's hash (or
        // 0 when null). It then multiplies by 31 and adds linkedGoal's hash; kind stays out
        // because it repeats measure.
        return Boolean.hashCode(this.linkedGoal) + ((HashCombiner.combineBoolean(DoubleHasher.hashString(this.unit, (this.measure.hashCode() + (this.type.hashCode() * 31)) * 31, 31), 31, this.countDays) + (this.monitor == null ? 0 : this.monitor.hashCode())) * 31);
    }

    public String toString() {
        return "SyncMeasurement(type=" + this.type + ", measure=" + this.measure + ", unit=" + this.unit + ", countDays=" + this.countDays + ", monitor=" + this.monitor + ", linkedGoal=" + this.linkedGoal + ")";
    }
}
