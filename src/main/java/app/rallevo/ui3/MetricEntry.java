/*
 * Immutable value holding a chart metric's label, its Measure, and minimum and maximum bounds on
 * the x and y axes. The constructor rejects a null label, measure or unit with Kotlin's
 * null-parameter exception before any field is assigned.
 */
package app.rallevo.ui3;

import app.rallevo.core.Measure;
import kotlin.jvm.internal.Intrinsics;

public final class MetricEntry {
	public final String label;
	public final Measure measure;
	public final double minX;
	public final double maxX;
	public final double minY;
	public final double maxY;

	public MetricEntry(String label, Measure measure, String unit, double minX, double maxX, double minY, double maxY) {
		Intrinsics.checkNotNullParameter(label, "label");
		Intrinsics.checkNotNullParameter(measure, "measure");
		Intrinsics.checkNotNullParameter(unit, "unit");
		this.label = label;
		this.measure = measure;
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public final String getLabel() {
		return this.label;
	}
}
