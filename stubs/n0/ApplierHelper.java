// Stands for androidx.compose.ui.node.ComposeUiNode.Companion (humanised name).
package n0;

import androidx.compose.ui.node.ComposeUiNode;

public final class ApplierHelper {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private ApplierHelper() {
    }
}
