/*
 * Describes how one goal is shown, as an immutable value: the period kind and day count, the
 * amount done against an optional required amount, the measure, the unit text, the tone and a
 * reference flag. Equality, hashing and text cover all eight fields.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.Tone;
import java.util.Objects;

/** How a goal is shown: its period, progress and tone. `required` may be null. */
public final class ActivityGoalDisplay {
    /**
     * required is the only boxed figure and the only one documented as nullable; done is a
     * primitive double and always present.
     */
    public final PeriodKind period; public final int days; public final double done; public final Double required; public final Measure measure; public final String unit; public final Tone tone; public final boolean reference;
    /**
     * Keeps every reference as passed, without copying or checking it.
     */
    public ActivityGoalDisplay(PeriodKind period, int days, double done, Double required, Measure measure, String unit, Tone tone, boolean reference) {
        this.period = period; this.days = days; this.done = done; this.required = required; this.measure = measure; this.unit = unit; this.tone = tone; this.reference = reference;
    }
    /**
     * Enums are compared by identity and done with Double.compare, so NaN matches NaN while 0.0
     * and -0.0 differ. required and unit go through Objects.equals, so two nulls count as equal.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof ActivityGoalDisplay)) return false; if (period != ((ActivityGoalDisplay) o).period) return false; if (days != ((ActivityGoalDisplay) o).days) return false; if (Double.compare(done, ((ActivityGoalDisplay) o).done) != 0) return false; if (!Objects.equals(required, ((ActivityGoalDisplay) o).required)) return false; if (measure != ((ActivityGoalDisplay) o).measure) return false; if (!Objects.equals(unit, ((ActivityGoalDisplay) o).unit)) return false; if (tone != ((ActivityGoalDisplay) o).tone) return false; if (reference != ((ActivityGoalDisplay) o).reference) return false; return true; }
    /**
     * A null required adds 0 to the chain. Double.hashCode agrees with the Double.compare test in
     * equals, so equal objects hash alike.
     */
    @Override public int hashCode() { int r = period.hashCode(); r = 31 * r + days; r = 31 * r + Double.hashCode(done); r = 31 * r + ((required == null) ? 0 : required.hashCode()); r = 31 * r + measure.hashCode(); r = 31 * r + unit.hashCode(); r = 31 * r + tone.hashCode(); r = 31 * r + Boolean.hashCode(reference); return r; }
    @Override public String toString() { return "ActivityGoalDisplay(period=" + period + ", days=" + days + ", done=" + done + ", required=" + required + ", measure=" + measure + ", unit=" + unit + ", tone=" + tone + ", reference=" + reference + ")"; }

}
