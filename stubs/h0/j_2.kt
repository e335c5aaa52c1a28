// Stands for androidx.compose.ui.input.pointer.PointerEvent.
package h0

typealias j_2 = androidx.compose.ui.input.pointer.PointerEvent
