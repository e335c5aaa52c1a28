// Stands for androidx.compose.foundation.interaction.MutableInteractionSource.
package s

typealias g_2 = androidx.compose.foundation.interaction.MutableInteractionSource
