// Stands for androidx.compose.ui.geometry.Rect.
package V

typealias d_2 = androidx.compose.ui.geometry.Rect
