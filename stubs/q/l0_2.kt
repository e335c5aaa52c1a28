// Stands for androidx.compose.foundation.gestures.ScrollableState.
package q

typealias l0_2 = androidx.compose.foundation.gestures.ScrollableState
