// Stands for androidx.compose.ui.node.LayoutNode's Companion (ZComparator).
package n0;

import androidx.compose.ui.node.LayoutNode;
import java.util.Comparator;

public final class D_2 {
    public static final Comparator<LayoutNode> N = LayoutNode.Companion.getZComparator$ui_release();

    private D_2() {
    }
}
