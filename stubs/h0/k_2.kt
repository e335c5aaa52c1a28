// Stands for androidx.compose.ui.input.pointer.PointerEventPass.
package h0

typealias k_2 = androidx.compose.ui.input.pointer.PointerEventPass
