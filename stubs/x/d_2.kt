// Stands for androidx.compose.ui.graphics.Shape (the rounded-corner shape the app passes).
package x

typealias d_2 = androidx.compose.ui.graphics.Shape
