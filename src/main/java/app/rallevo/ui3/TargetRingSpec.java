/*
 * Describes one target ring as a label, a ratio and a Tone, with `percent` and `progress` set as
 * copies of the ratio. Equality, hash and text form use only label, ratio and tone. Because both
 * copies equal the final ratio, leaving them out of equality cannot make two unequal specs compare
 * equal.
 */
package app.rallevo.ui3;

import app.rallevo.core.Tone;
import kotlin.jvm.internal.Intrinsics;

public final class TargetRingSpec {
    public final String label;
    public final double ratio;
    /** The ratio, under the names the ring label and drawer read. */
    public final double percent;
    /**
     * A second copy of the ratio, assigned in the constructor like `percent`.
     */
    public final double progress;
    public final Tone tone;

    public TargetRingSpec(String label, double ratio, Tone tone) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(tone, "tone");
        this.label = label;
        this.ratio = ratio;
        // The copies are taken after `ratio` is assigned. All three fields are final, so they can
        // never drift apart.
        this.percent = this.ratio;
        this.progress = this.ratio;
        this.tone = tone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetRingSpec)) {
            return false;
        }
        TargetRingSpec targetRingSpec = (TargetRingSpec) obj;
        if (!Intrinsics.areEqual(this.label, targetRingSpec.label)) {
            return false;
        }
        // `Double.compare` treats two NaN ratios as equal and 0.0 and -0.0 as different, unlike
        // `==`.
        if (Double.compare(this.ratio, targetRingSpec.ratio) != 0) {
            return false;
        }
        if (this.tone != targetRingSpec.tone) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.label.hashCode();
        // The label's hash times 31 and the ratio go into `A1.d_2.a` along with 31, then the
        // tone's hash is added. `percent` and `progress` stay out, as they do in `equals`.
        int hashDouble = A1.d_2.a(this.ratio, hashCode * 31, 31);
        return this.tone.hashCode() + hashDouble;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TargetRingSpec(label=");
        sb.append(this.label);
        sb.append(", ratio=");
        sb.append(this.ratio);
        sb.append(", tone=");
        // The text form shows the ratio once and omits `percent` and `progress`.
        sb.append(this.tone);
        sb.append(")");
        return sb.toString();
    }
}
