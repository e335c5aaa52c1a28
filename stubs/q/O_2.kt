// Stands for androidx.compose.foundation.gestures.Orientation.
package q

typealias O_2 = androidx.compose.foundation.gestures.Orientation
