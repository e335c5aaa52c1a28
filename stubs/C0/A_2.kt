// Stands for androidx.compose.ui.text.input.TextFieldValue.
package C0

typealias A_2 = androidx.compose.ui.text.input.TextFieldValue
