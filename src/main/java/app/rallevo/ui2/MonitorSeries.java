/*
 * Summary of a monitored series for one config. It records how many values and days it covers, its
 * latest, mean, min, max, median and total, and the data points. Every statistic is a nullable
 * Double, so a series can carry nulls in place of numbers. The class only stores what it is given
 * and computes nothing itself. Equality and hashing use every field except the config alias.
 */
package app.rallevo.ui2;

import app.rallevo.core.Config;
import app.rallevo.mix.HashMix;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MonitorSeries {
    public final Config cfg;
    /** The config, under the name the insights read. */
    public final Config config;
    public final int count;
    public final int days;
    public final Double max;
    public final Double mean;
    public final Double median;
    public final Double min;
    public final ArrayList points;
    public final Double total;
    public final Double latest;

    /**
     * Argument order differs from field order. After the two counts come latest, mean, min, max,
     * median and total, then the points. A call that swaps two Doubles still compiles and silently
     * mislabels the values.
     */
    public MonitorSeries(Config config, int i, int i2, Double d, Double d2, Double d3, Double d4, Double d5, Double d6, ArrayList arrayList) {
        this.cfg = config;
        this.config = this.cfg;
        this.count = i;
        this.days = i2;
        this.latest = d;
        this.mean = d2;
        this.min = d3;
        this.max = d4;
        this.median = d5;
        this.total = d6;
        this.points = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonitorSeries)) {
            return false;
        }
        MonitorSeries monitorSeries = (MonitorSeries) obj;
        // Statistics are compared with Intrinsics.areEqual, so two null statistics match. The
        // points lists must be equal element by element.
        if (!this.cfg.equals(monitorSeries.cfg) || this.count != monitorSeries.count || this.days != monitorSeries.days || !Intrinsics.areEqual(this.latest, monitorSeries.latest) || !Intrinsics.areEqual(this.mean, monitorSeries.mean) || !Intrinsics.areEqual(this.min, monitorSeries.min) || !Intrinsics.areEqual(this.max, monitorSeries.max) || !Intrinsics.areEqual(this.median, monitorSeries.median) || !Intrinsics.areEqual(this.total, monitorSeries.total) || !this.points.equals(monitorSeries.points)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain in the equals order. Each null statistic contributes 0.
        int hashCode = this.cfg.hashCode() * 31;
        int countHash = HashMix.mixInt(this.count, hashCode, 31);
        int daysHash = HashMix.mixInt(this.days, countHash, 31);
        Double d = this.latest;
        int i = (daysHash + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.mean;
        int i2 = (i + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.min;
        int i3 = (i2 + (d3 == null ? 0 : d3.hashCode())) * 31;
        Double d4 = this.max;
        int i4 = (i3 + (d4 == null ? 0 : d4.hashCode())) * 31;
        Double d5 = this.median;
        int i5 = (i4 + (d5 == null ? 0 : d5.hashCode())) * 31;
        Double d6 = this.total;
        int i6 = (i5 + (d6 != null ? d6.hashCode() : 0)) * 31;
        return this.points.hashCode() + i6;
    }

    @Override
    public final String toString() {
        Config config = this.cfg;
        int i = this.count;
        int i2 = this.days;
        Double d = this.latest;
        Double d2 = this.mean;
        Double d3 = this.min;
        Double d4 = this.max;
        Double d5 = this.median;
        Double d6 = this.total;
        ArrayList arrayList = this.points;
        StringBuilder sb = new StringBuilder("MonitorSeries(cfg=");
        sb.append(config);
        sb.append(", count=");
        sb.append(i);
        sb.append(", days=");
        sb.append(i2);
        sb.append(", latest=");
        sb.append(d);
        sb.append(", mean=");
        sb.append(d2);
        sb.append(", min=");
        sb.append(d3);
        sb.append(", max=");
        sb.append(d4);
        sb.append(", median=");
        sb.append(d5);
        sb.append(", total=");
        sb.append(d6);
        sb.append(", points=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }
}
