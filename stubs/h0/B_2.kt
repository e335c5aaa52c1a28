// Stands for androidx.compose.ui.input.pointer.AwaitPointerEventScope.
package h0

typealias B_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
