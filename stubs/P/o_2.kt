// Stands for androidx.compose.ui.Modifier in Kotlin files (Java files name the real type).
package P

typealias o_2 = androidx.compose.ui.Modifier
