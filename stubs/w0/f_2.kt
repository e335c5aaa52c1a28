// Stands for androidx.compose.ui.text.AnnotatedString.
package w0

typealias f_2 = androidx.compose.ui.text.AnnotatedString
