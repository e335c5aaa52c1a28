@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("NodeNames")
// Stands for the compose-ui node members that PlannerKt.containsPosition reads under their minified names: Modifier.Node's node (f) and isAttached (r), LayoutNode's nodes (A), NodeChain's outerCoordinator (c), NodeCoordinator's tail (O), packed size (h) and localToRoot (I), Rect's edges (a, b, c, d), and Offset's x and y (V.c_2.d, e) on a packed position.
package app.rallevo.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator

internal val Modifier.Node.f: Modifier.Node get() = node

internal val Modifier.Node.r: Boolean get() = isAttached

internal val LayoutNode.A: NodeChain get() = this.nodes

internal val NodeChain.c: NodeCoordinator get() = outerCoordinator

internal val NodeCoordinator.O: Modifier.Node get() = tail

internal val NodeCoordinator.h: Long get() = size.packedValue

internal fun NodeCoordinator.I(position: Long): Offset = localToRoot(Offset(position))

internal fun V.c_2.d(position: Long): Float = Offset(position).x

internal fun V.c_2.e(position: Long): Float = Offset(position).y

internal val androidx.compose.ui.geometry.Rect.a: Float get() = left

internal val androidx.compose.ui.geometry.Rect.b: Float get() = top

internal val androidx.compose.ui.geometry.Rect.c: Float get() = right

internal val androidx.compose.ui.geometry.Rect.d: Float get() = bottom
