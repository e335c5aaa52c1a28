// Stands for androidx.compose.ui.semantics.SemanticsProperties (the Selected key).
package u0;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class p_2 {
    public static final SemanticsPropertyKey z = SemanticsProperties.INSTANCE.getSelected();

    private p_2() {
    }
}
