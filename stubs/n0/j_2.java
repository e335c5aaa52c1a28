// Stands for androidx.compose.ui.node.ComposeUiNode's Companion holder.
package n0;

import androidx.compose.ui.node.ComposeUiNode;

public final class j_2 {
    public static final ComposeUiNode.Companion e = ComposeUiNode.Companion;

    private j_2() {
    }
}
