// Stands for androidx.compose.ui.geometry.RoundRect.
package V

typealias e_2 = androidx.compose.ui.geometry.RoundRect
