@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.foundation.text.selection.TextFieldSelectionManager (its members are read under their minified names in app.rallevo.ui2's selection names).
package C

internal typealias X_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager
