@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.node.NodeCoordinator (compose-ui internal; its members are read under their minified names in app.rallevo.ui2's node names).
package n0

internal typealias t_2 = androidx.compose.ui.node.NodeCoordinator
