// Stands for androidx.compose.foundation.gestures.FlingBehavior.
package q

typealias L_2 = androidx.compose.foundation.gestures.FlingBehavior
