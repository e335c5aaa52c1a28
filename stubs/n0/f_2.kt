@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.node.DelegatableNodeKt (requireLayoutNode under t).
package n0

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

internal object f_2 {
    @JvmStatic
    fun t(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}
