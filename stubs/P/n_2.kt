// Stands for androidx.compose.ui.Modifier.Node (its node and isAttached are read under f and r in app.rallevo.ui2's node names).
package P

typealias n_2 = androidx.compose.ui.Modifier.Node
