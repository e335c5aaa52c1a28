// Stands for androidx.compose.ui.input.pointer.PointerInputChange.
package h0

typealias t_2 = androidx.compose.ui.input.pointer.PointerInputChange
