// Stands for androidx.compose.ui.unit.LayoutDirection.
package I0

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
