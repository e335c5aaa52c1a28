@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.foundation.text.selection.OffsetProvider (where a selection handle stands).
package C

internal typealias n_2 = androidx.compose.foundation.text.selection.OffsetProvider
