// Stands for androidx.compose.ui.node.DelegatableNode (the node a containsPosition check is made for).
package S

typealias d_2 = androidx.compose.ui.node.DelegatableNode
