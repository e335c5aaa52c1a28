// Stands for the androidx.compose.ui.Alignment.Companion constants under their minified names.
package P;

import androidx.compose.ui.Alignment;

public final class b_2 {
    public static final Alignment f = Alignment.Companion.getTopStart();
    public static final Alignment j = Alignment.Companion.getCenter();
    public static final Alignment.Vertical o = Alignment.Companion.getTop();
    public static final Alignment.Vertical p = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical q = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal r = Alignment.Companion.getStart();
    public static final Alignment.Horizontal s = Alignment.Companion.getCenterHorizontally();

    private b_2() {
    }
}
