// Stands for androidx.compose.ui.input.pointer.PointerInputScope.
package h0

typealias D_2 = androidx.compose.ui.input.pointer.PointerInputScope
