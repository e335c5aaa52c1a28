// Stands for androidx.glance.semantics.SemanticsProperties (ContentDescription key).
package r1;

import androidx.glance.semantics.SemanticsProperties;
import androidx.glance.semantics.SemanticsPropertyKey;

public final class c_2 {
    public static final SemanticsPropertyKey a = SemanticsProperties.INSTANCE.getContentDescription();

    private c_2() {
    }
}
