// Stands for androidx.compose.ui.Alignment.Companion's Center (humanised name).
package P;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    public static final Alignment center = Alignment.Companion.getCenter();

    private AlignmentDefaults() {
    }
}
